/*
 * Shows the signed-in user's comments as a paged, pull-to-refresh list, and lets the user open a
 * comment, open its book, or delete it. Requests go through MyCommentPresenter as JSON strings
 * with the show name, a page index and a page size of 10. The presenter answers through the
 * MyCommentContract.View callbacks, which replace the list when pageNo is 0 and append to it
 * otherwise. pageNo is the shared cursor: refresh and delete reset it to 0, loadMore raises it,
 * and showError rolls back a failed page. A long press opens a bottom popup whose delete button
 * sends the comment id, and a delete result reloads from the first page.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.MyCommentAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.widget.interf.CommentRecyclerViewLongClick;
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.SimpleRecycleViewItemClickListener;
import com.fenvoza.ebook.app.model.entity.CommentBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.personal.presenter.MyCommentContract;
import com.fenvoza.ebook.app.module.personal.presenter.MyCommentPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的评论列表
 *
 */
public class MyCommentListActivity extends BaseActivity implements MyCommentContract.View, OnLoadMoreListener, OnItemClickListener,
        FavoritesOnItemClickListener {
    RelativeLayout rlBack;
    MarqueeTextView tvTitle;
    ImageView headRightIv;
    RelativeLayout rlSearch;
    RecyclerView acMycommentAllListRv;
    PtrClassicFrameLayout acMycommentAllListPtr;
    ImageView nosourceIv;
    TextView nomsgTv;
    TextView buyTv;
    LinearLayout acMycommentAllListNosourceLl;

    MyCommentPresenter myCommentPresenter;
    MyCommentAdapter myCommentAdapter;

    /**
     * Wraps myCommentAdapter so the pull frame can attach its load-more footer; both adapters
     * render the same commentList.
     */
    RecyclerAdapterWithHF mAdapter;
    /**
     * Zero-based index of the last requested page; every response callback reads it to choose
     * between replacing the list and appending to it.
     */
    private int pageNo = 0;
    private String userName;
    private PopupWindow popupWindow;
    View popupWindowView;

    /**
     * The adapter is built on this exact instance, so it is only cleared and filled in place,
     * never reassigned. Click positions index straight into it.
     */
    private List<CommentBean> commentList;

    private int from = 0;
    TextView delBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycomment_list;
    }

    @Override
    protected void initViews() {
        //初始化当前用户
        userName = Config.getValue(MyCommentListActivity.this, "showName");
        tvTitle.setText(getResources().getString(R.string.mycomment_text));
        rlSearch.setVisibility(View.INVISIBLE);
        // The presenter must be attached before the first request; the waiting dialog shown next
        // is closed by whichever response callback arrives first.
        myCommentPresenter = new MyCommentPresenter();
        myCommentPresenter.attachView(this);
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        //初始化评论数据
        initCommentRv();
    }

    public void initCommentRv() {
        acMycommentAllListRv.setHasFixedSize(true);
        acMycommentAllListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        acMycommentAllListRv.setLayoutManager(manager);
        acMycommentAllListRv.addItemDecoration(new RecycleViewDivider(this, 0));
        commentList = new ArrayList<>();
        myCommentAdapter = new MyCommentAdapter(commentList, this);
        myCommentAdapter.setOnItemClickListener(this);
        myCommentAdapter.setFavoritesOnItemClickListener(this);
        // The long-press position is used directly as an index into commentList to get the id of
        // the comment to delete.
        acMycommentAllListRv.addOnItemTouchListener(new SimpleRecycleViewItemClickListener(new CommentRecyclerViewLongClick() {
            @Override
            public void onItemLongClick(View view, int position) {
                initPopupWindow(commentList.get(position).getId());
            }
        }));
        mAdapter = new RecyclerAdapterWithHF(myCommentAdapter);
        acMycommentAllListRv.setAdapter(mAdapter);
        acMycommentAllListPtr.setAutoLoadMoreEnable(true);
        acMycommentAllListPtr.disableWhenHorizontalMove(true);
        // Starting the refresh 150 ms later triggers onRefreshBegin, which sends the first
        // request. The handler installed below is in place well before the delayed call runs.
        acMycommentAllListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acMycommentAllListPtr.autoRefresh(true);
            }
        }, 150);
        acMycommentAllListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resetting to page 0 makes showComment replace the list rather than append to it.
                pageNo = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("showname", userName);
                    jsonObject.put("pageIndex", pageNo);
                    jsonObject.put("pageSize", 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("json--", "json---" + jsonObject.toString());
                myCommentPresenter.getCommentData(jsonObject.toString());
            }
        });
        acMycommentAllListPtr.setOnLoadMoreListener(this);
    }

    @Override
    public void showComment(List<CommentBean> datas) {
        dismissWaitingDialog();
        if (pageNo == 0) {
            // An empty first page hides the list frame and shows the empty-state layout with the
            // no-comment tip instead.
            if (datas == null || datas.size() == 0) {
                acMycommentAllListNosourceLl.setVisibility(View.VISIBLE);
                acMycommentAllListPtr.setVisibility(View.GONE);
                nomsgTv.setText(getResources().getString(R.string.no_comment_tip));
            } else {
                acMycommentAllListNosourceLl.setVisibility(View.GONE);
                acMycommentAllListPtr.setVisibility(View.VISIBLE);
                commentList.clear();
                commentList.addAll(datas);
                myCommentAdapter.notifyDataSetChanged();
                acMycommentAllListPtr.refreshComplete();
                // A page shorter than the page size of 10 is taken as the last one. For example, 7
                // items turns load-more off, while exactly 10 leaves it on so the next page is
                // requested.
                if ((datas != null && datas.size() < 10) || datas == null) {// 返回数据少于10,
                    // 隐藏加载更多
                    acMycommentAllListPtr.setLoadMoreEnable(false);
                } else {
                    acMycommentAllListPtr.setLoadMoreEnable(true);
                }
            }
        } else {
            // Later pages are appended after the rows already shown, keeping the earlier pages in
            // place.
            commentList.addAll(datas);
            myCommentAdapter.notifyDataSetChanged();
            // Passing false to loadMoreComplete tells the frame there are no more pages; true
            // keeps the footer active.
            if ((datas != null && datas.size() < 10) || datas == null) {
                // 返回数据少于10,
                // 隐藏加载控件
                acMycommentAllListPtr.loadMoreComplete(false);
            } else {
                acMycommentAllListPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showNoMore() {
        dismissWaitingDialog();
        // Ends whichever spinner is running: the pull-refresh for page 0, or the load-more footer
        // for later pages. Load-more is turned off in both cases.
        if (pageNo == 0) {
            acMycommentAllListPtr.refreshComplete();
            acMycommentAllListPtr.setLoadMoreEnable(false);
        } else {
            acMycommentAllListPtr.loadMoreComplete(false);
        }
        Toast.makeText(MyCommentListActivity.this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(MyCommentListActivity.this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        // Load-more stays enabled after a failure so the user can retry.
        if (pageNo == 0) {
            acMycommentAllListPtr.refreshComplete();
        } else {
            acMycommentAllListPtr.loadMoreComplete(true);
        }
        // Undoes loadMore's increment so a retry asks for the same page. For example, a failed
        // page 3 drops pageNo back to 2, and the next loadMore requests 3 again.
        if (pageNo > 0)
            pageNo--;
    }



    @Override
    public void loadMore() {
        // The page index is raised before the request, so showComment sees a non-zero pageNo and
        // appends.
        pageNo++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", userName);
            jsonObject.put("pageIndex", pageNo);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myCommentPresenter.getCommentData(jsonObject.toString());
    }

    @Override
    public void showDelMsg(String msg) {
        Toast.makeText(MyCommentListActivity.this, msg, Toast.LENGTH_SHORT).show();
        // Reloads from the first page so the deleted comment disappears; the response goes through
        // showComment's replace branch.
        pageNo = 0;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", userName);
            jsonObject.put("pageIndex", pageNo);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("json--", "json---" + jsonObject.toString());
        myCommentPresenter.getCommentData(jsonObject.toString());
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(MyCommentListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onItemClickListener(final int position) {
        // Opens the comment detail screen, passing the comment id under the "commentID" extra.
        Intent intent = new Intent(MyCommentListActivity.this, MyCommentDetailActivity.class);
        intent.putExtra("commentID", commentList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void favoritesOnItemClickListener(int position) {
        // Opens the book detail screen, passing the commented book's id under the "bookid" extra.
        Intent intent = new Intent(MyCommentListActivity.this, EbookDetailActivity.class);
        intent.putExtra("bookid", commentList.get(position).getBookid());
        startActivity(intent);
    }

    /**
     * The popup view and window are created on the first call and reused afterwards. The delete
     * listener is set again on each call so that it captures this call's commentId.
     */
    protected void initPopupWindow(final String commentId) {
        from = SearchDetailActivity.Location.BOTTOM.ordinal();
        if (popupWindowView == null) {
            LayoutInflater inflater = getLayoutInflater();
            popupWindowView = inflater.inflate(R.layout.layout_del_note, null);
            delBtn = (TextView) popupWindowView.findViewById(R.id.pop_del_note);
            delBtn.setText(getResources().getString(R.string.comment_del));
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // The background drawable, together with focusability, lets a touch outside the popup
        // dismiss it.
        ColorDrawable dw = new ColorDrawable(0xffffffff); // 下拉到空白处关闭popwindow
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        LayoutInflater inflater = getLayoutInflater();
        View locationView = inflater.inflate(R.layout.activity_mycomment_list, null);
        popupWindow.showAtLocation(locationView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity window to half opacity while the popup is open; popupDismissListener
        // restores it.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        // 删除
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowView != null) {
                    popupWindow.dismiss();
                }
                // Sends a delete request carrying the show name and the comment id. The outcome
                // comes back through showDelMsg or showFailsMsg.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("showname", userName);
                    jsonObject.put("commentID", commentId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                myCommentPresenter.getDelCommentData(jsonObject.toString());
            }
        });
    }

    /**
     * Restores full opacity and removes the dim flag that backgroundAlpha added when the popup
     * opened.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

    }

    /**
     * Sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND on every call; the flag
     * is cleared only on popup dismissal.
     */
    public void backgroundAlpha(float bgAlpha) {
        // 设置背景透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Receives clicks on rl_back through the view binding; only that id is handled, and it closes
     * the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off swipe-to-go-back for this screen and stops the swipe helper from intercepting
        // touch events.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that initViews attached to the presenter.
        if (myCommentPresenter != null)
            myCommentPresenter.detachView();
    }
}
