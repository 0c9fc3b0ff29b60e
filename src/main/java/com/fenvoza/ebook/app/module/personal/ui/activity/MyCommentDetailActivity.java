/*
 * Shows one of the user's own comments. initViews reads the commentID intent extra and the stored
 * "showName" value and sends both as JSON to CommentDetailPresenter. showCommentDetail then fills
 * the views from the reply and keeps its bookId, so that tapping the book row opens
 * EbookDetailActivity with that id under "bookid". A tap made before the reply arrives passes a
 * null id.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.personal.presenter.CommentDetailContract;
import com.fenvoza.ebook.app.module.personal.presenter.CommentDetailPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCommentDetailActivity extends BaseActivity implements CommentDetailContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.mycomment_detail_title_tv)
    TextView mycommentDetailTitleTv;
    @BindView(R.id.mycomment_detail_res_type_iv)
    ImageView mycommentDetailResTypeIv;
    @BindView(R.id.mycomment_detail_codetitle_tv)
    TextView mycommentDetailCodetitleTv;
    @BindView(R.id.mycomment_detail_time_tv)
    TextView mycommentDetailTimeTv;
    @BindView(R.id.mycomment_detail_codetitle_rl)
    RelativeLayout mycommentDetailCodetitleRl;
    @BindView(R.id.mycomment_detail_content_tv)
    TextView mycommentDetailContentTv;
    private final String TAG = "MyCommentDetailActivity";
    CommentDetailPresenter commentDetailPresenter;
    /**
     * Null until showCommentDetail stores the id from the server reply.
     */
    String bookId;
    String userName;
    String commentID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycomment_detail;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.mycomment_text));
        rlSearch.setVisibility(View.INVISIBLE);
        commentDetailPresenter = new CommentDetailPresenter();
        commentDetailPresenter.attachView(this);
        // The name shown on the comment comes from this stored value, not from the reply.
        userName = Config.getValue(this, "showName");
        // getStringExtra returns null when the extra is absent, and org.json's put with a null
        // value leaves the key out of the request.
        commentID = getIntent().getStringExtra("commentID");
        JSONObject json = new JSONObject();
        try {
            json.put("showname", userName);
            json.put("commentID", commentID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismissed by showCommentDetail, showFailsMsg or showError.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        commentDetailPresenter.getCommentDetail(json.toString());
    }

    @Override
    public void showCommentDetail(String addTime, String content, String bookCode, String title, String abolish, String bookId) {
        dismissWaitingDialog();
        this.bookId = bookId;
        mycommentDetailTitleTv.setText(userName);
        mycommentDetailTimeTv.setText(Util.subStr(addTime));
        mycommentDetailContentTv.setText(content);
        // The width cap is set before the text, so it already applies when the book line is first
        // laid out.
        mycommentDetailCodetitleTv.setMaxWidth(Util.setTextViewDisPlay(this) - Util.getPixels(1, 70.0F));
        // Joins the book code and title with a full-width colon, e.g. "A1：Title".
        mycommentDetailCodetitleTv.setText(bookCode + "：" + title);
        // Each of "1", "2" and "3" selects its own badge image; any other value, null included,
        // leaves the image as the layout set it.
        if ("1".equals(abolish)) {
            mycommentDetailResTypeIv.setImageResource(R.mipmap.search_impl_bg);
        } else if ("2".equals(abolish)) {
            mycommentDetailResTypeIv.setImageResource(R.mipmap.search_publish_bg);
        } else if ("3".equals(abolish)) {
            mycommentDetailResTypeIv.setImageResource(R.mipmap.search_abolish_bg);
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void complete() {

    }

    @OnClick({R.id.rl_back, R.id.mycomment_detail_codetitle_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.mycomment_detail_codetitle_rl:
                // Uses the bookId saved by showCommentDetail as the "bookid" extra.
                Intent intent = new Intent(this, EbookDetailActivity.class);
                intent.putExtra("bookid", bookId);
                Log.e(TAG, "==" + bookId);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commentDetailPresenter != null) {
            // Detaches the presenter only if initViews created it.
            commentDetailPresenter.detachView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns off swipe-back for this page, as HelpActivity and FeedBackActivity do.
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false)
                .setDisallowInterceptTouchEvent(true);
    }
}
