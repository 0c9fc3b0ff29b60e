/*
 * Drives MainActivity's home page under Robolectric against the StubServer and checks both what it
 * shows and where each tap leads. home() builds the activity and polls the decor view's texts
 * until the user-comment section has rendered. tap() clicks a view and reads back the Intent the
 * activity started, and assertOpens compares that Intent's target class and one string extra. Two
 * tests clear the static AppContext.isLoadHomeDatas before building a page. The last test stops
 * the server and restarts it in a finally block on the port it read, so later tests still find it.
 */
package com.fenvoza.ebook.app.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.LatestAtlasActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.RecommendReadActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.SpecialIndexActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.UserCommentListActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.BookClassifyActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.PopularReadingActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.SpecialListDetailActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.StandardAtlasActivity;
import com.fenvoza.ebook.app.module.service.ui.activity.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The home page (HomeFragment of MainActivity) from IndexData, where each of its items leads, and
 * the links behind its "更多".
 */
public class HomePageTest extends StandInTest {

    /**
     * Polls until the texts show the section title '用户评论', its '更多 ›' link and text beginning 'GB
     * ' in that order, so the lists below have data before callers inspect them.
     */
    private static MainActivity home() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("用户评论\n更多 ›\nGB "));
        return activity;
    }

    /** Taps the view and returns the screen the app started for it. */
    private static Intent tap(Activity activity, View view) throws Exception {
        view.performClick();
        // The condition is true at once, so this call is made only for its waiting side effect.
        // getNextStartedActivity then returns null if the click started nothing, and assertOpens
        // fails on that null.
        waitUntil(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View row(View root, int listId, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // asking for an off-screen row throws a NullPointerException rather than a clear
        // assertion.
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Compares only the target class name and one string extra; other extras and flags are not
     * checked. A missing extra reads as null and fails against any expected value.
     */
    private static void assertOpens(Intent intent, Class<?> screen, String key, String value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void homePageShowsIndexDataAndEachItemOpensItsScreen() throws Exception {
        // Cleared so this MainActivity loads its home data again instead of using what an earlier
        // load kept; the last test relies on the same flag.
        AppContext.isLoadHomeDatas = false;
        MainActivity activity = home();
        View page = activity.getWindow().getDecorView();
        String shown = texts(page);
        // Each expected string is a run of consecutive lines from texts(page), so these checks
        // also fix the order of the tab titles and the first entry under them.
        assertTrue(shown.contains("公告\n示例：系统维护通知"));
        assertTrue(shown.contains("标准规范\n政策法规\n技术文件\n标准图集\nGB 59103-2023：建筑防火通用规范（示例）"));
        assertTrue(shown.contains("最新图集\n推荐阅读\n22G102:钢筋混凝土构造详图(示例)"));
        assertTrue(shown.contains("最新实施\n最新发布\n最新废止\nCJJ 901-2022"));
        assertTrue(shown.contains("专家解读\n更多 ›\n刘工:建筑防火通用规范（示例）"));

        // Row 0 of each list must open the book id the server gives that list first; for example,
        // the atlas list's first row carries bookid 103.
        assertOpens(tap(activity, row(page, R.id.fm_altas_list_rv, 0)), EbookDetailActivity.class, "bookid", "103");
        assertOpens(tap(activity, row(page, R.id.fg_newTypeBookrv, 0)), EbookDetailActivity.class, "bookid", "112");
        assertOpens(tap(activity, row(page, R.id.fg_recommend_book, 0)), EbookDetailActivity.class, "bookid", "111");
        assertOpens(tap(activity, row(page, R.id.fg_newclass_lv, 0)), EbookDetailActivity.class, "bookid", "106");
        // This list and the next are tapped at adapter position 1, not 0; the expected book 101
        // and subject name belong to that position.
        assertOpens(tap(activity, row(page, R.id.fm_home_usercomment_cv, 1)), EbookDetailActivity.class, "bookid", "101");
        assertOpens(tap(activity, row(page, R.id.fm_home_system_cv, 1)), SpecialIndexActivity.class, "bookName", "建筑防火专题");
        // The click goes to the expert row's inner fm_home_special_article_ll rather than to the
        // row view, and its Intent carries articleId 72.
        assertOpens(tap(activity, row(page, R.id.fm_home_expert_cv, 0).findViewById(R.id.fm_home_special_article_ll)),
                SpecialListDetailActivity.class, "articleId", "72");
        assertOpens(tap(activity, page.findViewById(R.id.fm_home_advertisement_view)), NewsDetailActivity.class, "articleID", "54");
        assertOpens(tap(activity, page.findViewById(R.id.ll_picture)), StandardAtlasActivity.class, "resType", "BZTJ");
        assertOpens(tap(activity, page.findViewById(R.id.fm_check_atlas_ll)), StandardAtlasActivity.class, "title", "标准规范");
        // These three screens are checked by class only; no extra is asserted for them.
        assertEquals(PopularReadingActivity.class.getName(), tap(activity, page.findViewById(R.id.ll_read)).getComponent().getClassName());
        assertEquals(BookClassifyActivity.class.getName(), tap(activity, page.findViewById(R.id.ll_bookclassify)).getComponent().getClassName());
        assertEquals(UserCommentListActivity.class.getName(), tap(activity, page.findViewById(R.id.fm_check_usercomment_ll)).getComponent().getClassName());
    }

    @Test
    public void theMoreLinksFollowTheTabShown() throws Exception {
        MainActivity activity = home();
        View page = activity.getWindow().getDecorView();
        // With every ViewPager still on its first page, the read more-link carries resType
        // 'newatlas' and the news more-link carries 'impleydate'.
        assertOpens(tap(activity, page.findViewById(R.id.fm_check_read_more_ll)), RecommendReadActivity.class, "resType", "newatlas");
        assertOpens(tap(activity, page.findViewById(R.id.fm_check_news_more_ll)), LatestAtlasActivity.class, "resType", "impleydate");
        ((ViewPager) page.findViewById(R.id.fm_home_read_vp)).setCurrentItem(1, false);
        ((ViewPager) page.findViewById(R.id.fm_home_news_vp)).setCurrentItem(2, false);
        ((ViewPager) page.findViewById(R.id.fm_home_atlas_vp)).setCurrentItem(3, false);
        // The pagers above were moved without animation to pages 1, 2 and 3; this call comes
        // before the taps that expect the new tabs' values.
        waitUntil(() -> true);
        // Page 1 of the read pager maps to 'recommendread' and page 2 of the news pager maps to
        // 'abolish'.
        assertOpens(tap(activity, page.findViewById(R.id.fm_check_read_more_ll)), RecommendReadActivity.class, "resType", "recommendread");
        assertOpens(tap(activity, page.findViewById(R.id.fm_check_news_more_ll)), LatestAtlasActivity.class, "resType", "abolish");
        // On page 3 the atlas more-link keeps resType 'BZTJ', but its title follows the tab:
        // '标准图集' here instead of the '标准规范' seen on the first tab.
        Intent atlas = tap(activity, page.findViewById(R.id.fm_check_atlas_ll));
        assertOpens(atlas, StandardAtlasActivity.class, "resType", "BZTJ");
        assertEquals("标准图集", atlas.getStringExtra("title"));
    }

    @Test
    public void aLoadedHomePageIsKeptAndAFailedFirstLoadSaysSo() throws Exception {
        AppContext.isLoadHomeDatas = false;
        // First load with the server up, which leaves home data kept for the pages built next.
        home();
        // Read before stopping, so the finally block restarts the server on the same port; 8099 is
        // used when the stub.port property is unset.
        int port = Integer.getInteger("stub.port", 8099);
        StubServer.stop();
        try {
            // Loaded once, the next home page is built from what was kept, without the server.
            home();
            // No timeout toast means the second page got its data without a working server.
            assertNotEquals("连接超时，请稍后重试", ShadowToast.getTextOfLatestToast());
            AppContext.isLoadHomeDatas = false;
            // With the flag cleared and the server down, this build has to fetch and fail. It is
            // not passed through home() because that wait's text would never appear; only the
            // timeout toast is awaited.
            Robolectric.buildActivity(MainActivity.class).setup();
            waitUntil(() -> "连接超时，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Runs even when an assertion fails, so the tests that follow still have a server.
            StubServer.start(port);
        }
    }
}
