/*
 * Runs the first step of password recovery: the user enters a mobile number, asks for an SMS code,
 * then types the code and moves on to ConfirmModifyActivity with both values. The code request
 * goes through ModifyMobilePresenter, and the presenter is attached to this activity so it can
 * reach the View methods below. A 60-second TimeCount relabels the send button and keeps it
 * unclickable while it runs. The presenter and timer are created in initViews and released in
 * onDestroy.
 */
package com.fenvoza.ebook.app.module.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.module.login.presenter.ModifyMobileContract;
import com.fenvoza.ebook.app.module.login.presenter.ModifyMobilePresenter;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class ForgotPwdActivity extends BaseActivity implements ModifyMobileContract.View {
    @BindView(R.id.ac_forgotpwd_mobile_et)
    EditText acForgotpwdMobileEt;
    @BindView(R.id.ac_forgotpwd_mobile_send_tv)
    TextView acForgotpwdMobileSendTv;
    @BindView(R.id.ac_forgotpwd_msgcode_et)
    EditText acForgotpwdMsgcodeEt;
    @BindView(R.id.ac_forgotpwd_next_tv)
    TextView acForgotpwdNextTv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * One countdown for the page, started by the send click and cancelled in onDestroy so its
     * callbacks stop touching the send button once the activity is gone.
     */
    private TimeCount time;
    ModifyMobilePresenter modifyMobilePresenter;

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.INVISIBLE);
        tvTitle.setText(getResources().getString(R.string.forgotPwd));
        modifyMobilePresenter = new ModifyMobilePresenter();
        // Attaching this activity as the view lets the presenter call showModifyRes, showFailsMsg
        // and the other View methods; onDestroy detaches it again.
        modifyMobilePresenter.attachView(this);
        // 60 * 1000 ms in total with a 1000 ms interval, so onTick runs about once a second and
        // the label counts down in whole seconds.
        time = new TimeCount((long) 60 * 1000, 1000);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 手机号验证
     *
     * @param mobiles 手机号
     * @return 验证通过返回true
     */
    public static boolean isMobileNO(String mobiles) {
        // matches() needs the whole string to fit, so only 11 digits pass: 13812345678 passes,
        // 12812345678 fails on its second digit, and 138123456789 fails on length.
        String telRegex = "[1][3-9]\\d{9}";//"[1]"代表1位为数字1，"[3-9]"代表第二位可以为3～9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            return mobiles.matches(telRegex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_forgot_pwd;
    }

    @Override
    public void showModifyRes(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-to-go-back is turned off for this page, so it closes through rl_back or the back
        // key.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @OnClick({R.id.ac_forgotpwd_mobile_send_tv, R.id.ac_forgotpwd_next_tv, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_forgotpwd_mobile_send_tv:
                // The empty check runs first, on trimmed text, so blank input gets its own message
                // before the format check.
                if ("".equals(acForgotpwdMobileEt.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.notice_phoneNo), Toast.LENGTH_SHORT).show();
                    break;
                }
                // Unlike the empty check, the untrimmed text is tested here, so a number with
                // spaces around it fails matches() and gets the right_phoneNo message.
                if (!isMobileNO(acForgotpwdMobileEt.getText().toString())) {
                    Toast.makeText(this, getResources().getString(R.string.right_phoneNo), Toast.LENGTH_SHORT).show();
                    break;
                }
                // The countdown starts before the request is made and does not wait for its
                // outcome.
                time.start();
                JSONObject json = new JSONObject();
                try {
                    // The request body is a single field, {"mobile": trimmed number}.
                    json.put("mobile", acForgotpwdMobileEt.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                modifyMobilePresenter.getMsgCode(json.toString());

                break;
            case R.id.ac_forgotpwd_next_tv:
                // Next works only on the form: both fields must be non-blank, and the code must be
                // exactly 4 characters and pass Util.isNumeric. No request is made here. The
                // trimmed phone and code go on as the extras phoneNum and msgCode, so a
                // 3-character code such as 123 stops at the length check.
                if (!TextUtils.isEmpty(acForgotpwdMobileEt.getText().toString().trim()) && !TextUtils.isEmpty(acForgotpwdMsgcodeEt.getText().toString().trim())) {
                    if (acForgotpwdMsgcodeEt.getText().toString().trim().length()==4) {
                        if (Util.isNumeric(acForgotpwdMsgcodeEt.getText().toString().trim())) {
                            Intent intent = new Intent(this,ConfirmModifyActivity.class);
                            intent.putExtra("phoneNum",acForgotpwdMobileEt.getText().toString().trim());
                            intent.putExtra("msgCode",acForgotpwdMsgcodeEt.getText().toString().trim());
                            startActivity(intent);
                        }else{
                            Toast.makeText(this,"请输入正确的四位数字验证码",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this,"请输入正确的四位数字验证码",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this,"手机号和验证码不能为空",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Inner, non-static class, so its callbacks can reach the enclosing activity's send button
     * directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            acForgotpwdMobileSendTv.setText("重新获取验证码");
            acForgotpwdMobileSendTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // millisUntilFinished / 1000 is integer division, so 59400 ms left shows as 59.
            acForgotpwdMobileSendTv.setText(millisUntilFinished / 1000 + "秒后可重新发送");
            // Clickability is reset on every tick; only onFinish makes the button clickable again.
            acForgotpwdMobileSendTv.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls on views that belong to a destroyed
        // activity.
        time.cancel();
        if (modifyMobilePresenter != null) modifyMobilePresenter.detachView();
    }
}
