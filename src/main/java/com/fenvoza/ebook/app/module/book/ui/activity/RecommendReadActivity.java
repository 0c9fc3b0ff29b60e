/*
 * Shows one paged list of books, either recommended reading or the newest atlases depending on the
 * resType intent extra, inside a pull-to-refresh layout with automatic load-more. initViews
 * attaches a LatestAtlasPresenter, reads resType, then builds the matching adapter and schedules
 * an automatic refresh. The refresh handler and loadMore each send the presenter a JSON request
 * holding type, pageIndex and pageSize. The presenter answers through the View callbacks, which
 * fill or extend the list, switch load-more on or off, or replace the list with an empty or
 * no-network panel. pageIndex is the shared state: requests set it, and the result callbacks read
 * it to tell a first page from a later one.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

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
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.IndexBestNewBookListAdapter;
import com.fenvoza.ebook.app.adapter.RecommendReadListAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.IndexBestNewBookListBean;
import com.fenvoza.ebook.app.model.entity.LatestAtlasBean;
import com.fenvoza.ebook.app.model.entity.RecommendReadListBean;
import com.fenvoza.ebook.app.module.book.presenter.LatestAtlasContract;
import com.fenvoza.ebook.app.module.book.presenter.LatestAtlasPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐阅读 / 最新图集列表，由 Intent 中的 resType 决定
 */
public class RecommendReadActivity extends BaseActivity implements OnLoadMoreListener,
    RecyclerAdapterWithHF.OnItemClickListener, LatestAtlasContract.View, OnItemClickListener {

    /**
     * These views are assigned by RecommendReadActivity_ViewBinding; rlBack, rlSearch and buyTv
     * also get click listeners that call onViewClicked.
     */
    RelativeLayout rlBack;
    MarqueeTextView tvTitle;
    ImageView headRightIv;
    RelativeLayout rlSearch;
    RecyclerView acRecommendreadListRv;
    PtrClassicFrameLayout acRecommendreadListPtr;
    ImageView nosourceIv;
    TextView nomsgTv;
    TextView buyTv;
    LinearLayout acRecommendreadNosourceLl;


    /**
     * Used only when resType is "recommendread". The adapter wraps mRecommendReadDataList, so the
     * callbacks change that list in place and then notify the adapter.
     */
    RecommendReadListAdapter recommendReadListAdapter;
    List<RecommendReadListBean.DatasBean> mRecommendReadDataList;

    /**
     * Used only when resType is "newatlas", in the same way as the pair above.
     */
    IndexBestNewBookListAdapter indexBestNewBookListAdapter;
    List<IndexBestNewBookListBean.DatasBean> mIndexBestNewBookDataList;

    /**
     * Created and attached in initViews, detached in onDestroy.
     */
    LatestAtlasPresenter latestAtlasPresenter;

    /**
     * Header/footer wrapper around whichever list adapter initRecmmendRv picked; item clicks reach
     * onItemClick through it.
     */
    private RecyclerAdapterWithHF mAdapter;

    /**
     * Zero-based page last requested. getReadData resets it to 0, loadMore increments it before
     * sending, and showFailsMsg rolls back a failed load-more so the same page is requested again.
     */
    int pageIndex = 0;

    /**
     * Intent extra that picks the list; only "recommendread" and "newatlas" select an adapter, a
     * title and a request.
     */
    private String resType;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_recomend_read;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        // The dialog stays up until the first result callback dismisses it.
        showWaitingDialog("请稍后...");
        latestAtlasPresenter = new LatestAtlasPresenter();
        latestAtlasPresenter.attachView(this);
        // initData must run first because initRecmmendRv picks the adapter from resType.
        initData();
        initRecmmendRv();
    }

    private void initRecmmendRv() {


        acRecommendreadListRv.setHasFixedSize(true);
        acRecommendreadListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        acRecommendreadListRv.setLayoutManager(layoutManager);
        // The list objects handed to the adapters here are the same ones the result callbacks
        // clear and refill, so they must not be swapped for new lists later.
        if ("recommendread".equals(resType)) {
            mRecommendReadDataList = new ArrayList<>();
            recommendReadListAdapter = new RecommendReadListAdapter(this, mRecommendReadDataList);
            mAdapter = new RecyclerAdapterWithHF(recommendReadListAdapter);
        } else if ("newatlas".equals(resType)) {
            mIndexBestNewBookDataList = new ArrayList<>();
            indexBestNewBookListAdapter = new IndexBestNewBookListAdapter(this, mIndexBestNewBookDataList);
            mAdapter = new RecyclerAdapterWithHF(indexBestNewBookListAdapter);
        }

        acRecommendreadListRv.setAdapter(mAdapter);

        acRecommendreadListPtr.setAutoLoadMoreEnable(true);
        acRecommendreadListPtr.disableWhenHorizontalMove(true);
        // The refresh starts 150 ms later on the UI thread, after the handler below is set, so
        // onRefreshBegin fires and loads page 0 through getReadData.
        acRecommendreadListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acRecommendreadListPtr.autoRefresh(true);
            }
        }, 150);

        acRecommendreadListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getReadData();
            }
        });

        acRecommendreadListPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        // Null when the extra is absent, in which case no title is set.
        resType = getIntent().getStringExtra("resType");
        if ("newatlas".equals(resType)) {
            tvTitle.setText("最新图集");
        } else if ("recommendread".equals(resType)) {
            tvTitle.setText("推荐阅读");
        }
    }

    /**
     * Starts over from page 0; pull-to-refresh and the retry button both use it. The JSON string
     * goes to the presenter method that matches resType.
     */
    public void getReadData() {

        pageIndex = 0;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", resType);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("json--", "json---" + jsonObject.toString());
        if ("recommendread".equals(resType)) {
            latestAtlasPresenter.getRecommendReadListData(jsonObject.toString());
        } else if ("newatlas".equals(resType)) {
            latestAtlasPresenter.getIndexBestNewBookListData(jsonObject.toString());
        }

    }

    @Override
    public void showLatestAtlasListDatas(List<LatestAtlasBean.DatasBean> list) {

    }

    @Override
    public void showRecommendReadListDatas(List<RecommendReadListBean.DatasBean> list) {
        dismissWaitingDialog();
        // A pageIndex of 0 means this answers a refresh, so the shown list is replaced rather than
        // extended.
        if (pageIndex == 0) {
            if (list != null && list.size() != 0) {
                acRecommendreadListPtr.setVisibility(View.VISIBLE);
                acRecommendreadNosourceLl.setVisibility(View.GONE);
                mRecommendReadDataList.clear();
                mRecommendReadDataList.addAll(list);
                recommendReadListAdapter.notifyDataSetChanged();
                acRecommendreadListPtr.refreshComplete();
                // Reads as (non-null and fewer than 10) or null. A short page means no more data:
                // 7 items turn load-more off, while exactly 10 keep it on.
                if (list != null && list.size() < 10 || list == null) {
                    acRecommendreadListPtr.setLoadMoreEnable(false);
                } else {
                    acRecommendreadListPtr.setLoadMoreEnable(true);
                }
            } else {
                // An empty first page hides the list and shows the no-resource panel with its tip
                // text.
                acRecommendreadNosourceLl.setVisibility(View.VISIBLE);
                acRecommendreadListPtr.setVisibility(View.GONE);
                nomsgTv.setText(getResources().getString(R.string.no_altas_resource_tip));
            }
        } else {
            // Later pages are appended. loadMoreComplete(false) tells the footer that no further
            // pages follow, and true lets the next load-more run.
            mRecommendReadDataList.addAll(list);
            recommendReadListAdapter.notifyDataSetChanged();
            if (list != null && list.size() < 10 || list == null) {
                acRecommendreadListPtr.loadMoreComplete(false);
            } else {
                acRecommendreadListPtr.loadMoreComplete(true);
            }
        }

    }


    @Override
    public void showLatesAtlasDateList(ArrayList<LatestAtlasBean.DatelistBean> list) {

    }

    @Override
    public void showLatesAtlasChoiceList(List<LatestAtlasBean.ChoicelistBean> list) {

    }

    @Override
    public void showIndexBestNewBookListDatas(List<IndexBestNewBookListBean.DatasBean> list) {
        // Same flow as showRecommendReadListDatas, applied to the newest-atlas list and its
        // adapter.
        dismissWaitingDialog();
        if (pageIndex == 0) {
            if (list != null && list.size() != 0) {
                acRecommendreadListPtr.setVisibility(View.VISIBLE);
                acRecommendreadNosourceLl.setVisibility(View.GONE);
                mIndexBestNewBookDataList.clear();
                mIndexBestNewBookDataList.addAll(list);
                indexBestNewBookListAdapter.notifyDataSetChanged();
                acRecommendreadListPtr.refreshComplete();
                if (list != null && list.size() < 10 || list == null) {
                    acRecommendreadListPtr.setLoadMoreEnable(false);
                } else {
                    acRecommendreadListPtr.setLoadMoreEnable(true);
                }
            } else {
                acRecommendreadNosourceLl.setVisibility(View.VISIBLE);
                acRecommendreadListPtr.setVisibility(View.GONE);
                nomsgTv.setText(getResources().getString(R.string.no_altas_resource_tip));
            }
        } else {
            mIndexBestNewBookDataList.addAll(list);
            indexBestNewBookListAdapter.notifyDataSetChanged();
            if (list != null && list.size() < 10 || list == null) {
                acRecommendreadListPtr.loadMoreComplete(false);
            } else {
                acRecommendreadListPtr.loadMoreComplete(true);
            }
        }

    }


    @Override
    public void loadMore() {
        // The increment comes before the request so the new page number is sent. For example,
        // after page 0 the next call asks for page 1.
        pageIndex++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", resType);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("recommendread".equals(resType)) {
            latestAtlasPresenter.getRecommendReadListData(jsonObject.toString());
        } else if ("newatlas".equals(resType)) {
            latestAtlasPresenter.getIndexBestNewBookListData(jsonObject.toString());
        }

    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // position indexes the list behind the active adapter; any resType other than
        // "recommendread" reads the atlas list.
        if ("recommendread".equals(resType)) {
            Intent atlasIntent = new Intent(this, EbookDetailActivity.class);
            atlasIntent.putExtra("bookid", mRecommendReadDataList.get(position).getId());
            startActivity(atlasIntent);
        } else {
            Intent intent = new Intent(this, EbookDetailActivity.class);
            intent.putExtra("bookid", mIndexBestNewBookDataList.get(position).getId());
            startActivity(intent);
        }
    }

    /**
     * Bound to rl_back, rl_search and buy_tv by the view binding.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                intent = new Intent(this, HistorySearchActivity.class);
                startActivity(intent);
                break;
            case R.id.buy_tv:
                // buy_tv is the retry button that showError reveals; it brings back the list view
                // and reloads from page 0.
                acRecommendreadListPtr.setVisibility(View.VISIBLE);
                acRecommendreadNosourceLl.setVisibility(View.GONE);
                getReadData();
                break;
        }
    }


    @Override
    public void onItemClickListener(int position) {

    }

    /**
     * Called when the server reports no further data. It ends the refresh or load-more spinner and
     * turns off further loading.
     */
    @Override
    public void showNoDataListMore() {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            acRecommendreadListPtr.refreshComplete();
            acRecommendreadListPtr.setLoadMoreEnable(false);
        } else {
            acRecommendreadListPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            acRecommendreadListPtr.refreshComplete();
        } else {
            // Undoes loadMore's increment so the next attempt asks for the failed page again;
            // passing true keeps load-more available.
            pageIndex--;
            acRecommendreadListPtr.loadMoreComplete(true);
        }
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * On a network failure the list is replaced by the no-network panel, and buyTv is shown as a
     * click-to-refresh button.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        acRecommendreadListPtr.setVisibility(View.GONE);
        acRecommendreadNosourceLl.setVisibility(View.VISIBLE);
        acRecommendreadListPtr.setVisibility(View.GONE);
        buyTv.setVisibility(View.VISIBLE);
        nosourceIv.setImageResource(R.mipmap.no_network);
        nomsgTv.setText(getResources().getString(R.string.network_text));
        buyTv.setText(getResources().getString(R.string.click_refresh));
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The detach mirrors attachView in initViews; the null check covers an activity destroyed
        // before initViews ran.
        if (latestAtlasPresenter != null) {
            latestAtlasPresenter.detachView();
        }
    }
}
