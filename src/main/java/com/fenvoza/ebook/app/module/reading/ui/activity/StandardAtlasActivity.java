/*
 * Shows a paged list of index sub-library books for one resource type, with pull-to-refresh,
 * load-more, sorting by code, title or date, a filter popup and a catalog popup that switches the
 * type. Every control that changes the query updates shared fields (resType, sortType, sourceType,
 * sourceStatus, page) and then calls getData, which turns them into JSON for
 * StandardAtlasPresenter. Results arrive through the StandardAtlasContract.View methods the
 * activity implements after attaching itself to the presenter. The page field decides how a result
 * is applied: page 0 replaces the list and ends a refresh, while a higher page appends and ends a
 * load-more. A separate catalog request fills mList, which the catalog popup shows through
 * bookAdapter.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.AtlasFilterAdapter;
import com.fenvoza.ebook.app.adapter.BookAdapter;
import com.fenvoza.ebook.app.adapter.DateSortAdapter;
import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.adapter.StandardAtlasAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.ChoiceListBean;
import com.fenvoza.ebook.app.model.entity.DateSortBean;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.reading.presenter.StandardAtlasContract;
import com.fenvoza.ebook.app.module.reading.presenter.StandardAtlasPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @description: 图集列表
 */
public class StandardAtlasActivity extends BaseActivity implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener
        , StandardAtlasContract.View, OnItemClickListener, BookAdapter.OnItemClickListener {
    @BindView(R.id.search_name_tv)
    TextView searchNameTv;
    @BindView(R.id.search_name_iv)
    ImageView searchNameIv;
    @BindView(R.id.search_num_tv)
    TextView searchNumTv;
    @BindView(R.id.search_num_iv)
    ImageView searchNumIv;
    @BindView(R.id.search_selected_tv)
    TextView searchSelectedTv;
    @BindView(R.id.search_selected_iv)
    ImageView searchSelectedIv;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.search_publish_date_tv)
    TextView searchPublishDateTv;
    @BindView(R.id.search_publish_date_sort_iv)
    ImageView searchPublishDateSortIv;
    /**
     * Not bound by ButterKnife, unlike the neighbouring views.
     */
    ImageView searchPublishDateIv;
    @BindView(R.id.ac_stardard_atlas_rv)
    RecyclerView acStardardAtlasRv;
    @BindView(R.id.ac_standard_atlas_ptr)
    PtrClassicFrameLayout acStandardAtlasPtr;
    @BindView(R.id.ac_stardard_atlas_nosource_ll)
    LinearLayout acStardardAtlasNosourceLl;
    @BindView(R.id.nosource_iv)
    ImageView nosourceIv;
    @BindView(R.id.nomsg_tv)
    TextView nomsgTv;
    RecyclerView mListView;
    private List<BookClassBean> mList;
    private PopupWindow popupWindow;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    /**
     * Zero-based page index sent as pageIndex. 0 means the next result replaces the list; loadMore
     * raises it and showError lowers it again after a failed later page.
     */
    private int page = 0;
    /**
     * Alias sent with every list request. It starts from the intent and is replaced by the alias
     * of a catalog entry the user picks.
     */
    String resType = "";
    /**
     * Keeps the intent's resType for the catalog request, so the catalog list stays the same after
     * resType is changed by a catalog pick.
     */
    String catalogResType = "";
    String title = "";
    /**
     * Sent as sublibID by getData. catalogClick sends 0 instead.
     */
    String sublibId;
    /**
     * Filter values sent as indexInfor and abolish. Empty means that filter is not applied.
     */
    String sourceType = "";
    String sourceStatus = "";
    @BindView(R.id.search_all)
    TextView searchAll;
    PopupWindow window;
    private DateSortAdapter dateSortAdapter;
    /**
     * The three date sort entries are fields, so their checked and direction state survives each
     * rebuild of dateSortBeanList in initDateSortPop.
     */
    DateSortBean dateSortBean_01 = new DateSortBean();
    DateSortBean dateSortBean_02 = new DateSortBean();
    DateSortBean dateSortBean_03 = new DateSortBean();
    private List<DateSortBean> dateSortBeanList;
    RelativeLayout rlBack;
    RelativeLayout rlSearch;
    LinearLayout acSearchDetailNameLl;
    LinearLayout acSearchDetailNumLl;
    LinearLayout acSearchDetailSelectLl;
    LinearLayout acSearchDetailDateLl;
    TextView catalogTitle;
    LinearLayout acSearchDetailMoreLl;
    LinearLayout acStandardAtlasParentLl;
    @BindView(R.id.ac_search_ll)
    LinearLayout acSearchLl;
    /**
     * Ordinal of the side the popups slide in from. Each shown assignment sets it to the RIGHT
     * ordinal.
     */
    private int from = 0;
    /**
     * Index in dateSortBeanList of the date entry checked last, or -1 before any has been checked.
     */
    int oldPosition = -1;
    /**
     * Value sent as orderBy, for example "title_up" or "publishdate_down". An empty string means
     * no explicit order.
     */
    private String sortType = "";
    /**
     * Click state for the code and title sort buttons: 0 not active, 2 currently ascending, 1
     * currently descending. Each click moves to the other direction.
     */
    private int isNumSortUp = 0;
    private int isTitleSortUp = 0;
    StandardAtlasPresenter standardAtlasPresenter;
    private static final String TAG = "StandardAtlas";
    private StandardAtlasAdapter standardAtlasAdapter;
    private List<IndexSublitBookListBean.DatasBean> indexSubLibBookList;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Filter groups shown by AtlasFilterAdapter. The adapter and the confirm handler read and mark
     * the same ChoiceListBean objects held here.
     */
    private List<FilterResBean> filterList = new ArrayList<>();
    /**
     * Set to true in initViews so that showFilterData copies only the first filter data it
     * receives.
     */
    private boolean isFilter = false;
    private PopupWindow filtePpopupWindow;
    TextView popResetBtn,popConfirmBtn;
    RecyclerView resTypeRv;
    ImageView acStandardAtlasFilterIv;
    @BindView(R.id.ac_standard_atlas_catalog_name_tv)
    TextView acStandardAtlasCatalogNameTv;
    TextView acStandardAtlasCatalogLeftTv;
    AtlasFilterAdapter atlasFilterAdapter;
    BookAdapter bookAdapter;
    ImageView headRightIv;
    /**
     * Row holder and bean of the catalog entry chosen last. oldBookClass is unchecked when another
     * entry is picked, so at most one entry stays checked.
     */
    private BookAdapter.ItemHolder oldItemHolder;
    private BookClassBean oldBookClass;
    /**
     * Content view of the catalog popup. It is inflated once and reused by later openings.
     */
    View popupWindowView;
    @Override
    protected void initViews() {
        // Reads the screen parameters from the launching intent. resType and catalogResType both
        // come from the same "resType" extra.
        resType = getIntent().getStringExtra("resType");
        catalogResType = getIntent().getStringExtra("resType");
        title = getIntent().getStringExtra("title");
        sublibId = getIntent().getStringExtra("sublibId");
        // When no title was passed, a default title is picked by resType. Any type other than the
        // three listed falls through to the laws string.
        if (TextUtils.isEmpty(title)&&"BZTJ".equals(resType)){
            title = getResources().getString(R.string.biaozhuntj);
        }else if (TextUtils.isEmpty(title)&&"BZGF".equals(resType)){
            title = getResources().getString(R.string.biaozhungf);
        }else if (TextUtils.isEmpty(title)&&"JSWJ".equals(resType)){
            title = getResources().getString(R.string.jishufile);
        }else if (TextUtils.isEmpty(title)){
            title = getResources().getString(R.string.laws);
        }
        tvTitle.setText(title);
        // Arms showFilterData to accept filter data once.
        isFilter=true;
        standardAtlasPresenter  = new StandardAtlasPresenter();
        // Attaches this activity as the presenter's view, so the callbacks below can receive
        // results. It must run before any request.
        standardAtlasPresenter.attachView(this);
        mList = new ArrayList<>();
        // bookAdapter holds mList itself, so showBooksData only refills mList and notifies.
        bookAdapter = new BookAdapter(this,mList);
        // Only loads when a connection is reported. Otherwise it shows the no-network state, with
        // buy_tv as a refresh button that runs the same setup.
        if (isNetworkAvailable()){
            initAtlasRv();
            initCatalogRv();
            showWaitingDialog("请稍后...");
        }else {
            dismissWaitingDialog();
            Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
            acStardardAtlasNosourceLl.setVisibility(View.VISIBLE);
            acStandardAtlasPtr.setVisibility(View.GONE);
            buyTv.setVisibility(View.VISIBLE);
            nosourceIv.setImageResource(R.mipmap.no_network);
            nomsgTv.setText(getResources().getString(R.string.network_text));
            buyTv.setText(getResources().getString(R.string.click_refresh));
        }
    }
    /**
     * @description: 图书列表
     */
    public void initAtlasRv() {
        // filterList is replaced with a fresh list here each time this setup runs.
        filterList = new ArrayList<>();
        // Rebuilds the list, adapter and pull-to-refresh wiring. The buy_tv retry calls this
        // again, which replaces indexSubLibBookList and both adapters.
        acStardardAtlasRv.setHasFixedSize(true);
        acStardardAtlasRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        acStardardAtlasRv.setLayoutManager(manager);
        acStardardAtlasRv.addItemDecoration(new RecycleViewDivider(this, 0));//分割线
        // The list and the StandardAtlasAdapter share indexSubLibBookList, so the result callbacks
        // change this list and then notify.
        indexSubLibBookList = new ArrayList<>();
        standardAtlasAdapter = new StandardAtlasAdapter(indexSubLibBookList,this);
        //分页加载
        mAdapter = new RecyclerAdapterWithHF(standardAtlasAdapter);
        acStardardAtlasRv.setAdapter(mAdapter);
        acStandardAtlasPtr.setAutoLoadMoreEnable(true);
        //下拉刷新支持
        acStandardAtlasPtr.disableWhenHorizontalMove(true);
        // Starts an automatic refresh after 150 ms, which runs the handler below. That handler
        // requests page 0, so this is what issues the first list request.
        acStandardAtlasPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acStandardAtlasPtr.autoRefresh(true);
            }
        }, 150);
        acStandardAtlasPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                /**
                 * 刷新数据
                 */
                    page=0;
                    getData();
            }
        });
        acStandardAtlasPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }
    @Override
    public void loadMore() {
        //加载更多
        page++;
            getData();
    }
    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
        // The position indexes indexSubLibBookList directly, and the book id is passed as the
        // "bookid" extra.
        Intent intent = new Intent(this,EbookDetailActivity.class);
        intent.putExtra("bookid",indexSubLibBookList.get(position).getId());
        startActivity(intent);
    }
    @Override
    public void complete() {

    }

    @Override
    public void showError() {
        // Both waiting states are closed here: a failure on page 0 replaces the list with the
        // empty view and ends the refresh.
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        if (page==0){
            acStardardAtlasNosourceLl.setVisibility(View.VISIBLE);
            acStandardAtlasPtr.setVisibility(View.GONE);
            acStandardAtlasPtr.refreshComplete();
        }else {
            // A failed later page ends load-more with true, so loading more stays enabled and the
            // user can retry.
            acStandardAtlasPtr.loadMoreComplete(true);
        }
        // Undoes the increment made in loadMore, so page again names the last page that loaded.
        if (page>0){
            page--;
        }
    }

    @Override
    public void showBooksData(BooksBean datas) {
        // Replaces the catalog entries in place, because bookAdapter holds this same list.
        mList.clear();
        mList.addAll(datas.getDatas());
        bookAdapter.notifyDataSetChanged();
    }

    @Override
    public void showIndexSublibbookList(List<IndexSublitBookListBean.DatasBean> datas) {
        dismissWaitingDialog();
        // Page 0 replaces the list, or shows the no-resource tip when nothing came back. Later
        // pages append.
        if (page == 0) {
            if (datas!=null&&datas.size()!=0) {
                acStandardAtlasPtr.setVisibility(View.VISIBLE);
                acStardardAtlasNosourceLl.setVisibility(View.GONE);
                indexSubLibBookList.clear();
                indexSubLibBookList.addAll(datas);
                standardAtlasAdapter.notifyDataSetChanged();
                acStandardAtlasPtr.refreshComplete();
                // The page size is 10, so a short page is taken as the last one. For example, 7
                // rows turns load-more off and 10 rows leaves it on.
                if (datas.size()<10||datas==null){
                    acStandardAtlasPtr.setLoadMoreEnable(false);//没有更多
                }else {
                    acStandardAtlasPtr.setLoadMoreEnable(true);//有更多
                }
            }else {
                acStardardAtlasNosourceLl.setVisibility(View.VISIBLE);
                acStandardAtlasPtr.setVisibility(View.GONE);
                nomsgTv.setText(getResources().getString(R.string.no_altas_resource_tip));
            }
        }else {
            // Appended rows follow the current ones in order; the adapter is then notified of the
            // whole set.
            indexSubLibBookList.addAll(datas);
            standardAtlasAdapter.notifyDataSetChanged();
            if (datas.size()<10||datas==null){
                acStandardAtlasPtr.loadMoreComplete(false);//没有更多
            }else {
                acStandardAtlasPtr.loadMoreComplete(true);//有更多
            }
        }
    }

    @Override
    public void showNoMore() {
        dismissWaitingDialog();
        // Ends whichever operation is running, judged by page, and turns off further loading in
        // both cases.
        if (page == 0) {
            acStandardAtlasPtr.refreshComplete();
            acStandardAtlasPtr.setLoadMoreEnable(false);//没有更多
        }else {
            acStandardAtlasPtr.loadMoreComplete(false);//没有更多
        }
        Toast.makeText(this,"已加载全部数据!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFilterData(List<FilterResBean> datas) {
        // Only the first delivery after isFilter is set fills filterList. Later deliveries leave
        // filterList and its marked options unchanged.
        if (isFilter) {
            isFilter = false;
            filterList.clear();
            filterList.addAll(datas);
        }
    }

    @Override
    public void showFailsMsg(String msg) {
      dismissWaitingDialog();
      Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * @description: 弹出筛选列表
     */
    private void initFilterPop() {
        // The popup is placed on the right, so the right-side animation and placement branches
        // below are the ones taken.
        from = SearchDetailActivity.Location.RIGHT.ordinal();
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_atlas_filter, null);
        popResetBtn = (TextView) popupWindowView.findViewById(R.id.pop_atlas_filter_reset_btn);
        popConfirmBtn = (TextView) popupWindowView.findViewById(R.id.pop_atlas_filter_confirm_btn);
        resTypeRv = (RecyclerView) popupWindowView.findViewById(R.id.pop_atlas_filter_rv);
        atlasFilterAdapter = new AtlasFilterAdapter(filterList, this);
        // Clears every marked option each time the popup opens. sourceType and sourceStatus keep
        // their last values until confirm is pressed.
        if (filterList.size()!=0) {
            for (int i = 0; i < filterList.size(); i++) {
                for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                    if ("1".equals(((ChoiceListBean) filterList.get(i).getList().get(j)).getStatus())) {
                        ((ChoiceListBean) filterList.get(i).getList().get(j)).setStatus("0");
                    }
                }
            }
        }
        resTypeRv.setLayoutManager(new LinearLayoutManager(this));
        resTypeRv.setAdapter(atlasFilterAdapter);
        // The window is created when missing and otherwise given the new content view. Confirm
        // sets it to null, so the next opening creates a fresh window.
        if (filtePpopupWindow == null) {
            filtePpopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        } else {
            filtePpopupWindow.setContentView(popupWindowView);
        }
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            //设置pop窗口弹出动画
            filtePpopupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            //设置pop窗口弹出动画
            filtePpopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        filtePpopupWindow.setBackgroundDrawable(dw);
        filtePpopupWindow.setFocusable(true);
        // Location here is the nested enum of this class, whose RIGHT ordinal is 1.
        if (Location.LEFT.ordinal() == from) {
            filtePpopupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null), Gravity.LEFT, 0, 500);
        } else if (Location.RIGHT.ordinal() == from) {
            filtePpopupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null), Gravity.RIGHT, 0, 500);
        } else if (Location.BOTTOM.ordinal() == from) {
            filtePpopupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the activity while the popup is open. popupDismissListener restores full opacity
        // when it closes.
        backgroundAlpha(0.5f);
        filtePpopupWindow.setOnDismissListener(new popupDismissListener());

        popConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the popup and drops it before applying the choices.
                if (filtePpopupWindow != null && filtePpopupWindow.isShowing()) {
                    filtePpopupWindow.dismiss();
                    filtePpopupWindow = null;
                }
                // A selected option is matched to its request field by the group's display name:
                // 资源类型 sets sourceType (sent as indexInfor) and 资源状态 sets sourceStatus (sent as
                // abolish). Groups with other names are ignored. If several options in a group are
                // marked, the last one wins; a group with none marked is cleared.
                sourceType = "";
                sourceStatus = "";
                for (int i = 0; i < filterList.size(); i++) {
                    for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                        if ("1".equals(((ChoiceListBean) filterList.get(i).getList().get(j)).getStatus())) {
                            if ("资源类型".equals(filterList.get(i).getName())) {
                                sourceType = ((ChoiceListBean) filterList.get(i).getList().get(j)).getItem();
                            } else if ("资源状态".equals(filterList.get(i).getName())) {
                                sourceStatus = ((ChoiceListBean) filterList.get(i).getList().get(j)).getItem();
                            }
                        }
                    }
                }
                // Applying filters restarts paging, so the first result replaces the list.
                page = 0;
                getData();
            }
        });

        popResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unmarks every option and redraws the list. The request fields are not touched
                // until confirm is pressed.
                for (int i = 0; i < filterList.size(); i++) {
                    for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                        if ("1".equals(((ChoiceListBean) filterList.get(i).getList().get(j)).getStatus())) {
                            ((ChoiceListBean) filterList.get(i).getList().get(j)).setStatus("0");
                        }
                    }
                }
                atlasFilterAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * @description: 图集分类以及名字
     */
    public void initCatalogRv() {
        //获取列表
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is only printed, and the request is still sent with whatever
        // was added.
        try {
            jsonObject.put("alias",catalogResType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Requests the catalog list for the intent's type. The result reaches showBooksData, which
        // fills mList for the catalog popup.
        standardAtlasPresenter.getBooksData(jsonObject.toString());

    }



    /** @description: 弹出日期排序列表
     */
    public void initDateSortPop() {
        // The list is rebuilt on each opening from the three persistent beans. Only their names
        // are reset, from the current resources.
        dateSortBeanList = new ArrayList<>();
        dateSortBean_01.setName(getResources().getString(R.string.search_publish_date_text));
        dateSortBean_02.setName(getResources().getString(R.string.search_impl_text));
        dateSortBean_03.setName(getResources().getString(R.string.search_abolish_date_text));
        dateSortBeanList.add(dateSortBean_01);
        dateSortBeanList.add(dateSortBean_02);
        dateSortBeanList.add(dateSortBean_03);
        View popupView = getLayoutInflater().inflate(R.layout.date_sort_pop_layout, null);
        RecyclerView sortRv = (RecyclerView) popupView.findViewById(R.id.pop_date_sort_rv);
        sortRv.setLayoutManager(new LinearLayoutManager(this));
        dateSortAdapter = new DateSortAdapter(this, dateSortBeanList);
        dateSortAdapter.setOnItemClickListener(this);
        sortRv.setAdapter(dateSortAdapter);
        // Full-width dropdown anchored below acSearchLl. It is focusable and closes on an outside
        // touch.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);// 设置PopupWindow可获得焦点
        window.setOutsideTouchable(true);// 设置PopupWindow可触摸
        window.update();
        window.showAsDropDown(acSearchLl, 0, 0);
        // Unlike the side popups, this one does not call backgroundAlpha when shown. Its dismiss
        // listener still resets the alpha to 1 and clears the dim flag.
        window.setOnDismissListener(new popupDismissListener());
    }

    /**
     * @description:弹出目录分类窗
     */
    protected void initCatalogWindow(List<BookClassBean> datas) {
        // The content view and its adapter hookup are made only on the first opening. Later
        // openings reuse them, showing whatever mList currently holds through bookAdapter.
        if (popupWindowView==null){
        from = SearchDetailActivity.Location.RIGHT.ordinal();
        popupWindowView = getLayoutInflater().inflate(R.layout.standard_pop, null);

        mListView = (RecyclerView) popupWindowView.findViewById(R.id.catalogRv);
        //设置列表
        mListView.setLayoutManager(new LinearLayoutManager(this));
        catalogTitle = (TextView) popupWindowView.findViewById(R.id.catalogName);
        catalogTitle.setText(title);
        bookAdapter.setOnItemClickListener(this);
        mListView.setAdapter(bookAdapter);
      }
        // The window is created once and kept, so selection state in bookAdapter stays visible
        // between openings.
        if (popupWindow == null) {
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
         }
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null), Gravity.RIGHT, 0, 500);
        backgroundAlpha(0.5f);
         popupWindow.setOnDismissListener(new popupDismissListener());
    }


    /**
     * @param bgAlpha
     * @description: 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window and sets FLAG_DIM_BEHIND. It is called
        // with 0.5 when a side popup opens and with 1 on dismiss.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Popup placement sides. Ordinal order follows declaration: LEFT 0, RIGHT 1, TOP 2, BOTTOM 3.
     */
    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * @description: 日期排序点击事件
     */
    @Override
    public void onItemClickListener(int position) {
        // Tapping the entry that is already checked flips its direction. Tapping another entry
        // unchecks the previous one and starts the new one ascending. For example, publish date
        // gives publishdate_up, a second tap gives publishdate_down, and a third gives
        // publishdate_up again.
        DateSortBean dateBean = dateSortBeanList.get(position);
        boolean isChecked = dateBean.isChecked();
        // Shows the chosen date name on the sort bar, marks it active, and greys the other sort
        // controls.
        searchPublishDateTv.setText(dateBean.getName());
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.head_blue));
        if (isChecked) {
            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);
            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);
            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchPublishDateSortIv.setVisibility(View.VISIBLE);
            // isSecondChecked is 1 for ascending and 2 for descending. Any value other than 1
            // switches back to ascending.
            if (1 == dateBean.getIsSecondChecked()) {
                dateBean.setIsSecondChecked(2);//降序
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_down_bg);
                // sortType is chosen by comparing the displayed name with these literal strings.
                // If the resource name matches none of them, sortType keeps its previous value.
                if ("发布日期".equals(dateBean.getName())){
                    sortType="publishdate_down";
                }else if ("实施日期".equals(dateBean.getName())){
                    sortType="implementationtime_down";
                }else if ("废止日期".equals(dateBean.getName())){
                    sortType="abolishdate_down";
                }
            } else {
                dateBean.setIsSecondChecked(1);//升序
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);
                if ("发布日期".equals(dateBean.getName())){
                    sortType="publishdate_up";
                }else if ("实施日期".equals(dateBean.getName())){
                    sortType="implementationtime_up";
                }else if ("废止日期".equals(dateBean.getName())){
                    sortType="abolishdate_up";
                }
            }
        } else {
            // Resets the previously checked entry so that only one entry stays checked.
            if (oldPosition != -1) {
                DateSortBean oldDateBean = dateSortBeanList.get(oldPosition);
                oldDateBean.setChecked(false);
                oldDateBean.setIsSecondChecked(0);
            }
            oldPosition = position;
            dateBean.setChecked(true);
            dateBean.setIsSecondChecked(1);
            searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);
            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);
            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);
            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchPublishDateSortIv.setVisibility(View.VISIBLE);
            if ("发布日期".equals(dateBean.getName())){
                sortType="publishdate_up";
            }else if ("实施日期".equals(dateBean.getName())){
                sortType="implementationtime_up";
            }else if ("废止日期".equals(dateBean.getName())){
                sortType="abolishdate_up";
            }
        }
        // After any date choice the list reloads from page 0 and the dropdown closes.
        dateSortAdapter.notifyDataSetChanged();
        page=0;
        getData();
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * @description: 目录分类点击事件
     */
    @Override
    public void catalogClick(BookClassBean bookClassBean,BookAdapter.ItemHolder viewHolder,int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Keeps exactly one catalog entry checked by unchecking the previous pick before checking
        // this one.
        if (oldBookClass!=null){
            oldBookClass.setCheck(false);
        }
        bookClassBean.setCheck(true);
        oldBookClass = bookClassBean;
        bookAdapter.notifyDataSetChanged();
        this.oldItemHolder = viewHolder;
        // Shows the chosen catalog name above the list.
        acStandardAtlasCatalogNameTv.setText(bookClassBean.getName());
        // A new catalog clears both filters but keeps sortType. This request sends sublibID 0
        // rather than sublibId, and restarts paging at page 0.
        resType = bookClassBean.getAlias();
        page = 0;
        sourceType = "";
        sourceStatus="";
        //获取列表
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("alias",resType);
            jsonObject.put("sublibID",0);
            jsonObject.put("pageIndex",page);
            jsonObject.put("pageSize",10);
            jsonObject.put("orderBy",sortType);
            jsonObject.put("indexInfor",sourceType);
            jsonObject.put("abolish",sourceStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        standardAtlasPresenter.getIndexSublibBookList(jsonObject.toString());
    }


    @OnClick({R.id.rl_back, R.id.rl_search, R.id.ac_search_detail_num_ll, R.id.ac_search_detail_name_ll, R.id.ac_search_detail_select_ll,
            R.id.ac_search_detail_date_ll, R.id.ac_standard_atlas_filter_iv, R.id.buy_tv, R.id.ac_search_detail_more_ll})
    public void onClick(View view) {
        // Sort buttons, filter, catalog, retry and "all" each update the shared query fields, and
        // those that reload reset page to 0 before calling getData.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                Intent intent = new Intent(this, HistorySearchActivity.class);
                startActivity(intent);
                break;
            case R.id.ac_search_detail_num_ll://编号排序
                // Resets the title sort state so that the next title click starts ascending.
                // clearCheckStatus unchecks the date sort entries.
                isTitleSortUp=0;
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumTv.setTextColor(getResources().getColor(R.color.head_blue));
                // Cycles between directions: from 0 or 1 it goes ascending (state 2), and from 2
                // it goes descending (state 1). For example, the first click gives bookcode_up,
                // the second bookcode_down, and the third bookcode_up.
                if (1 == isNumSortUp) {
                    isNumSortUp = 2;
                    sortType="bookcode_up";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                } else if (2 == isNumSortUp) {
                    isNumSortUp = 1;
                    sortType="bookcode_down";
                    searchNumIv.setImageResource(R.mipmap.sort_down_bg);
                } else {
                    isNumSortUp = 2;
                    sortType="bookcode_up";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                }
                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                // Restores the date sort label and hides its arrow, since code ordering replaces
                // any date ordering.
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page=0;
                getData();
                break;
            case R.id.ac_search_detail_name_ll:
                // Mirrors the code sort case for titles, cycling title_up and title_down through
                // isTitleSortUp.
                isNumSortUp=0;
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameTv.setTextColor(getResources().getColor(R.color.head_blue));
                if (1 == isTitleSortUp) {
                    isTitleSortUp = 2;
                    sortType="title_up";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                } else if (2 == isTitleSortUp) {
                    isTitleSortUp = 1;
                    sortType="title_down";
                    searchNameIv.setImageResource(R.mipmap.sort_down_bg);
                } else {
                    isTitleSortUp = 2;
                    sortType="title_up";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                }
                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page=0;
                getData();
                break;
            case R.id.ac_search_detail_date_ll://日期排序
                initDateSortPop();
                break;
            case R.id.ac_search_detail_select_ll://筛选
                // The filter popup opens only when Util.isFastClick returns true.
                if (Util.isFastClick()){
                    initFilterPop();
                }
                break;
            case R.id.ac_standard_atlas_filter_iv://目录分类
                if (Util.isFastClick()){
                    // The catalog popup opens only when a connection is reported; otherwise a
                    // network toast is shown.
                    if (isNetworkAvailable()){
                        initCatalogWindow(mList);
                    }else {
                        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.buy_tv:
                // Retry from the empty state repeats the setup done in initViews without checking
                // the network again. The delayed auto refresh then requests page 0.
                initAtlasRv();
                initCatalogRv();
                showWaitingDialog("请稍后...");
                break;
            case R.id.ac_search_detail_more_ll://全部
                // "All" clears the order and both filters and resets every sort control. The
                // options marked in filterList are cleared the next time the filter popup opens.
                sortType="";
                isNumSortUp=0;
                isTitleSortUp = 0;
                sourceStatus="";
                sourceType="";
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.head_blue));
                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumIv.setImageResource(R.mipmap.sort_bg);
                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page=0;
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * @description: 请求参数
     */
    public void getData() {
        // Builds the list request from the shared fields, with a fixed page size of 10. All
        // reloads go through here except catalogClick, which builds its own request.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("alias",resType);
            jsonObject.put("sublibID",sublibId);
            jsonObject.put("pageIndex",page);
            jsonObject.put("pageSize",10);
            jsonObject.put("orderBy",sortType);
            jsonObject.put("indexInfor",sourceType);
            jsonObject.put("abolish",sourceStatus);
            Log.e(TAG, "params=:" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        standardAtlasPresenter.getIndexSublibBookList(jsonObject.toString());
    }

    /**
     * @description:清除以前状态
     */
    public void clearCheckStatus() {
        // dateSortBeanList stays null until the date popup is first opened. initDateSortPop sets
        // it together with dateSortAdapter, so the adapter is set whenever this branch runs.
        if (dateSortBeanList != null) {
            for (int i = 0; i < dateSortBeanList.size(); i++) {
                dateSortBeanList.get(i).setChecked(false);
                dateSortBeanList.get(i).setIsSecondChecked(0);
            }
            dateSortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @description: 检测网络是否可用
     */
    public boolean isNetworkAvailable() {
        // Returns true as soon as any network reports CONNECTED. It returns false when there is no
        // ConnectivityManager, no network info, or nothing connected.
        Context context = getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    System.out.println(i + "===状态===" + networkInfo[i].getState());
                    System.out.println(i + "===类型===" + networkInfo[i].getTypeName());

                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * @description: PopupWindow销毁监听事件
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Shared by all three popups: it restores full window opacity and removes the dim flag
            // that backgroundAlpha added.
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off swipe-back for this screen.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false)//是否可滑动
                .setDisallowInterceptTouchEvent(true);//是否阻隔滑动冲突
    }
    @Override
    protected int getLayoutId() {
        // This layout is also inflated again as the anchor view passed to showAtLocation by the
        // side popups.
        return R.layout.layout_ac_standard_atlas;
    }
}
