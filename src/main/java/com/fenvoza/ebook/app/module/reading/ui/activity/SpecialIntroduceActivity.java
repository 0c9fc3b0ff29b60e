/*
 * Shows an expert's profile screen. initData reads the "specialID" extra put by the list screen,
 * sends it under articleID through a NewsDetailPresenter, and shows a waiting dialog. The dialog
 * is closed by showNewsDetail, showError or showFailsMsg. On success the returned title fills the
 * name field, logoFile becomes a circular avatar and bodyText is rendered as HTML in the WebView.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.service.presenter.NewsDetailContract;
import com.fenvoza.ebook.app.module.service.presenter.NewsDetailPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:专家简介页
 */
public class SpecialIntroduceActivity extends BaseActivity implements NewsDetailContract.View {
    RelativeLayout rlSearch;
    MarqueeTextView tvTitle;
    CircleImageView itemAcSpecialintroHeadIv;
    TextView acSpecialintroNameTv;
    WebView acSpecialintroIntroduceWv;
    RelativeLayout rlBack;
    ImageView headRightIv;
    TextView acSpecialintroPositionTv;

    NewsDetailPresenter specialPresenter;

    /**
     * Holds the expert id received from the list screen; it is the only input of the request.
     */
    String specialId;

    private final static String TAG = "SpecialIntroduce";

    @Override
    protected void initViews() {
        initData();
    }

    public void initData() {
        // The key must match the one SpeciaListActivity puts when an avatar is tapped.
        specialId = getIntent().getStringExtra("specialID");
        rlSearch.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.expert_analyse));
        specialPresenter = new NewsDetailPresenter();
        specialPresenter.attachView(this);
        JSONObject json = new JSONObject();
        try {
            // JSONObject drops a key whose value is null, so a missing extra sends an empty object
            // rather than a null id.
            json.put("articleID", specialId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "initData: --" + json.toString());
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        specialPresenter.getNewsDetail(json.toString());
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, "" + getResources().getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNewsDetail(String title, String author, String publishTime, String bodyText, String logoFile) {
        dismissWaitingDialog();
        acSpecialintroNameTv.setText(title);
        // Loads the avatar as a bitmap and center-crops it. personal_bg is shown while the image
        // loads and when loading fails. The overridden setResource wraps the loaded bitmap in a
        // circular drawable.
        Glide.with(this)
                .load(logoFile)
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.personal_bg)
                .error(R.mipmap.personal_bg)
                .into(new BitmapImageViewTarget(itemAcSpecialintroHeadIv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(SpecialIntroduceActivity.this.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        itemAcSpecialintroHeadIv.setImageDrawable(circularBitmapDrawable);
                    }
                });
        acSpecialintroIntroduceWv.setVerticalScrollBarEnabled(false);
        acSpecialintroIntroduceWv.setHorizontalScrollBarEnabled(false);
        acSpecialintroIntroduceWv.setBackgroundResource(R.color.bg_color);
        // With a null base URL, the content loads as about:blank, so relative links or images in
        // bodyText have no base to resolve against.
        acSpecialintroIntroduceWv.loadDataWithBaseURL(null, bodyText, "text/html", "utf-8", null);
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_special_introduce;
    }

    /**
     * Only the back area is wired to this handler; any other id falls through without effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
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
        if (specialPresenter != null) {
            specialPresenter.detachView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same swipe-back settings as the list screen: the gesture is off and touches are left to
        // the content.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }
}
