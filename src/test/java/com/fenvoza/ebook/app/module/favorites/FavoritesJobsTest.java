package com.fenvoza.ebook.app.module.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.favorites.ui.activity.AddFavoritesActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Favourites: adding a book to a folder from its detail page, the folders, a folder's books.
 */
public class FavoritesJobsTest extends StandInTest {

    private static void click(View view) throws Exception {
        view.performClick();
        waitUntil(() -> true);
    }

    /** Lets time pass on the main thread, so that posted, delayed work (a list's first refresh) runs. */
    private static void later() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitUntil(() -> true);
    }

    private interface Action {
        void run() throws Exception;
    }

    /** Runs the action and waits for the toast (other screens' toasts may come in between). */
    private static void expectToast(String expected, Action action) throws Exception {
        ShadowToast.reset();
        action.run();
        try {
            waitUntil(() -> ShadowToast.showedToast(expected));
        } catch (AssertionError e) {
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The shown view under root whose text is text, or null. */
    private static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows text (the row is the RecyclerView's child holding it). */
    private static void clickRow(View root, String text) throws Exception {
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /** The window opened last (a popup, a dialog or the newest screen). */
    private static View lastWindow() {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    /** Waits for the detail page's folder chooser and returns its window. */
    private static View folderChooser() throws Exception {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "选择收藏夹") != null);
        return ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    /** Adds the book to the named folder from its detail page, as the user does. */
    private static void collect(Activity from, String bookId, String folder, String expected) throws Exception {
        EbookDetailActivity detail = Robolectric.buildActivity(EbookDetailActivity.class,
                new Intent(from, EbookDetailActivity.class).putExtra("bookid", bookId)).setup().get();
        click(detail.findViewById(R.id.collect_tv));
        View chooser = folderChooser();
        expectToast(expected, () -> clickRow(chooser, folder));
    }

    /** The book shelf in favourites mode, reached from the main screen as the user does. */
    private static View favouritesShelf(MainActivity main) throws Exception {
        click(main.findViewById(R.id.rb_bookshelf));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("law") != null);
        View shelf = main.getSupportFragmentManager().findFragmentByTag("law").getView();
        click(shelf.findViewById(R.id.bookstack_head));
        later();
        return shelf;
    }

    @Test
    public void addsABookToAFolderMadeOnTheWay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(main, "alice", "alice123");
        EbookDetailActivity detail = Robolectric.buildActivity(EbookDetailActivity.class,
                new Intent(main, EbookDetailActivity.class).putExtra("bookid", "102")).setup().get();
        click(detail.findViewById(R.id.collect_tv));
        View chooser = folderChooser();
        assertTrue(texts(chooser).contains("全部"));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddFavoritesActivity.class.getName(), next.getComponent().getClassName());

        AddFavoritesActivity add = Robolectric.buildActivity(AddFavoritesActivity.class, next).setup().get();
        expectToast("收藏夹名称不能为空哦！", () -> add.findViewById(R.id.done_rl).performClick());
        waitUntil(() -> true);
        ((EditText) add.findViewById(R.id.favorites_name_et)).setText("国家标准");
        expectToast("添加成功", () -> add.findViewById(R.id.done_rl).performClick());
        assertTrue(add.isFinishing());

        // Back on the detail page the new folder is offered; the book goes into it.
        click(detail.findViewById(R.id.collect_tv));
        View again = folderChooser();
        assertTrue(texts(again), texts(again).contains("国家标准"));
        expectToast("收藏成功", () -> clickRow(again, "国家标准"));
        collect(main, "105", "国家标准", "收藏成功");
        collect(main, "105", "全部", "该图书已收藏");
    }
}
