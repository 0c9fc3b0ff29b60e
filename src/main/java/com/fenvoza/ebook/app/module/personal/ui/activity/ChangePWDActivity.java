/*
 * Changes the signed-in user's password. The confirm tap hides the keyboard, checks the three
 * fields in order and, when all are filled and both new entries match, sends the login name with
 * the old and new passwords to ChangePwdPresenter. The login name comes from Config in initViews,
 * where the presenter is also attached; onDestroy detaches it. A result delivered to
 * showChangeResult closes the page after its toast, while failures and network errors only show a
 * toast, so the user can edit the fields and try again.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.personal.presenter.ChangePwdContract;
import com.fenvoza.ebook.app.module.personal.presenter.ChangePwdPresenter;
import com.fenvoza.framework.utility.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/** 我的界面-修改密码 */

public class ChangePWDActivity extends BaseActivity implements ChangePwdContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_change_pwd_old_et)
    EditText acChangePwdOldEt;
    @BindView(R.id.ac_change_pwd_new_et)
    EditText acChangePwdNewEt;
    @BindView(R.id.ac_change_pwd_new_once_et)
    EditText acChangePwdNewOnceEt;
    @BindView(R.id.ac_change_pwd_ok_tv)
    TextView acChangePwdOkTv;
    /**
     * Login name from Config, sent as showname. It is read once in initViews.
     */
    String username;
    ChangePwdPresenter changePwdPresenter;// 修改密码

    @Override
    protected int getLayoutId() {
        return R.layout.ac_personal_change_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the swipe-back gesture for this form and sets the helper's disallow-intercept
        // flag.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.GONE);
        tvTitle.setText("修改密码");
        changePwdPresenter = new ChangePwdPresenter();
        changePwdPresenter.attachView(this);
        username = Config.getValue(this, "showName");
    }

    @OnClick({R.id.ac_change_pwd_ok_tv, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_change_pwd_ok_tv:
                // Runs before validation, so the keyboard closes on every tap, whether or not the
                // input passes.
                hideSoftKeyboard();
                // All three values are trimmed, so leading or trailing spaces are dropped both in
                // the checks and in the request.
                String oldPwd = acChangePwdOldEt.getText().toString().trim();
                String newPwd = acChangePwdNewEt.getText().toString().trim();
                String onceNewPwd = acChangePwdNewOnceEt.getText().toString().trim();
                // Checks stop at the first failure and show a single toast, in this order: empty
                // old, empty new, empty repeat, then mismatch. For example, new "abc1" with repeat
                // "abc2" gives the mismatch message.
                if (StringUtil.isEmpty(oldPwd)) {
                    Toast.makeText(this, "原密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(newPwd)) {
                    Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(onceNewPwd)) {
                    Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!newPwd.equals(onceNewPwd)) {
                    Toast.makeText(this, "两次输入的新密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("showname", username);
                        json.put("oldPassword", oldPwd);
                        json.put("newPassword", newPwd);
                        // Called inside the try, so the request is sent only after all three puts
                        // succeed.
                        changePwdPresenter.getChangePwdData(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (changePwdPresenter != null) {
            changePwdPresenter.detachView();
        }
    }

    @Override
    public void showChangeResult(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        // Any message routed here closes the page after the toast is shown.
        finish();
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {

    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        // peekDecorView returns null before the window's decor view exists, and the token is null
        // while the view is not attached. In both cases hiding is skipped.
        View v = this.getWindow().peekDecorView();
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
