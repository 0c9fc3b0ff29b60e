/*
 * Searches one book's text for a keyword and shows the hits in a pull-to-refresh list, ten rows
 * per page. A tap on the search view reads the keyword and builds the list and its refresh
 * handler. A delayed auto-refresh then sends page 0, and scrolling to the end calls loadMore for
 * the next page. Both paths send the same JSON request to the presenter, which answers through the
 * View callbacks. pageIndex is the shared state that tells each callback whether to replace or
 * append rows and whether to end a refresh or a load-more. A touch outside the focused input hides
 * the soft keyboard.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.EbookReadingSearchListAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.model.entity.EbookReadingSearchListBean;
import com.fenvoza.ebook.app.module.book.presenter.EbookReadingSearchListContract;
import com.fenvoza.ebook.app.module.book.presenter.EbookReadingSearchListPresenter;
import com.fenvoza.framework.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and as the listener for load-more and row taps, so all of those
 * callbacks land in this one object.
 */
public class EbookReadingSearchListActivity extends BaseActivity implements OnLoadMoreListener, EbookReadingSearchListContract.View, RecyclerAdapterWithHF.OnItemClickListener {


    /**
     * These view fields are filled in by the binding class, which assigns them directly, so they
     * cannot be private.
     */
    RelativeLayout ebookReadingBackRl;
    EditText ebookReadingContentEt;
    LinearLayout ebookReadingSearchRl;
    RelativeLayout ebookReadingTitleRl;
    RecyclerView ebookReadingSearchListRv;
    PtrClassicFrameLayout ebookReadingSearchListPtr;
    /**
     * Wrapper set on the RecyclerView around the search adapter; the item click listener is
     * attached to this wrapper, not to the inner adapter.
     */
    private RecyclerAdapterWithHF mAdapter;
    private Context context = null;
    EbookReadingSearchListPresenter ebookReadingSearchListPresenter;
    EbookReadingSearchListAdapter ebookReadingSearchListAdapter;
    /**
     * Backing list handed to the search adapter. The callbacks change it in place and then notify,
     * so it must remain the instance the adapter was built with.
     */
    List<EbookReadingSearchListBean.DatasBean> mDatasList;
    /**
     * keyWord is set only by an accepted search tap and is read by every later page request.
     */
    String bookID, keyWord;
    /**
     * Zero-based page last requested: 0 means a refresh, above 0 means a load-more. It is raised
     * before a request is sent and lowered again in showError.
     */
    int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebookreading_searchlist;
    }

    @Override
    protected void initViews() {
        context = this;
        // initData runs before the presenter exists; it only reads the intent, so the order does
        // not matter here.
        initData();
        ebookReadingSearchListPresenter = new EbookReadingSearchListPresenter();
        // Attaching lets the presenter call back into the View methods below.
        ebookReadingSearchListPresenter.attachView(this);
    }

    private void initData() {
        // The id is read once and sent unchanged with every page request.
        bookID = getIntent().getStringExtra("bookId");
    }

    /**
     * Runs on each accepted search. It makes a fresh result list and an adapter carrying the
     * current keyword, then installs the refresh handler and listeners anew.
     */
    private void initDataListRv() {
        ebookReadingSearchListRv.setHasFixedSize(true);
        ebookReadingSearchListRv.setNestedScrollingEnabled(false);
        // 设置layoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        ebookReadingSearchListRv.setLayoutManager(linearLayoutManager);
        // 设置item之间的间隔,设置分割线
        ebookReadingSearchListRv.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL));
        mDatasList = new ArrayList<>();

        // The keyword is passed at construction, so the adapter only knows the word of the search
        // that built it.
        ebookReadingSearchListAdapter = new EbookReadingSearchListAdapter(this, mDatasList, keyWord);
        mAdapter = new RecyclerAdapterWithHF(ebookReadingSearchListAdapter);
        ebookReadingSearchListRv.setAdapter(mAdapter);
        /**下拉刷新功能的实现*/
        //auto refresh after view created
        ebookReadingSearchListPtr.setAutoLoadMoreEnable(true);
        ebookReadingSearchListPtr.disableWhenHorizontalMove(true);
        // autoRefresh fires onRefreshBegin below, so this 150 ms post is what sends the first page
        // request for each search.
        ebookReadingSearchListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ebookReadingSearchListPtr.autoRefresh(true);
            }
        }, 150);
        /**刷新和加载**/
        ebookReadingSearchListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Reset to page 0 so the result callbacks replace the list and end the refresh
                // instead of a load-more.
                pageIndex = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("bookID", bookID);
                    jsonObject.put("word", keyWord);
                    jsonObject.put("pageIndex", pageIndex);
                    // The callbacks treat fewer than 10 rows as the last page, so this size and
                    // that check must stay equal.
                    jsonObject.put("pageSize", "10");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("json--", "json---" + jsonObject.toString());
                // The reply arrives through this class's View callbacks, which read pageIndex to
                // decide how to apply it.
                ebookReadingSearchListPresenter.getEbookReadingSearchListDate(jsonObject.toString());
            }

        });
        ebookReadingSearchListPtr.setOnLoadMoreListener(this);
        /**设置RecyViewItm点击事件**/
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off swipe-to-go-back for this screen and keeps the swipe helper from intercepting
        // touches.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    /**
     * Wired to the back and search views by the binding class. Search proceeds only when the
     * trimmed keyword is non-empty; for example, "  " trims to "" and only shows the toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ebook_reading_back_rl:
                finish();
                break;
            case R.id.ebook_reading_search_rl:
                keyWord = ebookReadingContentEt.getText().toString().trim();
                if (StringUtil.isEmpty(keyWord)) {
                    Toast.makeText(this, "检索词不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // This dialog is dismissed in showSearchListDatas, showNoDataListMore or
                    // showFailsMsg; showError does not dismiss it.
                    showWaitingDialog("请稍后...");
                    initDataListRv();
                }
                break;
        }
    }

    @Override
    public void showError() {
        if (pageIndex == 0) {
            ebookReadingSearchListPtr.refreshComplete();
        } else {
            // Passing true keeps load-more available so the failed page can be retried.
            ebookReadingSearchListPtr.loadMoreComplete(true);
        }

        if (pageIndex > 0) {
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showSearchListDatas(List<EbookReadingSearchListBean.DatasBean> datas) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            mDatasList.clear();
            mDatasList.addAll(datas);
            ebookReadingSearchListAdapter.notifyDataSetChanged();
            ebookReadingSearchListPtr.refreshComplete();
            if ((datas != null && datas.size() < 10) || datas == null) {
                ebookReadingSearchListPtr.setLoadMoreEnable(false);
            } else {
                ebookReadingSearchListPtr.setLoadMoreEnable(true);
            }
        } else {
            mDatasList.addAll(datas);
            ebookReadingSearchListAdapter.notifyDataSetChanged();
            if ((datas != null && datas.size() < 10) || datas == null) {
                ebookReadingSearchListPtr.loadMoreComplete(false);
            } else {
                ebookReadingSearchListPtr.loadMoreComplete(true);
            }
        }

    }

    @Override
    public void showNoDataListMore() {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            ebookReadingSearchListPtr.refreshComplete();
            ebookReadingSearchListPtr.setLoadMoreEnable(false);
        } else {
            ebookReadingSearchListPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder viewHolder, int i) {
        Toast.makeText(this, "on item click", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMore() {
        pageIndex++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookID", bookID);
            jsonObject.put("word", keyWord);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ebookReadingSearchListPresenter.getEbookReadingSearchListDate(jsonObject.toString());
    }


    /**
     * 隐藏软键盘
     *
     * @param context
     * @param view
     * @return
     */
    public static Boolean hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        }
        return false;
    }

    /**
     * 判断点击位置是否在输入框之外，是则需要隐藏软键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取点击事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the test runs once per gesture. The event is always
        // passed on to super, so taps still reach their target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
