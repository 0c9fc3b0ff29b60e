// Stand-in for the app's backend: the shop (zshop): goods, prices and orders. Payment is never completed here: an order
// stays unpaid and unlocks nothing unless a test calls StubServer.markPaid; payment parameters are placeholders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Store.fail;
import static stubserver.Store.o;
import static stubserver.Store.s;

/**
 * Answers shop commands from the in-memory Store, handing back JsonObject replies shaped for the
 * client. handle serves catalogue, detail and payment-list commands to anyone, and order commands
 * only to a signed-in user. Package goods come from the seed, while each priced book gets a
 * synthesized single-product e-book goods. OrderGenerate creates or reuses an order with status
 * "2". Only markPaid moves an order to status "1" and sets its end time, which bought and
 * membership then read through Store.paidOrders.
 */
final class Shop {
    private static final String[] STATUS = {"已取消", "已完成", "待支付"};

    private Shop() {
    }

    /** A package from the seed, or the single e-book goods of a priced book (goods id 1000 + book id, product 2000 + book id). */
    static JsonObject goods(Store st, String id) {
        for (JsonObject g : Store.list(st.seed.getAsJsonArray("goods"))) if (s(g, "id").equals(id)) {
            g.addProperty("goodstype", "1");
            return g;
        }
        try {
            JsonObject b = st.bookById.get(String.valueOf(Integer.parseInt(id) - 1000));
            if (b == null || s(b, "price").isEmpty()) return null;
            int pid = Integer.parseInt(s(b, "id")) + 2000;
            return o("id", Integer.parseInt(id), "goodstype", "2", "title", s(b, "title"), "bookcode", s(b, "bookcode"),
                    "bookid", s(b, "id"), "mktprice", s(b, "mktprice"), "sublibs", new JsonArray(),
                    "products", List.of(o("id", pid, "sn", "EB" + s(b, "id"), "spec", "永久", "unit", "", "months", 0, "price", s(b, "price"))));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String ebookGoodsId(JsonObject b) {
        return String.valueOf(Integer.parseInt(s(b, "id")) + 1000);
    }

    static List<JsonObject> allGoods(Store st) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : Store.list(st.seed.getAsJsonArray("goods"))) l.add(goods(st, s(g, "id")));
        for (JsonObject b : st.books) if (!s(b, "price").isEmpty()) l.add(goods(st, ebookGoodsId(b)));
        return l;
    }

    /** [goods, product] of a product id or serial number. */
    static JsonObject[] product(Store st, String idOrSn) {
        for (JsonObject g : allGoods(st))
            for (JsonObject p : Store.list(g.getAsJsonArray("products")))
                if (s(p, "id").equals(idOrSn) || s(p, "sn").equals(idOrSn)) return new JsonObject[]{g, p};
        return null;
    }

    static String logo(Store st, JsonObject g) {
        return s(g, "bookid").isEmpty() ? st.image("goods-" + s(g, "id")) : st.image("cover-" + s(g, "bookid"));
    }

    static String spec(JsonObject p) {
        return s(p, "spec") + s(p, "unit");
    }

    static boolean bought(Store st, JsonObject u, JsonObject g) {
        return st.paidOrders(u).stream().anyMatch(ord -> s(ord, "goodsid").equals(s(g, "id")));
    }

    static boolean markPaid(Store st, String orderId) {
        JsonObject ord = Store.find(st.orders, "orderid", orderId);
        if (ord == null || !s(ord, "orderstatus").equals("2")) return false;
        JsonObject[] gp = product(st, s(ord, "productid"));
        int months = Store.i(gp[1], "months", 0);
        String from = Store.now(); // a renewal runs on from the end of the same goods' current term
        for (JsonObject o : st.paidOrders(st.userById(s(ord, "userid"))))
            if (s(o, "goodsid").equals(s(ord, "goodsid")) && s(o, "endtime").compareTo(from) > 0) from = s(o, "endtime");
        ord.addProperty("orderstatus", "1");
        ord.addProperty("paytime", Store.now());
        ord.addProperty("endtime", months <= 0 ? Store.FAR : java.time.LocalDateTime.parse(from, Store.TS).plusMonths(months).format(Store.TS));
        return true;
    }

    /** MemberOutProduct: the user's latest paid package, else the organisation's product. */
    static JsonObject membership(Store st, JsonObject u) {
        JsonObject last = null;
        for (JsonObject ord : st.paidOrders(u)) if (s(ord, "goodstype").equals("1")) last = ord;
        if (last != null) {
            JsonObject[] gp = product(st, s(last, "productid"));
            return o("status", 1, "message", "", "productid", s(last, "productid"), "goodsid", s(last, "goodsid"),
                    "productname", s(gp[0], "title"), "updateendtime", s(last, "endtime").substring(0, 10), "memberordertype", "1");
        }
        JsonObject org = st.org(s(u, "bid"));
        boolean on = org != null && Store.future(s(org, "enddate"));
        return o("status", 1, "message", "", "productid", "", "goodsid", "0", "productname", on ? s(org, "productname") : "",
                "updateendtime", on ? s(org, "enddate").substring(0, 10) : "", "memberordertype", on ? "2" : "");
    }

    private static JsonObject packageItem(Store st, JsonObject g, JsonObject u) {
        return o("id", s(g, "id"), "title", s(g, "title"), "logofile", logo(st, g), "goodsid", s(g, "id"), "haverenew", bought(st, u, g) ? "1" : "0");
    }

    private static List<JsonObject> classified(Store st, JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : st.sublibs()) {
            List<JsonObject> items = Store.list(st.seed.getAsJsonArray("goods")).stream().filter(g -> Store.strs(g, "sublibs").contains(s(n, "id")))
                    .map(g -> packageItem(st, goods(st, s(g, "id")), u)).collect(Collectors.toList());
            if (!items.isEmpty()) l.add(o("id", Store.i(n, "id", 0), "name", s(n, "name"), "alias", s(n, "alias"),
                    "logofile", st.image("sublib-" + s(n, "id")), "booktypelist", items, "content", items));
        }
        return l;
    }

    private static JsonObject orderOut(Store st, JsonObject ord) {
        JsonObject[] gp = product(st, s(ord, "productid"));
        JsonObject pay = Store.find(Store.list(st.seed.getAsJsonArray("payments")), "id", s(ord, "paymentid"));
        return o("status", 1, "message", "", "orderid", s(ord, "orderid"), "orderno", s(ord, "orderno"),
                "orderstatus", s(ord, "orderstatus"), "statusname", STATUS[Store.i(ord, "orderstatus", 2)],
                "logofile", logo(st, gp[0]), "bookcode", s(gp[0], "bookcode"), "goodsname", s(gp[0], "title"),
                "orderamount", s(ord, "orderamount"), "goodsid", s(ord, "goodsid"), "productsn", s(gp[1], "sn"),
                "goodstype", s(gp[0], "goodstype"), "addtime", s(ord, "addtime"), "paymentname", s(pay, "name"),
                "obtainway", "购买", "goodsspec", spec(gp[1]), "bookid", s(gp[0], "bookid"));
    }

    static JsonObject handle(Store st, String cmd, JsonObject q) {
        JsonObject u = st.user(q);
        switch (cmd) {
            case "ShopIndexData":
            case "ClassifiedCatalogList": { // one bean (EbookOnlineShopBean) reads both: the shop's front page and its package tabs
                List<JsonObject> singles = new ArrayList<>();
                for (JsonObject n : st.sublibs()) {
                    List<JsonObject> bl = st.booksUnder(n).stream().filter(b -> !s(b, "price").isEmpty()).map(b -> o("id", ebookGoodsId(b),
                            "goodsid", ebookGoodsId(b), "bookid", s(b, "id"), "bookcode", s(b, "bookcode"), "title", s(b, "title"),
                            "logofile", st.cover(b), "price", s(b, "price"))).collect(Collectors.toList());
                    if (!bl.isEmpty()) singles.add(o("id", Store.i(n, "id", 0), "name", s(n, "name"), "alias", s(n, "alias"), "booklist", bl));
                }
                List<JsonObject> cl = classified(st, u);
                return o("status", 1, "message", "", "bannerlist", Library.banners(st), "classifiedlist", cl, "singlebooklist", singles, "datas", cl);
            }
            case "ClassifiedContentDetail": {
                JsonObject g = goods(st, s(q, "goodsID", "goodsid", "id"));
                if (g == null || !s(g, "goodstype").equals("1")) return fail("商品不存在");
                boolean mine = bought(st, u, g);
                List<JsonObject> subs = new ArrayList<>();
                for (String id : Store.strs(g, "sublibs")) {
                    JsonObject n = st.node(id);
                    List<JsonObject> kids = Store.children(n).stream().map(c -> o("name", s(c, "name"), "sublibtype", "", "sublibid", s(c, "id"),
                            "count", st.booksUnder(c).size(), "sublibs", new JsonArray())).collect(Collectors.toList());
                    subs.add(o("name", s(n, "name"), "sublibtype", "", "sublibid", id, "count", st.booksUnder(n).size(), "sublibs", kids));
                }
                List<JsonObject> specs = new ArrayList<>();
                for (JsonObject p : Store.list(g.getAsJsonArray("products")))
                    specs.add(o("isChecked", specs.isEmpty() ? 1 : 0, "productid", Store.i(p, "id", 0), "productsn", s(p, "sn"), "price", s(p, "price"),
                            "spec", List.of(o("specname", "期限", "specvalue", s(p, "spec"), "unit", s(p, "unit")))));
                return o("status", 1, "message", "", "datas", o("serialnum", s(g, "serialnum"), "id", Store.i(g, "id", 0), "title", s(g, "title"),
                        "logofile", logo(st, g), "summary", s(g, "summary"), "mktprice", g.get("mktprice").getAsDouble(), "isalreadypurchased", mine,
                        "sublibs", subs, "purchase", specs, "subscription", new JsonArray(), "updateservice", new JsonArray()));
            }
            case "EbookList": {
                String cat = s(q, "catalogID");
                JsonObject node = cat.isEmpty() || cat.equals("0") ? null : st.node(cat);
                List<JsonObject> priced = st.books.stream().filter(b -> !s(b, "price").isEmpty()).collect(Collectors.toList());
                List<JsonObject> l = priced.stream().filter(b -> node == null || st.under(b, node)).collect(Collectors.toList());
                l = Store.filter(l, s(q, "resType"), s(q, "resStatus"));
                l = st.sortBy(l, s(q, "sortType"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject b : Store.page(l, q)) {
                    JsonObject r = st.row(b), g = goods(st, ebookGoodsId(b));
                    r.addProperty("goodsid", ebookGoodsId(b));
                    r.addProperty("productitemsn", "EB" + s(b, "id"));
                    r.addProperty("price", s(b, "price"));
                    r.addProperty("mktprice", s(b, "mktprice"));
                    r.addProperty("isbuyeddoods", bought(st, u, g));
                    rows.add(r);
                }
                return o("status", 1, "message", "", "datas", o("ebookList", rows, "catalogList", st.forest(st.sublibs(), b -> !s(b, "price").isEmpty(), 1),
                        "choiceList", List.of(st.typeGroup(priced, s(q, "resType")), st.statusGroup(priced, s(q, "resStatus")))));
            }
            case "EbookDetail": {
                JsonObject g = goods(st, s(q, "goodsID", "goodsid", "id"));
                if (g == null && st.book(q) != null) g = goods(st, ebookGoodsId(st.book(q)));
                if (g == null || !s(g, "goodstype").equals("2")) return fail("商品不存在");
                JsonObject b = st.bookById.get(s(g, "bookid")), p = Store.list(g.getAsJsonArray("products")).get(0), d = st.row(b);
                for (String k : new String[]{"price", "mktprice"}) d.addProperty(k, s(b, k));
                d.addProperty("id", s(g, "id"));
                d.addProperty("goodsid", s(g, "id"));
                d.addProperty("productitemsn", s(p, "sn"));
                d.addProperty("bodytext", s(b, "abstractch"));
                List<JsonObject> dir = new ArrayList<>();
                for (JsonObject e : Library.directory(b)) dir.add(o("directoryid", String.valueOf(dir.size() + 1), "bookid", s(b, "id"),
                        "code", String.valueOf(dir.size() + 1), "name", s(e, "name"), "pagenum", s(e, "pagenum")));
                return o("status", 1, "message", "", "productsn", s(p, "sn"), "goodstypealias", "ebook", "goodsid", Store.i(g, "id", 0),
                        "isattention", u != null && Library.favourite(st, u, s(b, "id")) != null, "productid", Store.i(p, "id", 0),
                        "isbuyedgoods", bought(st, u, g), "showbuy", !bought(st, u, g), "bookdirectory", dir,
                        "commentlist", Library.comments(st, s(b, "id")), "ebookdetail", List.of(d));
            }
            case "AppPaymentList": return o("status", 1, "message", "", "datas", st.seed.getAsJsonArray("payments"));
            default:
        }
        if (u == null) return cmd.matches("OrderCheck|OrderGenerate|OrderCancel|UserOrderList|UserOrderDetail") ? fail("请先登录") : null;
        switch (cmd) {
            case "OrderCheck": {
                JsonObject[] gp = product(st, s(q, "productSN"));
                if (gp == null || !s(gp[0], "id").equals(s(q, "goodsID"))) return fail("商品不存在");
                if (s(gp[0], "goodstype").equals("2") && bought(st, u, gp[0])) return fail("您已购买过该图书");
                String price = s(gp[1], "price");
                return o("status", 1, "message", "", "datas", o("productName", s(gp[0], "title") + " " + spec(gp[1]), "goodsAmount", price,
                        "discountPrice", "0.00", "orderAmount", price, "productID", Store.i(gp[1], "id", 0), "goodsID", Store.i(gp[0], "id", 0),
                        "renewProductID", bought(st, u, gp[0]) ? Store.i(gp[1], "id", 0) : 0));
            }
            case "OrderGenerate": {
                JsonObject[] gp = product(st, s(q, "productID"));
                JsonObject pay = Store.find(Store.list(st.seed.getAsJsonArray("payments")), "id", s(q, "appPaymentID"));
                if (gp == null) return o("status", "0", "message", "商品不存在");
                if (pay == null) return o("status", "0", "message", "请选择支付方式");
                if (!Store.money(s(q, "orderAmount"), s(gp[1], "price"))) return o("status", "0", "message", "订单金额有误");
                JsonObject ord = Store.find(st.orders, "orderid", s(q, "orderID"));
                if (ord != null && (!s(ord, "userid").equals(s(u, "id")) || !s(ord, "orderstatus").equals("2") || !s(ord, "productid").equals(s(gp[1], "id"))))
                    return o("status", "0", "message", "该订单不能支付");
                if (ord == null) {
                    String id = st.nextId();
                    ord = o("orderid", id, "orderno", Store.now().replaceAll("\\D", "") + id, "userid", s(u, "id"), "goodsid", s(gp[0], "id"),
                            "goodstype", s(gp[0], "goodstype"), "productid", s(gp[1], "id"), "orderamount", s(gp[1], "price"),
                            "orderstatus", "2", "addtime", Store.now(), "paytime", "", "endtime", "");
                    st.orders.add(ord);
                }
                ord.addProperty("paymentid", s(pay, "id"));
                String no = s(ord, "orderno");
                return o("status", "1", "message", "订单已生成，待支付", "orderno", no, "orderid", s(ord, "orderid"),
                        "paymessage", "stub-unpaid-order:" + no, "appid", "stub-appid", "partnerid", "stub-partner", "prepayid", "stub-prepay-" + no,
                        "noncestr", Long.toHexString(st.random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "package", "Sign=WXPay", "packageX", "Sign=WXPay", "sign", "stub-sign");
            }
            case "OrderCancel": {
                JsonObject ord = Store.find(st.orders, "orderid", s(q, "orderID"));
                if (ord == null || !s(ord, "userid").equals(s(u, "id"))) return fail("订单不存在");
                if (!s(ord, "orderstatus").equals("2")) return fail("该订单不能取消");
                ord.addProperty("orderstatus", "0");
                return Store.ok("订单已取消");
            }
            case "UserOrderList": {
                String want = s(q, "type").equals("Unpayment") ? "2" : s(q, "type").equals("Canceled") ? "0" : s(q, "type").equals("Complete") ? "1" : "";
                List<JsonObject> l = st.orders.stream().filter(ord -> s(ord, "userid").equals(s(u, "id")) && (want.isEmpty() || want.equals(s(ord, "orderstatus"))))
                        .collect(Collectors.toList());
                l = st.sorted(l, "orderid", true).stream().map(ord -> orderOut(st, ord)).collect(Collectors.toList());
                return o("status", 1, "message", "", "datas", Store.page(l, q));
            }
            case "UserOrderDetail": {
                JsonObject ord = Store.find(st.orders, "orderid", s(q, "orderID"));
                return ord == null || !s(ord, "userid").equals(s(u, "id")) ? fail("订单不存在") : orderOut(st, ord);
            }
            default: return null;
        }
    }
}
