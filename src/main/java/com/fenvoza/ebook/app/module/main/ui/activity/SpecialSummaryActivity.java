/*
 * Shows the introduction of one special topic. initViews reads the sub-library id and name from
 * the launching intent and sets the name as the header title. It then attaches a
 * SpecialSummaryPresenter to this view and asks it for the summary, sending a JSON body that holds
 * the id under "sublibID". The presenter answers through showSummary, showFailsMsg or showError,
 * and each of these first dismisses the waiting dialog. showSummary fills the logo image, the HTML
 * summary and the title.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.main.presenter.SpecialSummaryContract;
import com.fenvoza.ebook.app.module.main.presenter.SpecialSummaryPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 专题内容简介页面
 */
public class SpecialSummaryActivity extends BaseActivity implements SpecialSummaryContract.View  {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_specialsummary_logo_iv)
    ImageView acSpecialsummaryLogoIv;
    @BindView(R.id.ac_special_summary_title_tv)
    TextView acSpecialSummaryTitleTv;
    @BindView(R.id.ac_specialsummary_content_wv)
    WebView acSpecialsummaryContentWv;

    String subLibId;    //专题数字化子库id
    String subName;     //专题名称
    SpecialSummaryPresenter specialSummaryPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_special_summary;
    }

    @Override
    protected void initViews() {
        subLibId = getIntent().getStringExtra("subLibId");
        subName = getIntent().getStringExtra("subName");
        // INVISIBLE keeps the search button's space in the header, so the title stays where it
        // would be with the button shown.
        rlSearch.setVisibility(View.INVISIBLE);
        tvTitle.setText(subName);
        specialSummaryPresenter = new SpecialSummaryPresenter();
        specialSummaryPresenter.attachView(this);
        // While a touch is in progress, the WebView asks its parent not to intercept, so the
        // parent does not take the gesture and the WebView can scroll its own content.
        // Interception is handed back on UP or CANCEL.
        acSpecialsummaryContentWv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    acSpecialsummaryContentWv.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    acSpecialsummaryContentWv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the WebView still handles the
                // touch itself.
                return false;
            }
        });
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sublibID",subLibId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog opened here is closed in showSummary or in the failure callbacks.
        showWaitingDialog( getResources().getString(R.string.dialog_text));
        specialSummaryPresenter.getSummary(jsonObject.toString());
    }

    //专题信息显示
    @Override
    public void showSummary(String pic, String summary, String title) {
        dismissWaitingDialog();
        // Glide shows ebook_loading while the image loads and book_default if the load fails. Its
        // disk cache keeps the image for later visits.
        Glide.with(this).load(pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade()
                .placeholder(R.mipmap.ebook_loading)
                .error(R.mipmap.book_default).into(acSpecialsummaryLogoIv);
        // The summary is an HTML string rendered directly as UTF-8 text with no base URL, so
        // relative links in it have nothing to resolve against.
        acSpecialsummaryContentWv.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);
        acSpecialSummaryTitleTv.setText(title);
    }

    //失败信息提示
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    //请求失败
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this,getResources().getString(R.string.network_fail),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {

    }

    /**
     * Only the back button is bound here, and pressing it closes the page.
     */
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
