/*
 * Shows a paged list of expert commentary entries with pull-to-refresh and automatic load-more.
 * initViews hides the search button, sets the title, attaches a SpecialListPresenter, shows a
 * waiting dialog and builds the RecyclerView. A delayed auto refresh then resets page to 0 and
 * sends the first request. The presenter answers through showSpeciaData, showNoMore, showError or
 * showFailsMsg, and each of these reads the shared page counter to decide whether to finish a
 * refresh or a load-more and whether more pages remain. Tapping an avatar opens
 * SpecialIntroduceActivity with the expert id, and tapping an entry opens
 * SpecialListDetailActivity with the article id.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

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
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.SpecialListAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.widget.interf.SpecialOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.SpecialAnalyseBean;
import com.fenvoza.ebook.app.module.reading.presenter.SpecialListContract;
import com.fenvoza.ebook.app.module.reading.presenter.SpecialListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：专家解读列表页
 */
public class SpeciaListActivity extends BaseActivity implements SpecialListContract.View, OnLoadMoreListener, SpecialOnItemClickListener {
    ImageView headRightIv;
    TextView buyTv;
    RelativeLayout rlBack;
    RelativeLayout rlSearch;
    MarqueeTextView tvTitle;
    RecyclerView acSpecialListRv;
    PtrClassicFrameLayout acSpecialListPtr;
    ImageView nosourceIv;
    TextView nomsgTv;
    SpecialListAdapter specialListAdapter;
    /**
     * The same list instance is handed to SpecialListAdapter, so it is only cleared and appended
     * in place before notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<SpecialAnalyseBean.DatasBean> mSpecialList;
    private RecyclerAdapterWithHF mSpecialAdapter;

    /**
     * Zero-based index sent as pageIndex. A value of 0 marks the pending request as a refresh: the
     * reply replaces the list instead of appending to it.
     */
    int page = 0;
    SpecialListPresenter specialListPresenter;
    LinearLayout acSpecialListNosourceLl;

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.expert_analyse));
        specialListPresenter = new SpecialListPresenter();
        specialListPresenter.attachView(this);
        // Whichever presenter callback arrives dismisses this dialog.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        initSpeciaListRv();

    }

    public void initSpeciaListRv() {
        acSpecialListRv.setHasFixedSize(true);
        acSpecialListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        acSpecialListRv.setLayoutManager(manager);
        acSpecialListRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mSpecialList = new ArrayList<>();
        specialListAdapter = new SpecialListAdapter(mSpecialList, this);
        acSpecialListRv.setAdapter(specialListAdapter);
        specialListAdapter.setSpecialArticleLisener(this);
        specialListAdapter.setSpecialLisener(this);
        // The header/footer wrapper replaces the inner adapter set just above as the adapter
        // actually shown. Item listeners stay registered on the inner adapter.
        mSpecialAdapter = new RecyclerAdapterWithHF(specialListAdapter);
        acSpecialListRv.setAdapter(mSpecialAdapter);

        acSpecialListPtr.setAutoLoadMoreEnable(true);
        acSpecialListPtr.disableWhenHorizontalMove(true);
        // Nothing else requests data when the screen opens; this auto refresh fires the handler
        // below, which sends the first request.
        acSpecialListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acSpecialListPtr.autoRefresh(true);
            }
        }, 150);
        acSpecialListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resetting to 0 makes the reply callbacks treat this as a refresh, so the list is
                // cleared rather than extended.
                page = 0;
                getSpecialData();
            }
        });
        acSpecialListPtr.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_specia_list;
    }

    /**
     * Builds the request body with a fixed catalog alias, count 0, the current page and a page
     * size of 10. The size must match the "< 10" checks in showSpeciaData, which detect the last
     * page. If building the body fails, the stack trace is printed and the request is still sent.
     */
    public void getSpecialData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catalogAlias", "zjjd");
            jsonObject.put("count", 0);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        specialListPresenter.getSpecialDate(jsonObject.toString());
    }

    @Override
    public void loadMore() {
        // Advances before requesting, so after the first page (0) a load-more asks for page 1.
        page++;
        getSpecialData();
    }

    /**
     * Replaces the list with the no-network panel and its retry button, then ends whichever
     * operation was pending. It rolls a failed load-more back. For example, a failed request for
     * page 2 leaves page at 1, so the next load-more asks for page 2 again.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(SpeciaListActivity.this, "" + getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        acSpecialListNosourceLl.setVisibility(View.VISIBLE);
        acSpecialListPtr.setVisibility(View.GONE);
        buyTv.setVisibility(View.VISIBLE);
        nosourceIv.setImageResource(R.mipmap.no_network);
        buyTv.setText(getResources().getString(R.string.click_refresh));
        nomsgTv.setText(getResources().getString(R.string.network_text));
        if (page == 0) {
            acSpecialListPtr.refreshComplete();
        } else {
            acSpecialListPtr.loadMoreComplete(true);
        }

        if (page > 0) {
            page--;
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(SpeciaListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSpeciaData(List<SpecialAnalyseBean.DatasBean> datas) {
        dismissWaitingDialog();
        acSpecialListNosourceLl.setVisibility(View.GONE);
        acSpecialListPtr.setVisibility(View.VISIBLE);
        // A refresh replaces the contents. A reply shorter than the page size of 10, or a null
        // reply, is taken as the last page. For example, 7 items turns load-more off and 10 items
        // keeps it on.
        if (page == 0) {
            mSpecialList.clear();
            mSpecialList.addAll(datas);
            specialListAdapter.notifyDataSetChanged();
            acSpecialListPtr.refreshComplete();

            if ((datas != null && datas.size() < 10) ||
                    datas == null) {
                acSpecialListPtr.setLoadMoreEnable(false);
            } else {
                acSpecialListPtr.setLoadMoreEnable(true);
            }
        } else {
            // A load-more appends. Passing false to loadMoreComplete reports that no further page
            // is expected.
            mSpecialList.addAll(datas);
            specialListAdapter.notifyDataSetChanged();

            if ((datas != null && datas.size() < 10) ||
                    datas == null) {
                acSpecialListPtr.loadMoreComplete(false);
            } else {

                acSpecialListPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showNoMore() {
        dismissWaitingDialog();
        if (page == 0) {
            acSpecialListPtr.refreshComplete();
            acSpecialListPtr.setLoadMoreEnable(false);
        } else {
            acSpecialListPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {

    }

    /**
     * 头像跳转到专家简介页
     * @param position
     */
    @Override
    public void specialOnItemClickListener(int position) {
        Intent articleIntent = new Intent(SpeciaListActivity.this, SpecialIntroduceActivity.class);
        // The clicked position is used directly as an index into mSpecialList.
        articleIntent.putExtra("specialID", mSpecialList.get(position).getExpertid());
        startActivity(articleIntent);
    }
//专家解读（新闻）跳转页面
    @Override
    public void articleOnItemClickListener(int position) {
        Intent articleIntent = new Intent(SpeciaListActivity.this, SpecialListDetailActivity.class);
        Log.e("YAG", mSpecialList.get(position).getId() + "");
        // The id is turned into a string by concatenation before it is put under "articleId".
        articleIntent.putExtra("articleId", mSpecialList.get(position).getId() + "");
        startActivity(articleIntent);
    }



    /**
     * Back closes the screen. For retry, when page is 0 the first page is requested again, and the
     * reply is handled as a refresh.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();

                break;

            // The retry button requests the page after the last loaded one without changing the
            // panel's visibility; showSpeciaData() brings the list back.
            case R.id.buy_tv:
                showWaitingDialog(getResources().getString(R.string.dialog_text));
                if (page > 0) {
                    page++;
                }
                getSpecialData();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (specialListPresenter != null) {
            // The null check covers destruction before initViews created the presenter.
            specialListPresenter.detachView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the swipe-back gesture for this screen and stops the helper from intercepting
        // touches, so the list and pull layout receive them.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }
}
