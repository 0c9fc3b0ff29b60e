/*
 * Fetches a content description from EbookProductionPresenter and shows it in a WebView, using the
 * raw HTML template reader03. initViews attaches the presenter, starts the request and shows a
 * waiting dialog, and each result callback dismisses that dialog first. On success the template's
 * {{title}}, {{article}} and {{date}} placeholders are filled in and the page is loaded with a
 * null base URL.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.personal.presenter.EbookProductionContract;
import com.fenvoza.ebook.app.module.personal.presenter.EbookProductionPresenter;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

import butterknife.BindView;
import butterknife.OnClick;

/** 电子书制作--Activity */

public class EbookProductionActivity extends BaseActivity implements EbookProductionContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_ebook_production_content_wv)
    WebView acEbookProductionContentWv;
    EbookProductionPresenter ebookProductionPresenter;
    /**
     * MIME type and encoding passed to loadDataWithBaseURL for the filled template.
     */
    final String mineType = "text/html";
    final String encoding = "utf-8";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_ebook_production;
    }

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.about_ebook_content_introduction));
        ebookProductionPresenter = new EbookProductionPresenter();
        ebookProductionPresenter.attachView(this);
        // The request starts before the waiting dialog appears. Each of the three callbacks
        // dismisses the dialog.
        ebookProductionPresenter.getEbookProduction();
        showWaitingDialog();
    }

    @Override
    public void showEbookProduction(String title, String author, String publishTime, String bodyText, String logoFile) {
        dismissWaitingDialog();
        WebSettings setting = acEbookProductionContentWv.getSettings();
        // Single-column layout with zoom off. The layout algorithm is set again below through a
        // fresh getSettings call.
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置自适应屏幕，两者合用
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(false);// 不启用放大缩小功能
        acEbookProductionContentWv.setBackgroundResource(R.color.bg_color);// 设置背景
        acEbookProductionContentWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        try {
            // The whole template is read as UTF-8 on every call. An IOException is only logged,
            // which leaves the WebView empty with the waiting dialog already dismissed.
            String buffer = IOUtils.toString(getResources().openRawResource(R.raw.reader03), "UTF-8");
            // 写入h5 数据
            String data01 = buffer.replace("{{title}}", TextUtils.htmlEncode(title));
            // Title and date are HTML-escaped, so a title "A<B" shows literally, while bodyText
            // goes in unescaped and is rendered as markup.
            String data02 = data01.replace("{{article}}", bodyText);
            String sourceText = data02.replace("{{date}}", TextUtils.htmlEncode(publishTime));
            acEbookProductionContentWv.loadDataWithBaseURL(null, sourceText, mineType, encoding, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.rl_back)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_back://返回
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView pairs with attachView in initViews. The null check covers onDestroy without a
        // created presenter.
        if (ebookProductionPresenter != null) {
            ebookProductionPresenter.detachView();
        }
    }


}
