/*
 * Walks the signed-in personal area under Robolectric. Most tests sign in through the personal
 * tab's login button, then move between screens with the ScreenTest helpers click, next, type and
 * toastIs. They check toasts, stored Config values and what the StubServer recorded or returns.
 * Some tests prepare data first by sending API commands straight through ApiClient.service, with
 * the JSON payload encrypted by CryptoUtil, and block on the first answer. Results of screens
 * started for a result are passed back by hand with answer(), and list rows are found by their
 * text, not by position.
 */
package com.fenvoza.ebook.app.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.ScreenTest;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.BindEmaiActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.ChangePWDActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyCommentDetailActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyCommentListActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyNoteAllListActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyNoteDetailActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyNoteSingleListActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.PersonalModifyPhoneActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.PersonalProfileActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.RealNameActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.SettingActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.UserInfoEditorActivity;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;

/**
 * The personal area: the personal page and its avatar, the profile and its editors, the phone,
 * e-mail and password screens, my comments and my notes, against the stand-in server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalAreaTest extends ScreenTest {

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private static void answer(Activity caller, Activity callee) {
        // The callee's own starting Intent is used as the request; receiveResult matches it
        // against the caller's started-for-result requests to find the request code, so it must be
        // the same Intent the caller started.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    private static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void shows(final Activity activity, final String text) throws Exception {
        // Polls the whole window's texts, so the text may appear anywhere on the screen, including
        // in a title or a toast-free label.
        waitUntil(() -> screen(activity).contains(text));
    }

    /** The row of a list that shows the given text. */
    private static View row(RecyclerView list, String text) throws Exception {
        // First waits until the text is somewhere in the list, then searches only the attached
        // children. A row outside the laid-out range is therefore not found and raises the
        // AssertionError with the list's texts.
        waitFor(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The personal tab of the main screen, signed in through its login button. */
    private MainActivity personalTab(String user, String password) throws Exception {
        // Each call starts a new MainActivity, so a signed-in page never depends on one built by
        // another test in the same class.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rb_personal);
        click(main, R.id.fm_personal_login_ll);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.username_et, user);
        type(login, R.id.password_et, password);
        click(login, R.id.login_btn);
        // The login screen finishing is the sign that sign-in succeeded; a failed sign-in leaves
        // it open and this wait unmet.
        waitUntil(login::isFinishing);
        click(main, R.id.rb_personal); // (a main screen another test left open may have taken the login's tab)
        // The user name on the page confirms the signed-in state before the caller goes on.
        shows(main, user);
        return main;
    }

    /** Sends one command the way the app's presenters do (for a test's own set-up). */
    private static String call(rx.Observable<?> answer) {
        // toBlocking().first() waits on the calling thread for the first item and throws if the
        // Observable ends empty or with an error; String.valueOf turns a null item into 'null'.
        return String.valueOf(answer.toBlocking().first());
    }

    private static String enc(String json) {
        // All set-up payloads in this class go through this one call, so the encryption is chosen
        // in one place.
        return CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", json);
    }

    @Test
    public void personalPageShowsTheUserAndUploadsAPickedAvatar() throws Exception {
        MainActivity main = personalTab("alice", "alice123");
        // Once signed in, '注册' is gone from the page while '个人资料' is shown; the page text is the
        // failure message.
        assertFalse(screen(main).contains("注册"));
        assertTrue(screen(main), screen(main).contains("个人资料"));

        click(main, R.id.fm_personal_photo_iv);
        // Tapping the photo starts ImgSelActivity; its result is played back below instead of
        // running the picker.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(ImgSelActivity.class.getName(), pick.getComponent().getClassName());
        // A 48x48 image filled with red is written as a JPEG to the cache dir, so the upload and
        // the later pixel check have a known colour.
        Bitmap picked = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        File file = new File(main.getCacheDir(), "picked.jpg");
        FileOutputStream out = new FileOutputStream(file);
        picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // RESULT_OK with the path list under ImgSelActivity.INTENT_RESULT is the picker's answer,
        // and receiveResult delivers it to the pending request for the pick Intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImgSelActivity.INTENT_RESULT, paths));
        toastIs("上传成功");

        // Reads alice's profile back from the server; its logo path must contain
        // '/images/avatar-42-', and fetching that URL must give at least one byte, so the uploaded
        // file is served.
        String profile = call(ApiClient.service.getUserInfoData("UserInfo", enc("{\"showname\":\"alice\"}"))
                .map(b -> b.getLogofile()));
        assertTrue(profile, profile.contains("/images/avatar-42-"));
        InputStream in = new URL(profile).openStream();
        assertTrue(in.read(new byte[16]) > 0);
        in.close();
        final ImageView photo = (ImageView) main.findViewById(R.id.fm_personal_photo_iv);
        // Waits until the photo holds a RoundedBitmapDrawable whose pixel at (20, 20) is strongly
        // red (red above 200, green below 60), which allows for JPEG loss in the uploaded picture.
        waitFor(() -> {
            if (!(photo.getDrawable() instanceof RoundedBitmapDrawable)) {
                return false;
            }
            int pixel = ((RoundedBitmapDrawable) photo.getDrawable()).getBitmap().getPixel(20, 20);
            return Color.red(pixel) > 200 && Color.green(pixel) < 60; // the picked red
        });
    }

    @Test
    public void profileShowsTheUserAndSavesItsEditors() throws Exception {
        MainActivity main = personalTab("alice", "alice123");
        click(main, R.id.fm_personal_profile_rl);
        PersonalProfileActivity profile = next(main, PersonalProfileActivity.class);
        // The profile opens with the server's data for alice: real name 王丽, industry 建筑业, region
        // 北京, and female checked.
        shows(profile, "王丽");
        assertTrue(screen(profile).contains("建筑业"));
        assertTrue(screen(profile).contains("北京"));
        assertTrue(((CheckBox) profile.findViewById(R.id.ac_profile_female_cb)).isChecked());

        click(profile, R.id.ac_profile_industry_rl);
        UserInfoEditorActivity industry = next(profile, UserInfoEditorActivity.class);
        RecyclerView choices = (RecyclerView) industry.findViewById(R.id.ac_userinfoeditor_rv);
        assertTrue(screen(industry).contains(industry.getString(R.string.industry)));
        // Choosing a row saves at once: the success toast shows and the editor finishes. The
        // profile only shows the new industry after answer() hands back the editor's result.
        row(choices, "教育").performClick();
        toastIs("修改成功");
        assertTrue(industry.isFinishing());
        answer(profile, industry);
        assertTrue(screen(profile).contains("教育"));

        click(profile, R.id.ac_profile_position_rl);
        UserInfoEditorActivity position = next(profile, UserInfoEditorActivity.class);
        // Only waits for the position choices to include 项目经理, without choosing one; the industry
        // value 建筑业 must not be among these choices.
        row((RecyclerView) position.findViewById(R.id.ac_userinfoeditor_rv), "项目经理");
        assertFalse(screen(position).contains("建筑业"));

        click(profile, R.id.ac_profile_realname_rl);
        RealNameActivity name = next(profile, RealNameActivity.class);
        assertEquals("王丽", ((EditText) name.findViewById(R.id.ac_realname_et)).getText().toString());
        // A single space counts as empty, so the save is refused with realname_empty_tip and the
        // screen stays open for the next try.
        type(name, R.id.ac_realname_et, " ");
        click(name, R.id.ac_realname_save_tv);
        toastIs(name.getString(R.string.realname_empty_tip));
        type(name, R.id.ac_realname_et, "王小丽");
        click(name, R.id.ac_realname_save_tv);
        toastIs("修改成功");
        answer(profile, name);
        assertTrue(screen(profile).contains("王小丽"));

        // The male checkbox has no confirmation step; the wait below comes before the profile is
        // opened again.
        click(profile, R.id.ac_profile_m_cb);
        waitUntil(() -> true);
        // A new PersonalProfileActivity reads everything back, so what it shows is saved state,
        // not the first screen's views. Name, industry, unchanged region and the gender switch
        // must all have been kept.
        PersonalProfileActivity again = open(PersonalProfileActivity.class, new Intent());
        shows(again, "王小丽");
        assertTrue(screen(again).contains("教育"));
        assertTrue(screen(again).contains("北京"));
        assertTrue(((CheckBox) again.findViewById(R.id.ac_profile_m_cb)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.ac_profile_female_cb)).isChecked());
    }

    private SettingActivity settings(MainActivity main) {
        click(main, R.id.fm_personal_setting_rl);
        return next(main, SettingActivity.class);
    }

    @Test
    public void changesTheMobileNumberWithAnSmsCode() throws Exception {
        MainActivity main = personalTab("alice", "alice123");
        SettingActivity setting = settings(main);
        click(setting, R.id.ac_setting_modify_phone_rl);
        PersonalModifyPhoneActivity phone = next(setting, PersonalModifyPhoneActivity.class);

        // Seven digits fail the phone format check (right_phoneNo). 13800000002 is refused by the
        // server as already bound, and 13900000011 is accepted and sent a code.
        type(phone, R.id.ac_personalmodify_mobile_et, "1380000");
        click(phone, R.id.ac_forgotpwd_mobile_send_tv);
        toastIs(phone.getString(R.string.right_phoneNo));
        type(phone, R.id.ac_personalmodify_mobile_et, "13800000002");
        click(phone, R.id.ac_forgotpwd_mobile_send_tv);
        toastIs("该手机号已被绑定");
        type(phone, R.id.ac_personalmodify_mobile_et, "13900000011");
        click(phone, R.id.ac_forgotpwd_mobile_send_tv);
        toastIs("验证码已发送");
        // Confirming with no code entered is refused with its own toast.
        click(phone, R.id.ac_personalmodify_ok_tv);
        toastIs("请输入验证码");
        // lastCode gives the code the server issued for this number. The wrong try uses 0000, or
        // 0001 when the real code is 0000, so it can never match.
        String code = StubServer.lastCode("13900000011");
        type(phone, R.id.ac_personalmodify_msgcode_et, code.equals("0000") ? "0001" : "0000");
        click(phone, R.id.ac_personalmodify_ok_tv);
        toastIs("验证码错误");
        type(phone, R.id.ac_personalmodify_msgcode_et, code);
        click(phone, R.id.ac_personalmodify_ok_tv);
        toastIs("修改成功");
        assertTrue(phone.isFinishing());
        // Success also stores the new number under Config key 'Mobile'.
        assertEquals("13900000011", Config.getValue(main, "Mobile"));
        // The settings screen only shows the new number after it resumes, so its controller from
        // the opened list is paused and resumed by hand.
        for (ActivityController<?> c : opened) {
            if (c.get() == setting) {
                c.pause().resume();
            }
        }
        assertTrue(screen(setting).contains("13900000011"));
    }

    @Test
    public void bindsAnEmailAddressWithAnEmailedCode() throws Exception {
        MainActivity main = personalTab("alice", "alice123");
        SettingActivity setting = settings(main);
        click(setting, R.id.ac_setting_modify_email_rl);
        BindEmaiActivity email = next(setting, BindEmaiActivity.class);

        // An address without '@' fails the right_email check before anything is sent.
        type(email, R.id.ac_personalmodify_email_et, "alice.example.com");
        click(email, R.id.ac_email_code_send_tv);
        toastIs(email.getString(R.string.right_email));
        type(email, R.id.ac_personalmodify_email_et, "alice2@example.com");
        click(email, R.id.ac_email_code_send_tv);
        toastIs("验证码已发送至邮箱");
        // A log line under tag 'json' must contain realname 王丽 in JSON form when the code is
        // requested.
        assertTrue(ShadowLog.getLogsForTag("json").stream().anyMatch(l -> l.msg.contains("\"realname\":\"王丽\"")));
        click(email, R.id.ac_emailmodify_ok_tv);
        // Confirming with no code entered is refused with codenotnull.
        toastIs(email.getString(R.string.codenotnull));
        type(email, R.id.ac_personalmodify_msgcode_et, StubServer.lastCode("alice2@example.com"));
        click(email, R.id.ac_emailmodify_ok_tv);
        toastIs("绑定成功");
        assertTrue(email.isFinishing());
        // Binding stores the address under Config key 'Email'.
        assertEquals("alice2@example.com", Config.getValue(main, "Email"));
    }

    @Test
    public void changesThePasswordOnlyWithTheRightOldOne() throws Exception {
        MainActivity main = personalTab("bob", "bob123");
        SettingActivity setting = settings(main);
        click(setting, R.id.ac_setting_modify_changepassword_rl);
        ChangePWDActivity pwd = next(setting, ChangePWDActivity.class);

        click(pwd, R.id.ac_change_pwd_ok_tv);
        toastIs("原密码不能为空");
        type(pwd, R.id.ac_change_pwd_old_et, "bob000");
        type(pwd, R.id.ac_change_pwd_new_et, "bob456");
        // Checks run in this order: empty old password, then new passwords that differ (bob456 vs
        // bob457), and only then the server's check of the old password. A wrong old password
        // leaves the screen open.
        type(pwd, R.id.ac_change_pwd_new_once_et, "bob457");
        click(pwd, R.id.ac_change_pwd_ok_tv);
        toastIs("两次输入的新密码不一致，请重新输入");
        type(pwd, R.id.ac_change_pwd_new_once_et, "bob456");
        click(pwd, R.id.ac_change_pwd_ok_tv);
        toastIs("原密码错误");
        assertFalse(pwd.isFinishing());
        type(pwd, R.id.ac_change_pwd_old_et, "bob123");
        click(pwd, R.id.ac_change_pwd_ok_tv);
        toastIs("修改成功");
        assertTrue(pwd.isFinishing());

        // Clears the stored showName before signing in again with bob456, which must now be
        // accepted.
        Config.setValue(main, "showName", "");
        signIn(main, "bob", "bob456");
    }

    @Test
    public void listsMyCommentsAndOpensOneAndItsBook() throws Exception {
        // Adds a comment on book 105 straight through the API, so the list holds it next to
        // '旧版规范仍有参考价值。', which this test does not add; the server's message must contain '评论成功'.
        assertTrue(call(ApiClient.service.getBookAddCommentData("BookAddComment",
                enc("{\"showname\":\"alice\",\"bookID\":\"105\",\"content\":\"图示清楚，便于施工。\"}")).map(b -> b.getMessage())).contains("评论成功"));
        MainActivity main = personalTab("alice", "alice123");
        click(main, R.id.fm_personal_comment_rl);
        MyCommentListActivity list = next(main, MyCommentListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.ac_mycomment_all_list_rv);
        row(rows, "旧版规范仍有参考价值。");
        // The click goes to the row's inner item_mycomment_detail_ll, which opens the comment's
        // detail.
        row(rows, "图示清楚，便于施工。").findViewById(R.id.item_mycomment_detail_ll).performClick();

        MyCommentDetailActivity detail = next(list, MyCommentDetailActivity.class);
        shows(detail, "图示清楚，便于施工。");
        assertTrue(screen(detail), screen(detail).contains("alice"));
        // The detail's code-title row opens the commented book, and its Intent must carry bookid
        // 105.
        click(detail, R.id.mycomment_detail_codetitle_rl);
        Intent book = shadowOf(detail).getNextStartedActivity();
        assertEquals(EbookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("105", book.getStringExtra("bookid"));

        // A long press on a row offers to delete that comment.
        View old = row(rows, "旧版规范仍有参考价值。");
        // A long press is built by hand in the list's coordinates from the row's centre. DOWN is
        // sent, the main looper is idled past the long-press timeout plus 100 ms so the pending
        // long press fires, then CANCEL ends the gesture without a click.
        float x = old.getX() + old.getWidth() / 2f, y = old.getY() + old.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
        // The delete popup is taken from the application's latest PopupWindow, and its
        // pop_del_note entry must read comment_del.
        TextView delete = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_del_note);
        assertEquals(list.getString(R.string.comment_del), delete.getText().toString());
        delete.performClick();
        toastIs("删除成功");
        // Deleting removes only the pressed comment; the other comment must stay in the list.
        waitFor(() -> !texts(rows).contains("旧版规范仍有参考价值。"));
        assertTrue(texts(rows).contains("图示清楚，便于施工。"));
    }

    @Test
    public void listsMyNotesByBookOpensOneAndDeletesOneByLongPress() throws Exception {
        // Adds three notes for alice, two on book 102 (pages 1 and 2) and one on book 105. pageNo
        // is sent as a JSON number, not a string.
        for (String[] n : new String[][]{{"102", "1", "第一条笔记"}, {"102", "2", "第二条笔记"}, {"105", "1", "另一本书的笔记"}}) {
            call(ApiClient.service.getEbookReadingAddNote("BookAddNote",
                    enc("{\"showname\":\"alice\",\"bookID\":\"" + n[0] + "\",\"pageNo\":" + n[1] + ",\"content\":\"" + n[2] + "\"}")));
        }
        MainActivity main = personalTab("alice", "alice123");
        click(main, R.id.fm_personal_note_rl);
        MyNoteAllListActivity books = next(main, MyNoteAllListActivity.class);
        RecyclerView rows = (RecyclerView) books.findViewById(R.id.mynote_all_list_rv);
        row(rows, "钢结构工程施工质量验收标准");
        row(rows, "建筑防火设计规范").performClick();

        MyNoteSingleListActivity notes = next(books, MyNoteSingleListActivity.class);
        // The opened book must count 2 notes, matching the two added for the same book.
        shows(notes, "2条笔记");
        RecyclerView noteRows = (RecyclerView) notes.findViewById(R.id.mynote_list_rv);
        row(noteRows, "第一条笔记").performClick();
        MyNoteDetailActivity detail = next(notes, MyNoteDetailActivity.class);
        shows(detail, "第一条笔记");
        // A note saved with pageNo 1 is shown as 第1页.
        assertTrue(screen(detail).contains("第1页"));

        // On this list performLongClick on the row is enough to show the delete popup; no touch
        // events are needed.
        row(noteRows, "第二条笔记").performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.pop_del_note).performClick();
        toastIs("删除成功");
        // After the delete the count drops from 2 to 1 and the deleted note's text is gone.
        shows(notes, "1条笔记");
        assertFalse(texts(noteRows).contains("第二条笔记"));
    }
}
