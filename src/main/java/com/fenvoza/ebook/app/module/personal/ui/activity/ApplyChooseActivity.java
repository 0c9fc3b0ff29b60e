/*
 * Shows the page for choosing an identity application. The personal option sends an application
 * for the signed-in user through PersonalApplyPresenter, the group option opens
 * ApplayInfoActivity, and the help icon shows a fixed help text. The presenter is created and
 * attached in initViews and detached in onDestroy, and it reports back through showApplyMsg,
 * showFailsMsg or showError. The stored showName is the only user data sent, and when it is empty
 * the user is offered the login screen instead of a request. Server replies and the help text both
 * go through helpDialog, which renders them as HTML in a WebView.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.personal.presenter.PersonalApplyContract;
import com.fenvoza.ebook.app.module.personal.presenter.PersonalApplyPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/** 我的--开通身份界面 */

public class ApplyChooseActivity extends BaseActivity implements PersonalApplyContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_per_apply_tv)
    TextView acPerApplyTv;
    @BindView(R.id.ac_org_apply_tv)
    TextView acOrgApplyTv;
    @BindView(R.id.ac_per_apply_choose_help_iv)
    ImageView acPerApplyChooseHelpIv;
    PersonalApplyPresenter personalApplyPresenter;
    /**
     * Login name read from Config. It is read again on each personal-apply tap, so a login made
     * after this page opened is picked up.
     */
    String showName;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_apply_choose;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.application));
        showName = Config.getValue(this, "showName");
        personalApplyPresenter = new PersonalApplyPresenter();
        personalApplyPresenter.attachView(this);
    }

    //开通个人
    public void getApply() {
        // When reached from the personal button, onClick has already checked that showName is
        // non-empty, so the body carries a real name plus the fixed deviceType "Android".
        JSONObject json = new JSONObject();
        try {
            json.put("showname", showName);
            json.put("deviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result arrives later through one of the View callbacks below, not as a return value.
        personalApplyPresenter.getApplyRes(json.toString());
    }


    @Override
    public void showApplyMsg(String result) {
        // The server's message is shown as HTML in the same dialog used for the help text.
        helpDialog(result);
    }

    @Override
    public void showFailsMsg(String msg) {
        // Concatenating with an empty string makes a null message show as the text "null".
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.ac_per_apply_choose_help_iv,R.id.rl_back, R.id.rl_search, R.id.ac_per_apply_tv, R.id.ac_org_apply_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                Intent searchIntent = new Intent(this, HistorySearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.ac_per_apply_tv://个人
                // Read again here rather than reusing the value from initViews, because the notice
                // dialog can send the user to LoginActivity and back to this page.
                showName = Config.getValue(this, "showName");
                // An empty or null name means no stored login, so the login prompt is shown and no
                // request is sent.
                if (TextUtils.isEmpty(showName)) {
                    noticeDialog();
                    return;
                }
                getApply();
                break;
            case R.id.ac_org_apply_tv://团体
                Intent orgIntent = new Intent(this, ApplayInfoActivity.class);
                startActivity(orgIntent);
                break;
            case R.id.ac_per_apply_choose_help_iv:
                helpDialog(getResources().getString(R.string.per_apply_help_text));
                break;
        }
    }

    /**
     * 提示Dialog
     */
    public void noticeDialog() {
        // Two-button prompt. The left button only closes it; the right one closes it and opens
        // LoginActivity while this page stays underneath.
        final Dialog saveDialog = Util.structDialog(this, R.layout.layout_dialog_notice, R.style.alertdialog_style_one);
        Button btnGoon = saveDialog.findViewById(R.id.dialog_notice_button_btright);
        Button btnCancel = saveDialog.findViewById(R.id.dialog_notice_button_btleft);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
            }
        });
        btnGoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
                Intent intent = new Intent(ApplyChooseActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 提示Dialog
     */
    public void helpDialog(String text) {
        final Dialog saveDialog = Util.structDialog(this, R.layout.layout_dialog_help, R.style.alertdialog_style_one);
        TextView knowBtn = saveDialog.findViewById(R.id.dialog_help_tv);
        WebView msgText = saveDialog.findViewById(R.id.dialog_help_text);
        // Rendered as text/html with a null base URL, so tags in a server message or in the help
        // resource are interpreted as markup. The ""+text turns a null argument into "null".
        msgText.loadDataWithBaseURL(null, ""+text, "text/html", "utf-8", null);
        knowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running when initViews never created the presenter.
        // detachView pairs with attachView in initViews.
        if (personalApplyPresenter != null) {
            personalApplyPresenter.detachView();
        }
    }
}
