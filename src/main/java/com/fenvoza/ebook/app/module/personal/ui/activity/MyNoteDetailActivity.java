/*
 * Shows one note. The note id from the intent extra "noteId" and the stored show name are sent to
 * NoteDetailPresenter as {"showname","noteID"}. showNoteDetail then fills the page, date, content,
 * book label and cover, and stores bookId so that tapping the cover area opens EbookDetailActivity
 * for that book. Both failure callbacks close the waiting dialog and show a toast.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.personal.presenter.NoteDetailContract;
import com.fenvoza.ebook.app.module.personal.presenter.NoteDetailPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 笔记详情
 */
public class MyNoteDetailActivity extends BaseActivity implements NoteDetailContract.View {

    private static final String TAG = "MyNoteDetailActivity";
    TextView acMynotedetailPageTv;
    TextView acMynotedetailDateTv;
    TextView acMynotedetailTitleTv;
    ImageView acMynotedetailCoverIv;
    TextView acMynotedetailBooknameTv;
    RelativeLayout rlBack;
    MarqueeTextView tvTitle;
    ImageView headRightIv;
    RelativeLayout rlSearch;
    LinearLayout acMynotedetailCoverLl;

    //接口管理类
    NoteDetailPresenter noteDetailPresenter;
    /**
     * bookId stays null until showNoteDetail runs, so a tap on the cover before then starts
     * EbookDetailActivity with a null "bookid" extra.
     */
    String userName, noteId, bookId;

    /**
     * 布局ID
     *
     * @return 具体数据
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_my_note_detail;
    }

    @Override
    protected void initViews() {
        //获取登陆名称
        userName = Config.getValue(MyNoteDetailActivity.this, "showName");
        // If the extra is missing, noteId is null and org.json's put drops the noteID key from the
        // request.
        noteId = getIntent().getStringExtra("noteId");
        tvTitle.setText(getResources().getString(R.string.mynote_text));
        rlSearch.setVisibility(View.INVISIBLE);
        //获取笔记接口
        noteDetailPresenter = new NoteDetailPresenter();
        //注册view
        noteDetailPresenter.attachView(this);
        //请求笔记详情的json
        JSONObject json = new JSONObject();
        try {
            json.put("showname", userName);
            json.put("noteID", noteId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //展示进度条
        showWaitingDialog(this.getResources().getString(R.string.dialog_text));
        // The waiting dialog is shown before the request, and each of the three presenter
        // callbacks dismisses it.
        noteDetailPresenter.getNoteDetail(json.toString());
    }

    @Override
    public void showNoteDetail(String pageNo, String addTime, String
            content, String cover, String title, String code, String bookId) {
        //关闭进度条
        dismissWaitingDialog();
        this.bookId = bookId;
        // The page label wraps the number in Chinese text, so pageNo "12" is shown as 第12页.
        acMynotedetailPageTv.setText("第" + pageNo + "页");
        acMynotedetailDateTv.setText(addTime);
        acMynotedetailTitleTv.setText(content);
        // The book line joins code and title with a full-width colon.
        acMynotedetailBooknameTv.setText(code + "：" + title);
        // The cover is centre-cropped, and the transformed result is cached on disk; the loading
        // image shows while it fetches, and book_default replaces it if the load fails.
        Glide.with(this)
                .load(cover)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .placeholder(R.mipmap.ebook_loading)
                .error(R.mipmap.book_default)
                .into(acMynotedetailCoverIv);
    }

    @Override
    public void showFailsMsg(String errMsg) {
        //关闭进度条
        dismissWaitingDialog();
        Toast.makeText(this, "" + errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        //关闭进度条
        dismissWaitingDialog();
        //服务器异常或没网
        Toast.makeText(MyNoteDetailActivity.this, this.getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }


    /**
     * Wired by MyNoteDetailActivity_ViewBinding to both the back view and the cover area.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ac_mynotedetail_cover_ll:
                Intent intent = new Intent(MyNoteDetailActivity.this, EbookDetailActivity.class);
                // The extra key here is lowercase "bookid" and must match the key that
                // EbookDetailActivity reads.
                intent.putExtra("bookid", bookId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching guards against a null presenter in case onDestroy runs before initViews has
        // created it.
        if (noteDetailPresenter != null) {
            noteDetailPresenter.detachView();
        }
    }

    /**
     * 设置禁止滑动返回
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same swipe-back lock as the note list page: no swipe-to-close and no touch interception
        // by the helper.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);//不可滑动返回
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);//禁止拦截触摸事件
    }

    @Override
    public void complete() {

    }
}
