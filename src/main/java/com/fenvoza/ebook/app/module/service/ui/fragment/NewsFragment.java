/*
 * Shows one catalog's items as a paged list with pull-to-refresh and load-more, where the catalog
 * alias comes from the "type" argument. A refresh sets page to 0 and a load-more raises it by one.
 * Each request goes to ServicePresenter as a JSON string. The presenter answers through the
 * ServiceContract.View callbacks, which read page to decide between replacing the list and
 * appending to it, and between finishing a refresh and finishing a load-more. Tapping a row opens
 * NewsDetailActivity with that row's id.
 */
package com.fenvoza.ebook.app.module.service.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.ServiceNewsAdapter;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.model.entity.ServiceInfoBean;
import com.fenvoza.ebook.app.module.service.presenter.ServiceContract;
import com.fenvoza.ebook.app.module.service.presenter.ServicePresenter;
import com.fenvoza.ebook.app.module.service.ui.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends BaseLazyFragment implements ServiceContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener {

    /**
     * These view fields are assigned by NewsFragment_ViewBinding from the layout ids and set back
     * to null by its unbind, so they are only usable while the views are bound.
     */
    RecyclerView fmNewsNewsRv;
    PtrClassicFrameLayout fmNewsNewsPtr;

    private static final String TYPE = "type";
    /**
     * The catalog alias sent as "catalogAlias" in every request. It is "" when the argument is
     * absent, and stays null when the fragment has no arguments bundle at all.
     */
    private String type;
    ServicePresenter servicePresenter;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * The same list instance is handed to serviceNewsAdapter, so it is changed in place and then
     * followed by notifyDataSetChanged instead of being replaced.
     */
    List<ServiceInfoBean.DatasBean> serviceNewsList;
    ServiceNewsAdapter serviceNewsAdapter;
    ImageView nosourceIv;
    TextView nomsgTv;
    TextView buyTv;
    LinearLayout fmNewsNosourceLl;
    // 页码
    int page = 0;
    private static final String TAG = "NewsFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_news;
    }

    @Override
    protected void initViews() {
        // The presenter must exist before initNewsList, because the refresh handler installed
        // there calls it.
        servicePresenter = new ServicePresenter();
        servicePresenter.attachView(this);
        // The dialog is dismissed in showServiceInfoList, showError and showFailsMsg.
        showWaitingDialog();
        initNewsList();
    }

    /**
     * Stores type in the arguments bundle, which onCreate reads back.
     */
    public static NewsFragment newInstance(String type) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE, "");
        }

    }

    /**
     * Left empty because the first load is started by the delayed autoRefresh in initNewsList.
     */
    @Override
    public void loadData() {

    }

    /**
     * For page 0 it replaces the list or shows the empty panel. For later pages it appends. A
     * batch of fewer than 10 rows, the pageSize sent in each request, is taken as the last page.
     */
    @Override
    public void showServiceInfoList(List<ServiceInfoBean.DatasBean> datas) {
        dismissWaitingDialog();
        if (page == 0) {
            // An empty first page hides the pull-to-refresh list and shows the no-resource panel
            // with the news tip text instead.
            if (datas == null || datas.size() == 0) {//没有资源
                fmNewsNosourceLl.setVisibility(View.VISIBLE);
                fmNewsNewsPtr.setVisibility(View.GONE);
                nomsgTv.setText(getResources().getString(R.string.no_news_resource_tip));
            } else {
                fmNewsNosourceLl.setVisibility(View.GONE);
                fmNewsNewsPtr.setVisibility(View.VISIBLE);

                //先清除，再添加
                serviceNewsList.clear();
                serviceNewsList.addAll(datas);
                serviceNewsAdapter.notifyDataSetChanged();
                fmNewsNewsPtr.refreshComplete();
                //加载完成后，判断是否还有更多数据
                if ((datas != null && datas.size() < 10) || (datas == null)) {
                    fmNewsNewsPtr.setLoadMoreEnable(false);
                } else {
                    fmNewsNewsPtr.setLoadMoreEnable(true);
                }
            }
        } else {
            // Adds the rows after those already shown, so page n's rows follow page n-1's rows.
            serviceNewsList.addAll(datas);
            serviceNewsAdapter.notifyDataSetChanged();
            //加载完成后，判断是否还有更多数据
            if ((datas != null && datas.size() < 10) || (datas == null)) {
                fmNewsNewsPtr.loadMoreComplete(false);
            } else {
                fmNewsNewsPtr.loadMoreComplete(true);
            }
        }
    }

    /**
     * Wires the RecyclerView, its adapters and the refresh and load-more handlers. The view fields
     * and servicePresenter must already be set.
     */
    public void initNewsList() {
        // Created before the adapter, which keeps this same reference.
        serviceNewsList = new ArrayList<>();
        fmNewsNewsRv.setHasFixedSize(true);
        fmNewsNewsRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        fmNewsNewsRv.setLayoutManager(layoutManager);
        fmNewsNewsRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        serviceNewsAdapter = new ServiceNewsAdapter(serviceNewsList, getActivity());
        // Wraps the list adapter in RecyclerAdapterWithHF. The item click listener is registered
        // on this wrapper, not on the inner adapter.
        mAdapter = new RecyclerAdapterWithHF(serviceNewsAdapter);
        fmNewsNewsRv.setAdapter(mAdapter);

        fmNewsNewsPtr.setAutoLoadMoreEnable(true);
        fmNewsNewsPtr.disableWhenHorizontalMove(true);
        // Starts the first refresh 150 ms later. This runs onRefreshBegin below and so requests
        // page 0.
        fmNewsNewsPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                fmNewsNewsPtr.autoRefresh(true);
            }
        }, 150);
        fmNewsNewsPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resets to 0 so the result callbacks treat this answer as a fresh first page and
                // clear the old rows.
                page = 0;

                // Builds a request like
                // {"catalogAlias":type,"pageIndex":0,"pageSize":10,"count":0}. The pageSize must
                // match the 10 used in showServiceInfoList's last-page check.
                JSONObject json = new JSONObject();
                try {
                    json.put("catalogAlias", type);
                    json.put("pageIndex", page);
                    json.put("pageSize", 10);
                    json.put("count", 0);
                } catch (JSONException e) {
                    // The exception is only printed, and the request is still sent with whatever
                    // fields were put.
                    e.printStackTrace();
                }
                Log.e(TAG, "arams=: " + json.toString());
                servicePresenter.getServiceInfo(json.toString());
            }
        });
        fmNewsNewsPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadMore() {
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catalogAlias", type);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 10);
            jsonObject.put("count", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        servicePresenter.getServiceInfo(jsonObject.toString());
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(getActivity(), getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        if (page == 0) {
            fmNewsNewsPtr.refreshComplete();
        } else {
            // 加载失败
            fmNewsNewsPtr.loadMoreComplete(true);
        }

        //加载失败后，要把pageindex减回去
        if (page > 0)//即失败是加载更多时出现的
            page--;
    }

    @Override
    public void showNoMore() {
        if (page == 0) {
            fmNewsNewsPtr.refreshComplete();
            fmNewsNewsPtr.setLoadMoreEnable(false);
        } else {
            fmNewsNewsPtr.loadMoreComplete(false);
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
        if (page == 0) {
            fmNewsNewsPtr.refreshComplete();
        } else {
            fmNewsNewsPtr.loadMoreComplete(true);
            page--;
        }
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder viewHolder, int i) {
        Intent newsIntent = new Intent(getActivity(), NewsDetailActivity.class);
        newsIntent.putExtra("articleID", serviceNewsList.get(i).getId());
        startActivity(newsIntent);
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (servicePresenter != null) {
            servicePresenter.detachView();
        }
    }
}
