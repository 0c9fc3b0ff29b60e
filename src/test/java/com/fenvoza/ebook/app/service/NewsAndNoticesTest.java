/*
 * Covers the news and notices screens, the article screen and the service introduction, each
 * reached by tapping as a user would. Each helper opens the next screen from the intent the app
 * started and then idles 300 ms of looper time so that delayed first loads run. Lists are checked
 * through their adapter counts, with a scroll to the end making the screen ask for the next page.
 * One test stops StubServer to reach the no-network panel and restarts it in a finally block, so
 * later tests still have a server.
 */
package com.fenvoza.ebook.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.service.ui.activity.NewsDetailActivity;
import com.fenvoza.ebook.app.module.service.ui.activity.ServiceInfoActivity;
import com.fenvoza.ebook.app.module.service.ui.fragment.NewsFragment;
import com.fenvoza.ebook.app.module.service.ui.fragment.ServiceInfoFragment;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ClassifyListActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ServiceIntroduceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * News and service notices (the home page's 通知公告: one tab per catalog, ten rows a page), the
 * article screen, and the service introduction of the classified purchase page.
 */
public class NewsAndNoticesTest extends StandInTest {

    /** Lets the lists' delayed first refreshes run. */
    private static void settle() {
        // Advances the main looper's clock by 300 ms, running any posted work that was due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Starts the screen that from asked for, with the Intent the app built. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        waitUntil(() -> true);
        // The start request is taken off the queue of from. If the app started nothing, this is
        // null and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The screen is built straight from the app's intent with setup(), so its extras are what
        // the app sent.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    private static MainActivity home() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen is ready once the notice headline appears. The last test here taps that
        // headline.
        waitUntil(() -> screen(main).contains("示例：系统维护通知"));
        return main;
    }

    private static ServiceInfoActivity notices() throws Exception {
        MainActivity main = home();
        // Tapping the notices entry opens the screen with two paged tabs.
        main.findViewById(R.id.ll_noticemsg).performClick();
        final ServiceInfoActivity info = next(main, ServiceInfoActivity.class);
        // The pages' lists stand only once the pager has built both pages.
        waitUntil(() -> list(info, R.id.fm_service_info_content_rv) != null && list(info, R.id.fm_news_news_rv) != null
                && list(info, R.id.fm_service_info_content_rv).getAdapter().getItemCount() > 0
                && list(info, R.id.fm_news_news_rv).getAdapter().getItemCount() > 0);
        // The wait just above checked that both lists exist and have rows, because the pager only
        // builds a page's list when it adds the fragment.
        return info;
    }

    @Test
    public void noticesOpenOneTabPerCatalogPagedByTen() throws Exception {
        ServiceInfoActivity info = notices();
        ViewPager pages = (ViewPager) info.findViewById(R.id.ac_service_news_vp);
        // Both titles come from the pager adapter itself, not from the tab views.
        assertEquals("行业资讯", pages.getAdapter().getPageTitle(0));
        assertEquals("通知公告", pages.getAdapter().getPageTitle(1));
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0) instanceof NewsFragment);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1) instanceof ServiceInfoFragment);
        assertTrue(screen(info).contains("示例：新版建筑防火通用规范即将实施\n示例：标准图集库新增图集\n2024-02-02\n"));
        // The news tab holds three articles.
        assertEquals(3, list(info, R.id.fm_news_news_rv).getAdapter().getItemCount());

        // The notices come ten a page; the second, shorter page is the last one.
        pages.setCurrentItem(1);
        // The notices list is looked up after the page switch. The wait in notices() made sure it
        // already exists.
        final RecyclerView notices = list(info, R.id.fm_service_info_content_rv);
        // The first page holds ten notices.
        assertEquals(10, notices.getAdapter().getItemCount());
        // Scrolling far past the end makes the list ask for page two, which brings two more
        // notices (10 + 2 = 12).
        notices.scrollBy(0, 100000);
        waitUntil(() -> notices.getAdapter().getItemCount() == 12);
        // A second scroll to the end must add nothing, because a page of fewer than ten ends the
        // list.
        notices.scrollBy(0, 100000);
        waitUntil(() -> true);
        assertEquals(12, notices.getAdapter().getItemCount());
        // The oldest notice appears only on the second page.
        assertTrue(screen(info).contains("示例：第1期资源更新通知\n2023-01-01"));
    }

    @Test
    public void newsArticleOpensInTheReaderTemplate() throws Exception {
        ServiceInfoActivity info = notices();
        // Taps the second article (index 1) of the news list.
        list(info, R.id.fm_news_news_rv).getChildAt(1).performClick();
        final NewsDetailActivity article = next(info, NewsDetailActivity.class);
        waitUntil(() -> screen(article).contains("作者：编辑部"));
        assertTrue(screen(article).contains("资讯详情\n示例：标准图集库新增图集\n作者：编辑部\n2024-02-02 10:00:00"));
        // The article body is loaded through loadDataWithBaseURL. Robolectric's WebView shadow
        // keeps the last data passed, so the HTML can be read back.
        String html = shadowOf((WebView) article.findViewById(R.id.ac_newsdetail_content_wv)).getLastLoadDataWithBaseURL().data;
        // The article's title and its body are both put into the HTML template.
        assertTrue(html.contains("<h3>示例：标准图集库新增图集</h3>"));
        assertTrue(html.contains("<div><p>标准图集库新增钢筋混凝土构造详图。</p></div>"));

        article.findViewById(R.id.rl_back).performClick();
        // The back control finishes the article screen.
        assertTrue(article.isFinishing());
    }

    @Test
    public void noticeFromTheHomePageHeadlineIsTitledAsANotice() throws Exception {
        MainActivity main = home();
        // Tapping the headline banner opens the same article screen, but titled as a notice.
        main.findViewById(R.id.fm_home_advertisement_view).performClick();
        final NewsDetailActivity notice = next(main, NewsDetailActivity.class);
        waitUntil(() -> screen(notice).contains("作者：运营中心"));
        assertTrue(screen(notice).contains("通知公告\n示例：系统维护通知\n"));
    }

    @Test
    public void noticesShowTheNoNetworkPanelAndRetry() throws Exception {
        // With the server stopped, the screen's first load fails.
        StubServer.stop();
        final ServiceInfoActivity info;
        try {
            // The screen is opened directly, with no intent extras.
            info = Robolectric.buildActivity(ServiceInfoActivity.class).setup().get();
            waitUntil(() -> info.findViewById(R.id.ac_service_news_nores_ll).getVisibility() == View.VISIBLE);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
            // On failure the tab header is hidden and the no-network panel is shown instead.
            assertEquals(View.GONE, info.findViewById(R.id.ac_service_head_ll).getVisibility());
            assertTrue(screen(info).contains("点击刷新"));
        } finally {
            // The server is restarted on the port given by the "stub.port" system property, or
            // 8099, even if an assertion above failed.
            StubServer.start(Integer.getInteger("stub.port", 8099));
        }
        // buy_tv is the retry control inside the no-network panel.
        info.findViewById(R.id.buy_tv).performClick();
        waitUntil(() -> info.findViewById(R.id.ac_service_head_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.findViewById(R.id.ac_service_news_nores_ll).getVisibility());
        // After a retry that succeeds, the header shows again and the pager has both tabs.
        assertEquals(2, ((ViewPager) info.findViewById(R.id.ac_service_news_vp)).getAdapter().getCount());
    }

    @Test
    public void serviceIntroductionOpensFromTheClassifiedPurchasePage() throws Exception {
        // The purchase screen is opened on its own with no intent, and it needs no data for this
        // tap.
        ClassifyListActivity purchase = Robolectric.buildActivity(ClassifyListActivity.class).setup().get();
        // On this screen the search area opens the service introduction.
        purchase.findViewById(R.id.rl_search).performClick();
        ServiceIntroduceActivity intro = next(purchase, ServiceIntroduceActivity.class);
        assertTrue(screen(intro).contains("服务介绍\n分类采购以资源包为单位提供服务"));

        intro.findViewById(R.id.rl_back).performClick();
        assertTrue(intro.isFinishing());
    }
}
