/*
 * Changes the signed-in user's phone number in two steps: ask the server to send a verification
 * code to the new number, then submit that number with the code. initViews reads the stored
 * display name, attaches a ModifyPhonePresenter to this view and builds a 60-second countdown.
 * Both button handlers validate the inputs and pass a JSON string to the presenter, whose answers
 * come back through the ModifyPhoneContract.View callbacks. A successful code request starts the
 * countdown, which keeps the send button unclickable until it ends. A successful change stores the
 * number locally and closes the screen.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.personal.presenter.ModifyPhoneContract;
import com.fenvoza.ebook.app.module.personal.presenter.ModifyPhonePresenter;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @description: 修改手机号
 */
public class PersonalModifyPhoneActivity extends BaseActivity implements ModifyPhoneContract.View
{
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.ac_personalmodify_mobile_et)
    EditText acPersonalmodifyMobileEt;
    @BindView(R.id.ac_personalmodify_msgcode_et)
    EditText acPersonalmodifyMsgcodeEt;
    @BindView(R.id.ac_personalmodify_ok_tv)
    TextView acPersonalmodifyOkTv;
    @BindView(R.id.ac_forgotpwd_mobile_send_tv)
    TextView acForgotpwdMobileSendTv;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Created and attached in initViews and detached in onDestroy; every server request on this
     * screen goes through it.
     */
    ModifyPhonePresenter modifyPhonePresenter;
    private String userName;
    /**
     * Set only when a code request passes validation; showModifyPhoneMsg stores this value, not
     * the text in the field at confirm time, so it is still null if no code was requested from
     * this screen instance.
     */
    private String mobile;
    /**
     * One countdown instance for the send button, built in initViews and started again by each
     * successful code request.
     */
    private TimeCount time;

    @Override
    public void complete()
    {
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.ac_personal_modify_phone;
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer
    {
        public TimeCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish()
        {
            //计时完毕时触发
            acForgotpwdMobileSendTv.setText("重新获取验证码");
            acForgotpwdMobileSendTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Integer division truncates the remaining time, so 42,700 ms left shows 42 seconds.
            acForgotpwdMobileSendTv.setText((millisUntilFinished / 1000) + "秒后可重新发送");
            // Disabled again on every tick so no new code can be requested until onFinish makes
            // the button clickable.
            acForgotpwdMobileSendTv.setClickable(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews()
    {
        // Read once per screen; sent as the showname field of both requests.
        userName = Config.getValue(this, "showName");
        tvTitle.setText(getResources().getString(R.string.modifyphone));
        rlSearch.setVisibility(View.INVISIBLE);
        modifyPhonePresenter = new ModifyPhonePresenter();
        modifyPhonePresenter.attachView(this);
        // 60,000 ms in total with a tick every 1,000 ms; it only runs once showMsgCodeMsg starts
        // it.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
    }

    public static boolean isMobileNO(String mobiles)
    {
        // Accepts exactly 11 digits starting with 1 and then a digit from 3 to 9; other second
        // digits, spaces and a leading plus sign are all rejected.
        String telRegex = "[1][3-9]\\d{9}";//"[1]"代表第1位为数字1，"[3-9]"代表第二位可以为3～9中的任意一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // Null or empty input returns false before matches is called, since calling matches on a
        // null string would throw.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    @Override
    public void showMsgCodeMsg(String msg)
    {//验证码
        // The countdown starts only when the presenter reports the code as sent, so a failed
        // request leaves the button clickable for another try.
        time.start();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showModifyPhoneMsg(String msg)
    {//修改成功
        // Saved under the key Mobile before the screen closes, so code that later reads that key
        // sees the new number.
        Config.setValue(this, "Mobile", mobile);
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    public void showError()
    {
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailsMsg(String msg)
    {
        // Concatenating with an empty string turns a null message into the text null instead of
        // passing null to Toast.
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.ac_forgotpwd_mobile_send_tv, R.id.ac_personalmodify_ok_tv, R.id.rl_back})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ac_forgotpwd_mobile_send_tv:
                // Emptiness is checked on trimmed text but the format check on raw text, so a
                // valid number with surrounding spaces passes the first test and is rejected by
                // the second with the right_phoneNo message.
                if (TextUtils.isEmpty(acPersonalmodifyMobileEt.getText().toString().trim()))
                {
                    Toast.makeText(this, getResources().getString(R.string.notice_phoneNo), Toast.LENGTH_SHORT).show();
                } else if (!isMobileNO(acPersonalmodifyMobileEt.getText().toString()))
                {
                    Toast.makeText(this, getResources().getString(R.string.right_phoneNo), Toast.LENGTH_SHORT).show();
                } else
                {
                    mobile = acPersonalmodifyMobileEt.getText().toString().trim();
                    JSONObject jsonObject = new JSONObject();
                    try
                    {
                        // org.json drops a key whose value is null, so a missing stored name
                        // leaves showname out of the request.
                        jsonObject.put("showname", userName);
                        jsonObject.put("mobile", mobile);
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    modifyPhonePresenter.getPersonalMsgCode(jsonObject.toString());
                }
                break;
            case R.id.ac_personalmodify_ok_tv:
                if (TextUtils.isEmpty(acPersonalmodifyMobileEt.getText().toString().trim()))
                {
                    Toast.makeText(this, getResources().getString(R.string.notice_phoneNo), Toast.LENGTH_SHORT).show();
                } else if (!isMobileNO(acPersonalmodifyMobileEt.getText().toString()))
                {
                    Toast.makeText(this, getResources().getString(R.string.right_phoneNo), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(acPersonalmodifyMsgcodeEt.getText().toString().trim()))
                {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else
                {
                    JSONObject jsonObject = new JSONObject();
                    try
                    {
                        jsonObject.put("showname", userName);
                        // The number is read from the field again here rather than taken from the
                        // mobile field set when the code was requested.
                        jsonObject.put("mobile", acPersonalmodifyMobileEt.getText().toString().trim());
                        jsonObject.put("code", acPersonalmodifyMsgcodeEt.getText().toString().trim());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    modifyPhonePresenter.getPersonalModify(jsonObject.toString());
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling stops pending ticks and onFinish from writing to the button after the
        // activity is destroyed.
        time.cancel();
        if (modifyPhonePresenter != null)
        {
            modifyPhonePresenter.detachView();
        }
    }

}
