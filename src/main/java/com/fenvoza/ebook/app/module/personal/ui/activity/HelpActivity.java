/*
 * Shows the help article. initViews sets up a WebView with JavaScript and zoom off. It then asks
 * AboutUsPresenter for the article whose id is AppContext.help_article_id, sent as a JSON string.
 * The presenter fills the header through showTitle and the page through showBodyText, while the
 * summary and logo callbacks ignore their data. No waiting dialog is shown here, so the failure
 * callbacks only show a toast.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.personal.presenter.AboutUsContract;
import com.fenvoza.ebook.app.module.personal.presenter.AboutUsPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpActivity extends BaseActivity implements AboutUsContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_personal_help_wb)
    WebView acPersonalHelpWb;
    AboutUsPresenter aboutUsPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_personal_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chained calls turn off swipe-back for this page and set the touch-interception flag
        // on the same page object.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false)
                .setDisallowInterceptTouchEvent(true);

    }

    @Override
    protected void initViews() {
        aboutUsPresenter = new AboutUsPresenter();
        aboutUsPresenter.attachView(this);
        rlSearch.setVisibility(View.GONE);
        acPersonalHelpWb.getSettings().setJavaScriptEnabled(false);
        acPersonalHelpWb.getSettings().setSupportZoom(false);//不允许缩放
        acPersonalHelpWb.getSettings().setBuiltInZoomControls(false);//不显示控制缩放控件
        acPersonalHelpWb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置网页的宽度自适应屏幕适当
        // Base text size the page uses where its own style does not set one.
        acPersonalHelpWb.getSettings().setDefaultFontSize(16);
        JSONObject json = new JSONObject();
        try {
            // The presenter receives only this id, under the key "articleID".
            json.put("articleID", AppContext.help_article_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        aboutUsPresenter.getAboutUs(json.toString());
    }


    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTitle(String title) {
        // The header title comes from the server, since initViews does not set one.
        tvTitle.setText(title);
    }

    @Override
    public void showSummary(String summary) {

    }

    @Override
    public void showBodyText(String bodyText) {
        // The style block is placed after the article body inside the html wrapper, and the result
        // is loaded as UTF-8 HTML with no base URL.
        String css = "<style>body{font-size:16spcolor: #4d4d4dfont-weight:demilightline-height:32pxmax-width:100%;height:auto}</style>";
        String html = "<html>" + bodyText + css + "<html>";
        acPersonalHelpWb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void showLogoFile(String file) {

    }

    @Override
    public void complete() {

    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter only if initViews created it.
        if (aboutUsPresenter != null) {
            aboutUsPresenter.detachView();
        }
    }
}
