/*
 * Lists the user's comments ten at a time, with pull-to-refresh and automatic load-more. A delayed
 * autoRefresh starts the first fetch: the refresh handler resets page to 0 and requests data, and
 * loadMore raises page before requesting. Every presenter callback reads the shared page field to
 * decide whether to end a refresh or a load-more. The failure callbacks step page back by one, so
 * the next load-more asks for the same page again. Results are stored in userCommentList, which
 * the adapter displays and the item click reads, and the presenter is detached in onDestroy.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.UserCommentAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.model.entity.UserCommentListBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.main.presenter.UserCommentContract;
import com.fenvoza.ebook.app.module.main.presenter.UserCommentPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * 用户评论列表的显示
 */
public class UserCommentListActivity extends BaseActivity implements UserCommentContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener{

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_usercomment_list_rv)
    RecyclerView acUsercommentListRv;
    @BindView(R.id.ac_user_comment_ptr)
    PtrClassicFrameLayout acUserCommentPtr;
    @BindView(R.id.ac_popularreading_noreson_iv)
    ImageView nosourceIv;
    @BindView(R.id.ac_popularreading_noreson_tv)
    TextView nomsgTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;    //点击刷新按钮
    @BindView(R.id.ac_popularreading_noreson_ll)
    LinearLayout acPopularreadingNoresLl;

    /**
     * Zero-based page index, sent to the server as pageIndex. The value 0 means a refresh is in
     * progress.
     */
    private int page = 0;
    /**
     * The adapter holds this same list instance, so it is only cleared and filled in place and
     * never replaced.
     */
    private List<UserCommentListBean.DatasBean> userCommentList;
    UserCommentAdapter userCommentAdapter;
    UserCommentPresenter userCommentPresenter;
    /**
     * Wraps userCommentAdapter and supplies the item click callback to this activity.
     */
    private RecyclerAdapterWithHF mUserCommentAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the swipe-back gesture for this page, so horizontal swipes do not close the
        // list.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_user_comment_list;
    }

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.user_comment));
        userCommentPresenter = new UserCommentPresenter();
        userCommentPresenter.attachView(this);
        initUserCommentRv();
        // This dialog is dismissed by each data or failure callback below.
        showWaitingDialog( getResources().getString(R.string.dialog_text));
    }

    //初始化用户评论列表RecyclerView
    public void initUserCommentRv() {
        acUsercommentListRv.setHasFixedSize(true);
        acUsercommentListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        acUsercommentListRv.setLayoutManager(layoutManager);
        acUsercommentListRv.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL));
        userCommentList = new ArrayList<>();
        userCommentAdapter = new UserCommentAdapter(UserCommentListActivity.this,userCommentList);
        acUsercommentListRv.setAdapter(userCommentAdapter);
        mUserCommentAdapter = new RecyclerAdapterWithHF(userCommentAdapter);
        // This second setAdapter replaces the first, so the list is driven by the wrapper and the
        // plain adapter only supplies its items.
        acUsercommentListRv.setAdapter(mUserCommentAdapter);
        acUserCommentPtr.setAutoLoadMoreEnable(true);
        acUserCommentPtr.disableWhenHorizontalMove(true);
        // The refresh runs 150 ms later on the UI thread, after the handler below has been set.
        // autoRefresh then shows the header and calls onRefreshBegin, which loads page 0.
        acUserCommentPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acUserCommentPtr.autoRefresh(true);
            }
        }, 150);
        acUserCommentPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 0;
                getUserCommentData();
            }
        });
        acUserCommentPtr.setOnLoadMoreListener(this);
        mUserCommentAdapter.setOnItemClickListener(this);
    }

    //从服务端获取用户评论信息
    public void getUserCommentData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // pageSize 10 must match the "fewer than 10" checks in showUserCommentData. A page
            // shorter than 10 is taken as the last one.
            jsonObject.put("count",0);
            jsonObject.put("pageIndex",page);
            jsonObject.put("pageSize",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userCommentPresenter.getUserCommentData(jsonObject.toString());
    }

    @Override
    public void loadMore() {
        // The page number is raised before the request. If the request fails, showError or
        // showFailsMsg undo the increment.
        page ++;
        getUserCommentData();
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder viewHolder, int position) {
        Intent intent = new Intent(this, EbookDetailActivity.class);
        // The book id of the clicked comment is passed to the detail page under the key "bookid".
        intent.putExtra("bookid",userCommentList.get(position).getBookid());
        startActivity(intent);
    }

    //请求用户评论数据失败
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this,getResources().getString(R.string.network_fail),Toast.LENGTH_SHORT).show();
        // The empty view replaces the list and offers a tap-to-refresh button with the no-network
        // image and text.
        acPopularreadingNoresLl.setVisibility(View.VISIBLE);
        acUserCommentPtr.setVisibility(View.GONE);
        buyTv.setVisibility(View.VISIBLE);
        nosourceIv.setImageResource(R.mipmap.no_network);
        buyTv.setText(getResources().getString(R.string.click_refresh));
        nomsgTv.setText(getResources().getString(R.string.network_text));
        // Only the pending operation is ended. loadMoreComplete(true) keeps load-more available so
        // the user can try again.
        if(page==0){
            acUserCommentPtr.refreshComplete();
        }else{
            acUserCommentPtr.loadMoreComplete(true);
        }
        // This rollback makes a retry request the same page. For example, if loading page 3 fails,
        // page becomes 2 and the next loadMore asks for 3 again.
        if(page>0) {
            page--;
        }
    }

    //显示从服务端获取的用户评论数据
    @Override
    public void showUserCommentData(List<UserCommentListBean.DatasBean> datas) {
        dismissWaitingDialog();
        // For a refresh, an empty or null result shows the empty view with the no-comment tip and
        // leaves the list as it was.
        if(page==0){
            if(datas==null||datas.size()==0){
                acPopularreadingNoresLl.setVisibility(View.VISIBLE);
                acUserCommentPtr.setVisibility(View.GONE);
                nomsgTv.setText(getResources().getString(R.string.no_comment_tip));
            }else{
                acPopularreadingNoresLl.setVisibility(View.GONE);
                acUserCommentPtr.setVisibility(View.VISIBLE);
                userCommentList.clear();
                userCommentList.addAll(datas);
                userCommentAdapter.notifyDataSetChanged();
                acUserCommentPtr.refreshComplete();
                // In this branch datas holds items, so only the size matters. For example, 7 items
                // switch load-more off, and 10 items leave it on.
                if ((datas!=null&&datas.size()<10)||datas==null){
                    acUserCommentPtr.setLoadMoreEnable(false);
                }else{
                    acUserCommentPtr.setLoadMoreEnable(true);
                }
            }
        }else{
            // For a load-more, a null result adds nothing. A short or null page passes false,
            // which stops further load-more calls.
            if (datas!=null) {
                userCommentList.addAll(datas);
            }
            userCommentAdapter.notifyDataSetChanged();
            if ((datas!=null&&datas.size()<10)||datas==null){
                acUserCommentPtr.loadMoreComplete(false);
            }else {
                acUserCommentPtr.loadMoreComplete(true);
            }
        }
    }

    //没有更多数据提示
    @Override
    public void showNoMore() {
        dismissWaitingDialog();
        // When even the first page has no data, load-more is switched off. Otherwise only the
        // pending load-more is ended.
        if(page==0){
            acUserCommentPtr.refreshComplete();
            acUserCommentPtr.setLoadMoreEnable(false);
        }else {
            acUserCommentPtr.loadMoreComplete(false);
        }
        Toast.makeText(this,"已加载全部数据!",Toast.LENGTH_SHORT).show();
    }

    //显示失败信息
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        // The concatenation turns a null message into a printable string.
        Toast.makeText(this,""+msg,Toast.LENGTH_SHORT).show();
        if(page==0){
            acUserCommentPtr.refreshComplete();
        }else{
            acUserCommentPtr.loadMoreComplete(true);
        }
        // Rolls back the page raised by loadMore, in the same way as showError.
        if(page>0) {
            page--;
        }
    }

    @Override
    public void complete() {

    }

    /**
     * Handles the back button and the tap-to-refresh button shown by showError.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.buy_tv:
                // A retry asks for the page after the last loaded one, and it hides the empty view
                // and shows the list again.
                acPopularreadingNoresLl.setVisibility(View.GONE);
                acUserCommentPtr.setVisibility(View.VISIBLE);
                if(page>0) {
                    page++;
                }
                getUserCommentData();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching releases the presenter's link to this view when the activity is destroyed.
        if(userCommentPresenter!=null){
            userCommentPresenter.detachView();
        }
    }
}
