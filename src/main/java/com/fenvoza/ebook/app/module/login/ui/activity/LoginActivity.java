/*
 * Signs the user in, either with a username and password or, through login_ip_tv, as an IP login
 * with empty credentials and plat set to IP. Both paths build the same JSON request in initCommand
 * and hand it to LoginPresenter. showUserName saves the returned account data through Config,
 * posts Event(2) on RxBus and closes the page. Links open ForgotPwdActivity and RegisterActivity.
 * The presenter is attached in initViews and detached in onDestroy.
 */
package com.fenvoza.ebook.app.module.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.utilty.DeviceInfo;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.login.presenter.LoginContract;
import com.fenvoza.ebook.app.module.login.presenter.LoginPresenter;
import com.fenvoza.framework.utility.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.ac_login_forgotpwd_tv)
    TextView acLoginForgotpwdTv;
    @BindView(R.id.login_regist_btn)
    Button loginRegistBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.back_login)
    RelativeLayout backLogin;
    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.login_ip_tv)
    TextView loginIpTv;
    /**
     * Created and attached in initViews; every request in this class goes through it.
     */
    private LoginPresenter loginPresenter;
    /**
     * username and password hold the last trimmed values taken from the form; onViewClicked fills
     * both, and showUserName reads the password field again before storing it.
     */
    private String username;
    private String password;

    @Override
    protected void initViews() {
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void showLoginMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-to-go-back is disabled, so the page closes through back_login, the back key or a
        // successful login.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }


    @Override
    public void showUserName(String showname, String zauser, String zabranch, String ticketid) {
        // showName and the password are stored before any parsing, so they are kept even if the
        // JSON below throws.
        Config.setValue(this, "showName", showname);
        password = passwordEt.getText().toString().trim();
        Config.setValue(this, "pwd", password);
        try {
            if (StringUtil.isNotNull(zabranch)) {
                // new JSONObject throws JSONException on malformed text, and getString throws on a
                // missing key; both fall to the catch below.
                JSONObject zaUserObj = new JSONObject(zabranch);
                String BID = zaUserObj.getString("BID");
                Config.setValue(this, "BID", BID);
                Config.setBooleanValue(this, "isIPLogin", true);
            } else {
                // All six getString calls run before the first setValue. A missing key such as
                // Email therefore skips every write in this branch, and BID, loginID and ticketId
                // keep whatever Config held before.
                JSONObject zaUserObj = new JSONObject(zauser);
                String BID = zaUserObj.getString("BID");
                String Avatar = zaUserObj.getString("Avatar");
                String Mobile = zaUserObj.getString("Mobile");
                String Email = zaUserObj.getString("Email");
                String loginID = zaUserObj.getString("ID");
                Log.e("login success", "loginID=" + loginID);
                String realName = zaUserObj.getString("RealName");
                Config.setValue(this, "BID", BID);
                Config.setValue(this, "loginID", loginID);
                Config.setValue(this, "Avatar", Avatar);
                Config.setValue(this, "Mobile", Mobile);
                Config.setValue(this, "Email", Email);
                Config.setValue(this, "RealName", realName);
                Log.e("showUserName: ", "====" + ticketid);
                Config.setValue(this, "ticketId", ticketid);
                Config.setBooleanValue(this, "isIPLogin", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs even after a JSONException, so subscribers are notified and the page closes
        // whether or not the profile was stored.
        RxBus.getInstance().post(new Event(2));
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.ac_login_forgotpwd_tv, R.id.login_regist_btn, R.id.login_btn, R.id.back_login, R.id.login_ip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_login_forgotpwd_tv:
                Intent forgotPwdIntent = new Intent(this, ForgotPwdActivity.class);
                startActivity(forgotPwdIntent);
                break;
            case R.id.login_regist_btn:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.login_btn:
                username = usernameEt.getText().toString().trim();
                password = passwordEt.getText().toString().trim();
                // The username is checked before the password, so only the first empty field is
                // reported. The return leaves the handler without sending a request.
                if (StringUtil.isEmpty(username)) {
                    Toast.makeText(this, getResources().getString(R.string.lusername), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isEmpty(password)) {
                    Toast.makeText(this, getResources().getString(R.string.lpassword), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty plat marks an ordinary account login.
                initCommand(username, password, "");
                break;
            case R.id.back_login:
                finish();
                break;
            case R.id.login_ip_tv:
                // The IP path sends empty loginid and password and skips the field checks.
                initCommand("", "", "IP");
                break;
        }
    }

    @Override
    public void initCommand(String username, String password, String plat) {
        String params = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginid", username);
            jsonObject.put("password", password);
            jsonObject.put("plat", plat);
            jsonObject.put("redirect_uri", AppContext.redirect_uri);
            jsonObject.put("client_id", AppContext.client_id);
            jsonObject.put("appid", AppContext.appid);
            jsonObject.put("response_type", "user_info");
            jsonObject.put("scope", "code");
            jsonObject.put("os", "android");
            jsonObject.put("deviceID", DeviceInfo.getUniqueId(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = jsonObject.toString();
        // the request body carries the password, so only the login type is logged
        android.util.Log.e("AppLogin=: ", "plat=:" + plat);
        loginPresenter.getLoginData(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the presenter.
        if (loginPresenter != null) loginPresenter.detachView();
    }
}
