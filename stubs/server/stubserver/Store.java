// Stand-in for the app's backend: the in-memory store (seed data, per-user data, JSON helpers, book rows, privileges).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String FAR = "2099-12-31 23:59:59";

    final String base;
    final JsonObject seed;
    final List<JsonObject> users, books, nodes = new ArrayList<>(), articles, comments;
    final Map<String, JsonObject> nodeByKey = new HashMap<>(), bookById = new LinkedHashMap<>();
    final List<JsonObject> notes = new ArrayList<>(), marks = new ArrayList<>(), folders = new ArrayList<>(),
            favs = new ArrayList<>(), orders = new ArrayList<>(), feedback = new ArrayList<>(),
            trialForms = new ArrayList<>(), memberApplies = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>(), positions = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Set<String> granted = new java.util.HashSet<>();
    final Random random = new Random();
    int seq = 1000;

    Store(String seedPath, String base) throws IOException {
        this.base = base;
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            JsonReader jr = new JsonReader(r);
            jr.setLenient(true); // the seed file starts with a comment line
            seed = new JsonParser().parse(jr).getAsJsonObject();
        }
        users = list(seed.getAsJsonArray("users"));
        books = list(seed.getAsJsonArray("books"));
        articles = list(seed.getAsJsonArray("articles"));
        comments = list(seed.getAsJsonArray("comments"));
        for (JsonObject b : books) bookById.put(s(b, "id"), b);
        for (JsonObject n : list(seed.getAsJsonArray("sublibs"))) index(n, null, n, 1);
    }

    private void index(JsonObject n, JsonObject parent, JsonObject sublib, int level) {
        n.addProperty("level", level);
        n.addProperty("parentid", parent == null ? "0" : s(parent, "id"));
        n.addProperty("sublibid", s(sublib, "id"));
        n.addProperty("sublibname", s(sublib, "name"));
        nodes.add(n);
        nodeByKey.put(s(n, "id"), n);
        nodeByKey.put(s(n, "alias"), n);
        for (JsonObject c : children(n)) index(c, n, sublib, level + 1);
    }

    // ---- JSON helpers ----

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonArray arr(Collection<?> c) {
        JsonArray a = new JsonArray();
        for (Object o : c) a.add(el(o));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        return new JsonPrimitive(v.toString());
    }

    /** Builds an object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    /** The first present key as a String ("" when none). */
    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return "";
    }

    static int i(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(s(o, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static List<String> strs(JsonObject o, String key) {
        List<String> l = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    static List<JsonObject> children(JsonObject n) {
        return list(n.getAsJsonArray("classes"));
    }

    static JsonObject ok(String msg) {
        return o("status", 1, "message", msg);
    }

    static JsonObject fail(String msg) {
        return o("status", 0, "message", msg);
    }

    static String now() {
        return LocalDateTime.now().format(TS);
    }

    static boolean future(String ts) {
        return !ts.isEmpty() && ts.compareTo(now()) > 0;
    }

    static boolean money(String a, String b) {
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    String image(String name) {
        return base + "images/" + name + ".png";
    }

    /** One page of a list, by the request's 0-based pageIndex and pageSize. */
    static <T> List<T> page(List<T> all, JsonObject q) {
        int size = Math.max(1, i(q, "pageSize", 10)), from = Math.max(0, i(q, "pageIndex", 0)) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonObject find(List<JsonObject> l, String key, String value) {
        for (JsonObject o : l) if (!value.isEmpty() && value.equals(s(o, key))) return o;
        return null;
    }

    // ---- users ----

    /** The user a request speaks for, by its showname (the login name the app keeps). */
    JsonObject user(JsonObject q) {
        String name = s(q, "showname");
        return name.isEmpty() ? null : find(users, "loginid", name);
    }

    JsonObject userById(String id) {
        return find(users, "id", id);
    }

    JsonObject org(String bid) {
        return find(list(seed.getAsJsonArray("orgs")), "id", bid);
    }

    String avatar(JsonObject u) {
        String up = s(u, "avatar");
        return up.isEmpty() ? image("avatar-" + s(u, "id")) : up;
    }

    String codeName(String type, String code) {
        JsonArray a = seed.getAsJsonObject("dropdown").getAsJsonArray(type);
        for (JsonElement e : a) if (e.getAsJsonArray().get(0).getAsString().equals(code)) return e.getAsJsonArray().get(1).getAsString();
        return "";
    }

    // ---- books ----

    JsonObject book(JsonObject q) {
        return bookById.get(s(q, "bookID", "bookid", "bookId", "id"));
    }

    JsonObject node(String key) {
        return nodeByKey.get(key);
    }

    JsonObject nodeOf(JsonObject book) {
        return nodeByKey.get(s(book, "cls"));
    }

    /** Whether the book sits in the node's subtree (the node being a sub-library or a class). */
    boolean under(JsonObject book, JsonObject node) {
        for (JsonObject n = nodeOf(book); n != null; n = nodeByKey.get(s(n, "parentid")))
            if (n == node) return true;
        return false;
    }

    List<JsonObject> booksUnder(JsonObject node) {
        return books.stream().filter(b -> under(b, node)).collect(Collectors.toList());
    }

    String abolishName(String a) {
        return s(seed.getAsJsonObject("abolishnames"), a);
    }

    String cover(JsonObject b) {
        return image("cover-" + s(b, "id"));
    }

    /** The book row every list shares (BookRow, BookListBean, BookClassBean, ...). */
    JsonObject row(JsonObject b) {
        JsonObject n = nodeOf(b);
        return o("id", s(b, "id"), "bookid", s(b, "id"), "title", s(b, "title"), "bookcode", s(b, "bookcode"),
                "bookcoverpath", cover(b), "logofile", cover(b), "abolish", s(b, "abolish"),
                "abolishname", abolishName(s(b, "abolish")), "publishdate", s(b, "publishdate"),
                "publishtime", s(b, "publishdate"), "implementationtime", s(b, "implementationtime"),
                "abolishdate", s(b, "abolishdate"), "abstractch", s(b, "abstractch"),
                "sublibraryid", s(n, "sublibid"), "sublibid", s(n, "sublibid"), "sublibname", s(n, "sublibname"));
    }

    List<JsonObject> rows(List<JsonObject> l) {
        return l.stream().map(this::row).collect(Collectors.toList());
    }

    List<JsonObject> sorted(List<JsonObject> l, String field, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparing(b -> s(b, field));
        l = new ArrayList<>(l);
        l.sort(desc ? c.reversed() : c);
        return l;
    }

    /** Sorts by the UI's sort keys (bookcode_up, PublishDate_desc, impleydate_down, a bare field descending: title, ...); others keep the order. */
    List<JsonObject> sortBy(List<JsonObject> l, String key) {
        String k = key.toLowerCase(Locale.ROOT);
        int u = k.lastIndexOf('_');
        String f = u < 0 ? k : k.substring(0, u);
        if (f.equals("impleydate")) f = "implementationtime";
        if (!f.matches("bookcode|title|publishdate|implementationtime|abolish|abolishdate")) return l;
        return sorted(l, f, u < 0 || k.endsWith("_down") || k.endsWith("_desc"));
    }

    /** Keeps the books matching a type code and an abolish list (comma separated); empty values match all. */
    static List<JsonObject> filter(List<JsonObject> l, String type, String abolish) {
        List<String> ab = abolish.isEmpty() ? null : java.util.Arrays.asList(abolish.split(","));
        return l.stream().filter(b -> (type.isEmpty() || type.equals(s(b, "type"))) && (ab == null || ab.contains(s(b, "abolish"))))
                .collect(Collectors.toList());
    }

    static boolean has(String text, String word) {
        return text.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
    }

    static String text(JsonObject b) {
        return String.join("\n", strs(b, "pages"));
    }

    /** Keyword match: fieldType title, bookcode, content (full text) or anything else = title, code and abstract. */
    static boolean matches(JsonObject b, String word, String field) {
        if (word.isEmpty()) return true;
        switch (field) {
            case "title": return has(s(b, "title"), word);
            case "bookcode": return has(s(b, "bookcode"), word);
            case "content": return has(text(b), word);
            default: return has(s(b, "title") + s(b, "bookcode") + s(b, "abstractch"), word);
        }
    }

    // ---- filter groups ----

    static JsonObject item(String code, String name, int count, boolean on) {
        return o("id", code, "name", name, "itemname", name, "item", code, "itemvalue", code, "value", code, "code", code,
                "count", String.valueOf(count), "status", on ? "1" : "0");
    }

    static JsonObject group(String name, List<JsonObject> items) {
        return o("name", name, "status", "0", "_Status", "0", "list", items);
    }

    JsonObject typeGroup(List<JsonObject> l, String selected) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("types")) {
            String code = e.getAsJsonArray().get(0).getAsString();
            int n = filter(l, code, "").size();
            if (n > 0) items.add(item(code, e.getAsJsonArray().get(1).getAsString(), n, code.equals(selected)));
        }
        return group("资源类型", items);
    }

    JsonObject statusGroup(List<JsonObject> l, String selected) {
        List<JsonObject> items = new ArrayList<>();
        for (String a : new String[]{"1", "2", "3"})
            items.add(item(a, abolishName(a), filter(l, "", a).size(), a.equals(selected)));
        return group("资源状态", items);
    }

    // ---- trees ----

    /** A catalog node with its children (only those holding a kept book when keep is given), in the union of the tree beans' keys. */
    JsonObject tree(JsonObject n, Predicate<JsonObject> keep, int level) {
        List<JsonObject> in = booksUnder(n).stream().filter(keep).collect(Collectors.toList());
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject c : children(n)) {
            JsonObject t = tree(c, keep, level + 1);
            if (t != null) kids.add(t);
        }
        if (in.isEmpty()) return null;
        return o("id", s(n, "id"), "name", s(n, "name"), "alias", s(n, "alias"), "innercode", s(n, "alias"),
                "parentid", s(n, "parentid"), "level", level, "isleaf", kids.isEmpty() ? "Y" : "N",
                "sublibid", s(n, "sublibid"), "sublibname", s(n, "name"), "booknum", String.valueOf(in.size()),
                "bookids", in.stream().map(b -> s(b, "id")).collect(Collectors.joining(",")), "logo1", image("sublib-" + s(n, "id")),
                "datas", kids, "childdata", new JsonArray());
    }

    List<JsonObject> forest(Collection<JsonObject> roots, Predicate<JsonObject> keep, int level) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : roots) {
            JsonObject t = tree(n, keep, level);
            if (t != null) l.add(t);
        }
        return l;
    }

    List<JsonObject> sublibs() {
        return list(seed.getAsJsonArray("sublibs"));
    }

    // ---- privileges: free books, the organisation's stack, or a paid, unexpired order ----

    List<JsonObject> paidOrders(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        if (u != null) for (JsonObject ord : orders)
            if (s(ord, "userid").equals(s(u, "id")) && s(ord, "orderstatus").equals("1") && future(s(ord, "endtime"))) l.add(ord);
        return l;
    }

    /** The date until which a paid, unexpired order of the user covers the book (its e-book or its sub-library), or "". */
    String boughtUntil(JsonObject u, JsonObject b) {
        String best = "";
        for (JsonObject ord : paidOrders(u)) {
            JsonObject g = Shop.goods(this, s(ord, "goodsid"));
            boolean covers = g != null && (s(g, "bookid").equals(s(b, "id")) || strs(g, "sublibs").contains(s(nodeOf(b), "sublibid")));
            if (covers && s(ord, "endtime").compareTo(best) > 0) best = s(ord, "endtime");
        }
        return best;
    }

    /** The date until which the user may read the book (free, the organisation's stack, or bought), or "" when not at all. */
    String readUntil(JsonObject u, JsonObject b) {
        String best = boughtUntil(u, b);
        String free = b(b, "free") ? LocalDateTime.now().plusDays(i(seed.getAsJsonObject("settings"), "freeDownloadDays", 365)).format(TS) : "";
        if (free.compareTo(best) > 0) best = free;
        JsonObject org = u == null ? null : org(s(u, "bid"));
        if (org != null && strs(b, "orgs").contains(s(org, "id")) && future(s(org, "enddate")) && s(org, "enddate").compareTo(best) > 0)
            best = s(org, "enddate");
        return best;
    }

    boolean canRead(JsonObject u, JsonObject b) {
        return !readUntil(u, b).isEmpty();
    }

    // ---- articles ----

    /** An article by its id or its alias (about, help, ...). */
    JsonObject article(String id) {
        JsonObject a = find(articles, "id", id);
        return a != null ? a : find(articles, "alias", id);
    }

    JsonObject articleByAlias(String alias) {
        return find(articles, "alias", alias);
    }

    JsonObject articleOut(JsonObject a) {
        return o("status", 1, "message", "", "id", s(a, "id"), "title", s(a, "title"), "author", s(a, "author"),
                "publishdate", s(a, "publishdate"), "bodytext", s(a, "bodytext"), "summary", s(a, "summary"),
                "logofile", image("article-" + s(a, "id")));
    }

    List<JsonObject> catalog(String alias) {
        return sorted(articles.stream().filter(a -> s(a, "catalog").equals(alias)).collect(Collectors.toList()), "publishdate", true);
    }

    /** Month keys of a date field, grouped by year (newest first). */
    static Map<String, Map<String, Integer>> months(List<JsonObject> l, String field) {
        Map<String, Map<String, Integer>> m = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject b : l) {
            String d = s(b, field);
            if (d.length() >= 7)
                m.computeIfAbsent(d.substring(0, 4), y -> new TreeMap<>(Comparator.reverseOrder())).merge(d.substring(0, 7), 1, Integer::sum);
        }
        return m;
    }
}
