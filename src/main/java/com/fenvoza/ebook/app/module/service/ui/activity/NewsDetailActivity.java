/*
 * Shows one article's detail page. It reads a type and an article id from the launching intent and
 * sends the id to the presenter as a JSON string. When the presenter calls back, it fills the
 * title, author and time views and renders the body in a WebView through an HTML template kept in
 * raw resources. The presenter is attached in initViews and detached in onDestroy. The waiting
 * dialog opened before the request is closed by showNewsDetail or showFailsMsg.
 */
package com.fenvoza.ebook.app.module.service.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.service.presenter.NewsDetailContract;
import com.fenvoza.ebook.app.module.service.presenter.NewsDetailPresenter;

import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 推送消息详情
 */
public class NewsDetailActivity extends BaseActivity implements NewsDetailContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.ac_newsdetail_title_tv)
    TextView acNewsdetailTitleTv;
    @BindView(R.id.ac_newsdetail_author_tv)
    TextView acNewsdetailAuthorTv;
    @BindView(R.id.ac_newsdetail_publishtime_tv)
    TextView acNewsdetailPublishtimeTv;
    @BindView(R.id.ac_newsdetail_content_wv)
    WebView acNewsdetailContentWv;
    NewsDetailPresenter newsDetailPresenter;
    String articleId;
    /**
     * MIME type and charset handed to loadDataWithBaseURL together with the filled template.
     */
    final String mineType = "text/html";
    final String encoding = "utf-8";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);//禁止侧滑关闭
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);//解决侧滑冲突
    }

    @Override
    protected void initViews() {
        // The type extra only picks the toolbar title. The value "1" marks an opening from a push
        // notification, and any other value, including a missing one, gives the news detail title.
        String type = getIntent().getStringExtra("type");
        articleId = getIntent().getStringExtra("articleID");
        newsDetailPresenter = new NewsDetailPresenter();
        newsDetailPresenter.attachView(this);
        rlSearch.setVisibility(View.INVISIBLE);
        //type 为 1 时是推送通知
        if ("1".equals(type)) {
            // Colons are stripped from the message notice string so that it reads as a bare title.
            tvTitle.setText(getResources().getString(R.string.msgnotice).replace(":", ""));
        } else {
            tvTitle.setText(getResources().getString(R.string.newsdetail));
        }
        // The dialog stays up until a detail or failure callback arrives; showError leaves it
        // open.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("articleID", articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is a one-key JSON object, for example {"articleID":"42"} for id 42.
        newsDetailPresenter.getNewsDetail(jsonObject.toString());

    }

    @Override
    public void showNewsDetail(String title, String writer, String time, String content, String imgUrl) {
        dismissWaitingDialog();
        acNewsdetailTitleTv.setText(title);
        // The author name is shown after a fixed label prefix.
        acNewsdetailAuthorTv.setText("作者：" + writer);
        acNewsdetailPublishtimeTv.setText(time);
        WebSettings settings = acNewsdetailContentWv.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);//允许执行js
        settings.setSupportZoom(false);
        acNewsdetailContentWv.setBackgroundResource(R.color.bg_color);
        acNewsdetailContentWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        String htmlStr = null;
        try {
            //用 raw/reader 模板填充标题、正文和日期
            htmlStr = IOUtils.toString(getResources().openRawResource(R.raw.reader), "UTF-8").replace("{{title}}", TextUtils.htmlEncode(String.valueOf(title)));
            // The article body replaces {{article}} without escaping, so its markup is rendered as
            // HTML.
            htmlStr = htmlStr.replace("{{article}}", content);
            htmlStr = htmlStr.replace("{{date}}", TextUtils.htmlEncode(String.valueOf(time)));
            // With a null base URL the WebView treats the page as about:blank for resolving
            // relative links.
            acNewsdetailContentWv.loadDataWithBaseURL(null,htmlStr, mineType, encoding, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // to the toast.
        Toast.makeText(this,""+msg,Toast.LENGTH_SHORT).show();
    }


    @OnClick({R.id.rl_back})
    public void onCilck(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards the case where initViews never created the presenter.
        if (newsDetailPresenter != null) {
            newsDetailPresenter.detachView();
        }
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {

    }
}
