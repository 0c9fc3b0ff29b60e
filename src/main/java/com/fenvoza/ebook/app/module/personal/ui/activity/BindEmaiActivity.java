/*
 * Binds an email address to the stored account in two requests: first ask for a verification code
 * for the typed address, then submit that address with the received code. Both steps validate the
 * field with isEmail, build a JSON body from names read from Config in initViews, and hand it to
 * BindEmailPresenter, whose results come back through the show callbacks. The email field holds
 * the address captured at the code request; that address is sent on confirm and saved to Config on
 * success. A one-minute TimeCount keeps the send-code button unclickable while it runs, and
 * onDestroy cancels it and detaches the presenter.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.personal.presenter.BindEmailContract;
import com.fenvoza.ebook.app.module.personal.presenter.BindEmailPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/** 绑定邮箱界面 */

public class BindEmaiActivity extends BaseActivity implements BindEmailContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_personalmodify_email_et)
    EditText acPersonalmodifyEmailEt;
    @BindView(R.id.ac_email_code_send_tv)
    TextView acEmailCodeSendTv;
    @BindView(R.id.ac_personalmodify_msgcode_et)
    EditText acPersonalmodifyMsgcodeEt;
    @BindView(R.id.ac_emailmodify_ok_tv)
    TextView acEmailmodifyOkTv;
    /**
     * Countdown for the send-code button. It is created once in initViews and restarted by each
     * accepted send or confirm tap.
     */
    private TimeCount time;// 验证码
    private String userName;
    private String realName;
    /**
     * Trimmed address from the last accepted code request. Confirm sends this value rather than
     * the current field text, and showBindEmailSuccess stores it.
     */
    private String email;
    BindEmailPresenter bindEmailPresenter;// 绑定邮箱

    @Override
    protected int getLayoutId() {
        return R.layout.ac_personal_modify_email;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the swipe-back gesture for this page and sets the helper's disallow-intercept
        // flag.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.bindemail);
        rlSearch.setVisibility(View.INVISIBLE);
        userName = Config.getValue(this, "showName");
        realName = Config.getValue(this, "RealName");
        bindEmailPresenter = new BindEmailPresenter();
        bindEmailPresenter.attachView(this);
        // 60000 ms in total with 1000 ms ticks, so onTick runs about once a second for a minute
        // before onFinish.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象 1分钟
    }

    @OnClick({R.id.ac_email_code_send_tv, R.id.ac_emailmodify_ok_tv, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                this.finish();
                break;
            case R.id.ac_email_code_send_tv://获取邮箱验证码
                if (TextUtils.isEmpty(acPersonalmodifyEmailEt.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.notice_email), Toast.LENGTH_SHORT).show();
                } else if (!isEmail(acPersonalmodifyEmailEt.getText().toString())) {
                    Toast.makeText(this, getResources().getString(R.string.right_email), Toast.LENGTH_SHORT).show();
                } else {
                    email = acPersonalmodifyEmailEt.getText().toString().trim();
                    // The countdown starts before the request is sent, so the button stays locked
                    // for the full minute even if the request fails.
                    time.start();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("showname", userName);
                        json.put("realname", realName);
                        json.put("email", email);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Body keys are showname, realname and email. The reply message arrives in
                    // showBindEmailCodeResult; failures arrive in showFailsMsg or showError.
                    bindEmailPresenter.getEmailVerificationCodeData(json.toString());
                }
                break;
            case R.id.ac_emailmodify_ok_tv://确定
                // Same address checks as sending, plus a non-empty code. These checks read the
                // current field, while the body below uses the stored email.
                if (TextUtils.isEmpty(acPersonalmodifyEmailEt.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.notice_email), Toast.LENGTH_SHORT).show();
                } else if (!isEmail(acPersonalmodifyEmailEt.getText().toString())) {
                    Toast.makeText(this, getResources().getString(R.string.right_email), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(acPersonalmodifyMsgcodeEt.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.codenotnull), Toast.LENGTH_SHORT).show();
                } else {
                    time.start();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("showname", userName);
                        // If no code was requested on this page, email is still null, and
                        // org.json's put with a null value removes the key, so the body then has
                        // no email entry.
                        json.put("email", email);
                        json.put("code", acPersonalmodifyMsgcodeEt.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bindEmailPresenter.getBindEmailData(json.toString());
                }
                break;
        }
    }

    class TimeCount extends CountDownTimer {//自定义类，继承CountDownTimer
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时结束后调用
            // Restores the button once the full minute has passed.
            acEmailCodeSendTv.setText("重新获取验证码");
            acEmailCodeSendTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程真调用
            // Integer division drops the fraction of a second: 42500 ms remaining shows 42.
            acEmailCodeSendTv.setText((millisUntilFinished / 1000) + "秒后可重新发送");
            acEmailCodeSendTv.setClickable(false);
        }
    }

    /**
     * 判断邮箱是否合法
     */
    public static boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }

    @Override
    public void showBindEmailCodeResult(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBindEmailFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBindEmailSuccess(String msg) {
        // Saved under the "Email" key so screens reading Config see the new address, then the page
        // closes.
        Config.setValue(this, "Email", email);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button after the activity is destroyed.
        time.cancel();
        if (bindEmailPresenter != null) {
            bindEmailPresenter.detachView();
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();

    }
}
