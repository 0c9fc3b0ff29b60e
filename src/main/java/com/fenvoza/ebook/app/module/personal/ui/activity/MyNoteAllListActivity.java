/*
 * Shows the signed-in user's notes as a paged list with pull-to-refresh and automatic load-more,
 * and opens a per-book note list when a row is tapped. Each request is a JSON string built from
 * the stored show name, a zero-based pageIndex and a page size of 10, sent through
 * MyNoteAllListPresenter, which answers through showMyNoteListDatas, showNoDataListMore,
 * showFailsMsg or showError. pageIndex is the shared state that ties these together: a refresh
 * resets it to 0, loadMore increments it before sending, every callback reads it to tell a first
 * page from an appended one, and the failure callbacks step it back. An RxBus event with code 4
 * reloads page 0, and onDestroy releases both the presenter and the bus subscription.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.MyNoteAllListAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.model.entity.MyNoteAllListBean;
import com.fenvoza.ebook.app.module.personal.presenter.MyNoteAllListContract;
import com.fenvoza.ebook.app.module.personal.presenter.MyNoteAllListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;

/**
 * 我的笔记列表
 */
public class MyNoteAllListActivity extends BaseActivity implements MyNoteAllListContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener {

    /**
     * These views are assigned by MyNoteAllListActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable while the binding is live.
     */
    RelativeLayout rlBack;
    MarqueeTextView tvTitle;
    RelativeLayout rlSearch;
    RecyclerView mynoteAllListRv;
    PtrClassicFrameLayout mynoteAllListPtr;
    ImageView headRightIv;
    ImageView nosourceIv;
    TextView nomsgTv;
    TextView buyTv;
    LinearLayout mynoteAllListNosourceLl;
    //接口管理类
    MyNoteAllListPresenter myNoteAllListPresenter;
    //适配器
    MyNoteAllListAdapter myNoteAllListAdapter;
    //上拉加载的适配器
    RecyclerAdapterWithHF mAdapter;
    /**
     * The same list instance is handed to myNoteAllListAdapter, so it is only ever cleared and
     * appended in place; assigning a new list would leave the adapter showing the old one.
     */
    List<MyNoteAllListBean.DatasBean> mDataList;
    String userName;
    Subscription subscription;
    /**
     * Zero-based page of the most recent request; 0 means the pending response replaces the list,
     * anything higher means it is appended.
     */
    int pageIndex = 0;

    /**
     * 布局ID
     *
     * @return 具体数据
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mynote_all_list;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.mynote_text));
        // The show name has to be loaded before the first refresh builds its request, which
        // happens later via autoRefresh.
        getUserInfo();
        //监听更新书籍笔记列表
        updateNoteListData();
        //获取笔记接口
        myNoteAllListPresenter = new MyNoteAllListPresenter();
        //注册view
        myNoteAllListPresenter.attachView(this);
        //展示进度条
        showWaitingDialog(this.getResources().getString(R.string.dialog_text));
        //初始化listView
        initListDataRv();
    }

    /**
     * 初始化笔记列表
     */
    private void initListDataRv() {

        mynoteAllListRv.setHasFixedSize(true);
        mynoteAllListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setAutoMeasureEnabled(true);
        mynoteAllListRv.setLayoutManager(mgr);
        mynoteAllListRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        // The backing list must exist before the adapter is built, because the adapter is given
        // this reference.
        mDataList = new ArrayList<>();
        myNoteAllListAdapter = new MyNoteAllListAdapter(this, mDataList);
        // The list adapter is wrapped so the pull-to-refresh layout can manage its load-more
        // footer; the item click listener is registered on this wrapper, not on the inner adapter.
        mAdapter = new RecyclerAdapterWithHF(myNoteAllListAdapter);
        mynoteAllListRv.setAdapter(mAdapter);
        mynoteAllListPtr.setAutoLoadMoreEnable(true);
        mynoteAllListPtr.disableWhenHorizontalMove(true);
        // The first load is started by posting autoRefresh, which calls onRefreshBegin; the post
        // runs after this method returns, so the handler set just below is already in place.
        mynoteAllListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                mynoteAllListPtr.autoRefresh(true);
            }
        }, 150);
        mynoteAllListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 0 makes the response take the first-page path in
                // showMyNoteListDatas and replace the list.
                pageIndex = 0;
                JSONObject jsonObject = new JSONObject();
                // The request body looks like {"showname":..., "pageIndex":0, "pageSize":10}; if
                // userName is null, org.json's put removes the showname key instead of storing a
                // value.
                try {
                    jsonObject.put("showname", userName);
                    jsonObject.put("pageIndex", pageIndex);
                    jsonObject.put("pageSize", 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("json--", "json---" + jsonObject.toString());
                myNoteAllListPresenter.getMyNoteListDate(jsonObject.toString());
            }
        });

        // With auto load-more enabled, the layout calls loadMore when the list is scrolled to its
        // end, but only while load-more is still enabled.
        mynoteAllListPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);

    }

    /**
     * 网络请求失败
     */
    @Override
    public void showError() {
        //关闭进度条
        dismissWaitingDialog();
        Toast.makeText(MyNoteAllListActivity.this, this.getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        // A failed refresh only stops the header; a failed load-more ends with true so that
        // loading more stays possible and the user can retry.
        if (pageIndex == 0) {
            mynoteAllListPtr.refreshComplete();
        } else {
            mynoteAllListPtr.loadMoreComplete(true);
        }
        // This undoes the increment made in loadMore, so the retry asks for the same page: a
        // failed page 2 drops back to 1, and the next loadMore requests 2 again.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    /**
     * 获取笔记列表数据
     *
     * @param data
     */
    @Override
    public void showMyNoteListDatas(List<MyNoteAllListBean.DatasBean> data) {
        //关闭进度条
        dismissWaitingDialog();
        if (pageIndex == 0) {
            // An empty first page swaps the list for the empty-state layout with the no-notes
            // text.
            if (data == null || data.size() == 0) {
                mynoteAllListNosourceLl.setVisibility(View.VISIBLE);
                mynoteAllListPtr.setVisibility(View.GONE);
                nomsgTv.setText(this.getResources().getString(R.string.no_note_tip));
            } else {
                mynoteAllListPtr.setVisibility(View.VISIBLE);
                mynoteAllListNosourceLl.setVisibility(View.GONE);
                mDataList.clear();
                mDataList.addAll(data);
                myNoteAllListAdapter.notifyDataSetChanged();
                mynoteAllListPtr.refreshComplete();
                // A page shorter than the 10 rows requested means there are no further pages: 7
                // rows turns load-more off, while exactly 10 leaves it on.
                if (data != null && data.size() < 10 || data == null) {
                    mynoteAllListPtr.setLoadMoreEnable(false);
                } else {
                    mynoteAllListPtr.setLoadMoreEnable(true);
                }
            }
        } else {
            // Later pages are appended after the rows already shown.
            mDataList.addAll(data);
            myNoteAllListAdapter.notifyDataSetChanged();
            // loadMoreComplete(false) tells the layout that nothing is left to load; true keeps
            // the footer active.
            if (data != null && data.size() < 10 || data == null) {
                mynoteAllListPtr.loadMoreComplete(false);
            } else {
                mynoteAllListPtr.loadMoreComplete(true);
            }
        }
    }

    /**
     * 没有数据
     */
    @Override
    public void showNoDataListMore() {
        //关闭进度条
        dismissWaitingDialog();
        // Only the refresh or load-more state is closed here; the rows and the empty-state view
        // are left unchanged, and the toast is shown in both cases.
        if (pageIndex == 0) {
            mynoteAllListPtr.refreshComplete();
            mynoteAllListPtr.setLoadMoreEnable(false);
        } else {
            mynoteAllListPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }


    /**
     * 上拉加载更多
     */
    @Override
    public void loadMore() {
        // The page is advanced before the request is built; showError and showFailsMsg step it
        // back if the request fails.
        pageIndex++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", userName);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myNoteAllListPresenter.getMyNoteListDate(jsonObject.toString());

    }

    @Override
    public void showFailsMsg(String errMsg) {
        dismissWaitingDialog();
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        Toast.makeText(this, "" + errMsg, Toast.LENGTH_SHORT).show();
        // As in showError, a failed load-more ends with more loading allowed and pageIndex
        // restored to the last page that succeeded.
        if (pageIndex == 0) {
            mynoteAllListPtr.refreshComplete();
        } else {
            mynoteAllListPtr.loadMoreComplete(true);
            pageIndex--;
        }
    }

    /**
     * 收到笔记列表更新事件后重新请求接口
     */
    public void updateNoteListData() {
        // The subscription lasts for the activity's lifetime and is cancelled in onDestroy; error
        // and completion signals are ignored.
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Event o) {
                        // Only event code 4 is handled; any other code is ignored.
                        switch (o.getEventCode()) {
                            case 4:
                                //获取登陆名称
                                getUserInfo();
                                // This reload does not go through autoRefresh, so no refresh
                                // header is shown, but pageIndex 0 still routes the response to
                                // the replace-list path.
                                pageIndex = 0;
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("showname", userName);
                                    jsonObject.put("pageIndex", pageIndex);
                                    jsonObject.put("pageSize", 10);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                myNoteAllListPresenter.getMyNoteListDate(jsonObject.toString());
                                break;
                        }
                    }
                });
    }

    /**
     * 获取登陆用户名称
     */
    public void getUserInfo() {
        // Reads the "showName" value stored through Config; this is the show name sent with every
        // request.
        userName = Config.getValue(MyNoteAllListActivity.this, "showName");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * recycler点击事件
     *
     * @param parent
     * @param view
     * @param position
     */

    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder view, int position) {
        // position is used directly as an index into mDataList, and the row's id is passed to
        // MyNoteSingleListActivity under the key "bookID".
        Intent intent = new Intent(MyNoteAllListActivity.this, MyNoteSingleListActivity.class);
        intent.putExtra("bookID", mDataList.get(position).getId());
        startActivity(intent);
    }

    /**
     * Wired by MyNoteAllListActivity_ViewBinding to the back view only.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and cancels the bus subscription, so a later event code 4 no
        // longer reaches this finished activity.
        if (myNoteAllListPresenter != null) {
            myNoteAllListPresenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void complete() {

    }

    /**
     * 设置禁止滑动返回
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off swipe-back for this page and stops the helper from intercepting touches, so
        // horizontal gestures stay with the list.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);//不可滑动返回

        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);//禁止拦截触摸事件

    }
}
