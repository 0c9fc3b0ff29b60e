/*
 * Drives the favourites screens under Robolectric the way a user would. Each test builds the next
 * activity from the Intent the previous screen started, clicks views found by id or by their shown
 * text, and waits for toasts, dialogs or list sizes before asserting. The private helpers follow
 * one pattern: act, then let the main looper and the server's answers run through waitUntil,
 * until, later and awaitServer, all inherited from StandInTest. Steps within a test depend on
 * their order: folders made earlier are expected in later popups and lists. A screen shows changes
 * made elsewhere only after backTo has paused and resumed it.
 */
package com.fenvoza.ebook.app.module.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.favorites.ui.activity.AddFavoritesActivity;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.BuildFavoritesFolderActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.FavoritesTypeListActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.FavoritesTypeMoveActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.RenameFavoritesTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Favourites: adding a book to a folder from its detail page, the folders, a folder's books.
 */
public class FavoritesJobsTest extends StandInTest {

    /**
     * performClick calls the listener at once. The waitUntil with a condition that is already true
     * returns after its first check, and the tests use this pair wherever the next step reads the
     * click's effects.
     */
    private static void click(View view) throws Exception {
        view.performClick();
        waitUntil(() -> true);
    }

    /** Waits for the condition while time passes on the main thread (lists lay out on the next frame). */
    private static void until(Callable<Boolean> condition) throws Exception {
        // Each check first advances the main looper clock by 16 ms, about one frame, so
        // RecyclerView layout posted for the next frame has run before the condition reads the
        // rows.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.call();
        });
    }

    /** Lets time pass on the main thread, so that posted, delayed work (a list's first refresh) runs and its answer arrives. */
    private static void later() throws Exception {
        // 200 ms of looper time runs delayed tasks due within that window. awaitServer then waits
        // for the requests those tasks sent. Work posted with a longer delay stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        awaitServer();
    }

    private interface Action {
        void run() throws Exception;
    }

    /** Runs the action and waits for the toast (other screens' toasts may come in between). */
    private static void expectToast(String expected, Action action) throws Exception {
        // Clearing the recorded toasts means showedToast can only match a toast raised by this
        // action, not one left over from an earlier step with the same text.
        ShadowToast.reset();
        action.run();
        try {
            waitUntil(() -> ShadowToast.showedToast(expected));
        } catch (AssertionError e) {
            // Reached only when the wait gives up. Re-asserting on the latest toast makes the
            // failure report the expected text next to the one actually shown.
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The shown view under root whose text is text, or null. */
    private static View find(View root, String text) {
        // Invisible or gone subtrees are skipped whole, so a hidden view with the same text is
        // never returned. A null root ends that branch.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters with any CharSequence, so styled text or an Editable
        // still matches. Buttons and EditTexts match too, since they are TextViews.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first over children in index order; the first match wins, so with two shown views
        // carrying the same text the earlier one in the tree is returned.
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

    /** The row of a list that shows text (the RecyclerView's child holding it). */
    private static View row(View root, String text) {
        // If no shown view has the text, find returns null and the loop's getParent call throws a
        // NullPointerException instead of returning.
        View row = find(root, text);
        // Climbs until the parent is the RecyclerView, so the result is the item's root view,
        // which carries the row's click listener and its checkbox.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static void clickRow(View root, String text) throws Exception {
        click(row(root, text));
    }

    /** The window opened last (a popup, a dialog or the newest screen). */
    private static View lastWindow() {
        // Relies on the newest root being last in the names array. With no window open the index
        // would be -1.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    /** Waits for the detail page's folder chooser and returns its window. */
    private static View folderChooser() throws Exception {
        // The three checks together (a dialog exists, it is showing, and its window holds "选择收藏夹")
        // keep an older dialog still recorded as the latest from being taken for the chooser.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "选择收藏夹") != null);
        return ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    /** Adds the book to the named folder from its detail page, as the user does. */
    private static void collect(Activity from, String bookId, String folder, String expected) throws Exception {
        // A fresh detail screen for every call, given the book through the "bookid" extra. setup
        // runs it through create, start and resume so its button is live.
        EbookDetailActivity detail = Robolectric.buildActivity(EbookDetailActivity.class,
                new Intent(from, EbookDetailActivity.class).putExtra("bookid", bookId)).setup().get();
        click(detail.findViewById(R.id.collect_tv));
        View chooser = folderChooser();
        // The row click runs inside expectToast, so the toast record is cleared before the add
        // request goes out.
        expectToast(expected, () -> clickRow(chooser, folder));
    }

    /** The book shelf in favourites mode, reached from the main screen as the user does. */
    private static View favouritesShelf(MainActivity main) throws Exception {
        click(main.findViewById(R.id.rb_bookshelf));
        // The bookshelf fragment is looked up by its tag "law". It exists only after the tab
        // switch has added it, hence the wait.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("law") != null);
        View shelf = main.getSupportFragmentManager().findFragmentByTag("law").getView();
        // Switches the shelf to favourites. While signed out this starts LoginActivity instead, as
        // the second test checks. later lets the shelf's first refresh run.
        click(shelf.findViewById(R.id.bookstack_head));
        later();
        return shelf;
    }

    private static int rows(View list) {
        // Counts the adapter's items rather than the laid-out children, so rows loaded but
        // scrolled off screen are included.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Opens the shelf's folder popup and from it the new-folder screen. */
    private static BuildFavoritesFolderActivity newFolderScreen(Activity host, View filter) throws Exception {
        click(filter);
        // The filter icon opens a popup window, searched as the newest window. Its new-folder
        // entry starts an activity on host, which Robolectric only records; the helper builds it
        // from that Intent.
        click(find(lastWindow(), "+ 新建收藏夹"));
        Intent next = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(BuildFavoritesFolderActivity.class, next).setup().get();
    }

    /**
     * The name is set exactly as given, so "  " exercises the screen's blank-name check. The
     * screen is left open on a rejection, so the caller can try again with the same instance.
     */
    private static void makeFolder(BuildFavoritesFolderActivity build, String name, String expected) throws Exception {
        ((EditText) build.findViewById(R.id.ac_build_favorites_folder_name_et)).setText(name);
        expectToast(expected, () -> build.findViewById(R.id.apply_head_right_tv).performClick());
        waitUntil(() -> true);
    }

    /** Comes back to a screen (its onResume reloads) and lets its list refresh. */
    private static void backTo(ActivityController<?> controller) throws Exception {
        // pause then resume replays a return to the screen, so its onResume reload fires. later
        // then lets the refresh it posts and its answer arrive.
        controller.pause().resume();
        later();
    }

    /** What row i of the move list shows in the view id, after its label. */
    private static String part(RecyclerView list, int i, int id) {
        // Splits on the full-width colon and takes the second part: "label：value" gives "value". A
        // text without that colon throws ArrayIndexOutOfBoundsException.
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString().split("：")[1];
    }

    /** How the first two shown rows compare in the view id (below 0: ascending). */
    private static int order(RecyclerView list, int id) {
        // Only the first two laid-out rows are compared, by String.compareTo. Fewer than two rows
        // gives 0, which satisfies neither "< 0" nor "> 0", so an until waiting on a sort keeps
        // going.
        return list.getChildCount() < 2 ? 0 : part(list, 0, id).compareTo(part(list, 1, id));
    }

    @Test
    public void addsABookToAFolderMadeOnTheWay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EbookDetailActivity detail = Robolectric.buildActivity(EbookDetailActivity.class,
                new Intent(main, EbookDetailActivity.class).putExtra("bookid", "102")).setup().get();
        // Signed out, the favourite button asks for a login first.
        click(detail.findViewById(R.id.collect_tv));
        // Signed out, the click recorded a LoginActivity start instead of showing the chooser.
        // getNextStartedActivity also removes that Intent from the record.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        signIn(main, "alice", "alice123");
        // The same detail screen is reused after signIn, so this click must now reach the chooser.
        click(detail.findViewById(R.id.collect_tv));
        View chooser = folderChooser();
        assertTrue(texts(chooser).contains("全部"));
        // The chooser's positive button leads to AddFavoritesActivity to make a folder there.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddFavoritesActivity.class.getName(), next.getComponent().getClassName());

        AddFavoritesActivity add = Robolectric.buildActivity(AddFavoritesActivity.class, next).setup().get();
        // An empty name is refused by toast first. The screen stays open for the second attempt.
        expectToast("收藏夹名称不能为空哦！", () -> add.findViewById(R.id.done_rl).performClick());
        waitUntil(() -> true);
        ((EditText) add.findViewById(R.id.favorites_name_et)).setText("国家标准");
        expectToast("添加成功", () -> add.findViewById(R.id.done_rl).performClick());
        // A successful add finishes the add screen by itself.
        assertTrue(add.isFinishing());

        // Back on the detail page the new folder is offered; the book goes into it.
        click(detail.findViewById(R.id.collect_tv));
        // Reopening the chooser from the same detail screen has to fetch the folder list again for
        // "国家标准" to appear.
        View again = folderChooser();
        // The chooser's texts are passed as the failure message, so a failed check prints what was
        // offered.
        assertTrue(texts(again), texts(again).contains("国家标准"));
        expectToast("收藏成功", () -> clickRow(again, "国家标准"));
        collect(main, "105", "国家标准", "收藏成功");
        // Book 105 is already in "国家标准", and adding it to "全部" is refused with "该图书已收藏". One book
        // is kept in only one folder.
        collect(main, "105", "全部", "该图书已收藏");
    }

    @Test
    public void foldersAreMadeAndRenamedFromTheShelf() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Signed out, the shelf's favourites ask for a login.
        favouritesShelf(main);
        // The favourites head, clicked while signed out, recorded a LoginActivity start.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        signIn(main, "alice", "alice123");
        // After signIn the same shelf view is fetched again and switched to favourites once more,
        // now signed in.
        View shelf = main.getSupportFragmentManager().findFragmentByTag("law").getView();
        click(shelf.findViewById(R.id.bookstack_head));
        later();
        View filter = shelf.findViewById(R.id.ac_standard_atlas_filter_iv);

        BuildFavoritesFolderActivity build = newFolderScreen(main, filter);
        assertEquals("新建收藏夹", texts(build.findViewById(R.id.apply_tv_title)).trim());
        // A name of spaces only is refused as empty.
        makeFolder(build, "  ", "请输入收藏夹名称");
        makeFolder(build, "行业标准", "添加成功");
        assertTrue(build.isFinishing());
        // The new folder reaches main's popup only after main has reloaded on resume.
        backTo(controller);
        build = newFolderScreen(main, filter);
        // A duplicate name is refused and the screen stays open, so the same instance then makes
        // "地方标准".
        makeFolder(build, "行业标准", "文件夹已存在");
        assertFalse(build.isFinishing());
        makeFolder(build, "地方标准", "添加成功");
        backTo(controller);

        click(filter);
        View popup = lastWindow();
        // The two names are joined by a line break, so the check holds only when texts yields them
        // one right after the other in this order.
        assertTrue(texts(popup), texts(popup).contains("行业标准\n地方标准"));
        // Each popup row has its own icon, which opens the rename screen for that row's folder.
        click(row(popup, "行业标准").findViewById(R.id.item_favorites_buildfile_iv));
        Intent next = shadowOf(main).getNextStartedActivity();
        RenameFavoritesTypeActivity rename = Robolectric.buildActivity(RenameFavoritesTypeActivity.class, next).setup().get();
        EditText name = (EditText) rename.findViewById(R.id.ac_rename_favorites_type_name_et);
        // The rename field starts filled with the folder's current name.
        assertEquals("行业标准", name.getText().toString());
        // The delete area empties the field, so the next save meets the empty-name check.
        click(rename.findViewById(R.id.ac_rename_favorites_type_delete_rl));
        expectToast("请输入修改后的收藏夹名称", () -> rename.findViewById(R.id.apply_head_right_tv).performClick());
        waitUntil(() -> true);
        name.setText("地方标准");
        // Renaming to another existing folder's name is refused like a duplicate new folder.
        expectToast("文件夹已存在", () -> rename.findViewById(R.id.apply_head_right_tv).performClick());
        waitUntil(() -> true);
        name.setText("行标");
        expectToast("修改成功", () -> rename.findViewById(R.id.apply_head_right_tv).performClick());
        assertTrue(rename.isFinishing());

        // The shelf reloads its folders when it is shown again.
        backTo(controller);
        // After the reload the renamed folder keeps its place ahead of "地方标准".
        click(filter);
        assertTrue(texts(lastWindow()), texts(lastWindow()).contains("行标\n地方标准"));
    }

    @Test
    public void aFoldersBooksArePagedSortedMovedAndDeleted() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        signIn(main, "bob", "bob123");
        // Eleven books, 101 to 111, each added to "全部" through its own detail page.
        for (int i = 101; i <= 111; i++) {
            collect(main, "" + i, "全部", "收藏成功");
        }
        View shelf = favouritesShelf(main);
        RecyclerView shelfList = (RecyclerView) shelf.findViewById(R.id.fm_bookshelf_favoritedata_rv);
        // The first page shows 10 books. Scrolling far past the end loads the next page, which
        // brings the count to 11.
        waitUntil(() -> rows(shelfList) == 10);
        shelfList.scrollBy(0, 100000);
        waitUntil(() -> rows(shelfList) == 11);

        // Edit: the folder's books as a checkable list.
        click(shelf.findViewById(R.id.ac_standard_atlas_catalog_left_tv));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The edit screen for "全部" is opened with folder ID "0".
        assertEquals("0", next.getStringExtra("favoriteTypeID"));
        ActivityController<FavoritesTypeMoveActivity> editing = Robolectric.buildActivity(FavoritesTypeMoveActivity.class, next).setup();
        FavoritesTypeMoveActivity edit = editing.get();
        later();
        RecyclerView list = (RecyclerView) edit.findViewById(R.id.ac_favorites_type_move_download_rv);
        waitUntil(() -> rows(list) == 10);
        // A folder made from the edit screen's own filter popup. After backTo(editing) the list
        // reloads and shows its first page of 10 again.
        makeFolder(newFolderScreen(edit, edit.findViewById(R.id.ac_standard_atlas_filter_iv)), "国家标准", "添加成功");
        backTo(editing);
        waitUntil(() -> rows(list) == 10);

        // The sorts: a first tap ascending, the next one descending (the date from its popup).
        int title = R.id.item_favorites_move_detail_code_tv, published = R.id.item_favorites_move_publish_date_tv;
        // title and published are the row views holding the code and the publish date. A first tap
        // on a sort sorts ascending and the next tap descending.
        click(edit.findViewById(R.id.ac_search_detail_name_ll));
        until(() -> order(list, title) < 0);
        click(edit.findViewById(R.id.ac_search_detail_name_ll));
        until(() -> order(list, title) > 0);
        click(edit.findViewById(R.id.ac_search_detail_date_ll));
        // The date sort goes through a popup whose "发布日期" row picks the field. Choosing it again
        // reverses the order.
        clickRow(lastWindow(), "发布日期");
        until(() -> order(list, published) < 0);
        click(edit.findViewById(R.id.ac_search_detail_date_ll));
        clickRow(lastWindow(), "发布日期");
        until(() -> order(list, published) > 0);
        // The header label shows the chosen date field.
        assertEquals("发布日期", texts(edit.findViewById(R.id.search_publish_date_tv)).trim());
        waitUntil(() -> {
            // Scrolling inside the wait repeats until the second page has loaded.
            list.scrollBy(0, 100000);
            return rows(list) == 11;
        });
        list.scrollToPosition(0);
        waitUntil(() -> true);
        // The first two titles are recorded at the top of the list, to find these two books later
        // on the shelf.
        String first = part(list, 0, title), second = part(list, 1, title);
        click(list.getChildAt(0));
        click(list.getChildAt(1));
        // Tapping a row toggles its checkbox.
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.item_favorites_move_cb)).isChecked());

        // Move them: the folder picker lists the folders; a tap moves them there.
        click(edit.findViewById(R.id.ac_favorites_type_move_download_move));
        // Moving finishes the edit screen and starts the folder picker. It passes the two checked
        // IDs joined by commas, plus the old folder "0".
        assertTrue(edit.isFinishing());
        next = shadowOf(edit).getNextStartedActivity();
        assertEquals(2, next.getStringExtra("favoriteIDs").split(",").length);
        assertEquals("0", next.getStringExtra("oldFavoriteTypeID"));
        FavoritesTypeListActivity picker = Robolectric.buildActivity(FavoritesTypeListActivity.class, next).setup().get();
        RecyclerView folders = (RecyclerView) picker.findViewById(R.id.ac_favorites_type_list_rv);
        // The picker lists both folders, "全部" first, then the new "国家标准".
        waitUntil(() -> rows(folders) == 2);
        assertTrue(texts(folders).contains("全部\n国家标准"));
        expectToast("移动成功", () -> clickRow(folders, "国家标准"));
        assertTrue(picker.isFinishing());

        // The shelf, folder 国家标准 picked in its popup, shows the two books.
        backTo(controller);
        click(shelf.findViewById(R.id.ac_standard_atlas_filter_iv));
        // The popup's text view is reached through its parent, the view the click is given to.
        click((View) find(lastWindow(), "国家标准").getParent());
        waitUntil(() -> rows(shelfList) == 2);
        // The shelf, filtered to "国家标准", holds exactly the two moved books.
        assertTrue(texts(shelfList).contains(first) && texts(shelfList).contains(second));
        // A tap on a book opens its detail page.
        String shown = texts(shelfList.getChildAt(0));
        click(shelfList.getChildAt(0));
        EbookDetailActivity detail = Robolectric.buildActivity(EbookDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView code = (TextView) detail.findViewById(R.id.bookdetail_number_tv);
        waitUntil(() -> code.length() > 0);
        // A shelf row's text starts with the book's number and a full-width colon, matching the
        // number the detail page loads.
        assertTrue(shown.startsWith(code.getText() + "："));

        // Deleting: nothing checked gives the screen's message; all checked are removed.
        click(shelf.findViewById(R.id.ac_standard_atlas_catalog_left_tv));
        next = shadowOf(main).getNextStartedActivity();
        // The edit screen now opens for the selected folder, named in the "favoriteTypeName"
        // extra.
        assertEquals("国家标准", next.getStringExtra("favoriteTypeName"));
        FavoritesTypeMoveActivity del = Robolectric.buildActivity(FavoritesTypeMoveActivity.class, next).setup().get();
        later();
        RecyclerView delList = (RecyclerView) del.findViewById(R.id.ac_favorites_type_move_download_rv);
        waitUntil(() -> rows(delList) == 2);
        // With nothing checked, delete only shows this toast and leaves the screen open.
        expectToast("请选择您要编辑的图书", () -> del.findViewById(R.id.ac_favorites_type_move_download_del).performClick());
        waitUntil(() -> true);
        // The edit screen's own catalog_left_tv is tapped before delete. After it, delete removes
        // the books and finishes the screen.
        click(del.findViewById(R.id.ac_standard_atlas_catalog_left_tv));
        click(del.findViewById(R.id.ac_favorites_type_move_download_del));
        waitUntil(del::isFinishing);
        backTo(controller);
        // Once the shelf reloads with an empty folder, the no-source view appears with its
        // empty-folder text.
        waitUntil(() -> shelf.findViewById(R.id.fm_bookshelf_nosource_ll).getVisibility() == View.VISIBLE);
        assertTrue(texts(shelf).contains("收藏夹里还没有图书"));
    }
}
