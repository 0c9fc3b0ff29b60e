/*
 * Requests the trial card usage rules from TrialCardUsageRulePresenter and renders them in a
 * WebView. initViews attaches this activity as the presenter's view, starts the request and shows
 * a waiting dialog. One of showTrailCardUsageRule, showFailsMsg or showError then dismisses the
 * dialog. The rule text is merged into an HTML template read from a raw resource before loading.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.personal.presenter.TrialCardUsageRuleContract;
import com.fenvoza.ebook.app.module.personal.presenter.TrialCardUsageRulePresenter;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

/**
 * 试用卡使用说明
 */
public class TrialCardUsageRuleActivity extends BaseActivity  implements TrialCardUsageRuleContract.View{
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.ac_trial_card_production_content_wv)
    WebView acTrialCardProductionContentWv;
    TrialCardUsageRulePresenter trialCardUsageRulePresenter;
    /**
     * MIME type and encoding passed to loadDataWithBaseURL together with the merged HTML.
     */
    final String mineType = "text/html";
    final String encoding = "utf-8";

    @Override protected int getLayoutId() { return R.layout.layout_ac_trial_card_usage_rule; }

    @Override protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.trial_card_usage_rule));
        rlSearch.setVisibility(View.GONE);
        trialCardUsageRulePresenter = new TrialCardUsageRulePresenter();
        trialCardUsageRulePresenter.attachView(this);
        trialCardUsageRulePresenter.getTrailCardUsageRule();
        showWaitingDialog();
    }

    /**
     * Fills the template by plain text replacement: every {{title}}, {{article}} and {{date}} is
     * replaced with title, bodyText and publishTime. bodyText therefore goes into the page as HTML
     * without escaping. String.replace throws on a null replacement, so these three values must be
     * non-null.
     */
    @Override
    public void showTrailCardUsageRule(String title,String author,String publishTime,String bodyText, String logoFile) {
		// The dialog is dismissed before any other work, so it closes even if reading the template
		// fails.
		dismissWaitingDialog();
        WebSettings setting = acTrialCardProductionContentWv.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//排版适应屏幕
        setting.setJavaScriptEnabled(true);
        //禁止缩放
        setting.setSupportZoom(false);
        acTrialCardProductionContentWv.setBackgroundResource(R.color.bg_color);
        acTrialCardProductionContentWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // If the template cannot be read, the stack trace is printed and the WebView stays empty.
        try {
            String body = IOUtils.toString(getResources().openRawResource(R.raw.reader01), "UTF-8");
            String html_body = body.replace("{{title}}", title);
            html_body = html_body.replace("{{article}}", bodyText);
            html_body = html_body.replace("{{date}}", publishTime);
            // A null base URL makes the page load as about:blank, so relative links in the
            // template have nothing to resolve against.
            acTrialCardProductionContentWv.loadDataWithBaseURL ( null, html_body, mineType, encoding,null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures only show a toast; unlike the activation screen, this one stays open.
     */
    @Override public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, this.getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (trialCardUsageRulePresenter != null) {
            trialCardUsageRulePresenter.detachView();
        }
    }
}
