/*
 * Shows the app's function introduction in a WebView. initViews attaches the presenter, asks for
 * the article and shows a waiting dialog. showFunctionProduction fills a raw HTML template with
 * the returned title, article text and date and loads it. Any of the three callbacks dismisses the
 * dialog, and the two failure callbacks also show a toast.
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
import com.fenvoza.ebook.app.module.personal.presenter.FunctionProductionContract;
import com.fenvoza.ebook.app.module.personal.presenter.FunctionProductionPresenter;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class FunctionProductionActivity extends BaseActivity implements FunctionProductionContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_production_production_content_wv)
    WebView acProductionProductionContentWv;
    FunctionProductionPresenter functionProductionPresenter;
    /**
     * MIME type and encoding passed to loadDataWithBaseURL for the filled template.
     */
    final String mineType = "text/html";
    final String encoding = "utf-8";
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_function_production;
    }

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.about_ebook_function_introduction));
        functionProductionPresenter = new FunctionProductionPresenter();
        functionProductionPresenter.attachView(this);
        functionProductionPresenter.getFunctionProduction();
        // Dismissed by whichever of showFunctionProduction, showFailsMsg or showError runs.
        showWaitingDialog();
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    public void showFunctionProduction(String title, String author, String publishData, String articleContent, String logoFile) {
        dismissWaitingDialog();
        WebSettings webSettings = acProductionProductionContentWv.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置网页的宽度自适应屏幕适当
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // 加载
        acProductionProductionContentWv.setBackgroundResource(R.color.bg_color);
        acProductionProductionContentWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        try {
            // The template is read from the raw resource each time. String.replace substitutes
            // every occurrence of each {{title}}, {{article}} and {{date}} placeholder.
            String content = IOUtils.toString(getResources().openRawResource(R.raw.reader03), "UTF-8");
            content = content.replace("{{title}}", title);
            content = content.replace("{{article}}", articleContent);
            content = content.replace("{{date}}", publishData);
            // A null base URL and history URL load the string as a standalone page.
            acProductionProductionContentWv.loadDataWithBaseURL(null, content, mineType, encoding, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }
}
