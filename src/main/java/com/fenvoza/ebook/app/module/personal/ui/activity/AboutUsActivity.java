/*
 * Shows an about-us article that it asks AboutUsPresenter for. initViews attaches this activity as
 * the presenter's view, builds a JSON request holding the article id and passes it to getAboutUs.
 * The presenter then calls back into showTitle, showSummary, showBodyText and showLogoFile to fill
 * the two header texts, a WebView and the logo image. On a problem it calls showFailsMsg or
 * showError, which show a toast. The presenter reference is shared between initViews, which
 * creates and attaches it, and onDestroy, which detaches it.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.personal.presenter.AboutUsContract;
import com.fenvoza.ebook.app.module.personal.presenter.AboutUsPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * className：      AboutUsActivity
 * packageName：    com.fenvoza.ebook.app.module.personal.ui.activity
 * description：    关于我们
 */

public class AboutUsActivity extends BaseActivity implements AboutUsContract.View {

    /**
     * id
     * 返回键
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * id:tv_title
     * 标题
     */
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    /**
     * id:aboutus_title_tv
     * 文章标题
     */
    @BindView(R.id.aboutus_title_tv)
    TextView aboutusTitleTv;
    /**
     * id:aboutus_copyright_tv
     * 文章版权
     */
    @BindView(R.id.aboutus_copyright_tv)
    TextView aboutusCopyrightTv;
    /**
     * id:rl_search
     * 搜索
     */
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * id:aboutus_logo_iv
     * logo
     */
    @BindView(R.id.aboutus_logo_iv)
    ImageView aboutusLogoIv;
    /**
     * id:aboutus_content_wb
     * 文章内容
     */
    @BindView(R.id.aboutus_content_wb)
    WebView aboutusContentWb;

    /**
     * Null until initViews creates it, which is why onDestroy checks it before detaching.
     */
    AboutUsPresenter aboutUsPresenter;

    @Override
    protected void initViews() {
        // The view is attached before the request at the end of this method is issued, so the
        // presenter already holds its callbacks when the request goes out.
        aboutUsPresenter = new AboutUsPresenter();
        aboutUsPresenter.attachView(this);
        rlSearch.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.about_ebook_content_introduction));
        // The WebView renders the HTML given to showBodyText with scripting and zoom turned off.
        // Text is reflowed into a single column at a default font size of 16.
        aboutusContentWb.getSettings().setJavaScriptEnabled(false);
        aboutusContentWb.getSettings().setSupportZoom(false);//support zoom
        aboutusContentWb.getSettings().setBuiltInZoomControls(false);//element zoom
        aboutusContentWb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        aboutusContentWb.getSettings().setDefaultFontSize(16);//16px
        // The request body is a JSON object with a single articleID key, passed to the presenter
        // as a string.
        JSONObject json = new JSONObject();
        try {
            json.put("articleID", AppContext.about_us_id);
        } catch (JSONException e) {
            // put with a non-null key throws only for non-finite numbers, so this catch just
            // prints the trace.
            e.printStackTrace();
        }
        aboutUsPresenter.getAboutUs(json.toString());
    }

    @Override
    public void showTitle(String title) {
        aboutusTitleTv.setText(title);
    }

    @Override
    public void showSummary(String summary) {
        aboutusCopyrightTv.setText(summary);
    }

    @Override
    public void showBodyText(String bodytext) {
        // Builds a style block with body font, colour, weight, line height and width rules. It is
        // placed after the article HTML inside the wrapper.
        String css = "<style>" +
                "body{" +
                "font-size:16sp" +
                "color: #4d4d4d" +
                "font-weight:demilight" +
                "line-height:32px" +
                "max-width:100%;" +
                "height:auto" +
                "}" +
                "</style>";
        String content = "<html>" + bodytext + css + "<html>";
        // With a null base URL and a null history URL, the string is loaded as standalone HTML in
        // UTF-8.
        aboutusContentWb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void showLogoFile(String logofile) {
        // Glide loads the logo from the given path or URL. It shows ebook_loading while fetching
        // and book_default if the load fails, and DiskCacheStrategy.ALL caches both the source and
        // the resized image.
        Glide.with(this)
                .load(logofile)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.mipmap.ebook_loading)
                .error(R.mipmap.book_default)
                .into(aboutusLogoIv);
    }

    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String msg) {
        // Joining with "" turns a null message into the text "null" instead of passing null to
        // makeText.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.network_fail),
                Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        // Only the back button is registered with @OnClick, so this check always passes for
        // registered clicks.
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);//侧滑关闭
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);//子view一起滑动
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if initViews never ran, so detaching is skipped in that case.
        if (null != aboutUsPresenter) {
            aboutUsPresenter.detachView();
        }
    }
}
