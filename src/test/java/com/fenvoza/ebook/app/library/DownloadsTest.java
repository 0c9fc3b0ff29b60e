/*
 * Robolectric tests that drive the download screens, the bookshelf and the reader against the
 * app's real database and download folder. A test signs in through start, picks books on a
 * download screen, and calls download, which taps OK and polls DownLoadBl until nothing is pending
 * and the downloaded count matches. shelf brings back the bookshelf list, tapRow opens a row, read
 * builds the reader from the intent the shelf started, and page returns the HTML it loaded. Rows
 * in ebooks_download and files under the download folder are edited directly to fake end dates,
 * update times, lost files and half-finished archives. The screen qualifier fixes a tall portrait
 * screen, which the orientation check depends on.
 */
package com.fenvoza.ebook.app.library;

import static com.fenvoza.ebook.app.library.BookStackTest.buy;
import static com.fenvoza.ebook.app.library.BookStackTest.firstRow;
import static com.fenvoza.ebook.app.library.BookStackTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.fenvoza.ebook.app.Constant;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.module.book.ui.activity.EBookReadingActivity;
import com.fenvoza.ebook.app.module.download.DownlaodSqlTool;
import com.fenvoza.ebook.app.module.download.DownloadHttpTool;
import com.fenvoza.ebook.app.module.main.ui.activity.LocalTypeDeleteActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.OrgBookStackDownloadActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.PerBookStackDownloadActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.PersonalBookStackActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.SingleBookStackDownloadActivity;
import com.fenvoza.framework.data.QueryBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Downloading books from the download screens, resuming a paused download, reading a downloaded
 * book offline until its end date, and the bookshelf's downloaded books.
 */
@Config(qualifiers = "w360dp-h1280dp")
public class DownloadsTest extends StandInTest {
    /** The reader's script fits a page to the screen's width only in portrait. */
    private static final String FIT_TO_WIDTH = "pf.classList.add(\"pfmargin\")";

    /**
     * Runs MainActivity through its full start lifecycle and signs in; the controller is returned
     * so tests can pause, resume and restart it.
     */
    private static ActivityController<MainActivity> start(String user, String password) throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        signIn(main.get(), user, password);
        return main;
    }

    /** The organisation download screen, as the bookshelf's download popup opens it. */
    private static OrgBookStackDownloadActivity orgDownloads(MainActivity main) throws Exception {
        // Opened directly with an intent; waiting for the first book's code makes sure the server
        // list has loaded before rows are tapped.
        final OrgBookStackDownloadActivity screen = Robolectric.buildActivity(OrgBookStackDownloadActivity.class,
                new Intent(main, OrgBookStackDownloadActivity.class)).setup().get();
        settle();
        waitUntil(() -> texts(screen.findViewById(R.id.ac_orgbookstack_download_rv)).contains("GB 59101-2021"));
        return screen;
    }

    /** Taps the download button and waits until all the chosen books are downloaded. */
    private static void download(final Activity screen, int okId, final String user, final int books) throws Exception {
        // books is the user's total downloaded count, not just the books chosen in this call,
        // because initDownloadedData counts every downloaded row.
        screen.findViewById(okId).performClick();
        waitUntil(() -> screen.isFinishing());
        assertEquals("已加入下载列表", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> DownLoadBl.initDownloadingData(user).getRowCount() == 0
                && DownLoadBl.initDownloadedData(user).getRowCount() == books);
    }

    /** The bookshelf's list of downloaded books after the user comes back to the main screen. */
    private static View shelf(ActivityController<MainActivity> main) throws Exception {
        // Pausing and resuming makes the shelf fragment, found by the tag "law", reload from the
        // database.
        main.get().findViewById(R.id.rb_bookshelf).performClick();
        main.pause().resume();
        final RecyclerView list = (RecyclerView) main.get().getSupportFragmentManager().findFragmentByTag("law").getView()
                .findViewById(R.id.fm_bookshelf_localdata_rv);
        // the first load asks the server for updates before it shows the list
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** The message of the last shown alert dialog (the reader's waiting dialog is one too). */
    private static String alert() {
        // Keeps the last still-showing AlertDialog. ProgressDialog extends AlertDialog, so it is
        // excluded; null means no alert is showing.
        String message = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
                message = String.valueOf(shadowOf((AlertDialog) dialog).getMessage());
            }
        }
        return message;
    }

    /**
     * Only rows currently laid out are searched, and the first whose text starts with the prefix
     * is clicked. A miss fails with the list's whole text.
     */
    private static void tapRow(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).startsWith(text)) {
                rv.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Opens the reader the shelf asked for, as the app would. */
    private static ActivityController<EBookReadingActivity> read(MainActivity main) throws Exception {
        // A shelf row must have started the reader for offline use, so onLineRead is "false"; the
        // reader is then built from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EBookReadingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("false", intent.getStringExtra("onLineRead"));
        ActivityController<EBookReadingActivity> reader = Robolectric.buildActivity(EBookReadingActivity.class, intent).setup();
        settle();
        return reader;
    }

    private static String page(final EBookReadingActivity reader) throws Exception {
        // Waits for the first loadDataWithBaseURL call and returns the data of the most recent
        // one, so later calls see a page that was laid out again.
        final WebView web = (WebView) reader.findViewById(R.id.ebook_content_wb);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static File folder(String bookId) {
        // Each book unpacks into a folder named by the md5 of its archive name, for example "103"
        // gives md5("103.zip").
        return new File(Constant.APP_DATA_PATH + "/download", DownloadHttpTool.md5(bookId + ".zip"));
    }

    /**
     * Arrays.asList is backed by the array, so the sort reorders it in place. File.list has no
     * fixed order, so it is sorted before being compared.
     */
    private static List<String> sorted(String[] names) {
        List<String> l = Arrays.asList(names);
        Collections.sort(l);
        return l;
    }

    private static void setEndDate(String bookId, String date) {
        // prop1 of a downloaded row holds the offline end date, as the organisation download test
        // asserts.
        new QueryBuilder("update ebooks_download set prop1=? where id=?", date, bookId).executeNoQuery();
    }

    @Test
    public void chosenOrganisationBooksDownloadAndOpenOfflineFromTheShelf() throws Exception {
        ActivityController<MainActivity> main = start("bob", "bob123");
        OrgBookStackDownloadActivity screen = orgDownloads(main.get());
        // Tapping OK with nothing chosen must toast and leave the screen open.
        screen.findViewById(R.id.ac_org_book_stack_download_ok).performClick();
        settle();
        assertEquals("请选择您要下载的图书", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.ac_orgbookstack_download_rv);
        list.getChildAt(0).performClick();
        settle();
        list.getChildAt(1).performClick();
        settle();
        download(screen, R.id.ac_org_book_stack_download_ok, "bob", 2);
        // unpacked into the book's folder; the organisation's term is the offline end date
        assertEquals(Arrays.asList("103.txt", "directory.txt"), sorted(folder("103").list()));
        // The first downloaded row's end date is the organisation's term.
        assertEquals("2099-12-31 23:59:59", DownLoadBl.initDownloadedData("bob").get(0).getString("prop1"));

        View shelf = shelf(main);
        assertTrue(texts(shelf).contains("GB 59101-2021：民用建筑设计通则（示例）"));
        tapRow(shelf, "GB 59103-2023：建筑防火通用规范（示例）");
        ActivityController<EBookReadingActivity> controller = read(main.get());
        final EBookReadingActivity reader = controller.get();
        assertFalse(reader.isFinishing());
        assertTrue(page(reader).contains("GB 59103-2023"));

        // turned to landscape, the offline page is laid out again to fit the new height
        Configuration landscape = new Configuration(reader.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Before rotating, the portrait page still carries the fit-to-width call.
        assertTrue(page(reader).contains(FIT_TO_WIDTH));
        controller.configurationChange(landscape);
        waitUntil(() -> !page(reader).contains(FIT_TO_WIDTH));
        assertTrue(page(reader).contains("GB 59103-2023"));
    }

    @Test
    public void boughtLibraryAndSingleBooksDownloadFromThePersonalScreens() throws Exception {
        // Purchases are recorded before start, so the personal screen lists them on its first
        // load.
        buy("alice", "5", "199.00"); // sub-library 3, 7 books
        buy("alice", "2110", "18.00"); // the single book 110
        ActivityController<MainActivity> main = start("alice", "alice123");
        final PersonalBookStackActivity personal = Robolectric.buildActivity(PersonalBookStackActivity.class,
                new Intent(main.get(), PersonalBookStackActivity.class)).setup().get();
        waitUntil(() -> texts(personal.getWindow().getDecorView()).contains("单本资源\n1本"));
        assertTrue(texts(personal.getWindow().getDecorView()).contains("标准规范\n7本"));
        RecyclerView libraries = (RecyclerView) personal.findViewById(R.id.ac_personalbookstack_download_rv);

        // Row 0 is the bought sub-library and row 1 the single books, matching the counts asserted
        // above.
        libraries.getChildAt(0).performClick();
        settle();
        final PerBookStackDownloadActivity library = Robolectric.buildActivity(PerBookStackDownloadActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        settle();
        waitUntil(() -> texts(library.getWindow().getDecorView()).contains("GB 59101-2021"));
        library.findViewById(R.id.ac_book_stack_download_all_tv).performClick();
        settle();
        download(library, R.id.ac_book_stack_download_ok, "alice", 7);

        libraries.getChildAt(1).performClick();
        settle();
        final SingleBookStackDownloadActivity singles = Robolectric.buildActivity(SingleBookStackDownloadActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        settle();
        waitUntil(() -> texts(singles.getWindow().getDecorView()).contains("JS-2022-01"));
        ((RecyclerView) singles.findViewById(R.id.ac_book_stack_download_rv)).getChildAt(0).performClick();
        settle();
        // 8 is the 7 library books plus the single book 110.
        download(singles, R.id.ac_book_stack_download_ok, "alice", 8);
        assertTrue(DownLoadBl.isDownload("alice", "110"));
        assertTrue(folder("110").isDirectory());
    }

    @Test
    public void aPausedDownloadResumesWhereItStoppedWhenTheAppComesBack() throws Exception {
        ActivityController<MainActivity> main = start("bob", "bob123");
        OrgBookStackDownloadActivity screen = orgDownloads(main.get());
        ((RecyclerView) screen.findViewById(R.id.ac_orgbookstack_download_rv)).getChildAt(0).performClick();
        settle();
        download(screen, R.id.ac_org_book_stack_download_ok, "bob", 1);

        // what a pause leaves of the free book 102: its row, half its archive, the saved progress
        String url = ApiClient.BASE_URL + "zbooklib/download/102.zip";
        DownLoadBl.replaceEbookData("102", "bob", url, "建筑防火设计规范（示例）", "GB 59102-2016", "", "", "", "2",
                DownLoadBl.DownLoading, "2099-01-01 00:00:00");
        InputStream in = new URL(url).openStream();
        byte[] whole = in.readAllBytes();
        in.close();
        File zip = new File(Constant.APP_DATA_PATH + "/download", DownloadHttpTool.md5("102.zip") + ".zip");
        OutputStream out = new FileOutputStream(zip);
        // Half of the archive is written and saved as progress; for a 1001-byte archive that is
        // 500 bytes of 1001.
        out.write(whole, 0, whole.length / 2);
        out.close();
        DownlaodSqlTool.getInstance(main.get()).saveInfo(url, whole.length, whole.length / 2);

        // the app goes to the background and comes back
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = main.get().getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        // The faked process list lets the app see itself in the background while stopped and in
        // the foreground after restart.
        shadowOf((ActivityManager) main.get().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        main.pause().stop();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        main.restart().start().resume();

        // Two rows means the first book plus the resumed 102. The partial archive and its progress
        // record are then gone, and the book is unpacked with local data.
        waitUntil(() -> DownLoadBl.initDownloadedData("bob").getRowCount() == 2);
        assertFalse(zip.exists());
        assertNull(DownlaodSqlTool.getInstance(main.get()).getInfo(url));
        assertTrue(new File(folder("102"), "102.txt").isFile());
        assertTrue(DownLoadBl.getLocalCountData("bob", "102").getRowCount() > 0);
    }

    @Test
    public void offlineReadingEndsAtTheEndDateWarnsBeforeAndNeedsTheFiles() throws Exception {
        ActivityController<MainActivity> main = start("bob", "bob123");
        OrgBookStackDownloadActivity screen = orgDownloads(main.get());
        // Selects all of the organisation's books, five in all.
        screen.findViewById(R.id.ac_standard_atlas_catalog_left_tv).performClick(); // 全选
        settle();
        download(screen, R.id.ac_org_book_stack_download_ok, "bob", 5);
        View shelf = shelf(main);

        // A past end date makes the reader close at once, and the book's row and folder are
        // removed.
        setEndDate("101", "2001-01-01 00:00:00");
        tapRow(shelf, "GB 59101-2021");
        EBookReadingActivity expired = read(main.get()).get();
        assertTrue(expired.isFinishing());
        assertEquals("图书阅读已过期，请续费服务", ShadowToast.getTextOfLatestToast());
        assertFalse(DownLoadBl.isDownload("bob", "101"));
        assertFalse(folder("101").exists());

        shelf = shelf(main);
        // An end date 49 hours ahead, two days and one hour, keeps the reader open but shows the
        // near-expiry alert.
        setEndDate("103", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 49 * 3600 * 1000L)));
        tapRow(shelf, "GB 59103-2023");
        EBookReadingActivity reader = read(main.get()).get();
        assertFalse(reader.isFinishing());
        assertEquals("图书阅读剩余2天，即将过期，请注意续费服务", alert());
        assertTrue(page(reader).contains("GB 59103-2023"));

        shelf = shelf(main);
        // With one file of 106 deleted, the shelf starts no reader, shows the lost-file alert and
        // drops the download row.
        assertTrue(new File(folder("106"), "directory.txt").delete());
        tapRow(shelf, "CJJ 901-2022");
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertEquals("文件丢失，阅读失败，前往重新下载", alert());
        assertFalse(DownLoadBl.isDownload("bob", "106"));
    }

    @Test
    public void shelfSortsTheDownloadedBooksAndOffersUpdatedOnes() throws Exception {
        ActivityController<MainActivity> main = start("bob", "bob123");
        OrgBookStackDownloadActivity screen = orgDownloads(main.get());
        screen.findViewById(R.id.ac_standard_atlas_catalog_left_tv).performClick();
        settle();
        download(screen, R.id.ac_org_book_stack_download_ok, "bob", 5);
        View shelf = shelf(main);
        View tab = main.get().getSupportFragmentManager().findFragmentByTag("law").getView();
        // The number sort flips its order on each tap: the first tap puts one code first and the
        // second puts the other first.
        tab.findViewById(R.id.ac_search_detail_num_ll).performClick();
        settle();
        assertTrue(firstRow(shelf).startsWith("22J101："));
        tab.findViewById(R.id.ac_search_detail_num_ll).performClick();
        settle();
        assertTrue(firstRow(shelf).startsWith("示例部令第5号："));
        tab.findViewById(R.id.ac_search_detail_name_ll).performClick();
        settle();
        assertTrue(firstRow(shelf).startsWith("22J101：住宅楼梯构造图集"));

        // 109 was downloaded before its last update: the next start offers to download it again
        new QueryBuilder("update ebooks_download set addtime=? where id=?", "2020-01-01 00:00:00", "109").executeNoQuery();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您有图书可更新，是否更新？", shadowOf(offer).getMessage());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> DownLoadBl.initDownloadingData("bob").getRowCount() == 1);
        assertEquals("109", DownLoadBl.initDownloadingData("bob").get(0).getString("id"));
        assertFalse(folder("109").exists());
        assertEquals(4, DownLoadBl.initDownloadedData("bob").getRowCount());
    }

    @Test
    public void chosenDownloadedBooksAreDeletedWithTheirFiles() throws Exception {
        ActivityController<MainActivity> main = start("bob", "bob123");
        OrgBookStackDownloadActivity screen = orgDownloads(main.get());
        screen.findViewById(R.id.ac_standard_atlas_catalog_left_tv).performClick();
        settle();
        download(screen, R.id.ac_org_book_stack_download_ok, "bob", 5);

        // the ids and catalog title the bookshelf keeps for it
        Intent intent = new Intent(main.get(), LocalTypeDeleteActivity.class);
        intent.putExtra("bookids", "101,103,106,109,111");
        intent.putExtra("localallbookids", "101,103,106,109,111");
        intent.putExtra("catalogTitle", "全部");
        LocalTypeDeleteActivity delete = Robolectric.buildActivity(LocalTypeDeleteActivity.class, intent).setup().get();
        settle();
        delete.findViewById(R.id.ac_local_type_delete_download_del).performClick();
        settle();
        // Deleting with nothing chosen must toast and keep the screen open.
        assertEquals("请选择您要编辑的图书", ShadowToast.getTextOfLatestToast());
        assertFalse(delete.isFinishing());

        RecyclerView list = (RecyclerView) delete.findViewById(R.id.ac_local_type_delete_download_rv);
        String first = texts(list.getChildAt(0));
        list.getChildAt(0).performClick();
        settle();
        list.getChildAt(1).performClick();
        settle();
        delete.findViewById(R.id.ac_local_type_delete_download_del).performClick();
        settle();
        assertTrue(delete.isFinishing());
        assertEquals(3, DownLoadBl.initDownloadedData("bob").getRowCount());
        // After downloading, the folder holds one entry per book, so deleting two books leaves 3
        // entries.
        assertEquals(3, new File(Constant.APP_DATA_PATH + "/download").list().length);
        // The shelf no longer shows the first deleted book's code, the text before the full-width
        // colon.
        assertFalse(texts(shelf(main)).contains(first.substring(0, first.indexOf('：'))));
    }
}
