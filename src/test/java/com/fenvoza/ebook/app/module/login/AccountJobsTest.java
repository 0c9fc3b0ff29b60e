/*
 * Runs the account flows through the app's screens under Robolectric: log in, register, reset a
 * password, keep a session and log out. Each test opens screens with open and next from
 * ScreenTest, types into fields, clicks, then checks toasts, dialogs and the values Config stores,
 * such as showName, BID and ticketId. StubServer answers the requests; the tests read the SMS
 * codes it issued with lastCode and clear its state with reset. The session tests advance the main
 * looper by minutes so the app's periodic ticket check runs. signInElsewhere logs in a second
 * LoginPresenter, after which the server no longer honours the first ticket.
 */
package com.fenvoza.ebook.app.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.ScreenTest;
import com.fenvoza.ebook.app.module.login.presenter.LoginContract;
import com.fenvoza.ebook.app.module.login.presenter.LoginPresenter;
import com.fenvoza.ebook.app.module.login.ui.activity.ConfirmModifyActivity;
import com.fenvoza.ebook.app.module.login.ui.activity.EbookProtocalActivity;
import com.fenvoza.ebook.app.module.login.ui.activity.ForgotPwdActivity;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.login.ui.activity.RegisterActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The account jobs: log in, register, reset the password, stay signed in and log out, through
 * the app's screens against the stand-in server.
 */
public class AccountJobsTest extends ScreenTest {

    /** Ends a screen's life as the system would once it is left or finished. */
    private void close(Activity activity) {
        // Only the controller whose activity matches, and that is not yet destroyed, is driven
        // through pause, stop and destroy, so a second close of the same screen does nothing.
        // Under Robolectric, finish() alone does not move an activity's lifecycle.
        for (ActivityController<?> c : opened) {
            if (c.get() == activity && !activity.isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    private MainActivity personalTab() {
        // A new MainActivity every time, switched to the personal tab.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rb_personal);
        return main;
    }

    /** Signs in through the personal tab's login button and the login screen. */
    private LoginActivity logIn(MainActivity main, String user, String password) throws Exception {
        click(main, R.id.fm_personal_login_ll);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.username_et, user);
        type(login, R.id.password_et, password);
        click(login, R.id.login_btn);
        // Success finishes the login screen. close then runs its destroy, so whatever the screen
        // does on destroy is done before the caller's next step.
        waitUntil(login::isFinishing);
        close(login);
        return login;
    }

    @Test
    public void logsInFromThePersonalTab() throws Exception {
        MainActivity main = personalTab();
        final View screen = main.getWindow().getDecorView();
        click(main, R.id.fm_personal_login_ll);
        LoginActivity login = next(main, LoginActivity.class);

        // The checks come in order: missing username, then missing password, then a wrong password
        // refused by the server. Each failure leaves showName empty.
        click(login, R.id.login_btn);
        toastIs(login.getString(R.string.lusername));
        type(login, R.id.username_et, "alice");
        click(login, R.id.login_btn);
        toastIs(login.getString(R.string.lpassword));
        type(login, R.id.password_et, "wrong");
        click(login, R.id.login_btn);
        toastIs("用户名或密码错误");
        assertEquals("", Config.getValue(main, "showName"));

        type(login, R.id.password_et, "alice123");
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
        // On success Config holds the user's name, BID "0", login ID, mobile and a non-empty
        // ticket, all taken from the server's answer for alice.
        assertEquals("alice", Config.getValue(main, "showName"));
        assertEquals("0", Config.getValue(main, "BID"));
        assertEquals("42", Config.getValue(main, "loginID"));
        assertEquals("13800000001", Config.getValue(main, "Mobile"));
        assertFalse(Config.getValue(main, "ticketId").isEmpty());
        // The personal tab updates after the login screen closes, so the wait is for alice's name.
        // The register entry is then gone.
        waitUntil(() -> texts(screen).contains("alice"));
        assertFalse(texts(screen).contains("注册"));
    }

    @Test
    public void logsInByTheOrganisationsAddress() throws Exception {
        MainActivity main = personalTab();
        final View screen = main.getWindow().getDecorView();
        click(main, R.id.fm_personal_login_ll);
        LoginActivity login = next(main, LoginActivity.class);
        // Logging in by address needs no typed fields. It stores the organisation as showName, BID
        // "7" and isIPLogin true.
        click(login, R.id.login_ip_tv);
        waitUntil(login::isFinishing);
        assertEquals("华筑设计研究院", Config.getValue(main, "showName"));
        assertEquals("7", Config.getValue(main, "BID"));
        assertTrue(Config.getBooleanValue(main, "isIPLogin"));
        waitUntil(() -> texts(screen).contains("华筑设计研究院"));
        assertFalse(texts(screen).contains("申请试用"));
    }

    @Test
    public void registersWithAnSmsCodeAndSignsInAsTheNewUser() throws Exception {
        MainActivity main = personalTab();
        click(main, R.id.fm_personal_register_ll);
        RegisterActivity register = next(main, RegisterActivity.class);

        click(register, R.id.ac_register_protocal_tv);
        EbookProtocalActivity protocol = next(register, EbookProtocalActivity.class);
        // The protocol screen shows the register_protocal string. It is closed before registration
        // goes on.
        assertTrue(texts(protocol.getWindow().getDecorView()).contains(protocol.getString(R.string.register_protocal)));
        close(protocol);

        type(register, R.id.phone_et, "13800000002");
        click(register, R.id.tv_send);
        // A number that is already registered gets no code.
        toastIs("该手机号已注册");
        type(register, R.id.phone_et, "13900000009");
        click(register, R.id.tv_send);
        toastIs("验证码已发送");
        // The code StubServer issued for this number.
        type(register, R.id.vertify_et, StubServer.lastCode("13900000009"));
        type(register, R.id.user_et, "carol");
        type(register, R.id.pwd_et, "carol123");
        type(register, R.id.comfirpwd_et, "carol123");
        click(register, R.id.regist_btn);
        // Registration is refused until the protocol checkbox is ticked.
        toastIs(register.getString(R.string.notice_protocal));
        ((android.widget.CheckBox) register.findViewById(R.id.readprotocal_cb)).setChecked(true);
        click(register, R.id.regist_btn);
        // Success shows a dialog titled "注册成功". Its positive button stores the new user and starts
        // MainActivity.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注册成功", shadowOf(done).getTitle().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "carol".equals(Config.getValue(register, "showName")));
        assertEquals("13900000009", Config.getValue(register, "Mobile"));
        assertEquals("0", Config.getValue(register, "BID"));
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetsAForgottenPasswordAndSignsInWithTheNewOne() throws Exception {
        MainActivity main = personalTab();
        click(main, R.id.fm_personal_login_ll);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.ac_login_forgotpwd_tv);
        ForgotPwdActivity forgot = next(login, ForgotPwdActivity.class);

        type(forgot, R.id.ac_forgotpwd_mobile_et, "13800000001");
        click(forgot, R.id.ac_forgotpwd_mobile_send_tv);
        toastIs("验证码已发送");
        click(forgot, R.id.ac_forgotpwd_next_tv);
        // Next with the code field still empty is refused before any page opens.
        toastIs("手机号和验证码不能为空");
        type(forgot, R.id.ac_forgotpwd_msgcode_et, StubServer.lastCode("13800000001"));
        click(forgot, R.id.ac_forgotpwd_next_tv);
        ConfirmModifyActivity confirm = next(forgot, ConfirmModifyActivity.class);

        type(confirm, R.id.ac_comfirmpwd_oldpwd_et, "alice456");
        type(confirm, R.id.ac_comfirmpwd_pwd_et, "alice457");
        click(confirm, R.id.ac_comfirmpwd_modify_tv);
        // Two different passwords are refused; equal ones complete the reset.
        toastIs("两次输入密码不一致");
        type(confirm, R.id.ac_comfirmpwd_pwd_et, "alice456");
        click(confirm, R.id.ac_comfirmpwd_modify_tv);
        toastIs("密码重置成功");
        // A reset leads back to LoginActivity. The confirm and forgot screens are then closed, and
        // the first login screen is used again.
        Intent back = shadowOf(confirm).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        close(confirm);
        close(forgot);

        type(login, R.id.username_et, "alice");
        type(login, R.id.password_et, "alice123");
        click(login, R.id.login_btn);
        // The old password is now refused and the new one logs in.
        toastIs("用户名或密码错误");
        type(login, R.id.password_et, "alice456");
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
        assertEquals("alice", Config.getValue(main, "showName"));
    }

    /** Another device signs in to the same account, which makes the server drop this one's ticket. */
    private static void signInElsewhere(String user, String password) throws Exception {
        // A one-element array lets the anonymous view set a flag from inside; Java allows only
        // effectively final locals there. Only showUserName, reached on a successful login, sets
        // it, so a failed login leaves waitUntil waiting.
        final boolean[] done = {false};
        LoginPresenter other = new LoginPresenter();
        other.attachView(new LoginContract.View() {
            public void showLoginMsg(String msg) { }
            public void showUserName(String name, String zaUser, String branch, String ticketId) { done[0] = true; }
            public void showFailsMsg(String msg) { }
            public void showError() { }
            public void complete() { }
        });
        // The JSON is built by concatenation with the values unescaped, so user and password must
        // not contain quotes or backslashes.
        other.getLoginData("{\"loginid\":\"" + user + "\",\"password\":\"" + password + "\",\"plat\":\"\"}");
        waitUntil(() -> done[0]);
    }

    private static AlertDialog forcedLogout(MainActivity main) throws Exception {
        String ticket = Config.getValue(main, "ticketId");
        // After a first minute with a valid ticket, no dialog shows and the stored ticket is
        // unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        waitUntil(() -> true);
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(none == null || !none.isShowing());
        assertEquals(ticket, Config.getValue(main, "ticketId"));

        signInElsewhere("alice", "alice123");
        // Three more minutes let a ticket check run after the other sign-in. The refusal shows the
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你的账户已在其他设备登录", shadowOf(dialog).getMessage().toString());
        // Exactly one showing AlertDialog, so a single check loop is running, not one per sign-in.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d instanceof AlertDialog).count()); // one renewal loop
        return dialog;
    }

    @Test
    public void staysSignedInAndSignsInAgainWhenSignedInElsewhere() throws Exception {
        MainActivity main = personalTab();
        logIn(main, "alice", "alice123");
        AlertDialog dialog = forcedLogout(main);
        // The refused ticket is still stored while the dialog shows. It is kept so the test can
        // see it replaced.
        String dropped = Config.getValue(main, "ticketId");

        // Positive signs in again with the stored account and stores a new ticket, keeping the
        // same user.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !dropped.equals(Config.getValue(main, "ticketId")));
        assertEquals("alice", Config.getValue(main, "showName"));
        assertNotEquals("", Config.getValue(main, "ticketId"));
    }

    @Test
    public void signsOutWhenSignedInElsewhereAndTheUserLeaves() throws Exception {
        MainActivity main = personalTab();
        logIn(main, "alice", "alice123");
        AlertDialog dialog = forcedLogout(main);
        // Negative clears the stored user and ticket and finishes main. idle runs the work that
        // posts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", Config.getValue(main, "showName"));
        assertEquals("", Config.getValue(main, "ticketId"));
        assertTrue(main.isFinishing());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void logsOutFromTheSettings() throws Exception {
        MainActivity main = personalTab();
        final View screen = main.getWindow().getDecorView();
        logIn(main, "bob", "bob123");
        waitUntil(() -> texts(screen).contains("bob"));
        click(main, R.id.fm_personal_setting_rl);
        SettingActivity setting = next(main, SettingActivity.class);
        // The settings screen shows bob's mobile number.
        assertTrue(texts(setting.getWindow().getDecorView()).contains("13800000002"));

        // Logout clears the stored name, BID, ticket and real name and finishes settings. The
        // personal tab then offers login and register again.
        click(setting, R.id.logout_tv);
        assertTrue(setting.isFinishing());
        assertEquals("", Config.getValue(main, "showName"));
        assertEquals("", Config.getValue(main, "BID"));
        assertEquals("", Config.getValue(main, "ticketId"));
        assertEquals("", Config.getValue(main, "RealName"));
        waitUntil(() -> !texts(screen).contains("bob"));
        assertTrue(texts(screen).contains("登录"));
        assertTrue(texts(screen).contains("注册"));
    }

    @Test
    public void renewalRefusedWithoutAnotherDeviceSignsInAgainSilently() throws Exception {
        MainActivity main = personalTab();
        logIn(main, "bob", "bob123");
        String ticket = Config.getValue(main, "ticketId");
        // The server forgets every ticket here, with no other device involved. The next check
        // signs in again silently: a new ticket, the same user, and no dialog.
        StubServer.reset(); // the server forgets the ticket
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        waitUntil(() -> !ticket.equals(Config.getValue(main, "ticketId")));
        assertEquals("bob", Config.getValue(main, "showName"));
        assertNotEquals("", Config.getValue(main, "ticketId"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void registerChecksItsFieldsAndTheServerItsCode() throws Exception {
        // Opened directly, so these field checks run with no prior screen.
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        click(register, R.id.regist_btn);
        toastIs(register.getString(R.string.notice_phoneNo));
        type(register, R.id.phone_et, "13900000008");
        // "1234" was never issued for this number, so once every field passes, the server refuses
        // the code.
        type(register, R.id.vertify_et, "1234");
        // A username starting with a digit is refused locally, with wrong_username_tip.
        type(register, R.id.user_et, "9lives");
        click(register, R.id.regist_btn);
        toastIs(register.getString(R.string.wrong_username_tip));
        type(register, R.id.user_et, "dave");
        type(register, R.id.pwd_et, "dave1234");
        click(register, R.id.regist_btn);
        toastIs(register.getString(R.string.notice_confirmPwd));
        type(register, R.id.comfirpwd_et, "dave4321");
        click(register, R.id.regist_btn);
        toastIs("两次输入的密码不一致");
        type(register, R.id.comfirpwd_et, "dave1234");
        ((android.widget.CheckBox) register.findViewById(R.id.readprotocal_cb)).setChecked(true);
        click(register, R.id.regist_btn);
        toastIs("验证码错误");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The refused code shows only a toast, not the success dialog.
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void passwordResetChecksTheNumberTheCodeAndThePasswords() throws Exception {
        ForgotPwdActivity forgot = open(ForgotPwdActivity.class, new Intent());
        type(forgot, R.id.ac_forgotpwd_mobile_et, "12345");
        click(forgot, R.id.ac_forgotpwd_mobile_send_tv);
        // "12345" fails the local phone-number check before any request.
        toastIs(forgot.getString(R.string.right_phoneNo));
        type(forgot, R.id.ac_forgotpwd_mobile_et, "13900000007");
        click(forgot, R.id.ac_forgotpwd_mobile_send_tv);
        toastIs("该手机号未注册");
        type(forgot, R.id.ac_forgotpwd_mobile_et, "19900000007");
        // The previous toast had the same text. Clearing the record keeps it from satisfying the
        // next check.
        ShadowToast.reset();
        click(forgot, R.id.ac_forgotpwd_mobile_send_tv);
        toastIs("该手机号未注册");
        // A code with a non-digit is refused locally, and no screen is started.
        type(forgot, R.id.ac_forgotpwd_msgcode_et, "12a4");
        click(forgot, R.id.ac_forgotpwd_next_tv);
        toastIs("请输入正确的四位数字验证码");
        assertEquals(null, shadowOf(forgot).getNextStartedActivity());

        type(forgot, R.id.ac_forgotpwd_mobile_et, "13800000001");
        type(forgot, R.id.ac_forgotpwd_msgcode_et, "1234");
        // "1234" moves on to the confirm screen without the server checking it. The code is
        // refused only at the final step, with "验证码错误".
        click(forgot, R.id.ac_forgotpwd_next_tv);
        ConfirmModifyActivity confirm = next(forgot, ConfirmModifyActivity.class);
        // Empty password fields are refused before any request.
        click(confirm, R.id.ac_comfirmpwd_modify_tv);
        toastIs("更改密码不能为空");
        type(confirm, R.id.ac_comfirmpwd_oldpwd_et, "alice456");
        type(confirm, R.id.ac_comfirmpwd_pwd_et, "alice456");
        click(confirm, R.id.ac_comfirmpwd_modify_tv);
        toastIs("验证码错误");
        assertEquals(null, shadowOf(confirm).getNextStartedActivity());
    }
}
