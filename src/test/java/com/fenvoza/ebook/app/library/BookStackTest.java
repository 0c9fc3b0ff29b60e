package com.fenvoza.ebook.app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.model.entity.PaymentListBean;
import com.fenvoza.ebook.app.model.entity.WechatPayBean;
import com.fenvoza.ebook.app.module.main.ui.activity.BookStackClassifyActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.shopping.presenter.PaymentListContract;
import com.fenvoza.ebook.app.module.shopping.presenter.PaymentListPresenter;
import com.fenvoza.ebook.app.module.shopping.ui.activity.PaymentSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/**
 * The library tab: the organisation's stack and the personal stack of bought sub-libraries and
 * single books, and a bought sub-library's own screen.
 */
public class BookStackTest extends StandInTest {

    /** Lets delayed work run (the lists start with a pull-to-refresh posted 150 ms later). */
    static void settle() {
        // One second of looper time covers the refresh posted 150 ms later and the short delays
        // after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts of the list's first row. */
    static String firstRow(View list) {
        // Only laid-out rows are children, so this is the first item only while the list is
        // scrolled to the top.
        return texts(((RecyclerView) list).getChildAt(0));
    }

    /** The library tab of a freshly started main screen, with the user signed in. */
    static Fragment libraryTab(String user, String password) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(main, user, password);
        // The library tab's fragment sits under the tag "ask".
        main.findViewById(R.id.rb_personal).performClick();
        main.findViewById(R.id.rb_book).performClick();
        settle();
        return main.getSupportFragmentManager().findFragmentByTag("ask");
    }

    /**
     * The test's own purchase: an order placed through the app's order presenter, then marked paid
     * at the stand-in (the only way an order becomes paid).
     */
    static void buy(String user, String productId, String amount) throws Exception {
        // A one-element array, because the anonymous view can only capture effectively final
        // locals.
        final String[] orderId = new String[1];
        PaymentListPresenter presenter = new PaymentListPresenter();
        presenter.attachView(new PaymentListContract.View() {
            public void showPaymentList(List<PaymentListBean.DatasBean> list) {
            }

            public void showPayMsg(WechatPayBean bean) {
                orderId[0] = bean.getOrderid();
            }

            public void showError() {
            }

            public void complete() {
            }

            public void showFailsMsg(String msg) {
            }
        });
        // Built by concatenation, so user and product id must hold no quote or backslash.
        presenter.getWeChatPay("{\"showname\":\"" + user + "\",\"productID\":\"" + productId
                + "\",\"appPaymentID\":\"1\",\"orderAmount\":\"" + amount + "\"}");
        waitUntil(() -> orderId[0] != null);
        assertTrue(StubServer.markPaid(orderId[0]));
    }

    @Test
    public void organisationStackSortsFiltersAndSwitchesToTheEmptyPersonalStack() throws Exception {
        Fragment stack = libraryTab("bob", "bob123");
        final View tab = stack.getView();
        final View org = stack.getChildFragmentManager().findFragmentByTag("org").getView();
        final View list = org.findViewById(R.id.fm_bookstack_org_rv);
        // Waits for the organisation list's first load before sorting.
        waitUntil(() -> texts(list).contains("GB 59101-2021"));
        // The current stack's label comes first. It swaps with the other one when the header
        // switches stacks.
        assertTrue(texts(tab).startsWith("个人\n机构\n"));

        // 编号 sorts by book code, ascending first, then descending
        org.findViewById(R.id.ac_search_detail_num_ll).performClick();
        // The first tap sorts ascending.
        waitUntil(() -> firstRow(list).startsWith("22J101："));
        // Lets the click guard re-arm and the reload finish before the second tap.
        settle();
        org.findViewById(R.id.ac_search_detail_num_ll).performClick();
        waitUntil(() -> firstRow(list).startsWith("示例部令第5号："));

        // 筛选: the first resource type (国家标准) keeps only the organisation's GB books
        settle();
        org.findViewById(R.id.ac_search_detail_select_ll).performClick();
        settle();
        // The filter is the most recently shown popup.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView types = (GridView) filter.getContentView().findViewById(R.id.item_pop_atlas_filter_gv);
        // Position 0 of the type grid is the first resource type.
        types.performItemClick(types.getChildAt(0), 0, 0);
        filter.getContentView().findViewById(R.id.pop_atlas_filter_confirm_btn).performClick();
        // The organisation has two GB books.
        waitUntil(() -> ((RecyclerView) list).getAdapter().getItemCount() == 2);
        assertTrue(firstRow(list).startsWith("GB 59103-2023："));

        // the header switches to the personal stack: bob bought nothing
        tab.findViewById(R.id.bookstack_head).performClick();
        settle();
        waitUntil(() -> texts(tab).contains("您未购买过资源，可去商城购买"));
        assertTrue(texts(tab).startsWith("机构\n个人\n"));
        assertTrue(texts(tab).contains("去商城购买"));

        // a paid order: the success screen refreshes the stack, which shows the book, not the notice
        buy("bob", "2110", "18.00");
        // Built without an intent: only the refresh it triggers matters here.
        Robolectric.buildActivity(PaymentSuccessActivity.class).setup();
        waitUntil(() -> texts(tab).contains("JS-2022-01"));
        assertFalse(texts(tab).contains("去商城购买"));
    }

    @Test
    public void personalStackListsBoughtLibrariesAndSingleBooksAndOpensALibrary() throws Exception {
        // Bought before sign-in, so the tab's first load already sees both purchases.
        buy("alice", "5", "199.00"); // 标准规范全库: sub-library 3
        buy("alice", "2110", "18.00"); // the single book 110
        final View tab = libraryTab("alice", "alice123").getView();
        waitUntil(() -> texts(tab).contains("标准规范"));
        // alice belongs to no organisation: her stack only, with no switch
        assertFalse(texts(tab).contains("机构"));
        // Sub-library 3 holds 7 books.
        assertTrue(texts(tab).contains("标准规范\n7本\n"));
        assertTrue(texts(tab).contains("JS-2022-01：绿色建筑技术导则（示例）"));

        ((RecyclerView) tab.findViewById(R.id.fm_bookstack_classifysour_rv)).getChildAt(0).performClick();
        settle();
        // Robolectric only records the started screen, so the test opens it with that intent.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookStackClassifyActivity.class.getName(), open.getComponent().getClassName());
        BookStackClassifyActivity library = Robolectric.buildActivity(BookStackClassifyActivity.class, open).setup().get();
        settle();
        final View screen = library.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("GB 59101-2021"));
        assertTrue(texts(screen).contains("标准规范"));
        final RecyclerView books = (RecyclerView) library.findViewById(R.id.ac_bookstactclassify_rv);
        // All 7 books of sub-library 3 before filtering.
        assertEquals(7, books.getAdapter().getItemCount());

        // 筛选 by class: 行业标准 keeps its two books
        library.findViewById(R.id.ac_search_detail_select_ll).performClick();
        settle();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first line is the grid's title, so class index 1 is 行业标准.
        assertTrue(texts(filter.getContentView()).startsWith("分类\n国家标准\n行业标准\n"));
        GridView classes = (GridView) filter.getContentView().findViewById(R.id.item_pop_atlas_filter_gv);
        classes.performItemClick(classes.getChildAt(1), 1, 1);
        filter.getContentView().findViewById(R.id.pop_atlas_filter_confirm_btn).performClick();
        waitUntil(() -> books.getAdapter().getItemCount() == 2);
        assertTrue(firstRow(books).startsWith("CJJ 901-2022："));
    }
}
