/*
 * Drives EBookReadingActivity under Robolectric, opened from a detail built by
 * BookDetailTest.openFromHome. The current page is read from the HTML last loaded into whichever
 * of the three reader WebViews is visible, by taking its first pf element id. Turning pages is
 * simulated with a horizontal touch down and up on that view. Bookmarks and notes go through
 * AddNoteActivity and EditMarkActivity, which the reader starts for a result. The tests build
 * those screens from the recorded intent, save text, wait for them to finish and hand a cancelled
 * result back by hand. The catalog, bookmark and note lists sit in a popup window taken from the
 * application shadow.
 */
package com.fenvoza.ebook.app.module.book;

import static com.fenvoza.ebook.app.module.book.BookDetailTest.click;
import static com.fenvoza.ebook.app.module.book.BookDetailTest.openFromHome;
import static com.fenvoza.ebook.app.module.book.BookDetailTest.row;
import static com.fenvoza.ebook.app.module.book.BookDetailTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.module.book.ui.activity.AddNoteActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.EBookReadingActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.EditMarkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reading online (EBookReadingActivity opened from the book detail): pages, the catalog, the saved
 * position, the trial limit, bookmarks and notes (AddNoteActivity, EditMarkActivity) and the search in
 * the book. JavaScript does not run here: a page is what the app hands to its visible RollListenerWebView.
 */
public class ReaderTest extends StandInTest {

    /**
     * Captures the id of the first element whose id is pf followed by hex digits. For example,
     * id="pf1a" yields pf1a.
     */
    private static final Pattern PAGE = Pattern.compile("id=\"(pf[0-9a-f]+)\"");
    /**
     * Previous, current and next page views. visible returns the first one that is visible, in
     * this order.
     */
    private static final int[] WEB_VIEWS = {R.id.ebook_content_wb_pre, R.id.ebook_content_wb, R.id.ebook_content_wb_next};

    static EBookReadingActivity read(EbookDetailActivity detail) throws Exception {
        click(detail.findViewById(R.id.onlineread_tv));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The reader loads its page after setup, so the test waits until the visible view holds a
        // pf element.
        final EBookReadingActivity reader = Robolectric.buildActivity(EBookReadingActivity.class, intent).setup().get();
        waitUntil(() -> !page(reader).isEmpty());
        return reader;
    }

    static WebView visible(EBookReadingActivity reader) {
        for (int id : WEB_VIEWS) {
            if (reader.findViewById(id).getVisibility() == View.VISIBLE) {
                return (WebView) reader.findViewById(id);
            }
        }
        // Reached when none of the three views is visible, and the callers do not check for it.
        return null;
    }

    /** The page element ("pf" + hex page number) of the HTML in the visible web view. */
    static String page(EBookReadingActivity reader) {
        // A view that has never loaded anything has no recorded data, so null is matched as empty
        // text and page returns "".
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(visible(reader)).getLastLoadDataWithBaseURL();
        Matcher m = PAGE.matcher(data == null ? "" : data.data);
        return m.find() ? m.group(1) : "";
    }

    static void swipe(EBookReadingActivity reader, boolean forward) throws Exception {
        View view = visible(reader);
        long t = SystemClock.uptimeMillis();
        // A drag from x 300 to 50 moves forward, and the reverse moves back. y stays at 200, and
        // the up event comes 100 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, forward ? 300 : 50, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, forward ? 50 : 300, 200, 0));
        // Advances the main looper 600 ms so tasks the reader posted with a delay in that window
        // run before waiting on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        BookDetailTest.settle();
    }

    static void showPage(EBookReadingActivity reader, String page) throws Exception {
        // Waits instead of asserting, because the new page's HTML is loaded only after the swipe's
        // callbacks have run.
        waitUntil(() -> page.equals(page(reader)));
    }

    static boolean markShown(EBookReadingActivity reader) {
        ImageView icon = (ImageView) reader.findViewById(R.id.ebookmarks_iv);
        // Compares the resource the bookmark icon's drawable was created from with the selected
        // mark image.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.ebook_mark_select;
    }

    /** Opens the reader's catalog, bookmark or note list (tab id) and returns the list. */
    static RecyclerView list(EBookReadingActivity reader, int tab) throws Exception {
        // The catalog button opens a popup with three tabs. Every tab shows its rows in the same
        // list view, whose id is used below.
        click(reader.findViewById(R.id.ebook_catalog_ll));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(tab));
        return (RecyclerView) popup.findViewById(R.id.catalog_mark_note_list_rv);
    }

    /** Starts the add or edit screen with the intent the reader built. */
    static <T extends Activity> T start(EBookReadingActivity reader, Class<T> screen) {
        // Consumes the intent the reader last started for a result, so each call needs a fresh
        // start. The tests peek first when they only want to inspect it.
        return Robolectric.buildActivity(screen, shadowOf(reader).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Saves this text on the add or edit screen, waits until the stand-in's answer closes it and hands the result back. */
    static void save(EBookReadingActivity reader, Activity screen, String text) throws Exception {
        ((EditText) screen.findViewById(R.id.addnote_content_et)).setText(text);
        click(screen.findViewById(R.id.addnote_save_tv));
        // The screen finishes only after the save request is answered, so the test polls
        // isFinishing.
        waitUntil(screen::isFinishing);
        // Robolectric does not deliver results on its own, so the reader's result callback is
        // triggered here with RESULT_CANCELED and no data.
        shadowOf(reader).receiveResult(screen.getIntent(), Activity.RESULT_CANCELED, null);
        BookDetailTest.settle();
    }

    @Test
    public void readsTurnsPagesJumpsByCatalogAndReopensAtTheSavedPage() throws Exception {
        EBookReadingActivity reader = read(openFromHome("GB 59101-2021", "bob", "bob123"));
        // bob holds this book, so it opens at pf1 without the watermark that the abolished book
        // shows at the end of this test.
        assertEquals("pf1", page(reader));
        assertTrue(shadowOf(visible(reader)).getLastLoadDataWithBaseURL().data.contains("1.0.1 为使民用建筑符合适用"));
        assertEquals(View.GONE, reader.findViewById(R.id.ebook_abolishwatermark).getVisibility());

        swipe(reader, true);
        showPage(reader, "pf2");
        swipe(reader, false);
        showPage(reader, "pf1");
        swipe(reader, false);
        // Going back from pf1 keeps the page and only shows a toast.
        assertEquals("已经是第一页", ShadowToast.getTextOfLatestToast());

        // a tap shows the bars; the catalog jumps to a chapter's page
        View view = visible(reader);
        long t = SystemClock.uptimeMillis();
        // A down and up at the same point is a tap rather than a swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 200, 0));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.ebook_bottom).getVisibility());
        RecyclerView catalog = list(reader, R.id.list_catalog_ll);
        // Scrolling first binds position 4, so its view holder exists for the checks below.
        catalog.scrollToPosition(4);
        waitUntil(() -> catalog.findViewHolderForAdapterPosition(4) != null);
        assertTrue(texts(catalog.findViewHolderForAdapterPosition(4).itemView).contains("4 场地设计"));
        click(catalog.findViewHolderForAdapterPosition(4).itemView);
        // In this book, catalog entry 4 jumps to pf3.
        showPage(reader, "pf3");

        click(reader.findViewById(R.id.back_rl));
        assertTrue(reader.isFinishing());
        // After back finishes the reader, a fresh home page and detail reopen the book at pf3, the
        // last page shown.
        EBookReadingActivity again = read(openFromHome("GB 59101-2021", "bob", "bob123"));
        assertEquals("pf3", page(again));

        // an abolished book shows the watermark
        EBookReadingActivity abolished = read(openFromHome("GB 59102-2016", "bob", "bob123"));
        assertEquals(View.VISIBLE, abolished.findViewById(R.id.ebook_abolishwatermark).getVisibility());
    }

    @Test
    public void aTrialStopsAtItsLastPageAndTakesNoMarks() throws Exception {
        // Opened signed out from the fm_altas_list_rv home list, so only a trial is available.
        EBookReadingActivity reader = read(openFromHome(R.id.fm_altas_list_rv, "GB 59103-2023", null, null));
        swipe(reader, true);
        swipe(reader, true);
        showPage(reader, "pf3");
        // The third page is within the trial, so its HTML lacks the notice shown for pages past
        // the trial.
        assertFalse(shadowOf(visible(reader)).getLastLoadDataWithBaseURL().data.contains("购买或获得机构授权后可阅读本页"));
        swipe(reader, true);
        // Forward from pf3 keeps the page and shows the three-page trial toast.
        assertEquals("pf3", page(reader));
        assertEquals("未登录只能试读前3页", ShadowToast.getTextOfLatestToast());
        // a catalog row or a search result past the trial leaves the reader where it is
        click(row(list(reader, R.id.list_catalog_ll), "4 消防设施"));
        assertEquals("pf3", page(reader));
        click(reader.findViewById(R.id.ebooksearch_ll));
        ((EditText) reader.findViewById(R.id.ebook_reading_content_et)).setText("灭火");
        click(reader.findViewById(R.id.ebook_reading_search_rl));
        final RecyclerView results = (RecyclerView) reader.findViewById(R.id.ebook_reading_search_list_rv);
        // Search results arrive asynchronously, and the hit on page 4 lies past the trial.
        waitUntil(() -> texts(results).contains("第4页"));
        click(row(results, "第4页"));
        assertEquals("pf3", page(reader));
        click(reader.findViewById(R.id.ebookmarks_ll));
        assertEquals("抱歉，试读不可以添加书签哦！", ShadowToast.getTextOfLatestToast());
        click(reader.findViewById(R.id.ebook_note_ll));
        assertEquals("抱歉，试读不可以添加笔记哦！", ShadowToast.getTextOfLatestToast());
        // Neither the bookmark button nor the note button started another screen during the trial.
        assertEquals(null, shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void bookmarksAreAddedListedEditedAndDeleted() throws Exception {
        EBookReadingActivity reader = read(openFromHome("GB 59102-2016", "alice", "alice123"));
        showPage(reader, "pf1");
        click(reader.findViewById(R.id.ebookmarks_ll));
        // peek leaves the intent queued, so start below can still consume it.
        Intent add = shadowOf(reader).peekNextStartedActivityForResult().intent;
        // The bookmark button sends resType "2", and the note button sends "3".
        assertEquals("2", add.getStringExtra("resType"));
        AddNoteActivity screen = start(reader, AddNoteActivity.class);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("第1页"));
        save(reader, screen, "总则");
        toast("添加成功");
        // The icon turns selected only once the reader has taken in the new bookmark.
        waitUntil(() -> markShown(reader));

        swipe(reader, true);
        showPage(reader, "pf2");
        // pf2 has no bookmark yet, so the icon is unselected.
        assertFalse(markShown(reader));
        click(reader.findViewById(R.id.ebookmarks_ll));
        save(reader, start(reader, AddNoteActivity.class), "防火分区");
        waitUntil(() -> markShown(reader));

        RecyclerView marks = list(reader, R.id.list_mark_ll);
        waitUntil(() -> texts(marks).contains("防火分区"));
        // The list orders bookmarks by page, so page 1 comes before page 2.
        assertTrue(texts(marks).indexOf("第1页") < texts(marks).indexOf("第2页"));
        // A long press opens a popup menu whose entries edit or delete the mark.
        row(marks, "总则").performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.edit_note_tv));
        save(reader, start(reader, EditMarkActivity.class), "总则（重读）");
        toast("修改成功");
        // The list is fetched again through the catalog popup to see the edited title.
        RecyclerView edited = list(reader, R.id.list_mark_ll);
        waitUntil(() -> texts(edited).contains("总则（重读）"));

        // the bookmark button on a marked page deletes its bookmark; the list reloads
        click(reader.findViewById(R.id.ebookmarks_ll));
        // pf2 already carries a bookmark, so the same button now asks to delete it instead of
        // starting the add screen.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除该书签？", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        toast("成功删除");
        assertFalse(markShown(reader));
        // edited is the list reloaded after the delete. Only the page-2 mark disappears.
        waitUntil(() -> !texts(edited).contains("防火分区"));
        assertTrue(texts(edited).contains("总则（重读）"));
    }

    @Test
    public void notesAreAddedOpenedFromTheirPageEditedAndDeleted() throws Exception {
        EBookReadingActivity reader = read(openFromHome("GB 59102-2016", "bob", "bob123"));
        showPage(reader, "pf1");
        click(reader.findViewById(R.id.ebook_note_ll));
        assertEquals("3", shadowOf(reader).peekNextStartedActivityForResult().intent.getStringExtra("resType"));
        AddNoteActivity screen = start(reader, AddNoteActivity.class);
        ((EditText) screen.findViewById(R.id.addnote_content_et)).setText("  ");
        // Text of only spaces counts as empty, so the save is refused with a toast and the screen
        // stays open.
        click(screen.findViewById(R.id.addnote_save_tv));
        assertEquals("内容不能为空哦！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        save(reader, screen, "适用范围");
        // The note icon appears once the current page has a note.
        waitUntil(() -> reader.findViewById(R.id.ebook_writenote_iv).getVisibility() == View.VISIBLE);

        swipe(reader, true);
        showPage(reader, "pf2");
        assertEquals(View.GONE, reader.findViewById(R.id.ebook_writenote_iv).getVisibility());
        // leaving the add screen with unsaved text asks to save it
        click(reader.findViewById(R.id.ebook_note_ll));
        AddNoteActivity second = start(reader, AddNoteActivity.class);
        ((EditText) second.findViewById(R.id.addnote_content_et)).setText("分区面积");
        // Backing out with unsaved text asks whether to save, and yes saves the note and closes
        // the screen.
        click(second.findViewById(R.id.add_note_back_rl));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您已填写笔记内容，是否保存？", shadowOf(ask).getMessage().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(second::isFinishing);
        // The result goes back by hand as in save, which is not used here because the dialog did
        // the saving.
        shadowOf(reader).receiveResult(second.getIntent(), Activity.RESULT_CANCELED, null);
        waitUntil(() -> reader.findViewById(R.id.ebook_writenote_iv).getVisibility() == View.VISIBLE);

        // the note icon opens this page's note for editing
        click(reader.findViewById(R.id.ebook_writenote_iv));
        Intent open = shadowOf(reader).peekNextStartedActivityForResult().intent;
        // The icon opens pf2's existing note and passes its text in the addContent extra.
        assertEquals("分区面积", open.getStringExtra("addContent"));
        EditMarkActivity edit = start(reader, EditMarkActivity.class);
        ((EditText) edit.findViewById(R.id.addnote_content_et)).setText("");
        // An empty edit is refused the same way as on the add screen.
        click(edit.findViewById(R.id.addnote_save_tv));
        assertEquals("内容不能为空哦！", ShadowToast.getTextOfLatestToast());
        save(reader, edit, "分区面积与分隔");
        toast("修改成功");

        RecyclerView notes = list(reader, R.id.list_note_ll);
        waitUntil(() -> texts(notes).contains("分区面积与分隔") && texts(notes).contains("适用范围"));
        row(notes, "分区面积与分隔").performLongClick();
        // The long-press menu's delete entry removes the note.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete_note_tv));
        toast("成功删除");
        RecyclerView left = list(reader, R.id.list_note_ll);
        waitUntil(() -> texts(left).contains("适用范围") && !texts(left).contains("分区面积"));
        // The deleted note was the only one on pf2, so the note icon is hidden again.
        assertEquals(View.GONE, reader.findViewById(R.id.ebook_writenote_iv).getVisibility());
    }

    @Test
    public void searchesTheBookPageByPageAndOpensTheTappedResult() throws Exception {
        EBookReadingActivity reader = read(openFromHome("GB 59102-2016", "alice", "alice123"));
        click(reader.findViewById(R.id.ebooksearch_ll));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.search_result_list_rl).getVisibility());
        click(reader.findViewById(R.id.ebook_reading_search_rl));
        // Searching with an empty word only shows a toast.
        assertEquals("检索词不能为空", ShadowToast.getTextOfLatestToast());

        EditText word = (EditText) reader.findViewById(R.id.ebook_reading_content_et);
        word.setText("1");
        click(reader.findViewById(R.id.ebook_reading_search_rl));
        // Lets delayed work posted by the search run before the results are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        final RecyclerView results = (RecyclerView) reader.findViewById(R.id.ebook_reading_search_list_rv);
        // The first load brings 10 results. Scrolling far down loads the rest, and for this word
        // the total reaches 11.
        waitUntil(() -> results.getAdapter().getItemCount() == 10);
        results.scrollBy(0, 10000);
        waitUntil(() -> results.getAdapter().getItemCount() == 11);

        click(row(results, "第3页"));
        // Tapping a result hides the result panel and moves the reader to that page, here pf3.
        assertEquals(View.GONE, reader.findViewById(R.id.search_result_list_rl).getVisibility());
        showPage(reader, "pf3");

        click(reader.findViewById(R.id.ebooksearch_ll));
        word.setText("隧道");
        click(reader.findViewById(R.id.ebook_reading_search_rl));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A word with no hits shows the no-result view instead of a list.
        waitUntil(() -> reader.findViewById(R.id.noresource_search_result_view).getVisibility() == View.VISIBLE);
    }
}
