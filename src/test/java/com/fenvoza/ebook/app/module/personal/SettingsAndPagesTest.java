/*
 * Covers feedback, each entry of SettingActivity, the web-view information pages and the privacy
 * dialog of a first start, using the ScreenTest helpers. page() waits until a WebView has been
 * given HTML through loadDataWithBaseURL and returns that HTML, so pages are checked by content,
 * not rendering. settingsOf signs in through signIn before opening settings, while personalTab
 * does not sign in. The privacy tests read the latest dialog from ShadowDialog. The decline test
 * installs a SecurityManager that turns System.exit into a catchable exception and restores the
 * previous one in a finally block.
 */
package com.fenvoza.ebook.app.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvoza.android.widget.PrivateDialog;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.ScreenTest;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.AboutEBookActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.AboutUsActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.BindEmaiActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.ChangePWDActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.EbookProductionActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.FeedBackActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.FunctionProductionActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.HelpActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.PersonalModifyPhoneActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.PrivatePolicyActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.SettingActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.UserProtolActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/**
 * Feedback, the settings screen's entries, the information pages and the privacy dialog of the
 * first start, against the stand-in server.
 */
public class SettingsAndPagesTest extends ScreenTest {

    /** The HTML a screen's web view was last given, once it has been given some. */
    private static String page(Activity activity, int webViewId) throws Exception {
        final WebView web = (WebView) activity.findViewById(webViewId);
        // Waits on Robolectric's record of the last loadDataWithBaseURL call; a page filled by
        // another load method would never satisfy this wait.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private MainActivity personalTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rb_personal);
        return main;
    }

    private SettingActivity settingsOf(String user, String password) throws Exception {
        MainActivity main = personalTab();
        signIn(main, user, password);
        click(main, R.id.fm_personal_setting_rl);
        return next(main, SettingActivity.class);
    }

    @Test
    public void sendsFeedbackOfAChosenType() throws Exception {
        MainActivity main = personalTab();
        click(main, R.id.fm_personal_feedback_rl);
        FeedBackActivity feedback = next(main, FeedBackActivity.class);

        // Submit checks run in this order: empty content, then no feedback type chosen, then the
        // phone number format, each refused with its own toast.
        click(feedback, R.id.ac_feedback_commit_btn);
        toastIs("请填写您的宝贵意见");
        ((EditText) feedback.findViewById(R.id.ac_feedback_content_et)).setText("目录里的章节跳转偶尔失灵。");
        click(feedback, R.id.ac_feedback_commit_btn);
        toastIs("请选择意见反馈类型");

        click(feedback, R.id.ac_feedback_feedbacktype_rl);
        // The type list lives in a PopupWindow, read from the application's latest popup, not from
        // the feedback screen's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final RecyclerView types = (RecyclerView) popup.getContentView().findViewById(R.id.pop_date_sort_rv);
        waitFor(() -> texts(types).contains("其他问题"));
        assertTrue(texts(types).contains("功能建议"));
        // Clicks each attached row whose text contains 内容纠错; afterwards the popup must be closed
        // and the chosen name shown on the screen.
        for (int i = 0; i < types.getChildCount(); i++) {
            if (texts(types.getChildAt(i)).contains("内容纠错")) {
                types.getChildAt(i).performClick();
            }
        }
        assertFalse(popup.isShowing());
        assertEquals("内容纠错", ((TextView) feedback.findViewById(R.id.ac_feedback_type_name_tv)).getText().toString());

        ((EditText) feedback.findViewById(R.id.ac_feedback_num_et)).setText("1380000");
        click(feedback, R.id.ac_feedback_commit_btn);
        toastIs(feedback.getString(R.string.phonenum_vertify));
        ((EditText) feedback.findViewById(R.id.ac_feedback_num_et)).setText("13800000009");
        click(feedback, R.id.ac_feedback_commit_btn);
        toastIs("感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingsOpenTheirScreensAndKeepTheReadingModeAndTheCache() throws Exception {
        SettingActivity setting = settingsOf("bob", "bob123");
        assertTrue(texts(setting.getWindow().getDecorView()).contains("bob@example.com"));
        // Each pair is an entry's view id and the screen it must start; getNextStartedActivity
        // takes one Intent per click, so each check sees only its own click.
        Object[][] entries = {{R.id.ac_setting_modify_changepassword_rl, ChangePWDActivity.class},
                {R.id.ac_setting_modify_email_rl, BindEmaiActivity.class}, {R.id.ac_setting_modify_phone_rl, PersonalModifyPhoneActivity.class},
                {R.id.ac_setting_modify_helpcenter_rl, HelpActivity.class}, {R.id.ac_setting_modify_aboutus_rl, AboutEBookActivity.class},
                {R.id.ac_setting_modify_helpcenter_yh, UserProtolActivity.class}, {R.id.ac_setting_modify_helpcenter_ys, PrivatePolicyActivity.class}};
        for (Object[] entry : entries) {
            click(setting, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        }

        // Reads the stored ReadMode first, so the toggle is checked as a flip whatever state an
        // earlier test left.
        boolean reading = Config.getBooleanValue(setting, "ReadMode");
        click(setting, R.id.tb_readmodel);
        assertEquals(!reading, Config.getBooleanValue(setting, "ReadMode"));

        click(setting, R.id.ac_setting_modify_cleanupcache_rl);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定清除缓存吗?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper after confirming lets posted work finish before the dialog must
        // be closed and the cache size must read 0KB.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("0KB", ((TextView) setting.findViewById(R.id.cache_tv)).getText().toString());
    }

    @Test
    public void settingsOfAnOrganisationsAddressLeaveTheAccountAlone() throws Exception {
        MainActivity main = personalTab();
        click(main, R.id.fm_personal_login_ll);
        LoginActivity login = next(main, LoginActivity.class);
        // login_ip_tv finishes the login screen without any user name or password being typed.
        click(login, R.id.login_ip_tv);
        waitUntil(login::isFinishing);
        click(main, R.id.fm_personal_setting_rl);
        SettingActivity setting = next(main, SettingActivity.class);
        // No phone number is bound in this state, so the label reads 未绑定.
        assertEquals("未绑定", ((TextView) setting.findViewById(R.id.phone_tv)).getText().toString());
        for (int id : new int[]{R.id.ac_setting_modify_changepassword_rl, R.id.ac_setting_modify_email_rl, R.id.ac_setting_modify_phone_rl}) {
            // Toasts are reset before each click so toastIs sees this click's iplogintip toast,
            // not the previous one; none of the three entries may start a screen.
            ShadowToast.reset();
            click(setting, id);
            toastIs(setting.getString(R.string.iplogintip));
            assertNull(shadowOf(setting).getNextStartedActivity());
        }
    }

    @Test
    public void informationPagesShowTheirArticles() throws Exception {
        SettingActivity setting = settingsOf("alice", "alice123");
        click(setting, R.id.ac_setting_modify_helpcenter_rl);
        HelpActivity help = next(setting, HelpActivity.class);
        assertTrue(page(help, R.id.ac_personal_help_wb).contains("登录后可收藏图书"));
        // The help screen sets its title text as well as its HTML.
        assertEquals("使用帮助", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());

        click(setting, R.id.ac_setting_modify_aboutus_rl);
        AboutEBookActivity about = next(setting, AboutEBookActivity.class);
        // The about screen's version label must read exactly 电子书库V1.0.
        assertEquals("电子书库V1.0", ((TextView) about.findViewById(R.id.aboutus_ebook_version_tv)).getText().toString());
        click(about, R.id.aboutus_ebook_ebook_content_introduction_rl);
        EbookProductionActivity content = next(about, EbookProductionActivity.class);
        assertTrue(page(content, R.id.ac_ebook_production_content_wv).contains("收录标准规范"));
        click(about, R.id.aboutus_ebook_ebook_function_introduction_rl);
        FunctionProductionActivity function = next(about, FunctionProductionActivity.class);
        assertTrue(page(function, R.id.ac_production_production_content_wv).contains("支持分类浏览"));
        // rl_back finishes only the about screen; the later entries are clicked on the settings
        // screen underneath.
        click(about, R.id.rl_back);
        assertTrue(about.isFinishing());

        click(setting, R.id.ac_setting_modify_helpcenter_yh);
        UserProtolActivity protocol = next(setting, UserProtolActivity.class);
        assertTrue(page(protocol, R.id.ac_production_content_wv).contains("使用本应用即表示您同意本协议"));
        click(setting, R.id.ac_setting_modify_helpcenter_ys);
        PrivatePolicyActivity policy = next(setting, PrivatePolicyActivity.class);
        assertTrue(page(policy, R.id.ac_production_content_wv).contains("不会向第三方出售您的个人信息"));

        // Nothing in the app starts the about-us article screen: opened as any screen would be.
        AboutUsActivity us = open(AboutUsActivity.class, new Intent());
        assertTrue(page(us, R.id.aboutus_content_wb).contains("在线阅读与离线下载服务"));
        assertEquals("关于我们", ((TextView) us.findViewById(R.id.aboutus_title_tv)).getText().toString());
        assertEquals("Copyright © 示例电子书库", ((TextView) us.findViewById(R.id.aboutus_copyright_tv)).getText().toString());
        click(us, R.id.rl_back);
        assertTrue(us.isFinishing());
    }

    private static PrivateDialog privacyDialog() {
        // Fails unless the latest dialog is a showing PrivateDialog; ShadowDialog.reset clears
        // this record between starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivateDialog);
        assertTrue(dialog.isShowing());
        return (PrivateDialog) dialog;
    }

    @Test
    public void firstStartAsksForTheAgreementUntilItIsAccepted() throws Exception {
        // Nothing here stores privacyProtocol first, so this start shows the agreement dialog.
        MainActivity main = open(MainActivity.class, new Intent());
        PrivateDialog dialog = privacyDialog();
        WebView content = (WebView) dialog.findViewById(R.id.contentWb);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("《用户协议》"));
        // Calls the web view's client directly with two link URLs. The first must start
        // UserProtolActivity and the second PrivatePolicyActivity instead of loading inside the
        // dialog.
        shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, "http://www.yhxy.com/");
        assertEquals(UserProtolActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, "http://www.yszc.com/");
        assertEquals(PrivatePolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Accepting closes the dialog and stores privacyProtocol as 'Y'; after ShadowDialog.reset,
        // a new MainActivity must show no dialog at all.
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Y", Config.getStringValue(main, "privacyProtocol"));
        ShadowDialog.reset();
        open(MainActivity.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningTheAgreementEndsTheProgram() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        PrivateDialog dialog = privacyDialog();
        // Holds the status passed to checkExit; -1 marks that exit was never attempted.
        final int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        // checkPermission is overridden to allow everything so that only exit is stopped.
        // checkExit records the status and throws, which stops System.exit and unwinds through
        // performClick.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.tvquit).performClick();
            // Reached only if the quit button returns without calling System.exit.
            fail("the program goes on");
        } catch (SecurityException expected) {
            // The program must end with status 0.
            assertEquals(0, exit[0]);
        } finally {
            // Restores the previous SecurityManager even when an assertion fails, so later tests
            // are not affected.
            System.setSecurityManager(before);
        }
        assertFalse(dialog.isShowing());
        // Declining closes the dialog and stores no privacyProtocol value.
        assertNull(Config.getStringValue(main, "privacyProtocol"));
    }
}
