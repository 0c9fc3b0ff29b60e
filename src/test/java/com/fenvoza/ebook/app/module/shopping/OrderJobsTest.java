/*
 * Runs the order screens through Robolectric against StubServer with a signed-in user. Orders are
 * placed by opening the payment screen directly with a product's extras, choosing the second
 * payment option, and reading the new order id from AppContext.orderID. ShopJobsTest's helpers
 * open and follow every activity and are handed this test's opened list. The tests walk the
 * personal tab's order list, with its four tabs selected by index and matched to their fragments
 * by a type argument, then an order's detail, then the library shop's book list with sorting and
 * buying. Assertions compare joined view texts and the Intents that the screens start.
 */
package com.fenvoza.ebook.app.module.shopping;

import static com.fenvoza.ebook.app.module.shopping.ShopJobsTest.click;
import static com.fenvoza.ebook.app.module.shopping.ShopJobsTest.list;
import static com.fenvoza.ebook.app.module.shopping.ShopJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyOrderDetailActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyOrderListActivity;
import com.fenvoza.ebook.app.module.personal.ui.fragment.MyOrderListFragment;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ClassifyPurchaseActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ConfirmPaymentActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.EBookOrderListActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.EbookOnlineShopActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.PaymentActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.SingleBookDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The order jobs: a library's books for sale, the user's orders in four tabs by status with
 * paging, and an order's detail with its buttons by goods type and status, against the stand-in.
 */
public class OrderJobsTest extends StandInTest {

    /**
     * Handed to ShopJobsTest's helpers on every open, so all activities of one test share one
     * list.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T next(Activity from, Class<T> type) {
        return ShopJobsTest.next(opened, from, type);
    }

    private String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Reduces a started Intent to its class's simple name plus its extras, as in
        // "SingleBookDetailActivity Bundle[{goodsID=1101}]"; the regex drops everything through
        // the last dot.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + intent.getExtras();
    }

    private MainActivity signedIn() throws Exception {
        MainActivity main = ShopJobsTest.open(opened, MainActivity.class, new Intent());
        signIn(main, "alice", "alice123");
        return main;
    }

    /**
     * Orders a product as the confirmation hands it to payment, paying by WeChat (which can't pay
     * here); the stand-in's order id.
     */
    private String order(int productId, String amount) throws Exception {
        // The extras mirror what the confirmation screen hands on; order and goods amount are
        // equal because the discount is zero.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("productID", productId);
        intent.putExtra("orderAmount", amount);
        intent.putExtra("goodsAmount", amount);
        intent.putExtra("discountPrice", "0.00");
        final PaymentActivity pay = ShopJobsTest.open(opened, PaymentActivity.class, intent);
        // Once loaded, the payment list holds two options, and the second is chosen.
        waitUntil(() -> list(pay.getWindow().getDecorView()).getChildCount() == 2);
        click(list(pay.getWindow().getDecorView()).getChildAt(1));
        // Cleared first so that the wait below ends only on this order's id, not one left over
        // from an earlier call.
        AppContext.orderID = null;
        click(pay.findViewById(R.id.ac_payment_buy_tv));
        waitUntil(() -> AppContext.orderID != null);
        return AppContext.orderID;
    }

    private String book101() throws Exception {
        // Product 2101 at 36.00; its rows show book GB 59101-2021 with goods id 1101.
        return order(2101, "36.00");
    }

    private String package9() throws Exception {
        // Product 5 at 199.00; its rows show a package whose goods id is 9.
        return order(5, "199.00");
    }

    /** The personal tab's "my orders". */
    private MyOrderListActivity myOrders(MainActivity main) throws Exception {
        click(main.findViewById(R.id.rb_personal));
        click(main.findViewById(R.id.fm_personal_order_rl));
        MyOrderListActivity orders = next(main, MyOrderListActivity.class);
        // The four tab titles in their index order, which tab() relies on.
        assertTrue(screen(orders).contains("我的订单\n全部\n待付款\n已取消\n已完成"));
        return orders;
    }

    /** Selects a tab and waits for its first page: its list, or its empty notice. */
    private static View tab(MyOrderListActivity orders, int index, String type) throws Exception {
        ((TabLayout) orders.findViewById(R.id.ac_myorderlist_tab)).getTabAt(index).select();
        // Lets the work posted by the selection run before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View page = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Each tab's fragment carries its type in the param1 argument; if several match, the
            // last one found is used.
            if (f instanceof MyOrderListFragment && type.equals(f.getArguments().getString("param1"))) {
                page = f.getView();
            }
        }
        // Copied into a final local because the lambda can't capture page, which is reassigned in
        // the loop.
        final View shown = page;
        // A page is ready when its adapter has rows or its empty notice shows, so an empty tab
        // doesn't wait forever.
        waitUntil(() -> list(shown).getAdapter().getItemCount() > 0
                || shown.findViewById(R.id.fm_my_order_nosource_ll).getVisibility() == View.VISIBLE);
        return shown;
    }

    private static View row(View page, int i) {
        // getChildAt counts only children laid out, so i must be a row on screen.
        return list(page).getChildAt(i);
    }

    private static int count(View page) {
        return list(page).getAdapter().getItemCount();
    }

    private static void toastIs(final String text) throws Exception {
        // String.valueOf turns a missing toast (null) into "null", so the comparison never throws
        // while waiting.
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void myOrdersListsOrdersByStatusAndPagesOn() throws Exception {
        MainActivity main = signedIn();
        String first = book101();
        // Together with the first order this makes 12: i = 0, 2, ..., 10 give six packages and the
        // odd i five more books, so the newest order is a package.
        for (int i = 0; i < 11; i++) {
            if (i % 2 == 0) {
                package9();
            } else {
                book101();
            }
        }
        // Only the first order is paid, leaving 11 unpaid.
        StubServer.markPaid(first);
        MyOrderListActivity orders = myOrders(main);

        final View all = tab(orders, 0, "default");
        // A page holds 10 orders; the newest, an unpaid package, comes first with pay and cancel
        // buttons.
        assertEquals(10, count(all));
        assertTrue(texts(row(all, 0)).matches("订单号：\n\\d+\n待支付\n标准规范全库\n合计：\n￥199.00\n立即付款\n取消订单\n"));
        assertTrue(texts(row(all, 1)).contains("GB 59101-2021:民用建筑设计通则(示例)\n合计：\n￥36.00\n"));
        // Scrolling to the end loads the second page, bringing the count to all 12.
        list(all).scrollBy(0, 20000);
        waitUntil(() -> count(all) == 12);

        final View unpaid = tab(orders, 1, "Unpayment");
        // 10 of the 11 unpaid orders on the first page; scrolling fetches the last one.
        assertEquals(10, count(unpaid));
        list(unpaid).scrollBy(0, 20000);
        waitUntil(() -> count(unpaid) == 11);

        View done = tab(orders, 3, "Complete");
        assertEquals(1, count(done));
        // The order number is read from the row itself, so only the rest of the text is fixed.
        assertEquals("订单号：\n" + texts(row(done, 0)).split("\n")[1] + "\nGB 59101-2021:民用建筑设计通则(示例)\n合计：\n￥36.00\n",
                texts(row(done, 0)));
        assertEquals(View.VISIBLE, row(done, 0).findViewById(R.id.item_order_status_iv).getVisibility());

        View cancelled = tab(orders, 2, "Canceled");
        // No order is cancelled, so the empty notice shows, and its button opens the shop.
        assertEquals("暂无订单\n去商城购买\n", texts(cancelled.findViewById(R.id.fm_my_order_nosource_ll)));
        click(cancelled.findViewById(R.id.buy_tv));
        assertEquals(EbookOnlineShopActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelsAnOrderFromTheListAndPaysOrBuysAgain() throws Exception {
        MainActivity main = signedIn();
        String older = book101();
        package9();
        MyOrderListActivity orders = myOrders(main);
        assertEquals(2, count(tab(orders, 0, "default")));

        // Cancels the newest order, the package.
        click(row(tab(orders, 0, "default"), 0).findViewById(R.id.item_order_cancle_tv));
        toastIs("订单已取消");
        // The tabs are built again (event 7), each reloading its list.
        final View all = tab(orders, 0, "default");
        waitUntil(() -> texts(row(all, 0)).contains("已取消"));
        // A cancelled package offers buying again, which goes to the confirmation with the
        // package's SN and goods id.
        assertTrue(texts(row(all, 0)).endsWith("￥199.00\n再次购买\n"));
        click(row(all, 0).findViewById(R.id.item_order_pay_tv));
        assertEquals("ConfirmPaymentActivity Bundle[{productSN=SN9-1Y, goodsID=9}]", started(orders));
        // The older unpaid book's pay button reopens payment for that same order, marked as a
        // second payment with "1".
        click(row(all, 1).findViewById(R.id.item_order_pay_tv));
        Intent again = shadowOf(orders).getNextStartedActivity();
        assertEquals(older, again.getStringExtra("orderID"));
        assertEquals("1", again.getStringExtra("isSecondPay"));
        // Tapping the book part of a row opens the book's own page by its goods id.
        click(row(all, 1).findViewById(R.id.item_order_bookdetai_ll));
        assertEquals("SingleBookDetailActivity Bundle[{goodsID=1101}]", started(orders));

        // An order paid meanwhile can't be cancelled: the stand-in's message is shown.
        StubServer.markPaid(older);
        click(row(all, 1).findViewById(R.id.item_order_cancle_tv));
        toastIs("该订单不能取消");
    }

    @Test
    public void orderDetailShowsButtonsByGoodsTypeAndStatusAndCancels() throws Exception {
        MainActivity main = signedIn();
        // The book order is paid at once and the package left unpaid; the newer package comes
        // first in the list.
        StubServer.markPaid(book101());
        package9();
        MyOrderListActivity orders = myOrders(main);
        View all = tab(orders, 0, "default");

        click(row(all, 1).findViewById(R.id.item_order_rl));
        MyOrderDetailActivity book = next(orders, MyOrderDetailActivity.class);
        waitUntil(() -> screen(book).contains("已完成"));
        assertTrue(screen(book).contains("GB 59101-2021：民用建筑设计通则（示例）\n实付款：\n￥36.00\n支付方式：\n微信支付\n"));
        // A completed book order hides the spec line and the pay and cancel buttons.
        assertEquals(View.GONE, book.findViewById(R.id.ac_my_order_detail_spec_tv).getVisibility());
        assertEquals(View.GONE, book.findViewById(R.id.ac_my_orderdetail_pay_tv).getVisibility());
        assertEquals(View.GONE, book.findViewById(R.id.ac_my_orderdetail_cancle_tv).getVisibility());
        click(book.findViewById(R.id.ac_my_order_bookdetail_ll));
        assertEquals("SingleBookDetailActivity Bundle[{goodsID=1101}]", started(book));

        // The row's total area opens the detail too, here for the unpaid package.
        click(row(all, 0).findViewById(R.id.item_order_total_rl));
        final MyOrderDetailActivity goods = next(orders, MyOrderDetailActivity.class);
        waitUntil(() -> screen(goods).contains("待支付"));
        // A package order shows its spec and both the cancel and pay buttons.
        assertTrue(screen(goods).contains("标准规范全库\n支付方式：购买\n规格：1年\n实付款：\n￥199.00\n取消订单\n立即付款"));
        click(goods.findViewById(R.id.ac_my_order_bookdetail_ll));
        assertEquals("ClassifyPurchaseActivity Bundle[{goodsID=9}]", started(goods));
        click(goods.findViewById(R.id.ac_my_orderdetail_pay_tv));
        assertEquals("ConfirmPaymentActivity Bundle[{productSN=SN9-1Y, goodsID=9}]", started(goods));
        // Cancelling from the detail shows the toast and finishes that screen.
        click(goods.findViewById(R.id.ac_my_orderdetail_cancle_tv));
        toastIs("订单已取消");
        waitUntil(goods::isFinishing);

        // Opened again, the package shows as cancelled, ending with the buy-again button.
        click(row(all, 0).findViewById(R.id.item_order_rl));
        final MyOrderDetailActivity cancelled = next(orders, MyOrderDetailActivity.class);
        waitUntil(() -> screen(cancelled).contains("已取消"));
        assertTrue(screen(cancelled).endsWith("￥199.00\n再次购买\n"));
    }

    @Test
    public void aLibrarysBooksForSaleSortAndBuy() throws Exception {
        // Nobody is signed in here, which the buy step below depends on.
        MainActivity main = ShopJobsTest.open(opened, MainActivity.class, new Intent());
        click(main.findViewById(R.id.ll_shoponline));
        final EbookOnlineShopActivity shop = next(main, EbookOnlineShopActivity.class);
        final ViewGroup sections = (ViewGroup) shop.findViewById(R.id.ac_ebook_shop_content_ll);
        // The shop counts as loaded once it shows six sections; the third section's "more" opens
        // that section's book list.
        waitUntil(() -> sections.getChildCount() == 6);
        click(sections.getChildAt(2).findViewById(R.id.item_shop_section_more_tv));
        final EBookOrderListActivity books = next(shop, EBookOrderListActivity.class);
        final RecyclerView rows = (RecyclerView) books.findViewById(R.id.ac_ebook_order_list_rv);
        // Lets the list's posted work run before its rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitUntil(() -> rows.getChildCount() == 4);
        assertEquals("标准规范", ((TextView) books.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("GB 59101-2021：民用建筑设计通则（示例）\n￥36.00\n￥48.00\n购买\n", texts(rows.getChildAt(0)));

        // Each tap on the code sort flips the order, seen as a different first row.
        click(books.findViewById(R.id.ac_search_detail_num_ll));
        waitUntil(() -> texts(rows.getChildAt(0)).startsWith("CJJ 901-2022"));
        click(books.findViewById(R.id.ac_search_detail_num_ll));
        waitUntil(() -> texts(rows.getChildAt(0)).startsWith("GB 59201-2020"));

        click(rows.getChildAt(0));
        assertEquals("SingleBookDetailActivity Bundle[{goodsID=1104}]", started(books));
        // Signed out, buying asks to log in first.
        click(rows.getChildAt(0).findViewById(R.id.item_orderlist_buy_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(books).getNextStartedActivity().getComponent().getClassName());
        signIn(main, "alice", "alice123");
        // After signing in, a new list screen is built from the first one's Intent.
        final EBookOrderListActivity signed = ShopJobsTest.open(opened, EBookOrderListActivity.class, books.getIntent());
        final RecyclerView signedRows = (RecyclerView) signed.findViewById(R.id.ac_ebook_order_list_rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitUntil(() -> signedRows.getChildCount() == 4);
        click(signedRows.getChildAt(1).findViewById(R.id.item_orderlist_buy_tv));
        // Buying the second row goes straight to the confirmation with that book's SN and goods
        // id.
        assertEquals("ConfirmPaymentActivity Bundle[{productSN=EB103, goodsID=1103}]", started(signed));
        // Nothing else was started after the confirmation.
        assertNull(shadowOf(signed).getNextStartedActivity());
    }
}
