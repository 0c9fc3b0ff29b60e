/*
 * Tests the special-topic screens and the expert-analysis screens, reached from the home page as a
 * user would reach them. Helpers open each next screen from the intent the app started and then
 * idle 300 ms of looper time, so that delayed first loads run. Views are found by id, by the first
 * RecyclerView, or by exact text through find, and catalog choices are made by tapping rows inside
 * the latest popup window. Paging is driven by scrolling to the end, and failure paths stop and
 * restart StubServer.
 */
package com.fenvoza.ebook.app.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.SpecialIndexActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.SpecialSummaryActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.SpecialSysListActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.SpeciaListActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.SpecialIntroduceActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.SpecialListDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Specials (catalog, summary, system list) and experts (analysis list, analysis, introduction),
 * reached from the home page as a user does.
 */
public class SpecialsTest extends StandInTest {

    /** Lets the screens' delayed first refreshes run. */
    private static void settle() {
        // Advances the main looper's clock by 300 ms so that work posted with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Starts the screen that from asked for, with the Intent the app built. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        waitUntil(() -> true);
        // The start request is taken off the queue of from. If none was made, this is null and the
        // next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The screen is built from the app's own intent, so extras such as "bookid" or "articleId"
        // can be read from it afterwards.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static View find(View view, String text) {
        // Matches a TextView only when its whole text equals the given text. Partial matches are
        // skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The search is depth first, in child order, and returns the first match. It returns null
        // when nothing matches, so the caller's performClick would then fail.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static String html(Activity activity, int webView) {
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadDataWithBaseURL().data;
    }

    private static MainActivity home() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the expert list has a row and the specials list has at least two, since the
        // tests tap both lists.
        waitUntil(() -> list(main, R.id.fm_home_expert_cv).getChildCount() > 0 && list(main, R.id.fm_home_system_cv).getChildCount() > 1);
        return main;
    }

    /** The first special of the home page, opened by tapping it. */
    private static SpecialIndexActivity greenBuildingSpecial() throws Exception {
        // Taps the first special in the home page's specials list.
        MainActivity main = home();
        ((RecyclerView) main.findViewById(R.id.fm_home_system_cv)).getChildAt(0).performClick();
        final SpecialIndexActivity index = next(main, SpecialIndexActivity.class);
        // The special is loaded once its newest books show this code.
        waitUntil(() -> screen(index).contains("JS-2022-01"));
        return index;
    }

    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    @Test
    public void specialFromTheHomePageShowsItsNewestBooksAndOtherSpecials() throws Exception {
        SpecialIndexActivity index = greenBuildingSpecial();
        String shown = screen(index);
        // The special's name appears twice in a row, as the title and as the heading.
        assertTrue(shown.contains("绿色建筑专题\n绿色建筑专题"));
        assertTrue(shown.contains("汇集绿色建筑相关标准与技术文件"));
        // The three newest books are listed in this order.
        assertTrue(shown.contains("JS-2022-01:绿色建筑技术导则(示例)\nGB 59101-2021:民用建筑设计通则(示例)\nGB 59201-2020:混凝土结构设计规范(示例)"));
        // The other specials list holds two entries, counted from its adapter.
        assertEquals(2, list(index, R.id.ac_specialindex_other_rv).getAdapter().getItemCount());

        // The second newest book (index 1) opens the book screen with "bookid" 101.
        list(index, R.id.ac_specialindex_newbook_rv).getChildAt(1).performClick();
        assertEquals("101", next(index, EbookDetailActivity.class).getIntent().getStringExtra("bookid"));

        // Another special replaces this screen.
        list(index, R.id.ac_specialindex_other_rv).getChildAt(0).performClick();
        final SpecialIndexActivity other = next(index, SpecialIndexActivity.class);
        // Opening another special finishes this one, so the new screen replaces it in the back
        // stack.
        assertTrue(index.isFinishing());
        waitUntil(() -> screen(other).contains("GB 59103-2023"));
        assertTrue(screen(other).contains("建筑防火专题"));
    }

    @Test
    public void specialSummaryShowsTheSpecialsIntroduction() throws Exception {
        SpecialIndexActivity index = greenBuildingSpecial();
        // Tapping the introduction area opens the special's summary.
        index.findViewById(R.id.ac_specialindex_intr_rl).performClick();
        final SpecialSummaryActivity summary = next(index, SpecialSummaryActivity.class);
        waitUntil(() -> screen(summary).contains("绿色建筑专题\n绿色建筑专题"));
        // The summary text is read from the HTML last loaded into the WebView.
        assertTrue(html(summary, R.id.ac_specialsummary_content_wv).contains("帮助设计人员掌握节能与环境要求"));

        summary.findViewById(R.id.rl_back).performClick();
        assertTrue(summary.isFinishing());
    }

    /** The books of one catalog node of the first special, chosen in the special's catalog popup. */
    private static SpecialSysListActivity catalogNode(String node, final String shows) throws Exception {
        SpecialIndexActivity index = greenBuildingSpecial();
        // Past the double-tap guard of a second, which an earlier test's tap may have started.
        Thread.sleep(1000);
        // The filter icon opens the special's catalog as a popup window, not as a new activity.
        index.findViewById(R.id.ac_standard_atlas_filter_iv).performClick();
        // Robolectric's application shadow keeps the most recently shown popup window, and its
        // content is searched for the node.
        View catalog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil(() -> true);
        // The popup lists both catalog nodes.
        assertTrue(texts(catalog).contains("设计标准\n技术导则"));
        // Tapping the node's text opens that node's book list.
        find(catalog, node).performClick();
        final SpecialSysListActivity nodeList = next(index, SpecialSysListActivity.class);
        waitUntil(() -> screen(nodeList).contains(shows));
        return nodeList;
    }

    @Test
    public void specialSystemListShowsTheBooksOfTheChosenCatalogNode() throws Exception {
        final SpecialSysListActivity nodeList = catalogNode("技术导则", "JS-2022-01");
        // The screen's title pairs the special's name with the chosen node.
        assertTrue(screen(nodeList).contains("绿色建筑专题\n技术导则"));
        // A book of the other node is not shown.
        assertFalse(screen(nodeList).contains("GB 59101-2021"));

        // Its own catalog popup switches to another node of the same special (past the
        // double-tap guard of a second).
        Thread.sleep(1000);
        // This screen's own filter icon opens the catalog popup again.
        nodeList.findViewById(R.id.ac_standard_atlas_filter_iv).performClick();
        waitUntil(() -> true);
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "设计标准").performClick();
        waitUntil(() -> screen(nodeList).contains("GB 59201-2020"));
        // The node title changed to the new node.
        assertTrue(screen(nodeList).contains("设计标准\n"));
        assertTrue(screen(nodeList).contains("GB 59101-2021"));
        // The earlier node's book is gone, so the list was replaced rather than added to.
        assertFalse(screen(nodeList).contains("JS-2022-01"));

        // The first row of the node now chosen opens book 101.
        list(nodeList, R.id.ac_sepcialsys_catalog_rv).getChildAt(0).performClick();
        assertEquals("101", next(nodeList, EbookDetailActivity.class).getIntent().getStringExtra("bookid"));
    }

    @Test
    public void expertAnalysisFromTheHomePageShowsItsBooks() throws Exception {
        MainActivity main = home();
        // Only the article area of the first expert card is tapped, because other parts of the
        // card lead elsewhere.
        list(main, R.id.fm_home_expert_cv).getChildAt(0).findViewById(R.id.fm_home_special_article_ll).performClick();
        final SpecialListDetailActivity analysis = next(main, SpecialListDetailActivity.class);
        waitUntil(() -> screen(analysis).contains("刘工"));
        // The title, the expert and the book code are shown in this order.
        assertTrue(screen(analysis).contains("《建筑防火通用规范》新旧对照\n刘工\nGB 59103-2023"));
        assertTrue(html(analysis, R.id.ac_speciallist_detail_content_wv).contains("防火分区与疏散要求"));

        // The book link is found by its exact text and opens book 103.
        find(analysis.getWindow().getDecorView(), "GB 59103-2023：建筑防火通用规范（示例）").performClick();
        assertEquals("103", next(analysis, EbookDetailActivity.class).getIntent().getStringExtra("bookid"));
    }

    /** The expert analysis list of the home page's "more", ten a page, newest first. */
    private static SpeciaListActivity expertList() throws Exception {
        MainActivity main = home();
        // The expert "more" link on the home page opens the full analysis list.
        main.findViewById(R.id.fm_check_expert_ll).performClick();
        final SpeciaListActivity experts = next(main, SpeciaListActivity.class);
        // The list is ready once its first page of ten rows is bound.
        waitUntil(() -> list(experts, R.id.ac_special_list_rv).getAdapter().getItemCount() == 10);
        return experts;
    }

    @Test
    public void expertListPagesByTenUntilAShorterPage() throws Exception {
        final SpeciaListActivity experts = expertList();
        final RecyclerView rows = list(experts, R.id.ac_special_list_rv);
        // The screen's text begins with the back label and the title, and then the newest
        // analysis.
        assertTrue(screen(experts).startsWith("返回\n专家解读\n《建筑防火通用规范》新旧对照\n"));
        assertTrue(screen(experts).contains("\n对比新旧防火规范的主要差异。\n"));

        // Scrolling past the end loads page two, which holds one row (10 + 1 = 11).
        rows.scrollBy(0, 100000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        // Because page two was short, a further scroll to the end must not add rows.
        rows.scrollBy(0, 100000);
        waitUntil(() -> true);
        assertEquals(11, rows.getAdapter().getItemCount());
        assertTrue(screen(experts).contains("专家答疑（第1期）"));

        // The last row, the oldest analysis, opens its own analysis with "articleId" 81.
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.item_special_article_ll).performClick();
        final SpecialListDetailActivity analysis = next(experts, SpecialListDetailActivity.class);
        assertEquals("81", analysis.getIntent().getStringExtra("articleId"));
        waitUntil(() -> screen(analysis).contains("专家答疑（第1期）\n张工\nGB 59101-2021"));
    }

    @Test
    public void expertIntroductionShowsTheExpert() throws Exception {
        SpeciaListActivity experts = expertList();
        // The introduction area of the first row opens the expert's introduction, not the
        // analysis.
        list(experts, R.id.ac_special_list_rv).getChildAt(0).findViewById(R.id.item_special_introduce_ll).performClick();
        final SpecialIntroduceActivity expert = next(experts, SpecialIntroduceActivity.class);
        waitUntil(() -> screen(expert).contains("刘工"));
        // The expert's text is read from the HTML last loaded into the WebView.
        assertTrue(html(expert, R.id.ac_specialintro_introduce_wv).contains("长期从事建筑防火研究"));

        expert.findViewById(R.id.rl_back).performClick();
        assertTrue(expert.isFinishing());
    }

    @Test
    public void failedExpertPageIsAskedForAgainOnRetry() throws Exception {
        final SpeciaListActivity experts = expertList();
        final RecyclerView rows = list(experts, R.id.ac_special_list_rv);
        // The server is stopped after the first page loaded, so only the request for page two
        // fails.
        StubServer.stop();
        try {
            rows.scrollBy(0, 100000);
            // The failed page load shows the no-source panel.
            waitUntil(() -> experts.findViewById(R.id.ac_special_list_nosource_ll).getVisibility() == View.VISIBLE);
            assertTrue(screen(experts).contains("点击刷新"));
        } finally {
            // The server restarts on the "stub.port" port, or 8099, even if an assertion above
            // failed.
            StubServer.start(Integer.getInteger("stub.port", 8099));
        }
        // The failed page was taken back: the retry asks for the first page again, not the second.
        experts.findViewById(R.id.buy_tv).performClick();
        // The pull-to-refresh list shows again once the retry succeeds.
        waitUntil(() -> experts.findViewById(R.id.ac_special_list_ptr).getVisibility() == View.VISIBLE);
        // Ten rows means the retry brought back page one alone.
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void systemListSortsByCodeUpFirstThenDown() throws Exception {
        final SpecialSysListActivity nodeList = catalogNode("设计标准", "GB 59201-2020");
        // The first tap on the code header sorts by code in ascending order.
        nodeList.findViewById(R.id.ac_search_detail_num_ll).performClick();
        // (?s) lets . match line breaks, so the pattern checks the order of the two codes across
        // the whole screen text.
        waitUntil(() -> screen(nodeList).matches("(?s).*GB 59101-2021.*GB 59201-2020.*"));
        // A second tap on the same header reverses the order to descending.
        nodeList.findViewById(R.id.ac_search_detail_num_ll).performClick();
        waitUntil(() -> screen(nodeList).matches("(?s).*GB 59201-2020.*GB 59101-2021.*"));
    }
}
