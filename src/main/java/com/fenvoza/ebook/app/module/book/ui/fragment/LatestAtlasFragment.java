/*
 * Shows a horizontal strip of months above a pull-to-refresh list of books that loads more pages
 * as it scrolls, and asks LatestAtlasPresenter for pages of books for the chosen month and filter.
 * Every request carries the same JSON keys (type, date, zylx, pageIndex, pageSize), built from the
 * shared fields resType, date, resourceType and pageIndex. The presenter answers through the View
 * callbacks, which use pageIndex to choose between replacing the list (page 0) and appending to
 * it. While isChangeDate is set, the next choice list received is copied into the host
 * LatestAtlasActivity's filter list, so the host must be that activity.
 */
package com.fenvoza.ebook.app.module.book.ui.fragment;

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

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.LatestAtlasAdapter;
import com.fenvoza.ebook.app.adapter.LatestAtlasMAdapter;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.IndexBestNewBookListBean;
import com.fenvoza.ebook.app.model.entity.LatestAtlasBean;
import com.fenvoza.ebook.app.model.entity.RecommendReadListBean;
import com.fenvoza.ebook.app.module.book.presenter.LatestAtlasContract;
import com.fenvoza.ebook.app.module.book.presenter.LatestAtlasPresenter;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.LatestAtlasActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最新图书列表Fragment
 */
public class LatestAtlasFragment extends BaseLazyFragment implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, OnItemClickListener, LatestAtlasContract.View {

    /**
     * These views are assigned by LatestAtlasFragment_ViewBinding from the inflated layout, and
     * its unbind sets them back to null, so they are null outside that window.
     */
    @BindView(R.id.fm_latestatlas_date_rv)
    RecyclerView fmLatestatlasDateRv;
    @BindView(R.id.fm_latestatlas_content_rv)
    RecyclerView fmLatestatlasContentRv;
    @BindView(R.id.fm_latestatlas_content_ptr)
    PtrClassicFrameLayout fmLatestatlasContentPtr;

    @BindView(R.id.nosource_iv)
    ImageView nosourceIv;
    @BindView(R.id.nomsg_tv)
    TextView nomsgTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.fm_bookshelf_nosource_ll)
    LinearLayout fmBookshelfNosourceLl;


    /**
     * Bundle keys written in newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Wraps latestAtlasAdapter; the load-more layout and onItemClick work through this wrapper.
     */
    private RecyclerAdapterWithHF mAdapter;
    LatestAtlasActivity latestAtlasActivity;
    /**
     * Sent as "type" in every request; stays empty when no argument was given.
     */
    String resType = "";
    LatestAtlasPresenter latestAtlasPresenter;
    LatestAtlasAdapter latestAtlasAdapter;
    /**
     * Shared with latestAtlasAdapter and changed only in place (clear/addAll) after the adapter is
     * built, so the adapter always sees the current rows.
     */
    List<LatestAtlasBean.DatasBean> latestAtlasList;
    /**
     * Zero-based page of the latest request; 0 marks a refresh, which the callbacks treat as
     * replace rather than append.
     */
    int pageIndex = 0;

    List<LatestAtlasBean.DatelistBean.MonthlistBean> monthList;//月份日期list
    LatestAtlasMAdapter latestAtlasMAdapter;
    boolean isFirst = false;
    /**
     * Key of the selected month, sent as "date"; empty until a month is tapped.
     */
    String date="";
    /**
     * Sent as "zylx"; set by getFilterData, cleared on a month tap, and null until either runs.
     */
    String resourceType;
    private static final String TAG = "LatestAtlasFragment";

    /**
     * When true, the next showLatesAtlasChoiceList rebuilds the host's filter list and then clears
     * this flag.
     */
    boolean isChangeDate ;//是否日期改变

    public LatestAtlasFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the values in the arguments Bundle lets them be restored when the framework
     * recreates the fragment.
     */
    public static LatestAtlasFragment newInstance(ArrayList<LatestAtlasBean.DatelistBean.MonthlistBean> DateList, String resType) {
        LatestAtlasFragment fragment = new LatestAtlasFragment();
        Bundle args = new Bundle();

        args.putParcelableArrayList(ARG_PARAM1, DateList);
        args.putString(ARG_PARAM2, resType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            monthList = new ArrayList<>();
            monthList = getArguments().getParcelableArrayList(ARG_PARAM1);
            resType = getArguments().getString(ARG_PARAM2, "");
            Log.e("month","mon"+monthList.size());
        }
    }

    @Override
    public void loadData() {

    }


    @Override
    protected void initViews() {
        // The cast throws ClassCastException unless the host is a LatestAtlasActivity, which
        // showLatesAtlasChoiceList relies on.
        latestAtlasActivity = (LatestAtlasActivity) getActivity();
        latestAtlasList = new ArrayList<>();
        latestAtlasPresenter = new LatestAtlasPresenter();
        // The view must be attached before any request is sent; onDestroy detaches it.
        latestAtlasPresenter.attachView(this);
        initDateRv();

        // Set before the first load so that the first choice list to arrive fills the host's
        // filter.
        isChangeDate=true;
        initAtlasRv();

        isFirst=true;
    }

    /**
     * Re-queries from page 0 for the current month: the parameter goes to "zylx", while the field
     * resType is still sent as "type", so the response replaces the list.
     */
    public void getFilterData(String resType){
        resourceType = resType;
        pageIndex = 0;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", this.resType);
            jsonObject.put("date",date);
            jsonObject.put("zylx",resourceType);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "onItemClickListener=: "+jsonObject.toString() );
        latestAtlasPresenter.getLatestAtlasListDate(jsonObject.toString());
    }
    //绑定日期列表布局
    public void initDateRv(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置方向： 水平 or 垂直
        fmLatestatlasDateRv.setLayoutManager(linearLayoutManager);
        fmLatestatlasDateRv.setHasFixedSize(true);
        fmLatestatlasDateRv.setNestedScrollingEnabled(false);

        // Taps on months reach onItemClickListener(int) through this fragment.
        latestAtlasMAdapter=new LatestAtlasMAdapter(monthList,getActivity());
        latestAtlasMAdapter.setOnItemClickListener(this);
        fmLatestatlasDateRv.setAdapter(latestAtlasMAdapter);
    }

    //绑定最新图书图片信息布局
    public void initAtlasRv() {
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        fmLatestatlasContentRv.setLayoutManager(manager);

        latestAtlasList = new ArrayList<>();
        latestAtlasAdapter = new LatestAtlasAdapter(getActivity(), latestAtlasList);
        mAdapter = new RecyclerAdapterWithHF(latestAtlasAdapter);
        fmLatestatlasContentRv.setAdapter(mAdapter);


        //刷新配置
        fmLatestatlasContentPtr.setAutoLoadMoreEnable(true);
        // Keeps horizontal swipes from starting a pull-to-refresh.
        fmLatestatlasContentPtr.disableWhenHorizontalMove(true);
        // This delayed autoRefresh runs onRefreshBegin and so loads the first page; loadData does
        // nothing.
        fmLatestatlasContentPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                fmLatestatlasContentPtr.autoRefresh(true);
            }
        }, 150);
        fmLatestatlasContentPtr.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 0 makes the response replace the list instead of appending to it.
                pageIndex = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", resType);
                    jsonObject.put("date",date);
                    jsonObject.put("zylx",resourceType);
                    jsonObject.put("pageIndex", pageIndex);
                    jsonObject.put("pageSize", "10");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("fragmentjson--", "json---" + jsonObject.toString());
                latestAtlasPresenter.getLatestAtlasListDate(jsonObject.toString());
            }
        });
        //加载更多
        fmLatestatlasContentPtr.setOnLoadMoreListener(this);
        //设置点击Item
        mAdapter.setOnItemClickListener(this);
    }

    //切换日期
    @Override
    public void onItemClickListener(int position) {
        // Clears the previous month's books at once, while the new request is still running.
        if(latestAtlasList.size()!=0){
            latestAtlasList.clear();
        }
        latestAtlasAdapter.notifyDataSetChanged();
        // The flag is set only when the month really changes; tapping the selected month again
        // leaves it as it was, so the filter list is not rebuilt.
        if(!date.equals(monthList.get(position).getKey())){
            isChangeDate=true;
        }

        date = monthList.get(position).getKey();

        monthList.get(position).setIsChecked("1");
        monthList.get(position).setIsChecked("0");
        latestAtlasMAdapter.notifyDataSetChanged();

        latestAtlasMAdapter.changeState(position);

        // A new month drops the current filter, so the first request asks for all types.
        resourceType = "";
        pageIndex=0;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", resType);
            jsonObject.put("date", date);
            jsonObject.put("zylx",resourceType);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each result callback (list, no data, error, failure message) dismisses this dialog.
        showWaitingDialog();
        Log.e(TAG, "onItemClickListener=: "+jsonObject.toString() );
        latestAtlasPresenter.getLatestAtlasListDate(jsonObject.toString());
    }
    //加载更多
    @Override
    public void loadMore() {
        // The page is advanced before the request; showError steps it back, so after page 2 fails
        // pageIndex returns to 1 and the next loadMore asks for page 2 again.
        pageIndex++;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", resType);
            jsonObject.put("date", date);
            jsonObject.put("zylx",resourceType);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        latestAtlasPresenter.getLatestAtlasListDate(jsonObject.toString());

    }

    //列表item点击事件
    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder itemView, int position) {
        Intent intent = new Intent(getActivity(), EbookDetailActivity.class);
        // The position indexes latestAtlasList directly.
        intent.putExtra("bookid", latestAtlasList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void complete() {

    }

    @Override
    public void showNoDataListMore() {
        dismissWaitingDialog();
        // On page 0 this ends the refresh and turns load-more off; on later pages it ends
        // load-more with false, as is done elsewhere after a short page.
        if (pageIndex == 0) {
            fmLatestatlasContentPtr.refreshComplete();
            fmLatestatlasContentPtr.setLoadMoreEnable(false);
        } else {
            fmLatestatlasContentPtr.loadMoreComplete(false);
        }
        Toast.makeText(getActivity(), "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            fmLatestatlasContentPtr.refreshComplete();
        } else {
            fmLatestatlasContentPtr.loadMoreComplete(true);
        }
        // Undoes the increment made by loadMore, so the failed page is requested again.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void showLatestAtlasListDatas(List<LatestAtlasBean.DatasBean> latestAtlasInfo) {
        dismissWaitingDialog();
        // On page 0 a non-empty result replaces the list and shows it, while a null or empty
        // result hides the list and shows the no-resource panel instead.
        if (pageIndex == 0) {
            if(latestAtlasInfo != null && latestAtlasInfo.size() != 0){
                fmLatestatlasContentPtr.setVisibility(View.VISIBLE);
                fmBookshelfNosourceLl.setVisibility(View.GONE);
                latestAtlasList.clear();
                latestAtlasList.addAll(latestAtlasInfo);
                latestAtlasAdapter.notifyDataSetChanged();
                fmLatestatlasContentPtr.refreshComplete();
                // Load-more stays on only after a full page of 10; for example 7 rows turn it off
                // and 10 leave it on.
                if ((latestAtlasInfo != null && latestAtlasInfo.size() < 10) || latestAtlasInfo == null) {
                    fmLatestatlasContentPtr.setLoadMoreEnable(false);
                } else {
                    fmLatestatlasContentPtr.setLoadMoreEnable(true);
                }
            } else {
                fmBookshelfNosourceLl.setVisibility(View.VISIBLE);
                fmLatestatlasContentPtr.setVisibility(View.GONE);
                nomsgTv.setText(getResources().getString(R.string.no_resource_tip));
            }
        } else {
            // Later pages are appended; loadMoreComplete gets false when fewer than 10 rows
            // arrived and true for a full page.
            latestAtlasList.addAll(latestAtlasInfo);
            latestAtlasAdapter.notifyDataSetChanged();
            if ((latestAtlasInfo != null && latestAtlasInfo.size() < 10) || latestAtlasInfo == null) {
                fmLatestatlasContentPtr.loadMoreComplete(false);
            } else {
                fmLatestatlasContentPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showIndexBestNewBookListDatas(List<IndexBestNewBookListBean.DatasBean> datas) {

    }

    @Override
    public void showLatesAtlasDateList(ArrayList<LatestAtlasBean.DatelistBean> dates) {

    }

    @Override
    public void showLatesAtlasChoiceList(List<LatestAtlasBean.ChoicelistBean> choices) {
        Log.e(TAG, "showLatesAtlasChoiceList=: "+isChangeDate );
        if(isChangeDate){
        isChangeDate =false;
        // This writes the host activity's fields directly, so its filter adapter must already
        // exist when a choice list arrives.
        latestAtlasActivity.filterList.clear();
        latestAtlasActivity.filterList.addAll(choices);
            latestAtlasActivity.latestAtlasFilterAdapter.notifyDataSetChanged();
    }
    }

    @Override
    public void showRecommendReadListDatas(List<RecommendReadListBean.DatasBean> recommendReadListInfo) {

    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        // The concatenation turns a null message into the text "null".
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_latest_atlas;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initViews never ran.
        if (latestAtlasPresenter != null) {
            latestAtlasPresenter.detachView();
        }
    }

}
