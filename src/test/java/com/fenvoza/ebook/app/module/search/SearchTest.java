/*
 * Drives the search screens through Robolectric against the test server. Each test opens the home
 * screen and waits until its content has loaded. It then moves from screen to screen by reading
 * the Intent the previous activity started and building the named activity from it. Helpers type a
 * keyword and fire the keyboard's search action, advance the main looper's clock so posted and
 * delayed work runs, and read a list row by scrolling its RecyclerView and joining the texts of
 * the bound row. Answers arrive asynchronously, so assertions that depend on them first go through
 * waitUntil from the base class.
 */
package com.fenvoza.ebook.app.module.search;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.AdvancedSearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.LocalSearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Search: the history search with its results screen, the advanced search and the local search
 * over the downloaded books.
 */
public class SearchTest extends StandInTest {

    /** Starts the screen the activity asked for last, with the Intent the app built. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity hands back the recorded Intent and removes it, so each start can
        // be read once; a second call for the same start returns the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the target class before building, so a test fails at the step that led to the
        // wrong screen rather than later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // on screen with its views attached.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The screens used here share this id for their keyword box; the word is passed untrimmed, so
     * spaces reach the screen's own handling.
     */
    private static void type(Activity activity, String word) {
        EditText box = (EditText) activity.findViewById(R.id.tv_title);
        box.setText(word);
        // Fires the search action as if the keyboard's search key were pressed; the box itself
        // receives no click.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Lets posted and delayed work run (the results screen starts its refresh 150 ms later). */
    private static void later(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due
        // within that span, including ones posted with a delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void click(View view) {
        view.performClick();
        // 1100 ms lets work that a click posts with a delay of up to about a second run before the
        // next step.
        later(1100);
    }

    private static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen counts as ready once this code shows anywhere in its view tree, meaning
        // its first request has answered.
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("GB 59103-2023"));
        return main;
    }

    private static HistorySearchActivity history(MainActivity main) {
        // performClick only records the start of the history screen; next reads that Intent and
        // builds the screen.
        main.findViewById(R.id.rl_search).performClick();
        return next(main, HistorySearchActivity.class);
    }

    /** Opens the results the search screen asked for and waits for the first row. */
    private static SearchDetailActivity results(Activity from) throws Exception {
        SearchDetailActivity detail = next(from, SearchDetailActivity.class);
        // 200 ms covers the 150 ms delay before the results screen starts its first refresh.
        later(200);
        waitUntil(() -> row(detail, R.id.ac_search_detail_rv, 0).length() > 0);
        return detail;
    }

    /** The texts of a shown list row, or "" when there is none. */
    private static String row(Activity activity, int list, int position) {
        RecyclerView rv = (RecyclerView) activity.findViewById(list);
        // A hidden list, for example when an empty notice replaces it, reads as empty rather than
        // as stale rows.
        if (rv.getVisibility() != View.VISIBLE) {
            return "";
        }
        // RecyclerView keeps view holders only for rows on screen, so the row is scrolled into
        // view and the looper runs 20 ms to bind it before it is read.
        rv.scrollToPosition(position);
        later(20);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : texts(holder.itemView);
    }

    private static int rows(Activity activity, int list) {
        // Counts every item in the adapter, including rows never laid out, unlike row, which reads
        // one bound row.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static String chips(HistorySearchActivity history) {
        // The keyword chips are this layout's children; the assertions below show each joined text
        // ending in a newline, so an empty history reads as "".
        return texts(history.findViewById(R.id.ac_history_search_fl));
    }

    /** Waits until a changed query's answer has replaced the first row. */
    private static void firstRowBecomes(Activity activity, String text) throws Exception {
        // startsWith is used because a row also holds dates and other texts after its code and
        // name.
        waitUntil(() -> row(activity, R.id.ac_search_detail_rv, 0).startsWith(text));
    }

    private static View popup() {
        // The shadow application remembers the last popup shown; 100 ms later its content has been
        // laid out and can be read.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        later(100);
        return popup.getContentView();
    }

    private static View popupRow(int position) {
        // The popup's content is a group whose first child is the list of choices.
        RecyclerView rv = (RecyclerView) ((ViewGroup) popup()).getChildAt(0);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the filter popup, picks the given resource type (the first group) and confirms. */
    private static void filter(SearchDetailActivity detail, int type) throws Exception {
        Thread.sleep(1000); // the filter takes one tap a second (Util.isFastClick, on the wall clock)
        // Keeps the popup already shown, if any, so the wait below can tell when the filter's new
        // popup has replaced it.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(detail.findViewById(R.id.ac_search_detail_select_ll));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        View filters = popup();
        RecyclerView groups = (RecyclerView) filters.findViewById(R.id.pop_atlas_filter_rv);
        // Only the first group's grid is used, and the type index serves as both the grid position
        // and the item id passed to performItemClick.
        GridView types = (GridView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_pop_atlas_filter_gv);
        types.performItemClick(types.getChildAt(type), type, type);
        click(filters.findViewById(R.id.pop_atlas_filter_confirm_btn));
    }

    @Test
    public void aSearchIsRememberedShownNextTimeAndCleared() throws Exception {
        MainActivity main = home();
        HistorySearchActivity history = history(main);
        assertEquals("", chips(history));
        // Typed with spaces around it; the results title below shows the keyword trimmed.
        type(history, " 防火 ");
        SearchDetailActivity detail = results(history);
        assertEquals("防火", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, rows(detail, R.id.ac_search_detail_rv));
        assertTrue(row(detail, R.id.ac_search_detail_rv, 0).startsWith("GB 59102-2016:建筑防火设计规范（示例）\n发布日期：2016-05-01"));
        assertTrue(row(detail, R.id.ac_search_detail_rv, 1).startsWith("GB 59103-2023:建筑防火通用规范（示例）"));
        ((RecyclerView) detail.findViewById(R.id.ac_search_detail_rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("103", shadowOf(detail).getNextStartedActivity().getStringExtra("bookid"));

        // newest first; a keyword searched again keeps its place
        type(history, "钢");
        type(history, "防火");
        assertEquals("钢\n防火\n", chips(history));

        // A new history screen opened from home shows the same keywords, so they outlive the
        // screen that saved them.
        history = history(main);
        assertEquals("钢\n防火\n", chips(history));
        ((ViewGroup) history.findViewById(R.id.ac_history_search_fl)).getChildAt(0).performClick();
        detail = results(history);
        assertEquals("钢", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, rows(detail, R.id.ac_search_detail_rv));
        assertTrue(row(detail, R.id.ac_search_detail_rv, 2).startsWith("22G102:钢筋混凝土构造详图（示例）"));

        click(history.findViewById(R.id.history_search_clear_iv));
        assertEquals("清除历史搜索记录成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("", chips(history));
        // A freshly opened history screen is empty too, so the clearing is stored, not only shown.
        assertEquals("", chips(history(main)));
    }

    @Test
    public void resultsSortFilterAndPageAndAnEmptyKeywordIsRefused() throws Exception {
        HistorySearchActivity history = history(home());
        // An empty keyword typed on the history screen still opens results, listing 12 rows.
        type(history, "");
        SearchDetailActivity detail = results(history);
        assertEquals(12, rows(detail, R.id.ac_search_detail_rv));

        // a page of 10 or more rows asks for the next one at the end of the list
        ((RecyclerView) detail.findViewById(R.id.ac_search_detail_rv)).scrollBy(0, 100000);
        waitUntil(() -> "已加载全部数据!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(detail, R.id.ac_search_detail_rv));

        // Each tap on the code sort flips its order, seen as a different first row.
        click(detail.findViewById(R.id.ac_search_detail_num_ll));
        firstRowBecomes(detail, "22G102:");
        click(detail.findViewById(R.id.ac_search_detail_num_ll));
        firstRowBecomes(detail, "示例部令第5号:");
        click(detail.findViewById(R.id.ac_search_detail_name_ll));
        firstRowBecomes(detail, "22J101:住宅楼梯构造图集");

        // The date sort opens a popup; picking its first entry sets the header label and reorders
        // the rows, and picking it again gives another order.
        click(detail.findViewById(R.id.ac_search_detail_date_ll));
        click(popupRow(0));
        assertEquals("发布日期", ((TextView) detail.findViewById(R.id.search_publish_date_tv)).getText().toString());
        firstRowBecomes(detail, "CJJ 902-2015:");
        click(detail.findViewById(R.id.ac_search_detail_date_ll));
        click(popupRow(0));
        firstRowBecomes(detail, "22G102:");

        // the filter: the server's groups for the keyword in the box, one type chosen
        type(detail, "钢筋");
        waitUntil(() -> rows(detail, R.id.ac_search_detail_rv) == 2);
        firstRowBecomes(detail, "22G102:");
        // Picking the first type narrows the two rows to one.
        filter(detail, 0);
        waitUntil(() -> rows(detail, R.id.ac_search_detail_rv) == 1);
        assertTrue(row(detail, R.id.ac_search_detail_rv, 0).startsWith("GB 59201-2020:"));

        // A keyword of spaces only is refused with a toast instead of starting a search.
        type(detail, "  ");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.tv_title)).setText("");
        Thread.sleep(1000); // the filter takes one tap a second (Util.isFastClick, on the wall clock)
        click(detail.findViewById(R.id.ac_search_detail_select_ll));
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the date field's picker and confirms it; month is 1-based here and converted, since
     * DatePickerDialog counts months from 0.
     */
    private static void pickDate(Activity activity, int field, int year, int month, int day) {
        click(activity.findViewById(field));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 100 ms lets the field show the chosen date before it is read.
        later(100);
    }

    @Test
    public void advancedSearchFindsByCodeNameDatesAndStatusAndRefusesAnEndBeforeTheStart() throws Exception {
        HistorySearchActivity history = history(home());
        click(history.findViewById(R.id.history_search_advance_rl));
        AdvancedSearchActivity advanced = next(history, AdvancedSearchActivity.class);
        ((EditText) advanced.findViewById(R.id.ac_search_name_et)).setText("规范");
        // Ticks the status box, so the search asks for that status as well as the name.
        advanced.findViewById(R.id.ac_search_active_cb).performClick();
        click(advanced.findViewById(R.id.ac_search_adv_tv));
        final SearchDetailActivity detail = results(advanced);
        assertEquals(2, rows(detail, R.id.ac_search_detail_rv));
        assertTrue(row(detail, R.id.ac_search_detail_rv, 0).startsWith("GB 59201-2020:混凝土结构设计规范（示例）"));
        assertTrue(row(detail, R.id.ac_search_detail_rv, 1).startsWith("CJJ 901-2022:城镇道路养护技术规范（示例）"));
        // the results' filter: the types the server found, the status still the one asked for
        filter(detail, 1);
        waitUntil(() -> rows(detail, R.id.ac_search_detail_rv) == 1);
        assertTrue(row(detail, R.id.ac_search_detail_rv, 0).startsWith("CJJ 901-2022:"));

        // Picks a start date after the end date; both fields keep their dates, but submitting is
        // refused with a toast and no screen is started.
        pickDate(advanced, R.id.ac_search_publishdate_start_tv, 2021, 1, 1);
        pickDate(advanced, R.id.ac_search_publishdate_end_tv, 2020, 12, 31);
        assertEquals("2021-01-01", ((TextView) advanced.findViewById(R.id.ac_search_publishdate_start_tv)).getText().toString());
        click(advanced.findViewById(R.id.ac_search_adv_tv));
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(advanced).getNextStartedActivity());

        // A valid range with the name cleared and a code prefix instead finds one book.
        pickDate(advanced, R.id.ac_search_publishdate_end_tv, 2023, 12, 31);
        ((EditText) advanced.findViewById(R.id.ac_search_name_et)).setText("");
        ((EditText) advanced.findViewById(R.id.ac_search_num_et)).setText("CJJ");
        click(advanced.findViewById(R.id.ac_search_adv_tv));
        SearchDetailActivity dated = results(advanced);
        assertEquals(1, rows(dated, R.id.ac_search_detail_rv));
        assertTrue(row(dated, R.id.ac_search_detail_rv, 0).startsWith("CJJ 901-2022:"));
    }

    /**
     * Opens a book's detail directly by its id, downloads it, and waits until the user's
     * downloaded table has grown past its count from before the click, so earlier downloads can't
     * end the wait.
     */
    private static void download(MainActivity main, String bookId, String code) throws Exception {
        Intent intent = new Intent(main, EbookDetailActivity.class).putExtra("bookid", bookId);
        EbookDetailActivity book = Robolectric.buildActivity(EbookDetailActivity.class, intent).setup().get();
        waitUntil(() -> texts(book.getWindow().getDecorView()).contains(code));
        int before = DownLoadBl.initDownloadedData("alice").getRowCount();
        click(book.findViewById(R.id.download_tv));
        waitUntil(() -> DownLoadBl.initDownloadedData("alice").getRowCount() > before);
        // showedToast looks through every toast shown so far, not only the latest.
        assertTrue(ShadowToast.showedToast("已加入下载列表，可在书架中查看"));
    }

    @Test
    public void localSearchFindsTheSignedInUsersDownloadedBooksAndOpensOne() throws Exception {
        MainActivity main = home();
        // The same account that download counts rows for is signed in before the two books are
        // downloaded.
        signIn(main, "alice", "alice123");
        download(main, "105", "GB 59202-2018");
        download(main, "112", "22G102");

        // The bookshelf tab's fragment is found by its tag; its header search button opens the
        // local search.
        main.findViewById(R.id.rb_bookshelf).performClick();
        later(100);
        main.getSupportFragmentManager().findFragmentByTag("law").getView().findViewById(R.id.bookstack_head_search).performClick();
        LocalSearchActivity local = next(main, LocalSearchActivity.class);
        type(local, "钢");
        later(100);
        assertEquals(2, rows(local, R.id.ac_local_search_rv));
        // both were saved within the same second, so their order is open
        int steel = row(local, R.id.ac_local_search_rv, 0).startsWith("GB 59202-2018：钢结构工程施工质量验收标准（示例）") ? 0 : 1;
        assertTrue(row(local, R.id.ac_local_search_rv, 1 - steel).startsWith("22G102：钢筋混凝土构造详图（示例）\n发布日期：2024-02-01"));

        ((RecyclerView) local.findViewById(R.id.ac_local_search_rv)).findViewHolderForAdapterPosition(steel).itemView.performClick();
        Intent open = shadowOf(local).getNextStartedActivity();
        assertEquals(EbookDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("105", open.getStringExtra("bookid"));

        // A keyword matching no downloaded book hides the list and shows the no-result view.
        type(local, "防火");
        later(100);
        assertEquals(View.GONE, local.findViewById(R.id.ac_local_search_rv).getVisibility());
        assertEquals(View.VISIBLE, local.findViewById(R.id.noresource_search_result).getVisibility());
        type(local, " ");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());

        // another user's shelf holds none of them
        signIn(main, "bob", "bob123");
        // The shelf fragment is looked up again after the account change, and a new local search
        // screen is built from the Intent it starts.
        main.getSupportFragmentManager().findFragmentByTag("law").getView().findViewById(R.id.bookstack_head_search).performClick();
        local = next(main, LocalSearchActivity.class);
        type(local, "钢");
        later(100);
        assertEquals(View.VISIBLE, local.findViewById(R.id.noresource_search_result).getVisibility());
    }

    @Test
    public void theOrganisationShelfSearchesOnlyTheOrganisationsBooks() throws Exception {
        MainActivity main = home();
        signIn(main, "bob", "bob123");
        main.findViewById(R.id.rb_book).performClick();
        // The book tab's fragment appears under its tag only after the tab is chosen, so the
        // lookup waits for it.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ask") != null);
        main.getSupportFragmentManager().findFragmentByTag("ask").getView().findViewById(R.id.bookstack_head_search).performClick();
        HistorySearchActivity history = next(main, HistorySearchActivity.class);
        type(history, "防火");
        SearchDetailActivity detail = results(history);
        // The same keyword that finds two books in the general search finds one here.
        assertEquals(1, rows(detail, R.id.ac_search_detail_rv));
        assertTrue(row(detail, R.id.ac_search_detail_rv, 0).startsWith("GB 59103-2023:建筑防火通用规范（示例）"));
    }
}
