/*
 * UI tests run under Robolectric that cover trial cards and access applications against
 * StubServer, using the ScreenTest helpers to open screens, click, type, wait and sign in. A test
 * signs in either through the personal tab's login screen (personalTab) or with signIn. It then
 * checks dialogs, toasts, list rows and, for the organisation form, what the server stored. Help
 * dialogs show their content in a WebView, so page reads it back from the WebView shadow's last
 * loadDataWithBaseURL call. stand reaches into StubServer's private static store by reflection.
 * Several tests rely on state that an earlier step of the same test leaves on the server, such as
 * an application that later shows up as a pending card.
 */
package com.fenvoza.ebook.app.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.ScreenTest;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.ApplayInfoActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.ApplyChooseActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyTrialCardActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.TrialCardActivatingActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.TrialCardApplyActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.TrialCardUsageRuleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

/**
 * Trial cards and access applications against the stand-in: applying as a person or for an
 * organisation, my trial cards page by page, activating a card (the stand-in holds no valid card,
 * so every activation is refused) and the usage rules.
 */
public class TrialCardJobsTest extends ScreenTest {

    /**
     * Polls until the text gathered from the whole window contains the given text. The check is a
     * substring match, so part of a longer label is enough.
     */
    private static void shows(final Activity activity, final String text) throws Exception {
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** The page that the latest dialog's help view was given, once it holds the text. */
    private static Dialog helpShowing(final String text) throws Exception {
        // The latest dialog is fetched again on every poll, so a dialog that replaces the previous
        // one is picked up. The dialog must be showing, and its help WebView must already hold the
        // text; otherwise the wait goes on.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && page(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_help_text)).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Gives "" when the view is missing or nothing has yet been loaded through
     * loadDataWithBaseURL, so callers can call contains without null checks. Only the most recent
     * load of that kind is seen.
     */
    private static String page(View webView) {
        return webView == null || shadowOf((WebView) webView).getLastLoadDataWithBaseURL() == null ? ""
                : shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data;
    }

    /** The personal tab of the main screen, signed in through its login button. */
    private MainActivity personalTab(String user, String password) throws Exception {
        // Signs in from the personal tab's login row and waits until LoginActivity finishes and
        // the user name shows on the main screen. The returned activity therefore already shows
        // the signed-in state.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rb_personal);
        click(main, R.id.fm_personal_login_ll);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.username_et, user);
        type(login, R.id.password_et, password);
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
        shows(main, user);
        return main;
    }

    private static RecyclerView cards(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.ac_trial_card_list_rv);
    }

    /** Pulls the list down with a finger, as far as the refresh needs. */
    private static void pull(View view) {
        // Every event shares downTime t, so the view takes them as one gesture. The finger drags
        // from y=50 to y=450, which is 400 px over 150 ms, and ACTION_UP lets the pull go.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 450, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 450, 0));
    }

    @Test
    public void applyingFromThePersonalPageShowsTheRulesThenTheAnswerAndTheApplicationIsListed() throws Exception {
        // alice applies from the personal page. The first help dialog is the summary of the rules.
        MainActivity main = personalTab("alice", "alice123");
        click(main, R.id.fm_personal_apply_rl);
        Dialog summary = helpShowing("个人用户可申请会员试用");
        // No "{{" may remain in the page, so every template marker in the summary must have been
        // filled in.
        assertFalse(page(summary.findViewById(R.id.dialog_help_text)).contains("{{"));
        // The summary's button sends the application. The dialog that follows carries the server's
        // answer.
        summary.findViewById(R.id.dialog_help_tv).performClick();
        helpShowing("试用申请已提交，审核通过后将发放试用卡。");

        // The fresh application appears in my trial cards as a card whose number field still shows
        // the pending text.
        click(main, R.id.fm_personal_myapply_rl);
        MyTrialCardActivity mine = next(main, MyTrialCardActivity.class);
        waitFor(() -> texts(cards(mine)).contains("试用卡号：审核中"));
        assertTrue(texts(cards(mine)).contains("试用产品：会员试用申请"));
    }

    @Test
    public void applyingAsAPersonAsksToSignInFirstAndIsSentOnce() throws Exception {
        // The screen is opened while signed out, so the first apply tap has to raise the sign-in
        // notice rather than send anything.
        ApplyChooseActivity signedOut = open(ApplyChooseActivity.class, new Intent());
        shows(signedOut, "申请试用");
        click(signedOut, R.id.ac_per_apply_choose_help_iv);
        helpShowing("个人用户登录后即可申请试用。").findViewById(R.id.dialog_help_tv).performClick();
        click(signedOut, R.id.ac_per_apply_tv);
        // The notice is read at once without waiting, so the click must show it synchronously.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains("您还未登录，请先登录"));
        Button toLogin = (Button) notice.findViewById(R.id.dialog_notice_button_btright);
        assertEquals("去登录", toLogin.getText().toString());
        toLogin.performClick();
        // Only checks that LoginActivity was started. The sign-in itself is done by signIn
        // afterwards.
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        // After signing in, the same tap sends the application. The second attempt, from a fresh
        // screen, gets the refusal toast, so each user can apply only once.
        signIn(signedOut, "bob", "bob123");
        click(signedOut, R.id.ac_per_apply_tv);
        helpShowing("试用申请已提交，审核通过后将发放试用卡。").findViewById(R.id.dialog_help_tv).performClick();
        ApplyChooseActivity choose = open(ApplyChooseActivity.class, new Intent());
        click(choose, R.id.ac_per_apply_tv);
        toastIs("您已提交过试用申请，请等待审核");

        // Asking for a trial card as such only tells where to turn.
        shows(open(TrialCardApplyActivity.class, new Intent()), "请联系您所在机构的管理员申请试用卡。");
    }

    @Test
    public void applyingForAnOrganisationSendsTheFormWithThePickedDistrict() throws Exception {
        ApplyChooseActivity choose = open(ApplyChooseActivity.class, new Intent());
        click(choose, R.id.ac_org_apply_tv);
        // next picks up the form that the organisation option starts from this screen.
        ApplayInfoActivity form = next(choose, ApplayInfoActivity.class);
        type(form, R.id.ac_applay_unit_name_et, "华东建筑设计院");
        type(form, R.id.ac_applay_contacts_et, "张工");
        type(form, R.id.ac_applay_mobile_et, "13912345678");
        type(form, R.id.ac_applay_email_et, "zhang@example.com");
        ((CheckBox) form.findViewById(R.id.ac_apply_active_cb)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.ac_apply_laws_cb)).setChecked(true);
        type(form, R.id.ac_applay_applanum_et, "120");

        pickDistrict(form, "上海");
        assertEquals("上海", ((TextView) form.findViewById(R.id.ac_apply_district_name_tv)).getText().toString());

        // Submitting shows the success toast and finishes the form.
        click(form, R.id.apply_head_right_tv);
        toastIs("提交成功，我们会尽快与您联系");
        assertTrue(form.isFinishing());
        // String.valueOf prints the stored forms so they can be matched as JSON fragments. The
        // checked resources are joined with a trailing comma after each one.
        String stored = String.valueOf(stand("trialForms"));
        // The whole store is passed as the assertion message, so a failure prints what was
        // actually sent.
        assertTrue(stored, stored.contains("\"district\":\"310000\"") && stored.contains("\"enterpriseName\":\"华东建筑设计院\""));
        assertTrue(stored, stored.contains("\"resource\":\"现行有效的标准,法律法规,\"") && stored.contains("\"trialNum\":\"120\""));
    }

    /** Opens the form's district popup and taps the named district, which closes it. */
    private static void pickDistrict(Activity form, String name) throws Exception {
        click(form, R.id.ac_apply_district_rl);
        // The popup is read from the application shadow right after the click, so it must be the
        // most recently shown popup.
        PopupWindow districts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final RecyclerView rows = (RecyclerView) districts.getContentView().findViewById(R.id.pop_date_sort_rv);
        // The rows are bound asynchronously, so the wait lasts until the district name appears.
        waitFor(() -> texts(rows).contains(name));
        // Every laid-out row whose text contains the name is clicked. A name that is only a
        // substring of another row's text would therefore click both rows, and a row scrolled out
        // of view is not searched.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) {
                rows.getChildAt(i).performClick();
            }
        }
        // A successful pick must close the popup.
        assertFalse(districts.isShowing());
    }

    /** What the stand-in stored under the given name (read for the test's check only). */
    private static Object stand(String field) throws Exception {
        // Reads StubServer's static field "store" and then the named field inside it. Renaming
        // either field makes getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object st = store.get(null);
        java.lang.reflect.Field f = st.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(st);
    }

    @Test
    public void theOrganisationFormStopsAtItsFirstGapBeforeSending() throws Exception {
        ApplayInfoActivity form = open(ApplayInfoActivity.class, new Intent());
        // Each step holds a target (a field id as text, "district" for the popup, or null for no
        // input), a value, and the toast expected after the next submit. Each toast names the
        // first gap, so the fields are filled in form order. Because the mobile number 12912345678
        // still gives the phone toast, a number the form rejects counts as a gap, and the valid
        // number that follows moves on to the email check.
        String[][] steps = {
                {null, null, "请填写单位名称"},
                {String.valueOf(R.id.ac_applay_unit_name_et), "华东建筑设计院", "请选择地区"},
                {"district", "北京", "请填写联系人"},
                {String.valueOf(R.id.ac_applay_contacts_et), "张工", "请填写电话号码"},
                {String.valueOf(R.id.ac_applay_mobile_et), "12912345678", "请填写电话号码"},
                {String.valueOf(R.id.ac_applay_mobile_et), "13912345678", "请填写邮箱地址"},
                {String.valueOf(R.id.ac_applay_email_et), "zhang@example.com", "请选择资源状态类型"},
        };
        for (String[] step : steps) {
            if ("district".equals(step[0])) {
                pickDistrict(form, step[1]);
            } else if (step[0] != null) {
                // Field ids are kept as strings in the array and parsed back to ints here.
                type(form, Integer.parseInt(step[0]), step[1]);
            }
            click(form, R.id.apply_head_right_tv);
            toastIs(step[2]);
        }
        ((CheckBox) form.findViewById(R.id.ac_applay_file_cb)).setChecked(true);
        // "12人" is not a plain number, so the count is rejected.
        type(form, R.id.ac_applay_applanum_et, "12人");
        click(form, R.id.apply_head_right_tv);
        toastIs("请输入正确的试用人数");
        assertFalse(form.isFinishing());
        // The store still prints as "[]", so nothing was sent.
        assertEquals("[]", String.valueOf(stand("trialForms")));
    }

    @Test
    public void myTrialCardsComePageByPageAndAPullBringsNewOnesFirst() throws Exception {
        MainActivity main = personalTab("bob", "bob123");
        click(main, R.id.fm_personal_myapply_rl);
        final MyTrialCardActivity mine = next(main, MyTrialCardActivity.class);
        shows(mine, "我的试用卡");
        // The first page holds 10 cards.
        waitFor(() -> cards(mine).getAdapter().getItemCount() == 10);
        assertTrue(texts(cards(mine)).contains("试用卡号：TC230107"));
        assertTrue(texts(cards(mine)).contains("有效时间：2023-01-01至2023-04-01"));

        // Scrolling far past the end loads the next page, which brings the count to 11. The second
        // scroll brings that last row into view, since texts only sees rows that are laid out.
        cards(mine).scrollBy(0, 100000);
        waitFor(() -> cards(mine).getAdapter().getItemCount() == 11);
        cards(mine).scrollBy(0, 100000);
        waitFor(() -> texts(cards(mine)).contains("试用卡号：TC231177"));

        // bob applies from another screen, which puts a new pending entry on the server for the
        // refresh to find.
        ApplyChooseActivity choose = open(ApplyChooseActivity.class, new Intent());
        click(choose, R.id.ac_per_apply_tv);
        helpShowing("试用申请已提交");
        cards(mine).scrollToPosition(0);
        // The pull is sent only once the list cannot scroll up any further, so it is taken as a
        // refresh and not as a scroll.
        waitFor(() -> !cards(mine).canScrollVertically(-1));
        pull(mine.findViewById(R.id.ac_trial_card_list_ptr));
        waitFor(() -> texts(cards(mine)).contains("试用卡号：审核中"));
        // After the refresh the list holds one page of 10 again, and the new pending application
        // is now included.
        assertEquals(10, cards(mine).getAdapter().getItemCount());
    }

    @Test
    public void withoutCardsTheListSaysAllIsLoadedAndSignedOutItAsksToSignIn() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rb_personal);
        click(main, R.id.fm_personal_myapply_rl);
        // While signed out, the my-applications row leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signIn(main, "alice", "alice123");
        MyTrialCardActivity mine = open(MyTrialCardActivity.class, new Intent());
        // String.valueOf turns a null toast into "null", so the comparison does not throw before
        // any toast has been shown.
        waitFor(() -> "已加载全部数据!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // alice has no cards, so the adapter stays empty.
        assertEquals(0, cards(mine).getAdapter().getItemCount());
    }

    @Test
    public void activatingSendsTheCardAndShowsTheRefusal() throws Exception {
        MyTrialCardActivity mine = open(MyTrialCardActivity.class, new Intent());
        signIn(mine, "bob", "bob123");
        // Sending with an empty card number only shows a toast.
        click(mine, R.id.ac_my_trail_card_activating_tv);
        TrialCardActivatingActivity activating = next(mine, TrialCardActivatingActivity.class);
        shows(activating, "激活试用卡");
        click(activating, R.id.ac_trial_card_activating_confirm_btn);
        toastIs("请输入试用卡号");

        // The number is typed with spaces around it. The server's refusal still shows as a toast,
        // and the screen then finishes.
        type(activating, R.id.ac_trial_card_activating_no_et, " TC240001 ");
        type(activating, R.id.ac_trial_card_activating_pwd_et, "secret");
        click(activating, R.id.ac_trial_card_activating_confirm_btn);
        toastIs("试用卡号或密码错误");
        assertTrue(activating.isFinishing());
    }

    @Test
    public void activationChecksEachFieldLengthBeforeSendingAndCancelLeaves() throws Exception {
        TrialCardActivatingActivity activating = open(TrialCardActivatingActivity.class, new Intent());
        // This string has 21 characters. The 20 characters left by substring(1) are accepted, so
        // the limit is 20 characters inclusive, for the number and for the password alike.
        String tooLong = "123456789012345678901";
        type(activating, R.id.ac_trial_card_activating_no_et, tooLong);
        click(activating, R.id.ac_trial_card_activating_confirm_btn);
        toastIs("请输入20位以内的试用卡号");
        type(activating, R.id.ac_trial_card_activating_no_et, tooLong.substring(1));
        click(activating, R.id.ac_trial_card_activating_confirm_btn);
        toastIs("请输入试用卡密码");
        type(activating, R.id.ac_trial_card_activating_pwd_et, tooLong);
        click(activating, R.id.ac_trial_card_activating_confirm_btn);
        toastIs("请输入20位以内的试用卡密码");
        // Validation errors keep the screen open, and only cancel finishes it.
        assertFalse(activating.isFinishing());

        click(activating, R.id.ac_trial_card_activating_cancle_btn);
        assertTrue(activating.isFinishing());
    }

    @Test
    public void usageRulesShowTheServedArticle() throws Exception {
        // The usage rules open without signing in.
        MyTrialCardActivity mine = open(MyTrialCardActivity.class, new Intent());
        click(mine, R.id.ac_my_trail_card_usage_rules_tv);
        TrialCardUsageRuleActivity rules = next(mine, TrialCardUsageRuleActivity.class);
        shows(rules, "试用卡使用规则");
        final View page = rules.findViewById(R.id.ac_trial_card_production_content_wv);
        // The rules page is loaded into the WebView, so its text is read through page once it
        // arrives.
        waitUntil(() -> page(page).contains("试用卡需在有效期内激活"));
        assertTrue(page(page).contains("试用卡使用说明"));
        click(rules, R.id.rl_back);
        assertTrue(rules.isFinishing());
    }
}
