/*
 * Robolectric tests of the library browsing screens against StubServer, each screen started with
 * the extras that its callers in the app send. Screens are opened with a local open that sets up
 * the activity and runs 200 ms of the main looper, so that the first delayed load happens. tap
 * finds a visible TextView by exact text and clicks either its list item or its nearest clickable
 * ancestor, while tapLater waits one second first for buttons with a fast-click guard. Each test
 * checks adapter row counts after paging, sorting or filtering, the empty and error states, and,
 * through assertOpensBook, the detail intent that a tapped row starts.
 */
package com.fenvoza.ebook.app.module.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.LatestAtlasActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.RecommendReadActivity;
import com.fenvoza.ebook.app.module.book.ui.fragment.LatestAtlasFragment;
import com.fenvoza.ebook.app.module.main.ui.activity.UserCommentListActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.BookClassifyActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.BookClassifyDetailActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.BookClassifyListActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.PopularReadingActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.StandardAtlasActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Browsing the library against the stand-in: newest books and atlases, recommended reading, the
 * atlas list of a sublibrary, popular reading and the classification screens, each opened with the
 * extras the app's own callers put in.
 */
public class LibraryBrowsingTest extends StandInTest {

    /** Starts the screen and lets its delayed first refresh run. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume. idleFor then moves the
        // paused main looper on by 200 ms and runs the tasks that fall due, so a refresh delayed
        // by longer than that would not run yet.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    static Intent intent(Class<?> screen) {
        // An explicit intent, so that getComponent is set on the intents these tests pass along.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static View popup() {
        // Returns the content of the popup that was shown last. Nothing here checks that this
        // popup is the one the preceding tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * This counts the adapter's items, not the laid-out children, so it can be larger than the
     * number of rows on screen.
     */
    static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    static String firstRow(View root, int listId) {
        // Takes the first line of the text of the first laid-out row. For example, a row whose
        // first line is "22G102:  钢筋混凝土构造详图(示例)" returns that line.
        return texts(((RecyclerView) root.findViewById(listId)).getChildAt(0)).split("\n")[0];
    }

    /** Taps what shows the text: its list item, or the nearest clickable view holding it. */
    static void tap(View root, String text) throws Exception {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        // Walks up from the matching text until its parent is an AdapterView, which makes the view
        // a list item, or until the view has its own click listener.
        while (!(view.getParent() instanceof AdapterView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            // performItemClick delivers the position and id to the list's OnItemClickListener,
            // which a plain performClick on the row would not do.
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        // The condition holds at once, so waitUntil returns after its first check. The call is
        // made only for the work waitUntil does before that check.
        waitUntil(() -> true);
    }

    static void tap(View view) throws Exception {
        view.performClick();
        waitUntil(() -> true);
    }

    /** Taps a button that Util.isFastClick guards: it lets one tap a second through. */
    static void tapLater(View view) throws Exception {
        // Sleeps a full second of real time before the tap, so that it falls outside the guard's
        // one-second window.
        Thread.sleep(1000);
        tap(view);
    }

    private static View find(View view, String text) {
        // Hidden subtrees are skipped. The match is on the whole text through contentEquals, and
        // the first match in depth-first order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void scrollToEnd(View root, int listId) throws Exception {
        ((RecyclerView) root.findViewById(listId)).scrollBy(0, 100000);
        waitUntil(() -> true);
    }

    static void assertOpensBook(Activity from, String bookId) {
        // Reading the next started intent removes it from the queue, so each started screen can be
        // checked only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(EbookDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bookId, next.getStringExtra("bookid"));
    }

    private static View shownYear(LatestAtlasActivity activity) throws Exception {
        // The page shown is the LatestAtlasFragment whose user-visible hint is set. The loop looks
        // at every fragment the manager holds.
        waitUntil(() -> activity.getSupportFragmentManager().getFragments() != null);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LatestAtlasFragment && f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        throw new AssertionError("no year page");
    }

    @Test
    public void latestPublishedBooksPageByYearMonthAndType() throws Exception {
        // "更多" of the home page's news tabs; publishdate is the second tab.
        LatestAtlasActivity activity = open(LatestAtlasActivity.class, intent(LatestAtlasActivity.class).putExtra("resType", "publishdate"));
        View screen = activity.getWindow().getDecorView();
        final View year = shownYear(activity);
        // The first page of the year holds 10 rows, and scrolling to the end brings it to 12.
        waitUntil(() -> rows(year, R.id.fm_latestatlas_content_rv) == 10);
        assertTrue(texts(screen).contains("最新发布\n2024\n2023\n"));
        assertEquals("22G102:  钢筋混凝土构造详图(示例)", firstRow(year, R.id.fm_latestatlas_content_rv));
        scrollToEnd(year, R.id.fm_latestatlas_content_rv);
        waitUntil(() -> rows(year, R.id.fm_latestatlas_content_rv) == 12);

        // The type filter uses the guarded button, so tapLater is needed. Picking one type and
        // confirming leaves 2 rows.
        tapLater(screen.findViewById(R.id.ac_latestatlas_filter_tv));
        tap(popup(), "标准图集");
        tap(popup(), "确定");
        waitUntil(() -> rows(year, R.id.fm_latestatlas_content_rv) == 2);
        assertTrue(texts(year).contains("22J101:  住宅楼梯构造图集(示例)"));

        // A month tab narrows the list further, to a single row, and tapping that row opens book
        // 112.
        tap(year, "02月");
        waitUntil(() -> rows(year, R.id.fm_latestatlas_content_rv) == 1);
        tap(((RecyclerView) year.findViewById(R.id.fm_latestatlas_content_rv)).getChildAt(0));
        assertOpensBook(activity, "112");
    }

    @Test
    public void newestAtlasesPageAndRecommendedReadingLists() throws Exception {
        // "更多" of the home page's reading tabs: resType follows the tab shown.
        RecommendReadActivity newest = open(RecommendReadActivity.class, intent(RecommendReadActivity.class).putExtra("resType", "newatlas"));
        final View list = newest.getWindow().getDecorView();
        // Newest atlases page by 10 to 12 in the same way, and the same screen with
        // "recommendread" lists 4 books.
        waitUntil(() -> rows(list, R.id.ac_recommendread_list_rv) == 10);
        assertTrue(texts(list).contains("最新图集"));
        scrollToEnd(list, R.id.ac_recommendread_list_rv);
        waitUntil(() -> rows(list, R.id.ac_recommendread_list_rv) == 12);

        RecommendReadActivity recommended = open(RecommendReadActivity.class, intent(RecommendReadActivity.class).putExtra("resType", "recommendread"));
        final View shown = recommended.getWindow().getDecorView();
        waitUntil(() -> rows(shown, R.id.ac_recommendread_list_rv) == 4);
        assertTrue(texts(shown).contains("推荐阅读\n22J101：住宅楼梯构造图集（示例）"));
        // The second row of the recommended list opens book 110.
        tap(((RecyclerView) shown.findViewById(R.id.ac_recommendread_list_rv)).getChildAt(1));
        assertOpensBook(recommended, "110");
    }

    @Test
    public void standardAtlasListSortsFiltersAndSwitchesCatalog() throws Exception {
        // The home page's "标准" shortcut sends only the resType.
        StandardAtlasActivity activity = open(StandardAtlasActivity.class, intent(StandardAtlasActivity.class).putExtra("resType", "BZGF"));
        final View screen = activity.getWindow().getDecorView();
        final int list = R.id.ac_stardard_atlas_rv;
        // The "BZGF" catalogue lists 7 entries. Its title comes from that resType.
        waitUntil(() -> rows(screen, list) == 7);
        assertEquals("标准规范", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        // The first tap on the number header sorts one way and puts CJJ 901-2022 first. The second
        // tap reverses the order and puts GB 59202-2018 first.
        tap(screen.findViewById(R.id.ac_search_detail_num_ll));
        waitUntil(() -> firstRow(screen, list).startsWith("CJJ 901-2022"));
        tap(screen.findViewById(R.id.ac_search_detail_num_ll));
        waitUntil(() -> firstRow(screen, list).startsWith("GB 59202-2018"));
        tap(screen.findViewById(R.id.ac_search_detail_date_ll));
        tap(popup(), "发布日期");
        waitUntil(() -> firstRow(screen, list).startsWith("CJJ 902-2015"));

        // The status filter leaves 2 rows, and the "more" button brings the list back to all 7.
        tapLater(screen.findViewById(R.id.ac_search_detail_select_ll));
        tap(popup(), "废止");
        tap(popup(), "确定");
        waitUntil(() -> rows(screen, list) == 2);
        tap(screen.findViewById(R.id.ac_search_detail_more_ll));
        waitUntil(() -> rows(screen, list) == 7);
        // The filter confirmed again with nothing picked lifts the earlier pick.
        tapLater(screen.findViewById(R.id.ac_search_detail_select_ll));
        tap(popup(), "废止");
        tap(popup(), "确定");
        waitUntil(() -> rows(screen, list) == 2);
        tapLater(screen.findViewById(R.id.ac_search_detail_select_ll));
        tap(popup(), "确定");
        waitUntil(() -> rows(screen, list) == 7);

        // Picking a catalogue class leaves 2 rows and shows the class name next to the filter.
        tapLater(screen.findViewById(R.id.ac_standard_atlas_filter_iv));
        tap(popup(), "结构工程");
        waitUntil(() -> rows(screen, list) == 2);
        assertEquals("结构工程", ((TextView) screen.findViewById(R.id.ac_standard_atlas_catalog_name_tv)).getText().toString());
        tap(((RecyclerView) screen.findViewById(list)).getChildAt(0));
        assertOpensBook(activity, "104");
    }

    @Test
    public void standardAtlasShowsItsEmptyTipAndTheServersRefusal() throws Exception {
        StandardAtlasActivity activity = open(StandardAtlasActivity.class, intent(StandardAtlasActivity.class).putExtra("resType", "BZGF-GB-JG"));
        final View screen = activity.getWindow().getDecorView();
        waitUntil(() -> rows(screen, R.id.ac_stardard_atlas_rv) == 2);
        tapLater(screen.findViewById(R.id.ac_search_detail_select_ll));
        tap(popup(), "未实施");
        tap(popup(), "确定");
        // When the filter leaves nothing, the empty tip is shown.
        waitUntil(() -> screen.findViewById(R.id.ac_stardard_atlas_nosource_ll).getVisibility() == View.VISIBLE);
        assertTrue(texts(screen).contains("暂无图集资源"));

        // An unknown resType makes the server refuse, and the refusal shows as a toast.
        open(StandardAtlasActivity.class, intent(StandardAtlasActivity.class).putExtra("resType", "NONE"));
        waitUntil(() -> "分类不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void popularReadingListsEachSublibrarysBooksAndRetriesAfterAnError() throws Exception {
        // The port comes from the stub.port system property, or 8099 when it is not set. The
        // finally block restarts the server even if the wait fails, so later tests still have it.
        int port = Integer.getInteger("stub.port", 8099);
        StubServer.stop();
        PopularReadingActivity activity;
        try {
            activity = open(PopularReadingActivity.class, intent(PopularReadingActivity.class));
            waitUntil(() -> "连接超时，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.start(port);
        }
        final View screen = activity.getWindow().getDecorView();
        assertTrue(texts(screen).contains("网络不给力，请检查网络设置\n点击刷新"));
        // The retry button hides the error view and loads again now that the server is back.
        tap(screen.findViewById(R.id.buy_tv));
        waitUntil(() -> texts(screen).contains("政策法规"));
        assertFalse(texts(screen).contains("点击刷新"));
        // startsWith checks the order of the first lines as well as their text.
        assertTrue(texts(screen).startsWith("返回\n热门阅读\n标准规范\nGB 59102-2016: 建筑防火设计规范(示例)"));
        tap(screen, "GB 59102-2016: 建筑防火设计规范(示例)");
        assertOpensBook(activity, "102");
    }

    @Test
    public void classificationLeadsThroughClassesToTheirBooks() throws Exception {
        BookClassifyActivity classify = open(BookClassifyActivity.class, intent(BookClassifyActivity.class));
        View screen = classify.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("国家标准\n行业标准"));
        tap(screen, "国家标准");
        // A class that has subclasses leads to BookClassifyDetailActivity. Passing that same
        // intent on keeps its extras.
        Intent next = shadowOf(classify).getNextStartedActivity();
        assertEquals(BookClassifyDetailActivity.class.getName(), next.getComponent().getClassName());

        BookClassifyDetailActivity detail = open(BookClassifyDetailActivity.class, next);
        View classes = detail.getWindow().getDecorView();
        assertTrue(texts(classes).contains("国家标准"));
        tap(classes, "结构工程");
        // The "check more" button sends the picked subclass name as the title.
        tap(classes.findViewById(R.id.ac_book_classifydetail_checkmore_tv));
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals("结构工程", next.getStringExtra("title"));

        BookClassifyListActivity books = open(BookClassifyListActivity.class, next);
        final View list = books.getWindow().getDecorView();
        waitUntil(() -> rows(list, R.id.ac_classify_detail_list_rv) == 2);
        assertTrue(texts(list).contains("GB 59202-2018"));
        // The name header re-sorts the list so that GB 59201-2020 comes first.
        tap(list.findViewById(R.id.ac_search_detail_name_ll));
        waitUntil(() -> firstRow(list, R.id.ac_classify_detail_list_rv).startsWith("GB 59201-2020"));
        tap(((RecyclerView) list.findViewById(R.id.ac_classify_detail_list_rv)).getChildAt(0));
        assertOpensBook(books, "104");
    }

    @Test
    public void aLeafClassOpensItsBooksStraightAway() throws Exception {
        BookClassifyActivity classify = open(BookClassifyActivity.class, intent(BookClassifyActivity.class));
        final View screen = classify.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("国家标准"));
        // Expanding a class and then tapping one of its leaf classes starts the book list
        // directly.
        tap(screen, "政策法规");
        tap(screen, "部门规章");
        Intent next = shadowOf(classify).getNextStartedActivity();
        assertEquals(BookClassifyListActivity.class.getName(), next.getComponent().getClassName());
        BookClassifyListActivity books = open(BookClassifyListActivity.class, next);
        final View list = books.getWindow().getDecorView();
        waitUntil(() -> rows(list, R.id.ac_classify_detail_list_rv) == 1);
        assertTrue(texts(list).contains("政策法规>部门规章"));
    }

    @Test
    public void userCommentsPageByTenAndOpenTheirBook() throws Exception {
        // Ten more comments, sent as the book detail screen's EbookDetailPresenter sends them.
        for (int i = 1; i <= 10; i++) {
            JSONObject json = new JSONObject().put("showname", "alice").put("bookID", "105").put("content", "评论" + i);
            ApiClient.service.getBookAddCommentData("BookAddComment", CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", json.toString())).toBlocking().first();
        }
        // The home page's "更多" of the user comments.
        UserCommentListActivity activity = open(UserCommentListActivity.class, intent(UserCommentListActivity.class));
        final View screen = activity.getWindow().getDecorView();
        final int list = R.id.ac_usercomment_list_rv;
        // Comments page by 10. Scrolling to the end brings 12, and scrolling again brings the last
        // row, an older comment, into view.
        waitUntil(() -> rows(screen, list) == 10);
        assertTrue(texts(screen).contains("用户评论\nGB 59202-2018：钢结构工程施工质量验收标准（示例）\n评论"));
        scrollToEnd(screen, list);
        waitUntil(() -> rows(screen, list) == 12);
        scrollToEnd(screen, list);
        assertTrue(texts(screen).contains("条文清晰，查阅方便。\nbob"));
        RecyclerView rows = (RecyclerView) screen.findViewById(list);
        // The last laid-out row belongs to bob's comment on book 101.
        tap(rows.getChildAt(rows.getChildCount() - 1));
        assertOpensBook(activity, "101");
    }
}
