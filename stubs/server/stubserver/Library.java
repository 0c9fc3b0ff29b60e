// Stand-in for the app's backend: the library (zbooklib): browsing, search, book detail and reading, bookmarks, notes,
// comments, favourites, book stacks, downloads, specials, news and articles. Account commands are in Account.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Store.fail;
import static stubserver.Store.i;
import static stubserver.Store.o;
import static stubserver.Store.ok;
import static stubserver.Store.s;

final class Library {
    private Library() {
    }

    static <T> List<T> limit(List<T> l, int n) {
        return new ArrayList<>(l.subList(0, Math.max(0, Math.min(n, l.size()))));
    }

    static JsonObject list(Object datas) {
        return o("status", 1, "message", "", "datas", datas);
    }

    // ---- pages, directory, comments ----

    /** The reader pages of a book (api.md 3.2); without the right to read, pages past the trial ones say so instead. */
    static List<JsonObject> pages(Store st, JsonObject b, boolean readable) {
        List<String> texts = Store.strs(b, "pages");
        int trial = i(st.seed.getAsJsonObject("settings"), "trialPages", 3);
        List<JsonObject> l = new ArrayList<>();
        for (int n = 1; n <= texts.size(); n++) {
            StringBuilder body = new StringBuilder();
            for (JsonElement d : b.getAsJsonArray("dir")) {
                JsonArray e = d.getAsJsonArray();
                if (e.get(2).getAsInt() == n) body.append("<h3 class=\"l").append(e.get(1).getAsString()).append("\">").append(esc(e.get(0).getAsString())).append("</h3>");
            }
            if (readable || n <= trial) for (String p : texts.get(n - 1).split("\n")) body.append("<p>").append(esc(p)).append("</p>");
            else body.append("<p class=\"lock\">购买或获得机构授权后可阅读本页。</p>");
            l.add(o("content", "<html><head><meta charset=\"utf-8\"><title>" + esc(s(b, "bookcode")) + "</title><style>"
                    + "#pfscale{width:800px;height:1130px;padding:60px;box-sizing:border-box;background:#fff;font-size:28px}"
                    + ".l1{margin-left:1em}.lock{color:#a00}.foot{text-align:center;color:#888}</style></head><body>"
                    + "<div id=\"pf" + Integer.toHexString(n) + "\" class=\"pf\"><div id=\"pfscale\"><div class=\"head\">"
                    + esc(s(b, "bookcode") + " " + s(b, "title")) + "</div>" + body + "<div class=\"foot\">" + n + "/" + texts.size()
                    + "</div></div></div></body></html>"));
        }
        return l;
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static List<JsonObject> directory(JsonObject b) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement d : b.getAsJsonArray("dir")) {
            JsonArray e = d.getAsJsonArray();
            l.add(o("id", String.valueOf(l.size() + 1), "name", e.get(0).getAsString(), "level", e.get(1).getAsString(), "pagenum", e.get(2).getAsString()));
        }
        return l;
    }

    static JsonObject commentRow(Store st, JsonObject c) {
        JsonObject b = st.bookById.get(s(c, "bookid")), u = st.userById(s(c, "userid"));
        return o("id", s(c, "id"), "bookid", s(c, "bookid"), "bookcode", s(b, "bookcode"), "title", s(b, "title"), "booktitle", s(b, "title"),
                "bookcoverpath", st.cover(b), "abolish", s(b, "abolish"), "content", s(c, "content"), "adduser", s(u, "loginid"),
                "addtime", s(c, "addtime"), "publishtime", s(c, "addtime"), "replytime", s(c, "replytime"), "replycontent", s(c, "replycontent"));
    }

    /** Comments, newest first, of one book (or all when bookId is null). */
    static List<JsonObject> comments(Store st, String bookId) {
        return st.sorted(st.comments, "addtime", true).stream().filter(c -> bookId == null || bookId.equals(s(c, "bookid")))
                .map(c -> commentRow(st, c)).collect(Collectors.toList());
    }

    static List<JsonObject> banners(Store st) {
        return Store.list(st.seed.getAsJsonArray("banners")).stream().map(bn -> o("id", s(bn, "id"), "title", s(bn, "title"),
                "path", st.image("banner-" + s(bn, "id")), "logofile", st.image("banner-" + s(bn, "id")), "link", s(bn, "link"))).collect(Collectors.toList());
    }

    static JsonObject favourite(Store st, JsonObject u, String bookId) {
        for (JsonObject f : st.favs) if (s(f, "userid").equals(s(u, "id")) && s(f, "bookid").equals(bookId)) return f;
        return null;
    }

    static JsonObject expertRow(Store st, JsonObject a) {
        JsonObject ex = st.article(s(a, "expertid")), b = st.bookById.get(s(a, "bookid"));
        return o("id", s(a, "id"), "expertid", s(a, "expertid"), "title", s(a, "title"), "summary", s(a, "summary"),
                "experttitle", s(ex, "title"), "expertsummary", s(ex, "summary"), "expertlogofile", st.image("article-" + s(ex, "id")),
                "bookid", s(b, "id"), "booktitle", s(b, "title"), "bookcode", s(b, "bookcode"), "bookcoverpath", st.cover(b),
                "publishdate", s(a, "publishdate"));
    }

    static JsonObject special(Store st, String id) {
        return Store.find(Store.list(st.seed.getAsJsonArray("specials")), "id", id);
    }

    static List<JsonObject> ids(Store st, List<String> ids) {
        return ids.stream().map(st.bookById::get).collect(Collectors.toList());
    }

    static List<JsonObject> byHot(List<JsonObject> l) {
        l = new ArrayList<>(l);
        l.sort(Comparator.comparingInt((JsonObject b) -> i(b, "hot", 0)).reversed());
        return l;
    }

    /** Books the user's organisation (by showname, else the request's bID) holds in its stack. */
    static List<JsonObject> orgBooks(Store st, String bid) {
        return st.books.stream().filter(b -> !bid.isEmpty() && Store.strs(b, "orgs").contains(bid)).collect(Collectors.toList());
    }

    static boolean inRange(String date, String from, String to) {
        String d = date.length() >= 10 ? date.substring(0, 10) : date;
        if (from.isEmpty() && to.isEmpty()) return true;
        return !d.isEmpty() && (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
    }

    static JsonObject searchResult(Store st, List<JsonObject> base, JsonObject q, String type, String abolish) {
        List<JsonObject> l = st.sortBy(Store.filter(base, type, abolish), s(q, "orderBy"));
        return o("status", 1, "message", "", "datas", st.rows(Store.page(l, q)),
                "choicelist", List.of(st.typeGroup(base, type), st.statusGroup(base, abolish)));
    }

    // ---- commands ----

    static JsonObject handle(Store st, String cmd, JsonObject q, boolean unreadable) {
        JsonObject r = Account.handle(st, cmd, q);
        if (r != null) return r;
        JsonObject u = st.user(q);
        switch (cmd) {
            case "IndexData": {
                List<JsonObject> byPub = st.sorted(st.books, "publishdate", true);
                List<JsonObject> secs = new ArrayList<>();
                for (JsonObject n : st.sublibs())
                    secs.add(o("sublibid", i(n, "id", 0), "sublibname", s(n, "name"), "alias", s(n, "alias"),
                            "datas", st.rows(limit(st.sorted(st.booksUnder(n), "publishdate", true), i(q, "subLibBookNum", 2)))));
                List<JsonObject> impl = st.sorted(st.books.stream().filter(b -> s(b, "abolish").equals("1")).collect(Collectors.toList()), "implementationtime", true);
                List<JsonObject> abol = st.sorted(Store.filter(st.books, "", "3"), "abolishdate", true);
                return o("status", 1, "message", "", "bannerlist", banners(st),
                        "newsestbooklist", st.rows(limit(byPub, i(q, "newsestBookNum", 10))),
                        "recommendreadlist", st.rows(limit(byPub.stream().filter(b -> Store.b(b, "recommend")).collect(Collectors.toList()), i(q, "recommendReadNum", 10))),
                        "speciallist", limit(Store.list(st.seed.getAsJsonArray("specials")), i(q, "specialNum", 6)).stream()
                                .map(sp -> o("id", s(sp, "id"), "name", s(sp, "name"), "logo1", st.image("special-" + s(sp, "id")))).collect(Collectors.toList()),
                        "expertslist", limit(st.catalog("zjjd"), i(q, "expertsNum", 1)).stream().map(a -> expertRow(st, a)).collect(Collectors.toList()),
                        "commentlist", limit(comments(st, null), i(q, "commentNum", 2)),
                        "reltimetitlist", limit(st.catalog("tzgg"), i(q, "relTimeTitNum", 3)).stream()
                                .map(a -> o("id", s(a, "id"), "title", s(a, "title"), "publishdate", s(a, "publishdate"))).collect(Collectors.toList()),
                        "newsestimpllist", st.rows(limit(impl, i(q, "newsestImplNum", 3))),
                        "newsestpublishlist", st.rows(limit(byPub, i(q, "newsestPublishNum", 3))),
                        "newsestabolishlist", st.rows(limit(abol, i(q, "newsestAbolishNum", 3))),
                        "sublibboollist", secs);
            }
            case "IndexSublibList":
                return list(st.sublibs().stream().map(n -> o("id", s(n, "id"), "sublibid", s(n, "id"), "name", s(n, "name"), "sublibname", s(n, "name"),
                        "alias", s(n, "alias"), "logo1", st.image("sublib-" + s(n, "id")), "booknum", String.valueOf(st.booksUnder(n).size())))
                        .collect(Collectors.toList()));
            case "SublibBookList": {
                JsonObject n = st.node(s(q, "alias"));
                if (n == null) n = st.node(s(q, "sublibID"));
                if (n == null) return fail("分类不存在");
                JsonObject res = searchResult(st, st.booksUnder(n), q, s(q, "indexInfor"), s(q, "abolish"));
                res.add("booklist", new JsonArray());
                return res;
            }
            case "SublibTreeAll": {
                String alias = s(q, "alias");
                if (alias.isEmpty()) return list(st.forest(st.sublibs(), b -> true, 1));
                JsonObject n = st.node(alias);
                return n == null ? fail("分类不存在") : list(st.forest(Store.children(n), b -> true, 1));
            }
            case "HotRead": {
                int count = i(q, "count", 0) > 0 ? i(q, "count", 0) : 5;
                return list(st.sublibs().stream().map(n -> o("sublibid", s(n, "id"), "sublibname", s(n, "name"), "subliblogo", st.image("sublib-" + s(n, "id")),
                        "booklist", st.rows(limit(byHot(st.booksUnder(n)), count)))).collect(Collectors.toList()));
            }
            case "IndexNewTypeBookList": {
                String type = s(q, "type"), field = type.equals("impleydate") ? "implementationtime" : type.equals("abolish") ? "abolishdate" : "publishdate";
                List<JsonObject> base = st.books.stream().filter(b -> !s(b, field).isEmpty() && (!type.equals("abolish") || s(b, "abolish").equals("3")))
                        .collect(Collectors.toList());
                String date = s(q, "date"), zylx = s(q, "zylx");
                List<JsonObject> l = st.sorted(Store.filter(base, zylx, "").stream().filter(b -> s(b, field).startsWith(date)).collect(Collectors.toList()), field, true);
                List<JsonObject> years = new ArrayList<>();
                for (Map.Entry<String, Map<String, Integer>> y : Store.months(base, field).entrySet())
                    years.add(o("key", y.getKey(), "value", y.getKey(), "monthlist", y.getValue().entrySet().stream().map(m -> o("key", m.getKey(),
                            "value", String.valueOf(m.getValue()), "isChecked", m.getKey().equals(date) ? "1" : "0")).collect(Collectors.toList())));
                return o("status", 1, "message", "", "datas", st.rows(Store.page(l, q)), "datelist", years, "choicelist", List.of(st.typeGroup(base, zylx)));
            }
            case "IndexBestNewBookList": {
                List<JsonObject> l = st.sorted(st.books, "publishdate", true);
                return o("status", 1, "message", "", "count", l.size(), "datas", st.rows(Store.page(l, q)));
            }
            case "RecommendRead":
                return list(st.rows(Store.page(st.sorted(st.books.stream().filter(b -> Store.b(b, "recommend")).collect(Collectors.toList()), "publishdate", true), q)));
            case "BranchSublibBookList": {
                String bid = s(q, "bID");
                // a user with no organisation (bID "0") has an empty organisation stack
                List<JsonObject> base = orgBooks(st, bid);
                JsonObject n = st.node(s(q, "sublibInnerCode"));
                List<JsonObject> l = st.sortBy(Store.filter(base, s(q, "zylxInnercode"), s(q, "abolish")).stream()
                        .filter(b -> n == null || st.under(b, n)).collect(Collectors.toList()), s(q, "orderBy"));
                int size = Math.max(1, i(q, "pageSize", 10)), p = i(q, "pageIndex", 0), pages = (l.size() + size - 1) / size;
                JsonObject res = o("status", 1, "message", "", "choicelist", List.of(st.typeGroup(base, s(q, "zylxInnercode")), st.statusGroup(base, s(q, "abolish"))));
                if (p >= 1 && p >= pages) res.addProperty("pagetotal", p - 1); // past the end: datas left out, as the app's "no more" branch wants
                else {
                    res.addProperty("pagetotal", pages);
                    res.add("datas", Store.arr(st.rows(Store.page(l, q))));
                }
                return res;
            }
            case "BranchLibDirectory": {
                String bid = st.org(s(u, "bid")) != null ? s(u, "bid") : s(q, "bID");
                return list(st.forest(st.sublibs(), b -> Store.strs(b, "orgs").contains(bid), 1));
            }
            case "DownloadBookDirectory": {
                List<String> ids = Arrays.asList(s(q, "bookIDs").split(","));
                return list(st.forest(st.sublibs(), b -> ids.contains(s(b, "id")), 1));
            }
            case "DownloadCheck": {
                List<JsonObject> info = new ArrayList<>();
                List<String> denied = new ArrayList<>();
                for (String id : s(q, "bookID", "bookid", "bookId", "bookIDs").split(",")) {
                    if (id.trim().isEmpty()) continue;
                    JsonObject b = st.bookById.get(id.trim());
                    String until = b == null ? "" : st.readUntil(u, b);
                    if (until.isEmpty()) denied.add(b == null ? id : s(b, "bookcode"));
                    else info.add(o("bookid", s(b, "id"), "enddate", until));
                }
                if (!denied.isEmpty()) return o("status", 0, "message", "无权下载：" + String.join("、", denied), "bookinfo", new JsonArray());
                for (JsonObject bi : info) st.granted.add(s(bi, "bookid"));
                // the message is the offline-reading end date (the earliest, when several books are checked)
                String end = info.stream().map(bi -> s(bi, "enddate")).min(String::compareTo).orElse("");
                return o("status", info.isEmpty() ? 0 : 1, "message", info.isEmpty() ? "请选择图书" : end, "bookinfo", info);
            }
            case "BookCheakUpdate": {
                List<String> ids = new ArrayList<>();
                try {
                    for (JsonElement e : new JsonParser().parse(s(q, "bookInfo")).getAsJsonArray()) {
                        JsonObject bi = e.getAsJsonObject(), b = st.bookById.get(s(bi, "bookID"));
                        if (b != null && s(b, "updatetime").compareTo(s(bi, "downloadTime")) > 0) ids.add(s(b, "id"));
                    }
                } catch (RuntimeException e) {
                    return fail("参数有误");
                }
                return o("status", 1, "message", "", "ids", String.join(",", ids));
            }
            case "BookDetail": {
                JsonObject b = st.book(q);
                if (b == null) return fail("图书不存在");
                JsonObject rep = st.bookById.get(s(b, "replaceid")), n = st.nodeOf(b);
                List<JsonObject> cs = comments(st, s(b, "id"));
                JsonObject res = st.row(b);
                res.add("status", Store.el(1));
                res.addProperty("message", "");
                for (String k : new String[]{"organization", "aandatoryprovision", "releaseinfo"}) res.addProperty(k, s(b, k));
                res.addProperty("bookresource", s(n, "sublibname"));
                res.addProperty("commenttotal", cs.size());
                res.addProperty("hasreadpriv", st.canRead(u, b) ? "true" : "false");
                res.addProperty("replaceid", s(rep, "id"));
                res.addProperty("replacecode", s(rep, "bookcode"));
                res.addProperty("coverreplaced", rep == null ? "" : "被" + s(rep, "bookcode") + "代替");
                res.addProperty("coveridcode", "");
                res.addProperty("existpdf", !Store.strs(b, "pages").isEmpty());
                res.addProperty("isfavorite", u != null && favourite(st, u, s(b, "id")) != null);
                res.add("bookdirectorylist", Store.arr(directory(b)));
                res.add("expertinterplist", Store.arr(st.catalog("zjjd").stream().filter(a -> s(a, "bookid").equals(s(b, "id")))
                        .map(a -> o("id", s(a, "id"), "title", s(a, "title"))).collect(Collectors.toList())));
                res.add("bookcommentlist", Store.arr(limit(cs, 5)));
                res.add("recommendreadlist", Store.arr(st.rows(limit(st.booksUnder(st.node(s(n, "sublibid"))).stream()
                        .filter(x -> x != b).collect(Collectors.toList()), 4))));
                return res;
            }
            case "AppReadBook": {
                JsonObject b = st.book(q);
                if (b == null) return fail("图书不存在");
                boolean can = st.canRead(u, b);
                int pos = can && u != null ? Integer.parseInt(st.positions.getOrDefault(s(u, "id") + "|" + s(b, "id"), "0")) : 0;
                List<JsonObject> pg = pages(st, b, can);
                return o("status", 1, "message", can ? "" : "试读", "position", pos, "count", pg.size(), "datas", pg);
            }
            case "BookCommentList": return list(Store.page(comments(st, null), q));
            case "BookDirectory": {
                JsonObject b = st.book(q);
                return b == null ? fail("图书不存在") : list(directory(b));
            }
            case "BookPDFSearc": {
                JsonObject b = st.book(q);
                String w = s(q, "word").trim();
                if (b == null) return fail("图书不存在");
                if (w.isEmpty()) return fail("请输入检索词");
                List<JsonObject> hits = new ArrayList<>();
                List<String> texts = Store.strs(b, "pages");
                for (int n = 0; n < texts.size(); n++) { // one hit per occurrence
                    String t = texts.get(n).replace("\n", " ");
                    for (int at = t.toLowerCase().indexOf(w.toLowerCase()); at >= 0; at = t.toLowerCase().indexOf(w.toLowerCase(), at + w.length()))
                        hits.add(o("pageno", String.valueOf(n + 1), "content", t.substring(Math.max(0, at - 20), Math.min(t.length(), at + w.length() + 30))));
                }
                return list(Store.page(hits, q));
            }
            case "ServiceInfoCatalogList": return list(st.seed.getAsJsonArray("catalogs"));
            case "CatalogArticleList":
                return list(Store.page(st.catalog(s(q, "catalogAlias")), q).stream().map(a -> o("id", s(a, "id"), "title", s(a, "title"),
                        "author", s(a, "author"), "publishdate", s(a, "publishdate"), "logofile", st.image("article-" + s(a, "id")))).collect(Collectors.toList()));
            case "ArticleData": {
                // News and about/help encrypt with these two keys; any other json is one of the two fixed, pre-encrypted requests of
                // the agreement and privacy screens, answered from the command alone (their content is not looked at).
                if (unreadable || !s(q, "_key").matches("AES_KEY_PLACEHOLDER|CRYPTO_KEY_PLACEHOLDER")) return st.articleOut(st.articleByAlias("protocol"));
                JsonObject a = st.article(s(q, "articleID", "articleId", "id"));
                return a == null ? fail("文章不存在") : st.articleOut(a);
            }
            case "SkjjData": return st.articleOut(st.articleByAlias("skjj"));
            case "GnjsData": return st.articleOut(st.articleByAlias("gnjs"));
            case "ExpertBookList":
                return list(Store.page(st.catalog(s(q, "catalogAlias").isEmpty() ? "zjjd" : s(q, "catalogAlias")), q).stream()
                        .map(a -> expertRow(st, a)).collect(Collectors.toList()));
            case "ExpertBookDetail": {
                JsonObject a = st.article(s(q, "articleId", "articleID", "id"));
                if (a == null || s(a, "expertid").isEmpty()) return fail("解读不存在");
                JsonObject e = expertRow(st, a), b = st.bookById.get(s(a, "bookid"));
                return o("status", 1, "message", "", "title", s(a, "title"), "expertlogofile", s(e, "expertlogofile"), "experttitle", s(e, "experttitle"),
                        "expertid", s(a, "expertid"), "publishdate", s(a, "publishdate"), "bodytext", s(a, "bodytext"),
                        "bookdatas", b == null ? List.of() : List.of(st.row(b)));
            }
            case "SpecialIndexData":
            case "SpecialSeriesDetail":
            case "SpecialIndexDirectory": {
                JsonObject sp = special(st, s(q, "sublibID"));
                if (sp == null) return fail("专题不存在");
                if (cmd.equals("SpecialIndexDirectory"))
                    return list(Store.list(sp.getAsJsonArray("sections")).stream().map(c -> o("id", s(c, "id"), "name", s(c, "name"), "level", 1,
                            "booknum", String.valueOf(Store.strs(c, "books").size()), "datas", new JsonArray())).collect(Collectors.toList()));
                return o("status", 1, "message", "", "id", s(sp, "id"), "name", s(sp, "name"), "logo1", st.image("special-" + s(sp, "id")), "memo", s(sp, "memo"),
                        "newbooklist", st.rows(limit(st.sorted(ids(st, Store.strs(sp, "books")), "publishdate", true), i(q, "newBookNum", 6))),
                        "otherspeciallist", limit(Store.list(st.seed.getAsJsonArray("specials")).stream().filter(x -> !s(x, "id").equals(s(sp, "id")))
                                .map(x -> o("id", s(x, "id"), "name", s(x, "name"), "logo1", st.image("special-" + s(x, "id")))).collect(Collectors.toList()), i(q, "otherSpecialNum", 6)));
            }
            case "SpecialBookList": {
                String id = s(q, "sublibID", "subLibID", "id");
                List<String> books = null;
                for (JsonObject sp : Store.list(st.seed.getAsJsonArray("specials"))) {
                    if (s(sp, "id").equals(id)) books = Store.strs(sp, "books");
                    for (JsonObject c : Store.list(sp.getAsJsonArray("sections"))) if (s(c, "id").equals(id)) books = Store.strs(c, "books");
                }
                if (books == null) return fail("专题不存在");
                JsonObject res = searchResult(st, ids(st, books), q, s(q, "indexInfor", "zylxInnercode"), s(q, "abolish"));
                res.add("booklist", new JsonArray());
                return res;
            }
            case "SearchBookList":
            case "SearchBookChoiceCondition": {
                String key = s(q, "searchKey").trim(), field = s(q, "fieldType");
                List<JsonObject> base = st.books.stream().filter(b -> Store.matches(b, key, field)).collect(Collectors.toList());
                JsonObject res = searchResult(st, base, q, s(q, "zylxInnercode"), s(q, "abolish"));
                JsonArray groups = res.getAsJsonArray("choicelist");
                List<JsonObject> scope = new ArrayList<>();
                for (String[] f : new String[][]{{"all", "全部"}, {"title", "标题"}, {"bookcode", "编号"}, {"content", "全文"}})
                    scope.add(Store.item(f[0], f[1], (int) st.books.stream().filter(b -> Store.matches(b, key, f[0])).count(), f[0].equals(field)));
                groups.add(Store.group("检索范围", scope));
                if (cmd.equals("SearchBookChoiceCondition")) res.remove("datas");
                return res;
            }
            case "BranchBookSearch": {
                String key = s(q, "searchKey").trim();
                return searchResult(st, orgBooks(st, s(u, "bid")).stream().filter(b -> Store.matches(b, key, "")).collect(Collectors.toList()), q, "", "");
            }
            case "AdvSearchBookList": {
                String[][] text = {{"bookCode", "bookcode"}, {"title", "title"}, {"abstractCH", "abstractch"}, {"aandatoryProvision", "aandatoryprovision"}};
                Predicate<JsonObject> p = b -> {
                    for (String[] t : text) if (!Store.has(s(b, t[1]), s(q, t[0]).trim())) return false;
                    return Store.matches(b, s(q, "keyWord").trim(), "") && Store.has(Store.text(b), s(q, "contentText").trim())
                            && inRange(s(b, "publishdate"), s(q, "publishDate_start"), s(q, "publishDate_end"))
                            && inRange(s(b, "implementationtime"), s(q, "impleyDate_start"), s(q, "impleyDate_end"))
                            && inRange(s(b, "abolishdate"), s(q, "abolishDate_start"), s(q, "abolishDate_end"));
                };
                return searchResult(st, st.books.stream().filter(p).collect(Collectors.toList()), q, s(q, "zylxInnercode"), s(q, "abolish"));
            }
            default:
        }
        if (u == null) return cmd.matches("UserBookLibAll|UserBookLibList|PersonalBooks|UserLibDirectory|UserLibSingleRrc|BookAddComment|Book(Add|Delete|Edit)(Mark|Note)|"
                + "BookMarkList|BookNoteList|ReadPositionSave|UserLabelList|UserNote.*|Favorites.*|UserComment.*") ? fail("请先登录") : null;
        return mine(st, cmd, q, u);
    }

    /** The commands on the signed-in user's own data. */
    private static JsonObject mine(Store st, String cmd, JsonObject q, JsonObject u) {
        String uid = s(u, "id");
        JsonObject b = st.book(q);
        List<JsonObject> bought = st.books.stream().filter(x -> !st.boughtUntil(u, x).isEmpty()).collect(Collectors.toList());
        Set<String> packs = new LinkedHashSet<>();
        for (JsonObject ord : st.paidOrders(u)) {
            JsonObject g = Shop.goods(st, s(ord, "goodsid"));
            if (g != null) packs.addAll(Store.strs(g, "sublibs"));
        }
        List<JsonObject> singles = bought.stream().filter(x -> !packs.contains(s(st.nodeOf(x), "sublibid"))).collect(Collectors.toList());
        switch (cmd) {
            case "UserBookLibAll":
                return o("status", 1, "message", "", "classifylist", packs.stream().map(id -> o("sublibid", id, "sublibname", s(st.node(id), "name"),
                        "booknum", String.valueOf(st.booksUnder(st.node(id)).size()), "check", false)).collect(Collectors.toList()),
                        "singlelist", st.rows(Store.page(singles, q)));
            case "UserBookLibList": {
                JsonObject n = st.node(s(q, "sublibID"));
                if (n == null) return fail("分类不存在");
                JsonObject top = st.node(s(n, "sublibid"));
                List<JsonObject> l = st.sortBy(bought.stream().filter(x -> st.under(x, n)).collect(Collectors.toList()), s(q, "orderBy"));
                List<JsonObject> kids = Store.children(top).stream().map(c -> Store.item(s(c, "id"), s(c, "name"), st.booksUnder(c).size(), c == n))
                        .collect(Collectors.toList());
                return o("status", 1, "message", "", "booklist", st.rows(Store.page(l, q)), "choicelist", List.of(Store.group("分类", kids)));
            }
            case "PersonalBooks": { // the bought sub-libraries, then the single books as one row named 单本资源
                List<JsonObject> l = packs.stream().map(id -> o("sublibid", id, "sublibname", s(st.node(id), "name"),
                        "booknum", String.valueOf(st.booksUnder(st.node(id)).size()), "check", false)).collect(Collectors.toList());
                if (Store.b(q, "singleSrcFlag") && !singles.isEmpty())
                    l.add(o("sublibid", "0", "sublibname", "单本资源", "booknum", String.valueOf(singles.size()), "check", false));
                return list(l);
            }
            case "UserLibDirectory": return list(st.forest(st.sublibs(), x -> !st.boughtUntil(u, x).isEmpty(), 1));
            case "UserLibSingleRrc": return list(st.rows(Store.page(singles, q)));
            case "BookAddComment": {
                if (b == null) return fail("图书不存在");
                if (s(q, "content").trim().isEmpty()) return fail("请输入评论内容");
                st.comments.add(o("id", st.nextId(), "bookid", s(b, "id"), "userid", uid, "content", s(q, "content"), "addtime", Store.now(),
                        "replytime", "", "replycontent", ""));
                return ok("评论成功");
            }
            case "UserCommentList":
                return list(Store.page(comments(st, null).stream().filter(c -> s(c, "adduser").equals(s(u, "loginid"))).collect(Collectors.toList()), q));
            case "UserCommentDetail":
            case "UserCommentDel": {
                JsonObject c = Store.find(st.comments, "id", s(q, "commentID"));
                if (c == null || !s(c, "userid").equals(uid)) return fail("评论不存在");
                if (cmd.equals("UserCommentDel")) {
                    st.comments.remove(c);
                    return ok("删除成功");
                }
                JsonObject res = commentRow(st, c);
                res.addProperty("id", s(c, "bookid")); // the screen keeps this id as the book to open
                res.addProperty("commentid", s(c, "id"));
                res.add("status", Store.el(1));
                res.addProperty("message", "");
                return res;
            }
            case "BookMarkList":
            case "BookNoteList": {
                if (b == null) return fail("图书不存在");
                List<JsonObject> src = cmd.equals("BookMarkList") ? st.marks : st.notes;
                return list(src.stream().filter(m -> s(m, "userid").equals(uid) && s(m, "bookid").equals(s(b, "id")))
                        .sorted(Comparator.comparingInt(m -> i(m, "pageno", 0))).collect(Collectors.toList()));
            }
            case "BookAddMark":
            case "BookAddNote": {
                if (b == null) return fail("图书不存在");
                int pg = i(q, "pageNo", 0);
                if (pg < 1 || pg > Store.strs(b, "pages").size()) return fail("页码有误");
                boolean mark = cmd.equals("BookAddMark");
                if (!mark && s(q, "content").trim().isEmpty()) return fail("请输入笔记内容");
                String id = st.nextId();
                (mark ? st.marks : st.notes).add(o("id", id, "noteid", id, "userid", uid, "bookid", s(b, "id"), "pageno", String.valueOf(pg),
                        "title", s(q, "title"), "percent", s(q, "percent"), "content", s(q, "content"), "addtime", Store.now()));
                return ok("添加成功");
            }
            case "BookDeleteMark":
            case "BookDeleteNote":
            case "UserNoteDel": {
                boolean mark = cmd.equals("BookDeleteMark");
                List<JsonObject> src = mark ? st.marks : st.notes;
                JsonObject m = Store.find(src, "id", s(q, mark ? "markID" : "noteID"));
                if (m == null || !s(m, "userid").equals(uid)) return fail(mark ? "书签不存在" : "笔记不存在");
                src.remove(m);
                return ok(cmd.equals("UserNoteDel") ? "删除成功" : "成功删除");
            }
            case "BookEditMark":
            case "BookEditNote": {
                boolean mark = cmd.equals("BookEditMark");
                JsonObject m = Store.find(mark ? st.marks : st.notes, "id", s(q, mark ? "markID" : "noteID"));
                if (m == null || !s(m, "userid").equals(uid)) return fail(mark ? "书签不存在" : "笔记不存在");
                String v = s(q, mark ? "title" : "content");
                if (!mark && v.trim().isEmpty()) return fail("请输入笔记内容");
                m.addProperty(mark ? "title" : "content", v);
                return ok("修改成功");
            }
            case "ReadPositionSave": {
                if (b == null) return fail("图书不存在");
                int pg = i(q, "pageNo", 0);
                if (pg < 1 || pg > Store.strs(b, "pages").size()) return fail("页码有误");
                st.positions.put(uid + "|" + s(b, "id"), String.valueOf(pg));
                return ok("保存成功");
            }
            case "UserLabelList": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject n : st.sorted(st.notes, "addtime", true)) {
                    if (!s(n, "userid").equals(uid) || Store.find(rows, "id", s(n, "bookid")) != null) continue;
                    JsonObject bk = st.bookById.get(s(n, "bookid"));
                    long count = st.notes.stream().filter(x -> s(x, "userid").equals(uid) && s(x, "bookid").equals(s(bk, "id"))).count();
                    rows.add(o("id", s(bk, "id"), "bookid", s(bk, "id"), "bookcode", s(bk, "bookcode"), "title", s(bk, "title"),
                            "abolish", s(bk, "abolish"), "notecount", String.valueOf(count)));
                }
                return list(Store.page(rows, q));
            }
            case "UserNoteSingleBookList": {
                if (b == null) return fail("图书不存在");
                List<JsonObject> l = st.notes.stream().filter(x -> s(x, "userid").equals(uid) && s(x, "bookid").equals(s(b, "id"))).collect(Collectors.toList());
                return o("status", 1, "message", "", "notecount", l.size(), "bookcoverpath", st.cover(b), "title", s(b, "title"),
                        "bookcode", s(b, "bookcode"), "bookid", s(b, "id"), "datas", st.sorted(l, "addtime", true));
            }
            case "UserNoteDetail": {
                JsonObject n = Store.find(st.notes, "id", s(q, "noteID"));
                if (n == null || !s(n, "userid").equals(uid)) return fail("笔记不存在");
                JsonObject bk = st.bookById.get(s(n, "bookid"));
                return o("status", 1, "message", "", "noteid", s(n, "id"), "pageno", s(n, "pageno"), "addtime", s(n, "addtime"), "content", s(n, "content"),
                        "bookcoverpath", st.cover(bk), "title", s(bk, "title"), "bookcode", s(bk, "bookcode"), "bookid", s(bk, "id"));
            }
            default: return favourites(st, cmd, q, u, b);
        }
    }

    private static JsonObject folder(Store st, String uid, String id) {
        for (JsonObject f : st.folders) if (s(f, "userid").equals(uid) && s(f, "id").equals(id)) return f;
        return null;
    }

    /** Favourite folders and the books in them; FavoritesList, FavoritesDel, FavoritesMove and FavoritesTypeDel are offered to screens whose command the tree does not name. */
    private static JsonObject favourites(Store st, String cmd, JsonObject q, JsonObject u, JsonObject b) {
        String uid = s(u, "id"), name = s(q, "favoriteName").trim(), type = s(q, "favoriteTypeID");
        List<String> favIds = Arrays.asList(s(q, "favoriteIDs").split(","));
        switch (cmd) {
            case "FavoritesTypeData": {
                List<JsonObject> l = new ArrayList<>(List.of(o("id", "0", "favoritename", "全部")));
                for (JsonObject f : st.folders) if (s(f, "userid").equals(uid)) l.add(o("id", s(f, "id"), "favoritename", s(f, "favoritename")));
                return list(l);
            }
            case "FavoritesTypeAdd":
            case "FavoritesTypeEdit": {
                if (name.isEmpty()) return fail("请输入文件夹名称");
                for (JsonObject f : st.folders)
                    if (s(f, "userid").equals(uid) && s(f, "favoritename").equals(name) && !s(f, "id").equals(type)) return fail("文件夹已存在");
                if (cmd.equals("FavoritesTypeAdd")) {
                    st.folders.add(o("id", st.nextId(), "userid", uid, "favoritename", name));
                    return ok("添加成功");
                }
                JsonObject f = folder(st, uid, type);
                if (f == null) return fail("文件夹不存在");
                f.addProperty("favoritename", name);
                return ok("修改成功");
            }
            case "FavoritesTypeDel": {
                JsonObject f = folder(st, uid, type);
                if (f == null) return fail("文件夹不存在");
                st.folders.remove(f);
                for (JsonObject x : st.favs) if (s(x, "favoritetypeid").equals(type)) x.addProperty("favoritetypeid", "0");
                return ok("删除成功");
            }
            case "FavoritesAdd": {
                if (b == null) return fail("图书不存在");
                if (favourite(st, u, s(b, "id")) != null) return fail("该图书已收藏");
                String t = type.isEmpty() ? "0" : type;
                if (!t.equals("0") && folder(st, uid, t) == null) return fail("文件夹不存在");
                st.favs.add(o("id", st.nextId(), "userid", uid, "bookid", s(b, "id"), "favoritetypeid", t, "addtime", Store.now()));
                return ok("收藏成功");
            }
            case "FavoritesList": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject f : st.sorted(st.favs, "addtime", true))
                    if (s(f, "userid").equals(uid) && (type.isEmpty() || type.equals("0") || type.equals(s(f, "favoritetypeid")))) {
                        JsonObject r = st.row(st.bookById.get(s(f, "bookid")));
                        for (String k : new String[]{"id", "favoritetypeid", "addtime"}) r.addProperty(k, s(f, k));
                        l.add(r);
                    }
                return list(Store.page(st.sortBy(l, s(q, "orderBy")), q));
            }
            case "FavoritesDel":
            case "FavoritesMove": {
                boolean move = cmd.equals("FavoritesMove");
                if (move && !type.equals("0") && folder(st, uid, type) == null) return fail("文件夹不存在");
                int n = 0;
                for (JsonObject f : new ArrayList<>(st.favs))
                    if (s(f, "userid").equals(uid) && favIds.contains(s(f, "id"))) {
                        n++;
                        if (move) f.addProperty("favoritetypeid", type);
                        else st.favs.remove(f);
                    }
                return n == 0 ? fail("收藏不存在") : ok(move ? "移动成功" : "删除成功");
            }
            default: return null;
        }
    }
}
