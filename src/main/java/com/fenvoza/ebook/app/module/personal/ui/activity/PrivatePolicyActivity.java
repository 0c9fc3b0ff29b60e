/*
 * Shows the private policy in a WebView. On creation it hides the search area, sets the title and
 * asks the presenter for the policy, then holds a waiting dialog until one of the three view
 * callbacks closes it. On success the policy's title, body and date are pasted into a bundled HTML
 * template. The filled template is loaded as a UTF-8 string with no base URL.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.personal.presenter.PrivatePolicyContract;
import com.fenvoza.ebook.app.module.personal.presenter.PrivatePolicyPresenter;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Fetches the private policy and shows it in a WebView through a bundled HTML template.
 */
public class PrivatePolicyActivity extends BaseActivity implements PrivatePolicyContract.View {

    @BindView(R.id.mt_title)
    MarqueeTextView tvTitle;

    @BindView(R.id.headRight_iv)
    ImageView headRightIv;

    @BindView(R.id.ac_production_content_wv)
    WebView acProductionProductionContentWv;

    PrivatePolicyPresenter privatePolicyPresenter;
    /**
     * MIME type and charset handed to loadDataWithBaseURL along with the filled template.
     */
    final String mineType = "text/html";
    final String encoding = "utf-8";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_function_production;
    }

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.private_policy));
        privatePolicyPresenter = new PrivatePolicyPresenter();
        privatePolicyPresenter.attachView(this);
        privatePolicyPresenter.getPrivatePolicy();
        // The dialog opens right after the request goes out; showPrivatePolicy, showFailsMsg and
        // showError each close it.
        showWaitingDialog();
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

    @OnClick({R.id.rl_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                PrivatePolicyActivity.this.finish();
                break;
        }
    }

    @Override
    public void showPrivatePolicy(String title, String author, String publishTime, String bodyText, String logoFile) {
        dismissWaitingDialog();
        //设置WebView基本信息
        WebSettings setting = acProductionProductionContentWv.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(false);
        acProductionProductionContentWv.setBackgroundResource(R.color.bg_color);
        acProductionProductionContentWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        try {
            // The template is read whole from the raw resource as UTF-8. Its {{title}},
            // {{article}} and {{date}} markers are then replaced, and each String.replace swaps
            // every occurrence of its marker.
            String data = IOUtils.toString(getResources().openRawResource(R.raw.reader03), "UTF-8");
            data = data.replace("{{title}}", title);
            // Order matters: the body goes in before the date, so a literal {{date}} inside the
            // body text is replaced as well.
            data = data.replace("{{article}}", bodyText);
            data = data.replace("{{date}}", publishTime);
            //加载数据
            acProductionProductionContentWv.loadDataWithBaseURL(null, data, mineType, encoding, null);
        } catch (IOException e) {
            // On a read failure the trace is printed and nothing is loaded; the dialog is already
            // closed, so the page just stays empty.
            e.printStackTrace();
        }
    }
}
