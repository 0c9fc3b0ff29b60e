/*
 * A paged list of service info items for the catalog alias given as "type", using the same
 * page-counter protocol with ServicePresenter as NewsFragment. The fragment binds its own views
 * with ButterKnife in onCreateView and releases them in onDestroyView. Refresh resets page to 0,
 * load-more raises it, and the View callbacks read page to decide between replacing and appending
 * rows. It also tolerates a null later page and shows a toast when no more data exists.
 */
package com.fenvoza.ebook.app.module.service.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.ServiceAdapter;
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

public class ServiceInfoFragment extends BaseLazyFragment implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, ServiceContract.View {

    /**
     * 页码
     */
    int page = 0;

    private static final String TYPE = "type";
    /**
     * Sent as "catalogAlias". It is "" if the argument is missing, and null if there is no
     * arguments bundle.
     */
    private String type;
    /**
     * Set in onCreateView and used once in onDestroyView.
     */
    Unbinder unbinder;
    private RecyclerAdapterWithHF mAdapter;

    ServiceAdapter serviceAdapter;
    /**
     * Shared with serviceAdapter, so it is changed in place and never reassigned after initNewsRv.
     */
    List<ServiceInfoBean.DatasBean> mServiceInfoList;

    ServicePresenter servicePresenter;
    /**
     * These fields are filled by ServiceInfoFragment_ViewBinding and cleared when unbinder.unbind
     * runs.
     */
    RecyclerView fmSeviceInfoContentRv;
    PtrClassicFrameLayout fmServiceInfoPtr;
    ImageView nosourceIv;
    TextView nomsgTv;
    TextView buyTv;
    LinearLayout fmServiceInfoNosourceLl;


    /**
     * Puts type into the arguments bundle for onCreate to read back.
     */
    public static ServiceInfoFragment newInstance(String type) {

        ServiceInfoFragment fragment = new ServiceInfoFragment();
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

    @Override
    protected void initViews() {
        // Created before initNewsRv, whose refresh handler uses it.
        servicePresenter = new ServicePresenter();
        servicePresenter.attachView(this);
        initNewsRv();
    }

    private void initNewsRv() {
        fmSeviceInfoContentRv.setHasFixedSize(true);
        fmSeviceInfoContentRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        fmSeviceInfoContentRv.setLayoutManager(layoutManager);
        fmSeviceInfoContentRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));

        // The list must exist before the adapter is built, because the adapter holds this
        // reference.
        mServiceInfoList = new ArrayList<>();
        serviceAdapter = new ServiceAdapter(mServiceInfoList, getActivity());
        mAdapter = new RecyclerAdapterWithHF(serviceAdapter);
        fmSeviceInfoContentRv.setAdapter(mAdapter);

        fmServiceInfoPtr.setAutoLoadMoreEnable(true);
        fmServiceInfoPtr.disableWhenHorizontalMove(true);
        // Triggers the first refresh after 150 ms, which runs onRefreshBegin and requests page 0.
        fmServiceInfoPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                fmServiceInfoPtr.autoRefresh(true);
            }
        }, 150);
        fmServiceInfoPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Reset so showServiceInfoList replaces the rows instead of appending them.
                page = 0;
                // The pageSize of 10 must match the last-page check in showServiceInfoList.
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
        });
        fmServiceInfoPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_service_info;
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
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder viewHolder, int i) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("articleID", mServiceInfoList.get(i).getId());
        startActivity(intent);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void complete() {
    }

    @Override
    public void showError() {
        Toast.makeText(getActivity(), getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        if (page == 0) {
            fmServiceInfoPtr.refreshComplete();
        } else {
            // 加载失败
            fmServiceInfoPtr.loadMoreComplete(true);
        }

        //加载失败后，要把pageindex减回去
        if (page > 0)//即失败是加载更多时出现的
            page--;
    }

    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
        if (page == 0) {
            fmServiceInfoPtr.refreshComplete();
        } else {
            fmServiceInfoPtr.loadMoreComplete(true);
            page--;
        }
    }

    @Override
    public void showServiceInfoList(List<ServiceInfoBean.DatasBean> datas) {
        if (page == 0) {
            if (datas == null || datas.size() == 0) {//没有资源
                fmServiceInfoNosourceLl.setVisibility(View.VISIBLE);
                fmServiceInfoPtr.setVisibility(View.GONE);
                nomsgTv.setText(getResources().getString(R.string.no_serviceinfo_resource_tip));
            } else {
                fmServiceInfoNosourceLl.setVisibility(View.GONE);
                fmServiceInfoPtr.setVisibility(View.VISIBLE);

                //先清除，再添加
                mServiceInfoList.clear();
                mServiceInfoList.addAll(datas);
                serviceAdapter.notifyDataSetChanged();
                fmServiceInfoPtr.refreshComplete();
                //加载完成后，判断是否还有更多数据
                if ((datas != null && datas.size() < 10) || (datas == null)) {
                    fmServiceInfoPtr.setLoadMoreEnable(false);
                } else {
                    fmServiceInfoPtr.setLoadMoreEnable(true);
                }
            }
        } else {
            // A null result on a later page adds nothing.
            if (datas != null) mServiceInfoList.addAll(datas);
            // The adapter is refreshed even when nothing was added, so the list stays in step with
            // mServiceInfoList.
            serviceAdapter.notifyDataSetChanged();
            //加载完成后，判断是否还有更多数据
            if ((datas != null && datas.size() < 10) || (datas == null)) {
                fmServiceInfoPtr.loadMoreComplete(false);
            } else {
                fmServiceInfoPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showNoMore() {
        if (page == 0) {
            fmServiceInfoPtr.refreshComplete();
            fmServiceInfoPtr.setLoadMoreEnable(false);
        } else {
            fmServiceInfoPtr.loadMoreComplete(false);
        }
        Toast.makeText(getActivity(), "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (servicePresenter != null) {
            servicePresenter.detachView();
        }
        // Sets the bound view fields back to null. The callbacks above must not run after this
        // point.
        unbinder.unbind();
    }
}
