/*
 * Shows the notes the signed-in user wrote for one book. initViews reads the book ID from the
 * launching intent and the stored show name. It sends both as a JSON string to the presenter,
 * which fills the header and the list through the view callbacks below. Tapping a note opens its
 * detail screen. Long-pressing a note opens a bottom popup whose delete button sends a delete
 * request. showResMsg toasts the reply, posts an RxBus event and reloads the list with the same
 * JSON. The presenter is attached in initViews and detached in onDestroy.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.MyNoteSingleAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.RecyclerViewOnItemLongClickListener;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.model.entity.MyNoteSingleBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.personal.presenter.MyNoteSingleContract;
import com.fenvoza.ebook.app.module.personal.presenter.MyNoteSinglePresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class MyNoteSingleListActivity extends BaseActivity implements MyNoteSingleContract.View, OnItemClickListener, RecyclerViewOnItemLongClickListener {

    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.mynote_cover_iv)
    ImageView mynoteCover;
    @BindView(R.id.mynote_title_tv)
    TextView mynoteTitle;
    @BindView(R.id.mynote_count_tv)
    TextView mynoteCount;
    @BindView(R.id.mynote_list_rv)
    RecyclerView mynoteListRv;
    @BindView(R.id.mynote_cover_ll)
    LinearLayout mynoteCoverLl;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    /**
     * Replaced in initViews by the "bookID" intent extra, which is null when the caller didn't
     * supply one; reused for the reload in showResMsg and for the cover click.
     */
    String bookID = "";

    MyNoteSinglePresenter myNoteSinglePresenter;
    /**
     * The adapter holds this same list instance, so showNoteList must refill it in place rather
     * than assign a new list, or the adapter would keep showing stale rows.
     */
    private List<MyNoteSingleBean.DatasBean> noteList;
    MyNoteSingleAdapter myNoteSingleAdapter;
    String showName;
    /**
     * initPopupWindow sets this to the BOTTOM ordinal before any of its checks, so the popup is
     * always full-width, bottom-centred and without a side animation style.
     */
    private int from = 0;
    TextView delBtn;
    private PopupWindow popupWindow;

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.INVISIBLE);
        bookID = getIntent().getStringExtra("bookID");
        tvTitle.setText(getResources().getString(R.string.mynote_text));
        myNoteSinglePresenter = new MyNoteSinglePresenter();
        myNoteSinglePresenter.attachView(this);
        showName = Config.getValue(this, "showName");
        // The list and adapter must exist before the request is sent, because showNoteList writes
        // into noteList and notifies myNoteSingleAdapter.
        initNoteRv();
        // Closed again by whichever of showNoteList, showNoteCount, showBookCover, showFailsMsg or
        // showError the presenter calls.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        // Request body has the form {"showname": <stored name>, "bookID": <intent extra>}; the
        // same shape is rebuilt in showResMsg for the reload.
        JSONObject json = new JSONObject();
        try {
            json.put("showname", showName);
            json.put("bookID", bookID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myNoteSinglePresenter.getMyNoteSingleData(json.toString());
    }

    public void initNoteRv() {
        mynoteListRv.setHasFixedSize(true);
        // With nested scrolling off and auto-measure on, the list measures its full content height
        // instead of scrolling on its own.
        mynoteListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        mynoteListRv.setLayoutManager(manager);
        mynoteListRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        noteList = new ArrayList<>();
        myNoteSingleAdapter = new MyNoteSingleAdapter(noteList, this);
        myNoteSingleAdapter.setOnItemClickListener(this);
        myNoteSingleAdapter.setRecyclerViewOnItemLongClickListener(this);
        mynoteListRv.setAdapter(myNoteSingleAdapter);
    }

    @Override
    public void showNoteList(List<MyNoteSingleBean.DatasBean> datas) {
        dismissWaitingDialog();
        // Clearing and adding keeps the shared list instance; notifyDataSetChanged then redraws
        // every row. An empty result simply leaves the list blank.
        noteList.clear();
        noteList.addAll(datas);
        myNoteSingleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoteCount(int noteCount) {
        dismissWaitingDialog();
        // A count of 3 is shown as "3条笔记".
        mynoteCount.setText(noteCount + "条笔记");
    }

    @Override
    public void showBookCover(String bookCover) {
        dismissWaitingDialog();
        // Centre-cropped into the cover view; the loading image shows until the download ends and
        // the default book image replaces it on failure. RESULT caches the transformed image on
        // disk.
        Glide.with(this)
                .load(bookCover) // 图片地址
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .placeholder(R.mipmap.ebook_loading)
                .error(R.mipmap.book_default)
                .into(mynoteCover);
    }

    @Override
    public void showBookTitle(String bookTitle, String bookCode) {
        // Joined with a full-width colon, e.g. code "A01" and title "Math" give "A01：Math".
        mynoteTitle.setText(bookCode + "：" + bookTitle);
    }

    @Override
    public void showResMsg(String msg) {
        // Prefixing "" makes a null message show as the text "null" instead of throwing.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        // Event code 4 is broadcast to any RxBus subscribers, then the waiting dialog is shown
        // again and the same list request is repeated so the deleted note disappears.
        RxBus.getInstance().post(new Event(4));
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        JSONObject json = new JSONObject();
        try {
            json.put("showname", showName);
            json.put("bookID", bookID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myNoteSinglePresenter.getMyNoteSingleData(json.toString());
    }

    @Override
    public void onItemClickListener(int position) {
        // position indexes noteList directly, so it relies on the adapter's rows matching this
        // list one to one.
        String noteId = noteList.get(position).getNoteid();
        Intent intent = new Intent(MyNoteSingleListActivity.this, MyNoteDetailActivity.class);
        intent.putExtra("noteId", noteId);
        startActivity(intent);
    }

    /**
     * Undoes backgroundAlpha(0.5f) when the popup closes by any route: restores full opacity and
     * clears the dim flag.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    protected void initPopupWindow(String noteId) {
        // Fixed to BOTTOM, so the MATCH_PARENT width / WRAP_CONTENT height branch and the
        // bottom-centre showAtLocation branch are the ones taken.
        from = SearchDetailActivity.Location.BOTTOM.ordinal();
        View popupWindowView = getLayoutInflater().inflate(R.layout.layout_del_note, null);
        delBtn = (TextView) popupWindowView.findViewById(R.id.pop_del_note);
        if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }
        // A non-null background lets the focusable popup close on an outside touch or back press
        // on older platform versions.
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_search_detail, null),
                    Gravity.LEFT, 0, 500);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_search_detail, null),
                    Gravity.RIGHT, 0, 500);
        } else if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_search_detail, null),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the activity window to half opacity while the popup is open; popupDismissListener
        // restores it.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowView != null) {
                    // Dismissing first fires popupDismissListener, so the window is undimmed
                    // before the delete request goes out.
                    popupWindow.dismiss();
                }
                // Delete body is {"showname": ..., "noteID": ...}; noteId is the note that was
                // long-pressed, captured when the popup was built.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("showname", showName);
                    jsonObject.put("noteID", noteId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                myNoteSinglePresenter.getNoteDelMsg(jsonObject.toString());
            }
        });
    }

    /**
     * Window alpha runs from 0.0 (transparent) to 1.0 (opaque); FLAG_DIM_BEHIND is added on every
     * call and cleared only by popupDismissListener.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onItemLongClickListener(int position) {
        // Each long press builds and shows a new popup for that row's note; returning true reports
        // the press as handled.
        initPopupWindow(noteList.get(position).getNoteid());
        return true;
    }

    @OnClick({R.id.mynote_cover_ll,R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mynote_cover_ll:
                // The detail screen reads the book ID under the lowercase key "bookid", unlike the
                // "bookID" key this screen reads.
                Intent intent = new Intent(MyNoteSingleListActivity.this, EbookDetailActivity.class);
                intent.putExtra("bookid", bookID);
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        // Closes the waiting dialog so a network failure doesn't leave it spinning, then shows the
        // generic network-failure text.
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void complete() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-to-go-back is turned off for this page; rl_back is then the way out besides the
        // system back key.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mynote_single_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is created only in initViews.
        if (myNoteSinglePresenter != null) {
            myNoteSinglePresenter.detachView();
        }
    }

}
