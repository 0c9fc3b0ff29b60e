/*
 * Drives EbookDetailActivity under Robolectric. Each test builds MainActivity and optionally signs
 * in. It then waits for a home list to show a book code, clicks that row and builds the detail
 * activity from the intent MainActivity recorded. The static helpers click, settle, toast, screen,
 * row and edit are also imported by ReaderTest. Assertions check the text collected from whole
 * view trees, the HTML handed to the info WebView, and dialogs, toasts and started intents as
 * recorded by Robolectric shadows.
 */
package com.fenvoza.ebook.app.module.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.module.book.ui.activity.EBookReadingActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.SpecialListDetailActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.EbookOnlineShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Book detail (EbookDetailActivity) opened from a book's row on the home page: what it shows, adding a
 * comment, and the read and download buttons under the reading rights the stand-in answers.
 */
public class BookDetailTest extends StandInTest {

    /** Starts the app and opens the detail of the book whose home-page comment row shows this code. */
    static EbookDetailActivity openFromHome(String code, String user, String password) throws Exception {
        // Defaults to the user-comment list on the home page. A null user opens the book signed
        // out, which is how the tests reach the LoginActivity redirects.
        return openFromHome(R.id.fm_home_usercomment_cv, code, user, password);
    }

    /** Opens the book from the row of this home page list that shows its code. */
    static EbookDetailActivity openFromHome(int list, String code, String user, String password) throws Exception {
        // setup() runs the activity through create, start and resume, so the home page begins
        // loading its lists here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (user != null) {
            signIn(main, user, password);
        }
        final RecyclerView rows = (RecyclerView) main.findViewById(list);
        // Rows arrive asynchronously, so the loop below only finds them after waitUntil has seen
        // the code somewhere in the list's text.
        waitUntil(() -> texts(rows).contains(code));
        // Only attached children are searched, and every row whose text contains the code is
        // clicked, while only one started intent is taken below.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(code)) {
                rows.getChildAt(i).performClick();
            }
        }
        // Robolectric records a started activity instead of launching it, so the detail activity
        // is built by hand from the recorded intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        final EbookDetailActivity detail = Robolectric.buildActivity(EbookDetailActivity.class, intent).setup().get();
        // The detail content is loaded after setup, so the test waits until the code appears
        // anywhere in the window's text.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(code));
        return detail;
    }

    /** Clicks, then runs the main looper until the app's requests have been answered. */
    static void click(View view) throws Exception {
        view.performClick();
        settle();
    }

    /**
     * Waits for the server first, then sleeps 100 ms so callbacks from other threads can be
     * posted. Finally it calls waitUntil with a condition that already holds, so only whatever
     * waitUntil does before its first check takes effect.
     */
    static void settle() throws Exception {
        awaitServer();
        Thread.sleep(100);
        waitUntil(() -> true);
    }

    static void toast(String text) throws Exception {
        // ShadowToast.showedToast looks through every toast shown, not just the latest, so a later
        // toast does not hide this one.
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    static String screen(EbookDetailActivity detail) {
        // Text of every view in the activity's window as one string, used for contains checks.
        return texts(detail.getWindow().getDecorView());
    }

    static View row(RecyclerView list, String text) {
        // Returns the first attached child whose text contains the given text, so rows scrolled
        // out of view are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message carries the whole list's text to show what was there instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * Depth-first search for the first EditText, checking the view itself before its children.
     * Returns null when there is none.
     */
    static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Putting instanceof in the loop condition stops the recursion at leaf views, since only a
        // ViewGroup has children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsInformationDirectoryExpertsRecommendationsAndComments() throws Exception {
        EbookDetailActivity detail = openFromHome("GB 59101-2021", null, null);
        String shown = screen(detail);
        for (String s : new String[]{"民用建筑设计通则(示例)", "实施日期：2021-09-01", "废止日期：--", "示例建设标准编制组", "标准规范",
                "3.1 设计原则", "《民用建筑设计通则》要点解读", "GB 59103-2023: 建筑防火通用规范(示例)", "评论(1)", "条文清晰，查阅方便。", "感谢您的支持！"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // The info content is HTML in a WebView, so it is checked in the data last passed to
        // loadDataWithBaseURL rather than in the screen text.
        String info = shadowOf((WebView) detail.findViewById(R.id.info_content_wb)).getLastLoadDataWithBaseURL().data;
        assertTrue(info, info.contains("规定民用建筑设计的基本原则"));

        // the directory shows four entries until it is unfolded
        assertTrue(!shown.contains("4 场地设计"));
        // The screen text is read again after the click because shown was captured while the
        // directory was folded.
        click(detail.findViewById(R.id.expand_directory_iv));
        assertTrue(screen(detail).contains("4 场地设计"));

        // An expert article row starts SpecialListDetailActivity with the article id as a string
        // extra.
        click(row((RecyclerView) detail.findViewById(R.id.ac_ebookdetail_expert_rv), "要点解读"));
        Intent expert = shadowOf(detail).getNextStartedActivity();
        assertEquals(SpecialListDetailActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("71", expert.getStringExtra("articleId"));

        click(row((RecyclerView) detail.findViewById(R.id.ac_ebookdetail_recreading_rv), "GB 59103-2023"));
        Intent other = shadowOf(detail).getNextStartedActivity();
        assertEquals(EbookDetailActivity.class.getName(), other.getComponent().getClassName());
        // A recommended book opens another EbookDetailActivity, built from its recorded intent to
        // check that it loads the second book's own title and article.
        final EbookDetailActivity second = Robolectric.buildActivity(EbookDetailActivity.class, other).setup().get();
        waitUntil(() -> screen(second).contains("建筑防火通用规范(示例)"));
        assertTrue(screen(second).contains("《建筑防火通用规范》新旧对照"));
    }

    @Test
    public void aCommentNeedsASignedInUserAndTextThenIsListedFirst() throws Exception {
        EbookDetailActivity detail = openFromHome("GB 59101-2021", null, null);
        click(detail.findViewById(R.id.write_comment_ll));
        // Signed out, the comment button starts LoginActivity instead of showing the input dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        signIn(detail, "alice", "alice123");
        // settle lets the sign-in reply arrive before the comment button is tried again.
        settle();
        click(detail.findViewById(R.id.write_comment_ll));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog with no text only shows the empty-comment toast.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("评论内容不能为空哦！", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.write_comment_ll));
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // edit finds the dialog's input field by walking its decor view.
        edit(dialog.getWindow().getDecorView()).setText("值得一读");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        toast("评论成功");
        waitUntil(() -> screen(detail).contains("评论(2)"));
        String comments = texts(detail.findViewById(R.id.ac_ebookdetail_comment_rv));
        // The folded list holds the new comment but not the existing one.
        assertTrue(comments, comments.contains("alice") && comments.contains("值得一读") && !comments.contains("条文清晰"));
        click(detail.findViewById(R.id.expand_comment_iv));
        comments = texts(detail.findViewById(R.id.ac_ebookdetail_comment_rv));
        // Once unfolded, the new comment comes before the older one.
        assertTrue(comments, comments.indexOf("值得一读") < comments.indexOf("条文清晰，查阅方便。"));
    }

    @Test
    public void readAndDownloadFollowTheReadingRights() throws Exception {
        EbookDetailActivity detail = openFromHome("GB 59101-2021", null, null);
        click(detail.findViewById(R.id.download_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // alice has no right to this book: downloading offers the shop, reading is a trial
        signIn(detail, "alice", "alice123");
        settle();
        click(detail.findViewById(R.id.download_tv));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The refusal message names the book's code, and its positive button leads to
        // EbookOnlineShopActivity.
        assertEquals("无权下载：GB 59101-2021", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(EbookOnlineShopActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail.findViewById(R.id.onlineread_tv));
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(EBookReadingActivity.class.getName(), read.getComponent().getClassName());
        // Every reader extra is a string, including the flags "true" and "false".
        assertEquals("101", read.getStringExtra("bookId"));
        assertEquals("true", read.getStringExtra("onLineRead"));
        assertEquals("GB 59101-2021:民用建筑设计通则（示例）", read.getStringExtra("bookInfo"));
        assertEquals("false", read.getStringExtra("hasReadPriv"));

        // bob's organisation holds the book: he reads it in full
        EbookDetailActivity bobs = openFromHome("GB 59101-2021", "bob", "bob123");
        click(bobs.findViewById(R.id.onlineread_tv));
        assertEquals("true", shadowOf(bobs).getNextStartedActivity().getStringExtra("hasReadPriv"));
    }
}
