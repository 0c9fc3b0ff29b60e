/*
 * Shows a paged, sortable and filterable list of e-books in one catalog and lets the user open a
 * book or start a purchase. A request goes through getData, which reads the shared fields
 * catalogID, page, resStatus, resType and sortType, builds a JSON string and passes it to the
 * presenter. The results come back through the View callbacks, which either replace or append rows
 * depending on whether page is 0. The sort bar, the filter panel and the catalog panel each change
 * those fields, set page to 0 and call getData again. initViews must run getOrderDetailData first,
 * because it creates the presenter that getData and the event subscription rely on; onDestroy
 * detaches the presenter and ends the subscription.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.AtlasFilterAdapter;
import com.fenvoza.ebook.app.adapter.BookAdapter;
import com.fenvoza.ebook.app.adapter.DateSortAdapter;
import com.fenvoza.ebook.app.adapter.EBookOrderListAdapter;
import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.BookListBean;
import com.fenvoza.ebook.app.model.entity.ChoiceListBean;
import com.fenvoza.ebook.app.model.entity.DateSortBean;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.StandardAtlasActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;
import com.fenvoza.ebook.app.module.shopping.presenter.EBookOrderListContract;
import com.fenvoza.ebook.app.module.shopping.presenter.EBookOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;
import rx.Subscription;

/**
 * Implements several click interfaces, and each one goes to a different handler: list rows go to
 * onItemClick (detail page), date-sort options go to onItemClickListener(int), catalog entries go
 * to catalogClick, and a row's buy action goes to favoritesOnItemClickListener.
 */
public class EBookOrderListActivity extends BaseActivity implements EBookOrderListContract.View,
        OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, OnItemClickListener , BookAdapter.OnItemClickListener, FavoritesOnItemClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_search_detail_more_ll)
    LinearLayout acSearchDetailMoreLl;
    @BindView(R.id.ac_search_detail_name_ll)
    LinearLayout acSearchDetailNameLl;
    @BindView(R.id.ac_search_detail_num_ll)
    LinearLayout acSearchDetailNumLl;
    @BindView(R.id.ac_search_detail_select_ll)
    LinearLayout acSearchDetailSelectLl;
    @BindView(R.id.ac_search_detail_date_ll)
    LinearLayout acSearchDetailDateLl;
    @BindView(R.id.ac_search_ll)
    LinearLayout acSearchLl;
    @BindView(R.id.ac_ebook_order_list_rv)
    RecyclerView acEbookOrderListRv;
    @BindView(R.id.ac_ebook_order_list_ptr)
    PtrClassicFrameLayout acEbookOrderListPtr;
    @BindView(R.id.ac_standard_atlas_catalog_tv)
    TextView acStandardAtlasCatalogNameTv;
    @BindView(R.id.ac_standard_atlas_filter_iv)
    ImageView acStandardAtlasFilterIv;
    @BindView(R.id.ac_standard_atlas_catalog_left_tv)
    TextView acStandardAtlasCatalogLeftTv;
    @BindView(R.id.searchAll)
    TextView searchAll;
    @BindView(R.id.searchNum_tv)
    TextView searchNumTv;
    @BindView(R.id.searchNum_iv)
    ImageView searchNumIv;
    @BindView(R.id.searchName_tv)
    TextView searchNameTv;
    @BindView(R.id.searchName_iv)
    ImageView searchNameIv;
    @BindView(R.id.searchSelected_tv)
    TextView searchSelectedTv;
    @BindView(R.id.searchSelected_iv)
    ImageView searchSelectedIv;
    @BindView(R.id.searchPublishDate_tv)
    TextView searchPublishDateTv;
    @BindView(R.id.searchPublishDate_iv)
    ImageView searchPublishDateIv;
    @BindView(R.id.searchPublishDateSort_iv)
    ImageView searchPublishDateSortIv;
    @BindView(R.id.fm_bookshelf_nosource_ll)
    LinearLayout fmBookshelfNosourceLl;
    @BindView(R.id.nosource_iv)
    ImageView nosourceIv;
    @BindView(R.id.nomsg_tv)
    TextView nomsgTv;
    /**
     * Stays null until the date-sort popup is first opened; clearCheckStatus checks for that null
     * before touching it or dateSortAdapter.
     */
    private List<DateSortBean>dateSortBeanList;
    private List<BookClassBean> mList;
    RecyclerView mListView;
    /**
     * Adapter for the filter panel; it is created only in initFilterPop, so the select handler
     * checks it for null before refreshing it.
     */
    AtlasFilterAdapter atlasFilterAdapter;
    /**
     * Holds only the date-sort dropdown, kept apart from popupWindow so onItemClickListener can
     * dismiss it.
     */
    PopupWindow window;
    TextView buyTv;
    TextView catalogTitle;

    BookAdapter bookAdapter;
    /**
     * Both stay null until getDefaultData or a filter confirm sets them; with Android's org.json,
     * putting a null value leaves the key out of the request.
     */
    private String resStatus,resType;
    /**
     * Set by the click handlers to "Default", Title_asc/desc, Bookcode_asc/desc, or PublishDate,
     * ImplementationTime or AbolishDate with _asc/_desc, and sent as-is in getData.
     */
    private String sortType = "Default";
    EBookOrderListAdapter eBookOrderListAdapter;
    /**
     * One-shot guards: only the first showCatalogList and showChoiceList after initOrderListRv
     * fill their lists, so later answers do not overwrite the panels' contents or checked states.
     */
    boolean isCatalog;
    boolean isFilter;
    //筛选集合
    List<FilterResBean>choiceBeanList;

    //集合目录
    List<BookClassBean>bookCatalogList;

    //书籍列表
    List<BookListBean> mBookList;

    EBookOrderListPresenter eBookOrderListPresenter;
    String title;
    private String userName;
    //集合id
    private int catalogID;

    /**
     * Shared by the catalog panel and the filter panel, so it always points at whichever of the
     * two was opened last.
     */
    private PopupWindow popupWindow;
    /**
     * Ordinal of the chosen side; both panel builders set it to RIGHT, so their BOTTOM and LEFT
     * branches do not run.
     */
    private int from = 0;
    //下拉菜单选中
    private DateSortAdapter dateSortAdapter;
    //popwindow
    TextView popResetBtn;
    TextView popConfirmBtn;
    RecyclerView resTypeRv;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Set to 1 by a filter confirm and by the catalog icon; showNoMore consumes it to redraw the
     * list once and then sets it back to 0.
     */
    int flag = 0;
    /**
     * Name and number sort states: 0 means not active, 2 means ascending and 1 means descending.
     * For example, from 0 a tap gives 2 (asc), the next tap gives 1 (desc), and the one after
     * gives 2 again.
     */
    private int isNumSortUp = 0;
    private int isTitleSortUp=0;
    /**
     * These three beans outlive each popup, so a checked date option stays checked when the
     * dropdown is rebuilt.
     */
    DateSortBean dateSortBean_01 = new DateSortBean();
    DateSortBean dateSortBean_02 = new DateSortBean();
    DateSortBean dateSortBean_03 = new DateSortBean();
    /**
     * Index of the date option that is currently checked, or -1 when none is, so a newly picked
     * option can uncheck the old one.
     */
    int oldPosition = -1;

    /*分页页码*/
    int page = 0;

    Subscription subscription;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_ebook_order_list;
    }

    @Override
    protected void initViews() {
        // The order matters: getOrderDetailData creates the presenter and the list before the
        // event subscription can call it again.
        getOrderDetailData();
        updateOrderDetilData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is turned off and touch interception disallowed, so horizontal gestures stay
        // with the list and its panels.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);

    }

    /**
     * Called again on every reload, so it re-creates all the lists and adapters and re-arms the
     * one-shot panel guards.
     */
    public void initOrderListRv(){
        choiceBeanList = new ArrayList<>();
        bookCatalogList = new ArrayList<>();
        isCatalog = true;
        isFilter = true;
        acEbookOrderListRv.setHasFixedSize(true);
        acEbookOrderListRv.setNestedScrollingEnabled(false);
        //LinearLayoutManager是线性布局的意思
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        //设置RecyclerView的布局管理
        acEbookOrderListRv.setLayoutManager(linearLayoutManager);
        mBookList = new ArrayList<>();
        //初始化适配器Adapter把数据放进去，一定要在初始化之后
        eBookOrderListAdapter = new EBookOrderListAdapter(mBookList,this);
        eBookOrderListAdapter.setFavoritesOnItemClickListener(this);
        //mAdapter对于Android自带的Adapter所设置新的Adapter
        mAdapter = new RecyclerAdapterWithHF(eBookOrderListAdapter);
        //RecyclerView设置条目视图适配器
        acEbookOrderListRv.setAdapter(mAdapter);
        acEbookOrderListPtr.setAutoLoadMoreEnable(true);


        acEbookOrderListPtr.disableWhenHorizontalMove(true);
        // The first load starts here: 150 ms later autoRefresh fires onRefreshBegin, which sets
        // page to 0 and calls getData.
        acEbookOrderListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acEbookOrderListPtr.autoRefresh(true);
            }
        }, 150);
        acEbookOrderListPtr.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                page = 0;
                getData();
            }
        });
        // Scrolling to the end calls loadMore, which moves to the next page.
        acEbookOrderListPtr.setOnLoadMoreListener(this);
        //条目点击事件
        mAdapter.setOnItemClickListener(this);
    }



    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
        showError();
    }

    @Override
    public void showEBookList(List<BookListBean> classifiedList) {
        dismissWaitingDialog();
        // Page 0 replaces the rows; any later page appends to them.
        if(page==0){
            //列表为空时显示无数据提示
            if(classifiedList==null||classifiedList.size()==0){
                fmBookshelfNosourceLl.setVisibility(View.VISIBLE);
                acEbookOrderListPtr.setVisibility(View.GONE);
                nomsgTv.setText(getResources().getString(R.string.no_singleres_tip));
            }else {
                acEbookOrderListPtr.setVisibility(View.VISIBLE);
                fmBookshelfNosourceLl.setVisibility(View.GONE);

                mBookList.clear();
                mBookList.addAll(classifiedList);
                eBookOrderListAdapter.notifyDataSetChanged();
                acEbookOrderListPtr.refreshComplete();
                // pageSize in getData is 10, so a page with fewer rows is treated as the last one:
                // 7 rows turn load-more off, while 10 rows leave it on.
                if((classifiedList!=null&&classifiedList.size()<10)||classifiedList==null){
                    acEbookOrderListPtr.setLoadMoreEnable(false);
                }else{
                    acEbookOrderListPtr.setLoadMoreEnable(true);
                }
            }
        }else{
            mBookList.addAll(classifiedList);
            eBookOrderListAdapter.notifyDataSetChanged();
            // Same rule for later pages: loadMoreComplete(false) reports that nothing more
            // follows.
            if((classifiedList!=null&&classifiedList.size()<10)||classifiedList==null){
                acEbookOrderListPtr.loadMoreComplete(false);
            }else{
                acEbookOrderListPtr.loadMoreComplete(true);
            }
        }
    }

    //下拉菜单
    //展示所有的集合目录
    protected void initCatalogWindow(List<BookClassBean>datas) {
        SearchDetailActivity.Location location = SearchDetailActivity.Location.RIGHT;
        from = location.ordinal();
        View popupWindowView = getLayoutInflater().inflate(R.layout.standard_pop, null);
        mListView = (RecyclerView)popupWindowView. findViewById(R.id.catalogRv);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        catalogTitle = (TextView) popupWindowView.findViewById(R.id.catalogName);
        catalogTitle.setText(title);
        bookAdapter = new BookAdapter(this,datas);
        bookAdapter.setOnItemClickListener(this);
        mListView.setAdapter(bookAdapter);
        if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            //上下的话，设置宽度填充
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }

        // An opaque white background, together with focusable, makes the panel take focus while it
        // is shown.
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);

        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_ebook_order_list, null), Gravity.LEFT, 0, 500);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_ebook_order_list, null), Gravity.RIGHT, 0, 500);
        } else if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_ebook_order_list, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the whole activity window to half opacity; popupDismissListener puts it back to 1
        // when the panel closes.
        backgroundAlpha(0.5f);  //popupwindow遮盖处理
        popupWindow.setOnDismissListener(new popupDismissListener());
    }
    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        //获取当前窗口的属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

    }

    /**
     * Shared by all three popups, so closing any of them in any way restores full window opacity.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Builds the filter panel from choiceBeanList, which showChoiceList fills once; confirm turns
     * the checked items into request fields.
     */
    private void initFilterPop() {
        SearchDetailActivity.Location location = SearchDetailActivity.Location.RIGHT;
        from = location.ordinal();
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_atlas_filter, null);
        popResetBtn = (TextView) popupWindowView.findViewById(R.id.pop_atlas_filter_reset_btn);
        popConfirmBtn = (TextView) popupWindowView.findViewById(R.id.pop_atlas_filter_confirm_btn);
        resTypeRv = (RecyclerView) popupWindowView.findViewById(R.id.pop_atlas_filter_rv);
        atlasFilterAdapter = new AtlasFilterAdapter(choiceBeanList,this);
        resTypeRv.setLayoutManager(new LinearLayoutManager(this));
        resTypeRv.setAdapter(atlasFilterAdapter);

        if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            //上下的话，设置宽度填充
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }

        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        if (StandardAtlasActivity.Location.LEFT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_ebook_order_list, null), Gravity.LEFT, 0, 500);
        } else if (StandardAtlasActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_ebook_order_list, null), Gravity.RIGHT, 0, 500);
        } else if (StandardAtlasActivity.Location.BOTTOM.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_ebook_order_list, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        backgroundAlpha(0.5f);  //popupwindow遮盖处理
        popupWindow.setOnDismissListener(new popupDismissListener());
        popConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is closed and popupWindow is cleared before the new request starts.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                resType = "";
                resStatus = "";
                // Takes the itemvalue of each item whose status is "1" in the groups named 资源类型
                // and 资源状态; other groups are ignored. If two items in one group are checked, the
                // later one wins because the loop overwrites. If nothing is checked, both fields
                // stay "".
                for(int i = 0; i < choiceBeanList.size(); i++) {
                    for(int j = 0; j < choiceBeanList.get(i).getList().size(); j++){
                        if ("1".equals(((ChoiceListBean) choiceBeanList.get(i).getList().get(j)).getStatus())){
                            if ("资源类型".equals(choiceBeanList.get(i).getName())){
                                resType = ((ChoiceListBean) choiceBeanList.get(i).getList().get(j)).getItemvalue();
                            }else if ("资源状态".equals(choiceBeanList.get(i).getName())){
                                resStatus = ((ChoiceListBean) choiceBeanList.get(i).getList().get(j)).getItemvalue();
                            }
                        }
                    }
                }
                // Starts over at page 0 with the new filters and sets flag so showNoMore redraws
                // the list that the select handler emptied.
                showWaitingDialog("请稍后...");
                page = 0;
                getData();
                flag = 1;
            }
        });

        // Reset only clears checked states in the panel; resType and resStatus are cleared and
        // read again on confirm, or cleared by getDefaultData.
        popResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i = 0; i < choiceBeanList.size(); i++) {
                    for(int j = 0; j < choiceBeanList.get(i).getList().size(); j++){
                        if ("1".equals(((ChoiceListBean) choiceBeanList.get(i).getList().get(j)).getStatus())){
                            ((ChoiceListBean) choiceBeanList.get(i).getList().get(j)).setStatus("0");
                        }
                    }
                }
                atlasFilterAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void catalogClick(BookClassBean bookClassBean, BookAdapter.ItemHolder viewHolder, int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        acStandardAtlasCatalogNameTv.setText(bookClassBean.getName());
        catalogID = Integer.parseInt(bookClassBean.getId());
        if(mBookList!=null||mBookList.size()!=0){
            mBookList.clear();
        }
        getDefaultData();
    }

    @Override
    public void showChoiceList(List<FilterResBean> choiceList) {
        if (isFilter){
            isFilter = false;
            choiceBeanList.clear();
            choiceBeanList.addAll(choiceList);
        }
    }

    @Override
    public void showCatalogList(List<BookClassBean> bookClassifyList) {
        if (isCatalog){
            isCatalog = false;
            bookCatalogList.clear();
            bookCatalogList.addAll(bookClassifyList);
        }
    }


    @Override
    public void complete() {

    }

    @Override
    public void showNoMore() {
        dismissWaitingDialog();
        if(page==0){
            acEbookOrderListPtr.refreshComplete();
            acEbookOrderListPtr.setLoadMoreEnable(false);
            fmBookshelfNosourceLl.setVisibility(View.VISIBLE);
            acEbookOrderListPtr.setVisibility(View.GONE);
            nomsgTv.setText(getResources().getString(R.string.no_singleres_tip));
        }else{
            acEbookOrderListPtr.loadMoreComplete(false);
        }
        if (flag == 1){
            flag =0;
            eBookOrderListAdapter.notifyDataSetChanged();
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void loadMore() {
        page++;
        getData();
    }

    @Override
    public void showError() {
        if (page == 0) {
            acEbookOrderListPtr.refreshComplete();
        } else {
            acEbookOrderListPtr.loadMoreComplete(true);
        }
        // The guard keeps page from going below 0.
        if (page > 0) {
            page--;
        }
    }



    @OnClick({R.id.ac_search_detail_date_ll, R.id.ac_search_detail_more_ll, R.id.ac_search_detail_name_ll, R.id.ac_search_detail_num_ll, R.id.ac_search_detail_select_ll, R.id.ac_standard_atlas_filter_iv,R.id.rl_back,R.id.rl_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_search_detail_date_ll: //日期排序
                initDateSortPop();
                break;
            case R.id.ac_search_detail_more_ll: //全部

                getDefaultData();

                break;
            case R.id.ac_search_detail_name_ll: //名称
                // Resets the number sort state so a later tap on number starts ascending again.
                isNumSortUp = 0;
                // Unchecks the date-sort options, because only one sort type is sent at a time.
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameTv.setTextColor(getResources().getColor(R.color.head_blue));
                if (1 == isTitleSortUp) {
                    isTitleSortUp = 2;
                    sortType = "Title_asc";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                } else if (2 == isTitleSortUp) {
                    isTitleSortUp = 1;
                    sortType = "Title_desc";
                    searchNameIv.setImageResource(R.mipmap.sort_down_bg);
                } else {
                    isTitleSortUp = 2;
                    sortType = "Title_asc";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                }
                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                // Puts back the default date label and hides its arrow, since date sorting is no
                // longer active.
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page = 0;
                getData();
                break;
            case R.id.ac_search_detail_num_ll://书籍编号序号
                // Mirror of the name case: it resets the name state and toggles the book-number
                // order.
                isTitleSortUp = 0;
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumTv.setTextColor(getResources().getColor(R.color.head_blue));
                if (1 == isNumSortUp) {
                    isNumSortUp = 2;
                    sortType = "Bookcode_asc";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                } else if (2 == isNumSortUp) {
                    isNumSortUp = 1;
                    sortType = "Bookcode_desc";
                    searchNumIv.setImageResource(R.mipmap.sort_down_bg);
                } else {
                    isNumSortUp = 2;
                    sortType = "Bookcode_asc";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                }
                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page = 0;
                getData();

                break;
            case R.id.ac_search_detail_select_ll://筛选
                // Unchecks every filter item before the panel is rebuilt, so it always opens
                // empty. The list is cleared right away and filled again after confirm.
                if ((choiceBeanList.size() != 0 || choiceBeanList != null) && atlasFilterAdapter != null){
                    for ( int i = 0; i < choiceBeanList.size(); i++){
                        for (int j = 0; j < choiceBeanList.get(i).getList().size(); j++){
                            if ("1".equals(((ChoiceListBean) choiceBeanList.get(i).getList().get(j)).getStatus())){
                                ((ChoiceListBean) choiceBeanList.get(i).getList().get(j)).setStatus("0");
                            }
                        }
                    }
                    atlasFilterAdapter.notifyDataSetChanged();
                }
                initFilterPop();
                mBookList.clear();
                eBookOrderListAdapter.notifyDataSetChanged();
                break;
            case R.id.ac_standard_atlas_filter_iv://目录
                // Marks the next showNoMore to redraw the list; the panel lists whatever
                // showCatalogList last stored.
                flag = 1;
                initCatalogWindow(bookCatalogList);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                Intent intent = new Intent(this, HistorySearchActivity.class);
                startActivity(intent);
                break;
        }
    }
    //恢复默认排序并重新加载
    public void getDefaultData(){
        isNumSortUp = 0;
        isTitleSortUp = 0;
        resStatus = "";
        resType = "";
        sortType ="Default";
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
        page = 0;
        getData();
    }

    /**
     * Every list request goes through here. For example, page 1 of catalog 5 with default settings
     * sends catalogID 5, pageIndex 1, pageSize 10, empty resStatus and resType, and sortType
     * "Default", plus showname.
     */
    public void getData(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catalogID",catalogID);
            jsonObject.put("showname",userName);
            jsonObject.put("pageIndex",page);
            // The value 10 here is the page size that showEBookList compares against to decide
            // whether more pages exist.
            jsonObject.put("pageSize",10);
            jsonObject.put("resStatus",resStatus);
            jsonObject.put("resType",resType);
            jsonObject.put("sortType",sortType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("onRefreshBegin: ", "--" + jsonObject.toString());
        eBookOrderListPresenter.getEBookList(jsonObject.toString());
    }




    /**
     * Rebuilds the list of three options each time the dropdown opens, reusing the field beans so
     * their checked states survive. It is shown full width under the sort bar.
     */
    public void initDateSortPop(){
        dateSortBeanList = new ArrayList<>();
        dateSortBean_01.setName(getResources().getString(R.string.search_publish_date_text));
        dateSortBean_02.setName(getResources().getString(R.string.search_impl_text));
        dateSortBean_03.setName(getResources().getString(R.string.search_abolish_date_text));
        dateSortBeanList.add(dateSortBean_01);
        dateSortBeanList.add(dateSortBean_02);
        dateSortBeanList.add(dateSortBean_03);

        //设置PopupWindow的View
        View popupView = getLayoutInflater().inflate(R.layout.date_sort_pop_layout, null);
        RecyclerView sortRv = (RecyclerView) popupView.findViewById(R.id.pop_date_sort_rv);
        sortRv.setLayoutManager(new LinearLayoutManager(this));
        dateSortAdapter = new DateSortAdapter(this,dateSortBeanList);
        dateSortAdapter.setOnItemClickListener(this);
        sortRv.setAdapter(dateSortAdapter);
        //创建PopupWindow对象，指定宽度和高度
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景颜色
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        //设置可以获取焦点
        window.setFocusable(true);
        //设置可以触摸弹出框以外的区域
        window.setOutsideTouchable(true);
        //更新popupwindow的状态
        window.update();
        //以下拉的方式显示，并且可以设置显示的位置
        window.showAsDropDown(acSearchLl, 0, 0);

        window.setOnDismissListener(new popupDismissListener());
    }
    /**
     * 全部显示的时候将其设置为默认的颜色
     */
    public void clearCheckStatus() {

        // dateSortAdapter is created in the same method that fills this list, so it is non-null
        // whenever the list is.
        if (dateSortBeanList != null) {
            for (int i = 0; i < dateSortBeanList.size(); i++) {
                dateSortBeanList.get(i).setChecked(false);
                dateSortBeanList.get(i).setIsSecondChecked(0);
            }
            dateSortAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickListener(int position) {
        //提取出点击的那个条目
        DateSortBean dateBean = dateSortBeanList.get(position);
        boolean isChecked = dateBean.isChecked();
        searchPublishDateTv.setText(dateBean.getName());
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.head_blue));
        if (isChecked){
            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);
            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);
            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchPublishDateSortIv.setVisibility(View.VISIBLE);
            if (1 == dateBean.getIsSecondChecked()){
                dateBean.setIsSecondChecked(2);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_down_bg);
                if ("发布日期".equals(dateBean.getName())){
                    sortType = "PublishDate_desc";
                }else if ("实施日期".equals(dateBean.getName())){
                    sortType = "ImplementationTime_desc";
                }else if ("废止日期".equals(dateBean.getName())){
                    sortType = "AbolishDate_desc";
                }
            }else {
                dateBean.setIsSecondChecked(1);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);
                if ("发布日期".equals(dateBean.getName())){
                    sortType = "PublishDate_asc";
                }else if ("实施日期".equals(dateBean.getName())){
                    sortType = "ImplementationTime_asc";
                }else if ("废止日期".equals(dateBean.getName())){
                    sortType = "AbolishDate_asc";
                }
            }
        }else {
            //isChecked为false的时候如果原来的不是默认的值，那原来所对应的位置应该还原
            if (oldPosition != -1){
                DateSortBean  oldDateBean= dateSortBeanList.get(oldPosition);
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
                sortType = "PublishDate_asc";
            }else if ("实施日期".equals(dateBean.getName())){
                sortType = "ImplementationTime_asc";
            }else if ("废止日期".equals(dateBean.getName())){
                sortType = "AbolishDate_asc";
            }
        }
        dateSortAdapter.notifyDataSetChanged();
        // Reloads from page 0 with the new date order, then closes the dropdown.
        page = 0;
        getData();
        window.dismiss();
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder viewHolder, int i) {
        Intent intent = new Intent(this, SingleBookDetailActivity.class);
        intent.putExtra("goodsID",mBookList.get(i).getGoodsid());
        startActivity(intent);
    }

    @Override
    public void favoritesOnItemClickListener(int position) {
        //购买
        //先判断是否已经登录
        if (TextUtils.isEmpty(userName))
        {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);

        }
        else
        {
            Intent intent = new Intent(this, ConfirmPaymentActivity.class);
            intent.putExtra("goodsID",mBookList.get(position).getGoodsid());
            intent.putExtra("productSN",mBookList.get(position).getProductitemsn());
            startActivity(intent);
        }
    }

    /**
     * Reads the title, the login name and the catalog id, creates and attaches a new presenter,
     * then rebuilds the list, which triggers a fresh auto refresh. Event 2 runs all of this again.
     */
    public void getOrderDetailData(){
        title = getIntent().getStringExtra("title");
        userName = Config.getValue(EBookOrderListActivity.this, "showName");
        catalogID = getIntent().getIntExtra("sublibID",0);
        tvTitle.setText(title);
        eBookOrderListPresenter = new EBookOrderListPresenter();
        eBookOrderListPresenter.attachView(this);
        initOrderListRv();
    }

    //收到事件码为2的事件后重新加载页面
    public void updateOrderDetilData(){
        // The subscription is stored so onDestroy can end it.
        subscription = RxBus.getInstance().
                toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        // Only event code 2 reloads the screen; all other codes are ignored.
                        if (event.getEventCode() == 2){
                            getOrderDetailData();
                        }
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eBookOrderListPresenter != null){
            eBookOrderListPresenter.detachView();
        }
        if (subscription!=null){
            subscription.unsubscribe();
        }
    }
}
