/*
 * Registers an account by mobile number: the user requests an SMS code, fills in the form and
 * submits it through RegisterPresenter, then may log in straight away from a dialog.
 * showMobileSMSCodeMsg starts the 60-second TimeCount only when status is true. showRegister opens
 * the login dialog, and showUserName saves the profile through Config and opens MainActivity.
 * Leaving by rl_back or the back key first sets AppContext.isBookPersonalLogin to true.
 */
package com.fenvoza.ebook.app.module.login.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.utilty.DeviceInfo;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.module.login.presenter.RegisterContract;
import com.fenvoza.ebook.app.module.login.presenter.RegisterPresenter;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.framework.utility.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    /**
     * Created and attached in initViews, detached in onDestroy, and used for the code, register
     * and login requests.
     */
    RegisterPresenter registerPresenter;
    private static final String TAG = "RegisterActivity";

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.vertify_et)
    EditText vertifyEt;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.user_et)
    EditText userEt;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.comfirpwd_et)
    EditText comfirpwdEt;
    @BindView(R.id.regist_btn)
    TextView registBtn;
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
    private TimeCount time;
    @BindView(R.id.activity_register)
    RelativeLayout activityRegister;
    @BindView(R.id.readprotocal_cb)
    CheckBox readprotocalCb;
    @BindView(R.id.readprotocal)
    LinearLayout readprotocal;
    @BindView(R.id.ac_register_protocal_tv)
    TextView acRegisterProtocalTv;


    @Override
    protected void initViews() {
        registerPresenter = new RegisterPresenter();
        registerPresenter.attachView(this);
        tvTitle.setText(getResources().getString(R.string.register));
        rlSearch.setVisibility(View.GONE);
        // 60 s in total with 1 s ticks, as in ForgotPwdActivity.
        time = new TimeCount((long) 60 * 1000, 1000);
    }

    // every number is accepted here; the server checks it
    public static boolean isMobileNO(String mobiles) {
        return true;

    }

    @Override
    public void showRegister() {
        dialog();
    }


    @Override
    public void showLoginMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMobileSMSCodeMsg(String msg, boolean status) {
        // Unlike ForgotPwdActivity, the countdown here waits for a reply with status true, so
        // after a failed send tv_send stays clickable and the message is still shown.
        if (status) time.start();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUserName(String showname, String zauser, String zabranch) {
        Config.setValue(this, "showName", showname);
        try {
            if (StringUtil.isNotNull(zabranch)) {
                JSONObject zaUserObj = new JSONObject(zabranch);
                String BID = zaUserObj.getString("BID");
                Config.setValue(this, "BID", BID);

            } else {
                // Every getString runs before any setValue, so one missing key leaves all five
                // stored values unchanged.
                JSONObject zaUserObj = new JSONObject(zauser);
                String BID = zaUserObj.getString("BID");
                String Avatar = zaUserObj.getString("Avatar");
                String Mobile = zaUserObj.getString("Mobile");
                String Email = zaUserObj.getString("Email");
                String realName = zaUserObj.getString("RealName");

                Config.setValue(this, "BID", BID);
                Config.setValue(this, "Avatar", Avatar);
                Config.setValue(this, "Mobile", Mobile);
                Config.setValue(this, "Email", Email);
                Config.setValue(this, "RealName", realName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // MainActivity is started even after a JSONException, and this page is not finished here.
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String msg) {
        // Concatenating with "" turns a null msg into the text null rather than passing null to
        // the toast.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.regist_btn, R.id.rl_back, R.id.tv_send, R.id.ac_register_protocal_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_btn:
                // The checks run in order, and the first failure shows a toast and breaks out of
                // the switch. No request is sent until the phone, code, username (non-blank and
                // passing Util.isAvailableUserName), both passwords and the protocol box all pass.
                if ("".equals(phoneEt.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.notice_phoneNo), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!isMobileNO(phoneEt.getText().toString())) {
                    Toast.makeText(this, getResources().getString(R.string.right_phoneNo), Toast.LENGTH_SHORT).show();
                    break;
                }
                if ("".equals(vertifyEt.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.right_phoneNo), Toast.LENGTH_SHORT).show();
                    break;
                }
                if ("".equals(userEt.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.notice_name), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!Util.isAvailableUserName(userEt.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.wrong_username_tip), Toast.LENGTH_SHORT).show();
                    break;
                }
                if ("".equals(pwdEt.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.notice_pwd), Toast.LENGTH_SHORT).show();
                    break;
                }
                if ("".equals(comfirpwdEt.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.notice_confirmPwd), Toast.LENGTH_SHORT).show();
                    break;
                }
                // The passwords are compared after trimming, so "abc1 " and "abc1" count as equal,
                // and the trimmed value is the one sent.
                if (!pwdEt.getText().toString().trim().equals(comfirpwdEt.getText().toString().trim())) {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!readprotocalCb.isChecked()) {
                    Toast.makeText(this, getResources().getString(R.string.notice_protocal), Toast.LENGTH_SHORT).show();
                    break;
                }
                // The body sends registertype Mobile, the trimmed mobile, username, password and
                // SMSCode, and an empty email.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("registertype", "Mobile");
                    jsonObject.put("mobile", phoneEt.getText().toString().trim());
                    jsonObject.put("username", userEt.getText().toString().trim());
                    jsonObject.put("password", pwdEt.getText().toString().trim());
                    jsonObject.put("SMSCode", vertifyEt.getText().toString().trim());
                    jsonObject.put("email", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply is not handled here; showRegister opens the login dialog.
                registerPresenter.getRegisterData(jsonObject.toString());

                break;
            case R.id.rl_back:
                // The flag is set before finish on this path and in onBackPressed, so both exits
                // leave it true.
                AppContext.isBookPersonalLogin = true;
                finish();
                break;
            case R.id.tv_send:
                Log.e(TAG, "====" + phoneEt.getText().toString().trim());
                if (isMobileNO(phoneEt.getText().toString())) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("mobile", phoneEt.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The timer is not started here; showMobileSMSCodeMsg starts it once the reply
                    // reports success.
                    registerPresenter.getMobileSMSCodeData(json.toString());
                } else {
                    Toast.makeText(this, getResources().getString(R.string.right_phoneNo), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ac_register_protocal_tv:
                Intent intent = new Intent(this, EbookProtocalActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppContext.isBookPersonalLogin = true;
        finish();
    }


    /**
     * Same countdown as in ForgotPwdActivity, but it drives tvSend. onTick shows the whole seconds
     * left from integer division, and onFinish makes the button clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvSend.setText("重新获取验证码");
            tvSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvSend.setText(millisUntilFinished / 1000 + "秒后可重新发送");
            tvSend.setClickable(false);
        }
    }

    /**
     * Shown after registration. The positive button logs in with the username and password still
     * in the form, using the same fields as LoginActivity.initCommand with an empty plat. The
     * negative button closes the page without logging in.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否继续登录?");
        builder.setTitle("注册成功");

        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String userName = userEt.getText().toString().trim();
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject();
                try {
                    // The request re-reads the trimmed form fields at click time, so edits made
                    // after registering would be sent.
                    jsonObject.put("loginid", userEt.getText().toString().trim());
                    jsonObject.put("password", pwdEt.getText().toString().trim());
                    jsonObject.put("plat", "");
                    jsonObject.put("redirect_uri", AppContext.redirect_uri);
                    jsonObject.put("client_id", AppContext.client_id);
                    jsonObject.put("appid", AppContext.appid);
                    jsonObject.put("response_type", "user_info");
                    jsonObject.put("scope", "code");
                    jsonObject.put("os", "android");
                    // RegisterActivity.this is needed because inside the anonymous listener this
                    // refers to the listener, not the activity.
                    jsonObject.put("deviceID", DeviceInfo.getUniqueId(RegisterActivity.this));
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                registerPresenter.getLoginData(jsonObject.toString());
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cancelling closes the page directly and leaves AppContext.isBookPersonalLogin
                // unchanged, unlike rl_back and the back key.
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the presenter.
        if (registerPresenter != null) registerPresenter.detachView();
    }
}
