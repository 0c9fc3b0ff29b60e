/*
 * Drives the app's shopping screens under Robolectric. Each test starts from the home screen,
 * signs in or stays signed out, and then walks through the shop, goods, confirmation and payment
 * screens by tapping views and opening whichever activity the app asked for next. Screens fill
 * asynchronously from StubServer, so each step that needs server data first waits with waitUntil
 * on shown text or child counts. The result screens are opened here with intents built in the
 * test, and an order counts as paid only once StubServer.markPaid is called on it.
 */
package com.fenvoza.ebook.app.module.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyOrderListActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ClassifyListActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ClassifyPurchaseActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ConfirmPaymentActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.EbookOnlineShopActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.PaymentActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.PaymentFailActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.PaymentSuccessActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ServiceIntroduceActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.SingleBookDetailActivity;
import com.fenvoza.ebook.app.module.shopping.ui.fragment.ClassifyPurchaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The shop and ordering jobs: the online shop, its package tabs, a package's and a single book's
 * goods, the order confirmation, the payment methods (the real WeChat and Alipay SDKs, which
 * cannot pay here) and the failed and successful payment screens, against the stand-in server.
 */
public class ShopJobsTest extends StandInTest {

    /**
     * Holds the controller of every activity that this instance's tests opened through open, kept
     * for as long as the test instance lives.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Each job starts from the seeded store, with no orders. */
    static <T extends Activity> T open(List<ActivityController<?>> opened, Class<T> type, Intent intent) {
        // setup() runs the activity through creation, start and resume, so its views exist and its
        // first requests have been sent when this returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        // The controller stays in the list that the caller passed in. Only the activity itself
        // goes back to the caller.
        return c.get();
    }

    /** Opens the screen the app asked for from the given one, with the app's intent. */
    static <T extends Activity> T next(List<ActivityController<?>> opened, Activity from, Class<T> type) {
        // Robolectric hands over the most recent start request of from and removes it from the
        // queue, so each request can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test at once if the app opened a different screen than the one expected,
        // before anything is built from the intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new activity is built from the app's own intent, so whatever extras the app sent
        // (goods id, product SN and so on) reach it unchanged.
        return open(opened, type, intent);
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        return next(opened, from, type);
    }

    static void click(View view) {
        // Runs the work queued on the main looper first, such as list binding or listeners set in
        // posted code, so the tap reaches a fully bound view.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first, in child order, and returns the first RecyclerView found, which may be
     * the view itself. It returns null when the subtree has none.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private MainActivity home(String user, String password) throws Exception {
        // The home screen is opened with an empty intent, as the launcher would open it.
        MainActivity main = open(opened, MainActivity.class, new Intent());
        // A null user leaves the session signed out. The tests that check login prompts and
        // refused orders depend on this.
        if (user != null) {
            signIn(main, user, password);
        }
        return main;
    }

    /** The home page's online shop entry, once the shop's sections are shown. */
    private EbookOnlineShopActivity shop(MainActivity main) throws Exception {
        click(main.findViewById(R.id.ll_shoponline));
        final EbookOnlineShopActivity shop = next(main, EbookOnlineShopActivity.class);
        // The shop is only treated as loaded once all six sections are present. The section
        // indexes used below (0, 2, 3, 5) rely on this count.
        waitUntil(() -> sections(shop).getChildCount() == 6);
        return shop;
    }

    private static ViewGroup sections(Activity shop) {
        return (ViewGroup) shop.findViewById(R.id.ac_ebook_shop_content_ll);
    }

    private static <T extends Activity> T loaded(final T activity, final String shown) throws Exception {
        // Polls until the given text shows anywhere in the activity's view tree, so that callers
        // assert on loaded data rather than on an empty layout.
        waitUntil(() -> screen(activity).contains(shown));
        return activity;
    }

    /** The shop's first package (goods 9) with its specs shown. */
    private ClassifyPurchaseActivity packageNine(EbookOnlineShopActivity shop) throws Exception {
        // Taps the first item of the first section's list. The product text then checked on the
        // goods screen confirms which package opened.
        click(list(sections(shop).getChildAt(0)).getChildAt(0));
        return loaded(next(shop, ClassifyPurchaseActivity.class), "含更新服务2年");
    }

    /** The single book GB 59103-2023 (goods 1103) from the shop's first single-book section. */
    private SingleBookDetailActivity book103(EbookOnlineShopActivity shop) throws Exception {
        // Taps the second item (index 1) of the third section's list. The book code that loaded
        // then waits for identifies the book.
        click(list(sections(shop).getChildAt(2)).getChildAt(1));
        return loaded(next(shop, SingleBookDetailActivity.class), "GB 59103-2023");
    }

    private ConfirmPaymentActivity confirm(Activity from) throws Exception {
        // The confirmation counts as loaded once its total label is shown.
        return loaded(next(from, ConfirmPaymentActivity.class), "合计：");
    }

    private PaymentActivity payment(ConfirmPaymentActivity confirm) throws Exception {
        // Tapping confirm makes the app open the payment screen. The confirmation screen finishes
        // at this point, as paysABookByWeChatAndTheOrderStaysUnpaid asserts.
        click(confirm.findViewById(R.id.ac_confirm_payment_tv));
        final PaymentActivity pay = next(confirm, PaymentActivity.class);
        // Waits until the payment-method list shows both of its rows before any row is tapped.
        waitUntil(() -> list(pay.getWindow().getDecorView()).getChildCount() == 2);
        return pay;
    }

    /** Chooses WeChat Pay and pays: the order is made, and the WeChat SDK can't pay here. */
    private void payByWeChat(final PaymentActivity pay) throws Exception {
        // Row index 1 is the second payment method. Picking it also relabels the buy button, which
        // the next line checks.
        click(list(pay.getWindow().getDecorView()).getChildAt(1));
        assertEquals("微信支付", text(pay, R.id.ac_payment_buy_tv));
        // Clears the shared order id so the wait below sees an id set by this payment, and not one
        // left by an earlier payment in the same test.
        AppContext.orderID = null;
        click(pay.findViewById(R.id.ac_payment_buy_tv));
        // Done once an order id is set and the button can be tapped again, which shows the order
        // request has come back. No payment result screen is expected.
        waitUntil(() -> AppContext.orderID != null && pay.findViewById(R.id.ac_payment_buy_tv).isClickable());
    }

    @Test
    public void shopShowsPackagesAndEachLibrarysSingleBooks() throws Exception {
        EbookOnlineShopActivity shop = shop(home(null, null));
        // The expected titles of the six sections, in order. Index i is compared with the name
        // view of section i.
        String[] names = {"标准规范", "标准图集", "标准规范", "政策法规", "技术文件", "标准图集"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) sections(shop).getChildAt(i).findViewById(R.id.item_shop_section_name_tv)).getText().toString());
        }
        // A library's single books: at most four, and all of them when it has fewer.
        assertEquals(4, list(sections(shop).getChildAt(2)).getAdapter().getItemCount());
        // The text of section 3's whole list is a single line, so that section holds exactly one
        // book.
        assertEquals("示例部令第5号:建设工程质量管理办法(示例)\n", texts(list(sections(shop).getChildAt(3))));
        // Section 5 lists one book. Section 2, above, is capped at four.
        assertEquals(1, list(sections(shop).getChildAt(5)).getAdapter().getItemCount());

        ClassifyPurchaseActivity goods = packageNine(shop);
        assertTrue(screen(goods).contains("标准规范全库\n￥299.00\n收录全部国家标准与行业标准，按年订阅。"));
        // These lines are the two spec rows, the resources label and its one entry, and the buy
        // button's label, in screen order.
        assertTrue(screen(goods).contains("含更新服务1年\n含更新服务2年\n包含资源\n标准规范\n立即购买"));
        SingleBookDetailActivity book = book103(shop);
        assertTrue(screen(book).contains("建筑防火通用规范(示例)\nGB 59103-2023\n发布日期：2023-11-01\n实施日期：2024-06-01"));
        // Two prices in a row on the book's screen. Both must be present next to each other.
        assertTrue(screen(book).contains("￥42.00\n￥56.00"));
    }

    @Test
    public void packageTabsOpenTheirGoodsAndTheServiceNotes() throws Exception {
        EbookOnlineShopActivity shop = shop(home(null, null));
        // The "more" link of the first section opens the screen of package tabs.
        click(sections(shop).getChildAt(0).findViewById(R.id.item_shop_section_more_tv));
        final ClassifyListActivity tabs = next(shop, ClassifyListActivity.class);
        waitUntil(() -> screen(tabs).contains("标准图集"));
        // The tab labels follow the screen's title in view order.
        assertTrue(screen(tabs).contains("分类购买\n标准规范\n标准图集"));

        // In this screen the search area opens the service notes.
        click(tabs.findViewById(R.id.rl_search));
        assertTrue(screen(next(tabs, ServiceIntroduceActivity.class)).contains("服务介绍"));
        ((android.support.design.widget.TabLayout) tabs.findViewById(R.id.ac_classify_tab)).getTabAt(1).select();
        // The tab was chosen just above. Idling lets the pager attach that tab's fragment before
        // the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView second = null;
        for (android.support.v4.app.Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            // The second tab's fragment is found by its "param1" argument, 6, rather than by its
            // place in the fragment manager. If none matches, second stays null.
            if (f instanceof ClassifyPurchaseFragment && f.getArguments().getInt("param1") == 6) {
                second = list(f.getView());
            }
        }
        click(second.getChildAt(0));
        // The package from the second tab opens its own goods screen, which is checked by its name
        // and price.
        assertTrue(screen(loaded(next(tabs, ClassifyPurchaseActivity.class), "标准图集库")).contains("￥129.00"));
    }

    @Test
    public void buyingAPackageSendsTheChosenSpecToTheConfirmation() throws Exception {
        ClassifyPurchaseActivity goods = packageNine(shop(home("alice", "alice123")));
        // Choosing the second spec row (index 1) changes both the product SN sent on and the
        // price, as the next assertions show.
        click(((RecyclerView) goods.findViewById(R.id.ac_classify_purchase_purchase_rv)).getChildAt(1));
        click(goods.findViewById(R.id.ac_classify_purchase_buy_tv));
        ConfirmPaymentActivity confirm = confirm(goods);
        // The chosen spec reaches the confirmation as the "productSN" extra of the intent the app
        // built.
        assertEquals("SN9-2Y", confirm.getIntent().getStringExtra("productSN"));
        assertTrue(screen(confirm).contains("标准规范全库 2年\n价格：\n￥360.00"));
        assertTrue(screen(confirm).contains("合计：360.00"));
    }

    @Test
    public void buyingSignedOutAsksToLogInFirst() throws Exception {
        EbookOnlineShopActivity shop = shop(home(null, null));
        ClassifyPurchaseActivity goods = packageNine(shop);
        click(goods.findViewById(R.id.ac_classify_purchase_buy_tv));
        // Signed out, the buy button opens the login screen instead of the confirmation.
        assertEquals(LoginActivity.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
        SingleBookDetailActivity book = book103(shop);
        click(book.findViewById(R.id.ac_single_book_detail_buy_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
        // Without a session the stand-in refuses to price an order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmPaymentActivity.class);
        // The confirmation is opened directly with the book's goods id and SN, as the buy button
        // would open it if the user were signed in.
        intent.putExtra("goodsID", "1103");
        intent.putExtra("productSN", "EB103");
        open(opened, ConfirmPaymentActivity.class, intent);
        // The only sign of the refusal is the toast, so the test waits until the latest toast has
        // this text.
        waitUntil(() -> "请先登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void paysABookByWeChatAndTheOrderStaysUnpaid() throws Exception {
        SingleBookDetailActivity book = book103(shop(home("alice", "alice123")));
        click(book.findViewById(R.id.ac_single_book_detail_buy_tv));
        ConfirmPaymentActivity confirm = confirm(book);
        assertTrue(screen(confirm).contains("建筑防火通用规范（示例） 永久\n价格：\n￥42.00"));
        PaymentActivity pay = payment(confirm);
        // By now the confirmation has finished itself, so pressing back from payment does not
        // return to it.
        assertTrue(confirm.isFinishing());
        // The last line is the buy button's label. Before any choice it repeats the first row's
        // method.
        assertTrue(screen(pay).contains("选择支付方式\n支付宝\n微信支付\n支付宝"));

        payByWeChat(pay);
        // The label still names the chosen method, so the buy button was not left in a paying
        // state.
        assertEquals("微信支付", text(pay, R.id.ac_payment_buy_tv));
        // No result screen was opened, because the payment SDK never reports a payment in this
        // environment.
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The order stands on the stand-in, unpaid: only now may the test pay it.
        assertTrue(StubServer.markPaid(AppContext.orderID));
    }

    @Test
    public void alipayCannotPayHereAndNoSuccessIsShown() throws Exception {
        ClassifyPurchaseActivity goods = packageNine(shop(home("alice", "alice123")));
        click(goods.findViewById(R.id.ac_classify_purchase_buy_tv));
        final PaymentActivity pay = payment(confirm(goods));
        // The buy button is tapped without choosing a row, so the default first method is used.
        click(pay.findViewById(R.id.ac_payment_buy_tv));
        // The label changes at once, before any reply arrives.
        assertEquals("支付中...", text(pay, R.id.ac_payment_buy_tv));
        // The order is made, then the SDK's pay task runs on AsyncTask's serial executor.
        final java.lang.reflect.Field orderId = PaymentActivity.class.getDeclaredField("orderId");
        // The order id is only held in PaymentActivity's private field, so reflection is used to
        // watch for it being set.
        orderId.setAccessible(true);
        waitUntil(() -> orderId.get(pay) != null);
        waitUntil(() -> {
            CountDownLatch done = new CountDownLatch(1);
            // SERIAL_EXECUTOR runs tasks one at a time in order. This no-op can therefore only run
            // after the SDK's pay task queued before it has finished.
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            // Counts as done once that task ran within ten seconds. If it did not, waitUntil tries
            // again.
            return done.await(10, TimeUnit.SECONDS);
        });
        // Delivers whatever the finished task posted back to the main thread before the checks
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> true);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        // markPaid succeeding shows that the order made here was still open on the server.
        assertTrue(StubServer.markPaid((String) orderId.get(pay)));
    }

    @Test
    public void aFailedPaymentPaysTheSameOrderAgain() throws Exception {
        ClassifyPurchaseActivity goods = packageNine(shop(home("alice", "alice123")));
        click(goods.findViewById(R.id.ac_classify_purchase_buy_tv));
        payByWeChat(payment(confirm(goods)));
        // The order's id and number are kept so they can be compared after paying again.
        String orderId = AppContext.orderID;
        String orderNo = AppContext.orderNO;

        // The screen PaymentActivity opens when the payment is not made.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentFailActivity.class);
        intent.putExtra("orderNO", orderNo);
        intent.putExtra("goodsID", "9");
        intent.putExtra("productSN", "SN9-1Y");
        intent.putExtra("orderID", orderId);
        // The intent mirrors the one PaymentActivity builds for a failed payment. Its "orderID" is
        // the order made above, and its SN is the first spec, not a chosen one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PaymentFailActivity fail = open(opened, PaymentFailActivity.class, intent);
        assertTrue(screen(fail).contains("支付失败\n完成\n支付失败\n重新支付"));
        click(fail.findViewById(R.id.ac_payment_fail_repayment_tv));
        ConfirmPaymentActivity again = confirm(fail);
        // Retrying from the failure screen marks the confirmation as a second payment with
        // "isSecondPay" set to "1".
        assertEquals("1", again.getIntent().getStringExtra("isSecondPay"));
        payByWeChat(payment(again));
        // The second payment kept the first order's id and number, so no new order was made.
        assertEquals(orderId, AppContext.orderID);
        assertEquals(orderNo, AppContext.orderNO);

        // The header's right button, shown as done on this screen, leads back to the shop.
        click(fail.findViewById(R.id.apply_head_right_tv));
        assertEquals(EbookOnlineShopActivity.class.getName(), shadowOf(fail).getNextStartedActivity().getComponent().getClassName());

        // An order paid meanwhile is not paid twice.
        assertTrue(StubServer.markPaid(orderId));
        // The same failure intent is reused, now for an order that the server already counts as
        // paid.
        PaymentFailActivity late = open(opened, PaymentFailActivity.class, intent);
        click(late.findViewById(R.id.ac_payment_fail_repayment_tv));
        final PaymentActivity pay = payment(confirm(late));
        click(pay.findViewById(R.id.ac_payment_buy_tv));
        // The server refuses to pay the order a second time, and the app reports this in a toast.
        waitUntil(() -> "该订单不能支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the refusal the buy button can be tapped again.
        assertTrue(pay.findViewById(R.id.ac_payment_buy_tv).isClickable());
    }

    @Test
    public void aPaidOrderShowsSuccessAndItsGoodsAsBought() throws Exception {
        EbookOnlineShopActivity shop = shop(home("alice", "alice123"));
        SingleBookDetailActivity book = book103(shop);
        click(book.findViewById(R.id.ac_single_book_detail_buy_tv));
        payByWeChat(payment(confirm(book)));
        assertTrue(StubServer.markPaid(AppContext.orderID));

        // The screen PaymentActivity opens for a payment made.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentSuccessActivity.class);
        // The "orderID" extra is given the order number, which is what the success screen prints
        // after its order-number label below.
        intent.putExtra("orderID", AppContext.orderNO);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PaymentSuccessActivity success = open(opened, PaymentSuccessActivity.class, intent);
        assertTrue(screen(success).contains("支付完成\n完成\n支付成功\n订单号：\n" + AppContext.orderNO + "\n查看订单\n返回首页"));
        click(success.findViewById(R.id.ac_payment_success_checkorder_tv));
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        // Leaving for the order list finishes the success screen, so a second instance is opened
        // below to test the home button.
        assertTrue(success.isFinishing());
        PaymentSuccessActivity other = open(opened, PaymentSuccessActivity.class, intent);
        click(other.findViewById(R.id.ac_payment_success_checkhome_tv));
        // The home button leads to the shop screen, not to MainActivity.
        assertEquals(EbookOnlineShopActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());

        // Bought: the book offers reading and download instead of buying, and is not sold twice.
        SingleBookDetailActivity bought = book103(shop);
        // The book's screen is opened again from the same shop instance. It now hides the buy row
        // and shows the bought row.
        assertEquals(View.GONE, bought.findViewById(R.id.ac_single_book_detail_buy_ll).getVisibility());
        assertEquals(View.VISIBLE, bought.findViewById(R.id.ac_single_book_detail_buied_ll).getVisibility());
        Intent buyAgain = new Intent(RuntimeEnvironment.getApplication(), ConfirmPaymentActivity.class);
        buyAgain.putExtra("goodsID", "1103");
        buyAgain.putExtra("productSN", "EB103");
        open(opened, ConfirmPaymentActivity.class, buyAgain);
        // Opening the confirmation directly for a bought book is refused by the server, and the
        // app shows the refusal as a toast.
        waitUntil(() -> "您已购买过该图书".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aBoughtPackageOffersRenewal() throws Exception {
        EbookOnlineShopActivity shop = shop(home("alice", "alice123"));
        ClassifyPurchaseActivity goods = packageNine(shop);
        // Before any purchase the button's label is the buy label.
        assertEquals("立即购买", text(goods, R.id.ac_classify_purchase_buy_tv));
        click(goods.findViewById(R.id.ac_classify_purchase_buy_tv));
        payByWeChat(payment(confirm(goods)));
        assertTrue(StubServer.markPaid(AppContext.orderID));
        // Once the package is paid, reopening it shows the renewal label on the same button.
        assertEquals("立即续费", text(packageNine(shop), R.id.ac_classify_purchase_buy_tv));
    }
}
