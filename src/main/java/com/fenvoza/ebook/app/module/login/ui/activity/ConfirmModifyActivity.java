/*
 * Lets the user set a new password after the reset steps that come before it. initViews reads the
 * phone number and msgCode passed in the starting Intent and creates the ResetPwdPresenter. A
 * click on the modify button checks both password fields, builds a JSON body and hands it to the
 * presenter. The presenter replies through the ResetPwdContract.View callbacks: showResetPwdRes
 * returns to LoginActivity, and showFailsMsg only shows the message. Both close the waiting dialog
 * opened before the request.
 */
package com.fenvoza.ebook.app.module.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.fenvoza.ebook.app.module.login.presenter.ResetPwdContract;
import com.fenvoza.ebook.app.module.login.presenter.ResetPwdPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 修改密码
 */
public class ConfirmModifyActivity extends BaseActivity implements ResetPwdContract.View {
    /**
     * Both are read from the starting Intent in initViews and sent unchanged as "phone" and
     * "code". A missing extra leaves them null.
     */
    String phoneNum;
    String msgCode;
    /**
     * Holds the new password, sent as "password". The field below holds its repeat, sent as
     * "confirmPwd".
     */
    @BindView(R.id.ac_comfirmpwd_oldpwd_et)
    EditText acComfirmpwdOldpwdEt;
    @BindView(R.id.ac_comfirmpwd_pwd_et)
    EditText acComfirmpwdPwdEt;
    @BindView(R.id.ac_comfirmpwd_modify_tv)
    TextView acComfirmpwdModifyTv;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;
    /**
     * Created and attached to this view in initViews. Its answers arrive through showResetPwdRes
     * and showFailsMsg below.
     */
    ResetPwdPresenter resetPwdPresenter;
    @BindView(R.id.iv_back)
    ImageView headRightIv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off swipe-back for this page and stops it from intercepting touch events.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false)
                .setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_confirm_modify;
    }


    @Override
    protected void initViews() {
        phoneNum = getIntent().getStringExtra("phoneNum");
        msgCode = getIntent().getStringExtra("msgCode");
        // Hides the search slot of the shared header, keeping its space.
        rlSearch.setVisibility(View.INVISIBLE);
        tvTitle.setText(getResources().getString(R.string.forgotPwd));
        resetPwdPresenter = new ResetPwdPresenter();
        resetPwdPresenter.attachView(this);
    }

    @OnClick({R.id.ac_comfirmpwd_modify_tv,R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_comfirmpwd_modify_tv:
                // The checks run in order: first field empty, second field empty, then equality.
                // Every value is trimmed first, so " abc " and "abc" count as a match, and only
                // the trimmed text is sent.
                if (TextUtils.isEmpty(acComfirmpwdOldpwdEt.getText()
                        .toString()
                        .trim()
                )) {
                    Toast.makeText(this,
                            "更改密码不能为空",
                            Toast.LENGTH_SHORT
                    )
                            .show();
                } else if (TextUtils.isEmpty(acComfirmpwdPwdEt.getText()
                        .toString()
                        .trim()
                )) {
                    Toast.makeText(this,
                            "确认密码不能为空",
                            Toast.LENGTH_SHORT
                    )
                            .show();
                } else if (acComfirmpwdOldpwdEt.getText()
                        .toString()
                        .trim()
                        .equals(acComfirmpwdPwdEt.getText()
                                .toString()
                                .trim()
                        )) {
                    // For inputs "abc" and "abc", the body becomes
                    // {"password":"abc","confirmPwd":"abc","phone":…,"code":…}. It is sent as a
                    // string through getResetPwdRes.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("password",
                                acComfirmpwdOldpwdEt.getText()
                                        .toString()
                                        .trim()
                        );
                        jsonObject.put("confirmPwd",
                                acComfirmpwdPwdEt.getText()
                                        .toString()
                                        .trim()
                        );
                        jsonObject.put("phone", phoneNum);
                        jsonObject.put("code", msgCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // In this class, only showResetPwdRes and showFailsMsg dismiss this dialog.
                    // complete and showError leave it showing.
                    showWaitingDialog(getResources().getString(R.string.dialog_text));
                    resetPwdPresenter.getResetPwdRes(jsonObject.toString());
                } else {
                    Toast.makeText(this,
                            "两次输入密码不一致",
                            Toast.LENGTH_SHORT
                    )
                            .show();
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    /**
     * 返回修改密码的结果
     */
    @Override
    public void showResetPwdRes(String msg) {
        // Success path: the dialog is closed and the server's message is shown before going back
        // to login.
        dismissWaitingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, if LoginActivity is already in the task, every activity above it, this
        // one included, is finished and that instance comes forward. If it is not in the task, a
        // new one is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 返回错误信息
     */
    @Override
    public void showFailsMsg(String msg) {
        // Failure path: the user stays on this screen with the fields kept, so they can retry.
        dismissWaitingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
