/*
 * Shows the books of one catalogue category as a paged list, with a four-column grid of
 * sub-categories above it, a sort and filter toolbar, and two pop-ups: a date-sort drop-down and a
 * filter panel. Every list request goes through getFilterData, which reads the shared fields
 * alias, subLibId, page, sortType, sourceType and sourceStatus, so each handler first updates
 * those fields and then calls it. The attached BookClassifyListPresenter answers through the View
 * callbacks: showBookClassifyData fills the grid, and showIndexSublibbookList, showNoMore and
 * showError drive the list and the pull-to-refresh widget. A page of 0 means the list is replaced;
 * any higher page is appended. The toolbar colours and icons are reset by hand in each handler, so
 * only the active sort or filter control is highlighted.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.fenvoza.ebook.app.adapter.BookClassifyGridAdapter;
import com.fenvoza.ebook.app.adapter.DateSortAdapter;
import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.adapter.StandardAtlasAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassifyBean;
import com.fenvoza.ebook.app.model.entity.ChoiceListBean;
import com.fenvoza.ebook.app.model.entity.DateSortBean;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.reading.presenter.BookClassifyListContract;
import com.fenvoza.ebook.app.module.reading.presenter.BookClassifyListPresenter;
import com.fenvoza.ebook.app.module.reading.presenter.BookClassifyPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own load-more, row-click, presenter-view, grid-click and date-sort-click listener,
 * so each of those callbacks below is wired to this instance during initViews or initDateSortPop.
 */
public class BookClassifyListActivity extends BaseActivity implements OnLoadMoreListener,
        RecyclerAdapterWithHF.OnItemClickListener, BookClassifyListContract.View,
        OnItemClickListener, FavoritesOnItemClickListener {
    /**
     * Views in this block are not assigned in the code shown here and must be bound before
     * initViews runs, because initIndexSubLitView dereferences them at once.
     */
    RecyclerView acClassifyDetailListRv;
    PtrClassicFrameLayout acClassifyDetailListPtr;
    LinearLayout acClassifyDetailListNosourceLl;
    ImageView nosourceIv;
    TextView nomsgTv;

    RecyclerView bookclassifySearchFl;
    /**
     * Zero-based index of the last requested page. loadMore raises it, every new query resets it
     * to 0, and showError lowers it again after a failed load-more.
     */
    private int page = 0;
    /**
     * Same list instance that standardAtlasAdapter renders, so it is only cleared and refilled in
     * place, never reassigned.
     */
    List<IndexSublitBookListBean.DatasBean> mList;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Filter groups from the list response, copied only while isFilter is true; the filter panel
     * edits their ChoiceListBean status values directly.
     */
    private List<FilterResBean> filterList;
    private PopupWindow popupWindow;
    PopupWindow window;
    TextView popResetBtn;
    TextView popConfirmBtn;
    RecyclerView resTypeRv;
    AtlasFilterAdapter atlasFilterAdapter;
    private StandardAtlasAdapter standardAtlasAdapter;
    BookClassifyGridAdapter bookClassifyGridAdapter;
    BookClassifyPresenter bookClassifyPresenter;
    /**
     * Passed by reference to bookClassifyGridAdapter, so collapse and expand mutate it in place;
     * it holds the first 8 entries of bookClassifyListTmp or all of them.
     */
    List<BookClassifyBean.DatasBeanXXX> bookClassifyList;//显示的分类
    List<BookClassifyBean.DatasBeanXXX> bookClassifyListTmp;//全部分类
    BookClassifyListPresenter bookClassifyListPresenter;

    //搜索框布局
    LinearLayout acSearchLl;    //顶部搜索容器
    RelativeLayout rlBack;              //返回按钮
    RelativeLayout rlSearch;        //顶部搜索框
    TextView buyTv;
    MarqueeTextView tvTitle;

    String title;              //资源名称
    /**
     * Replaced by the "subLibId" intent extra in initIndexSubLitView, and later by the id of a
     * tapped sub-category.
     */
    String subLibId = "0";
    String pTitle;               //父类资源名称
    String alias;
    /**
     * True only from initIndexSubLitView until a request path sets it false, so only responses
     * arriving while it is true refresh filterList.
     */
    boolean isFilter = false;

    ImageView headRightIv;

    TextView llBookclassifyFilterTitle;
    TextView llBookclassifyExpandTv;
    ImageView llBookclassifyExpandIv;
    LinearLayout llBookclassifyExpand;
    boolean isExpand = false;

    //搜索框搜索按钮图标集
    LinearLayout acSearchDetailDateLl;//日期排序
    LinearLayout acSearchDetailNumLl;//图号
    LinearLayout acSearchDetailNameLl;//书名
    LinearLayout acSearchDetailSelectLl;//筛选
    LinearLayout acSearchDetailMoreLl;//清除

    TextView searchAll;//全部

    //搜索框搜索按钮图标
    TextView searchNumTv;//图号
    ImageView searchNumIv;

    TextView searchNameTv;//书名
    ImageView searchNameIv;

    TextView searchSelectedTv;//筛选
    ImageView searchSelectedIv;

    //日期排序
    TextView searchPublishDateTv;              //出版日期
    ImageView searchPublishDateIv;
    ImageView searchPublishDateSortIv;                //日期排序升降


    //筛选框弹出方向
    private int from = 0;
    /**
     * Filter values sent as indexInfor and abolish; set from the checked options on filter confirm
     * and cleared by the reset-all toolbar button.
     */
    String sourceType = "";
    String sourceStatus = "";
    //日期的筛选框
    private DateSortAdapter dateSortAdapter;          //排序适配器

    /**
     * Index in dateSortBeanList of the date option checked last, or -1 before any date option is
     * tapped; it is never reset, and its bean is unchecked when another option is chosen.
     */
    int oldPosition = -1;

    /**
     * Location 枚举  四个方向
     **/
    public enum Location {LEFT, RIGHT, TOP, BOTTOM}

    /**
     * 日期排序
     */

    private String isPubLishDateSortType = "";
    /**
     * These two strings, like isPubLishDateSortType above, are not read anywhere in this class;
     * sortType alone carries the sort order.
     */
    private String isAbolishDateSortType = "";
    private String isImplDateSortType = "";

    /**
     * Value sent as orderBy, such as "bookcode_up" or "publishdate_down"; empty means no explicit
     * order.
     */
    private String sortType = "";
    /**
     * Built fresh by initDateSortPop and null until the date pop-up is first opened, which is why
     * clearCheckStatus checks it for null.
     */
    private List<DateSortBean> dateSortBeanList;
    private static final String TAG = "BookClassifyList";

    //图号，书名的升降排序
    private int isNumSortUp = 0;//2：升序，1：降序，0：未选中
    private int isTitleSortUp = 0;//2：升序，1：降序，0：未选中
    /**
     * The three date options are fields, so their checked and direction flags survive when
     * initDateSortPop rebuilds dateSortBeanList on each opening.
     */
    DateSortBean dateSortBean_01 = new DateSortBean();
    DateSortBean dateSortBean_02 = new DateSortBean();
    DateSortBean dateSortBean_03 = new DateSortBean();

    /**
     * Layout inflated for this screen; the views above come from it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_book_classify_list;
    }

    /**
     * Turns off swipe-back and its touch interception for this page, so horizontal drags stay with
     * the list and grid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // The next page is requested with the current sort and filter. isFilter is cleared so the
        // appended response does not overwrite filterList.
        page++;
        isFilter = false;
        getFilterData();
    }

    /**
     * Detaches the view so late presenter responses are not delivered to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bookClassifyListPresenter != null) {
            bookClassifyListPresenter.detachView();
        }
    }

    /**
     * Order matters: initIndexSubLitView creates bookClassifyList before initClassifyFl hands it
     * to the grid adapter, and the presenter must be attached before either sends a request.
     */
    @Override
    protected void initViews() {
        bookClassifyListPresenter = new BookClassifyListPresenter();
        bookClassifyListPresenter.attachView(this);
        initIndexSubLitView();
        initClassifyFl();
        showWaitingDialog(getResources().getString(R.string.dialog_text));
    }

    /**
     * Creates filterList synchronously, before the delayed first refresh posted by
     * initIndexSubLitView can return a response that writes into it.
     */
    public void initClassifyFl() {
        filterList = new ArrayList<>();
        // Four sub-categories per row; collapsed mode shows 8 of them, which is two full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        bookclassifySearchFl.setLayoutManager(gridLayoutManager);
        bookClassifyGridAdapter = new BookClassifyGridAdapter(this, bookClassifyList);
        bookClassifyGridAdapter.setOnItemClickListener(this);
        bookclassifySearchFl.setAdapter(bookClassifyGridAdapter);
    }

    /**
     * A tap on a sub-category switches the list to that sub-library and reloads page 0, keeping
     * the current sortType and filter values.
     */
    @Override
    public void favoritesOnItemClickListener(int position) {
        // Index into the displayed bookClassifyList, which in collapsed mode is the first 8
        // entries of bookClassifyListTmp, so it matches the tapped cell either way.
        bookClassifyGridAdapter.changeState(position);
        //请求图书列表
        alias = bookClassifyList.get(position).getAlias();
        subLibId = bookClassifyList.get(position).getId();
        isFilter = false;
        page = 0;
        getFilterData();
    }

    /*********************
     * RecyclerView相关操作
     ***********************/
    public void initIndexSubLitView() {
        // Reads the category from the intent extras. A missing extra leaves the field null;
        // Android's JSONObject.put then drops that key from the request.
        bookClassifyList = new ArrayList<>();
        bookClassifyListTmp = new ArrayList<>();
        alias = getIntent().getStringExtra("alias");
        title = getIntent().getStringExtra("title");
        pTitle = getIntent().getStringExtra("pTitle");
        subLibId = getIntent().getStringExtra("subLibId");
        // With no sub-title the breadcrumb shows only the parent name; otherwise it reads as
        // "parent>title" while the header shows just the title.
        if (TextUtils.isEmpty(title)) {
            llBookclassifyFilterTitle.setText(pTitle);
            tvTitle.setText(pTitle);
        } else {
            llBookclassifyFilterTitle.setText(pTitle + ">" + title);
            tvTitle.setText(title);
        }


        //布局
        acClassifyDetailListRv.setHasFixedSize(true);
        // Vertical list of books, with a RecycleViewDivider between rows.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        acClassifyDetailListRv.setLayoutManager(manager);
        acClassifyDetailListRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));

        // The header/footer wrapper renders standardAtlasAdapter, so data changes are announced on
        // the inner adapter.
        mList = new ArrayList<>();
        standardAtlasAdapter = new StandardAtlasAdapter(mList, this);
        mAdapter = new RecyclerAdapterWithHF(standardAtlasAdapter);
        acClassifyDetailListRv.setAdapter(mAdapter);

        //下拉刷新
        acClassifyDetailListPtr.setAutoLoadMoreEnable(true);
        // Keeps horizontal drags from starting a pull-to-refresh.
        acClassifyDetailListPtr.disableWhenHorizontalMove(true);
        // Set before the auto-refresh so the first list response also fills filterList with the
        // filter groups.
        isFilter = true;
        // Starts the first load 150 ms later through the refresh handler below, so onRefreshBegin
        // sends the page-0 request.
        acClassifyDetailListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acClassifyDetailListPtr.autoRefresh(true);
            }
        }, 150);

        // Pull-to-refresh reloads page 0 with whatever sort and filter are active; it leaves
        // isFilter unchanged.
        acClassifyDetailListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                page = 0;
                getFilterData();
            }
        });

        acClassifyDetailListPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(BookClassifyListActivity.this);

        //请求分类数据
        JSONObject json = new JSONObject();
        // The sub-category request sends only the alias; its result arrives in
        // showBookClassifyData.
        try {
            json.put("alias", alias);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("TAG", "json" + json.toString());
        bookClassifyListPresenter.getClassifyData(json.toString());
    }

    /**
     * Empty presenter callback; nothing here depends on it.
     */
    @Override
    public void complete() {

    }

    /**
     * Ends the spinner that the current page started. Example: a failed load of page 3 sets page
     * back to 2, so the next loadMore asks for page 3 again.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // loadMoreComplete(true) leaves more-loading enabled so the user can retry.
        if (page == 0) {
            acClassifyDetailListPtr.refreshComplete();
        } else {
            acClassifyDetailListPtr.loadMoreComplete(true);
        }
        if (page > 0) {
            page = page - 1;
        }
    }

    /**
     * Shows the server message but does not end the refresh or load-more spinner.
     */
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示数据
     */
    @Override
    public void showIndexSublibbookList(List<IndexSublitBookListBean.DatasBean> datas, List<FilterResBean> choicelistBeansList) {
        // Receives the list page and the filter groups in one response.
        dismissWaitingDialog();
        // Replaces the filter groups only while isFilter is true; at other times the panel keeps
        // the groups and the user's edits.
        if (isFilter) {
            Log.e("showIndexSublibbook", "isFilter---");
            filterList.clear();
            filterList.addAll(choicelistBeansList);
        }

        if (page == 0) {
            // An empty first page swaps the list for the no-resource view and returns before the
            // adapter or the refresh state is touched.
            if (datas == null || datas.size() == 0) {
                acClassifyDetailListPtr.setVisibility(View.GONE);
                acClassifyDetailListNosourceLl.setVisibility(View.VISIBLE);
                nomsgTv.setText(getResources().getString(R.string.no_resource_tip));
                return;
            }
            acClassifyDetailListPtr.setVisibility(View.VISIBLE);
            acClassifyDetailListNosourceLl.setVisibility(View.GONE);
            mList.clear();
            mList.addAll(datas);
            standardAtlasAdapter.notifyDataSetChanged();
            acClassifyDetailListPtr.refreshComplete();
            // Requests ask for 10 per page, so fewer than 10 rows means the last page: 7 rows
            // disable load-more, while exactly 10 keep it on.
            if ((datas != null && datas.size() < 10) || datas == null) {
                acClassifyDetailListPtr.setLoadMoreEnable(false);
            } else {
                acClassifyDetailListPtr.setLoadMoreEnable(true);
            }
        } else {
            // A later page is appended; a null page adds nothing but still ends the load-more
            // spinner.
            if (datas != null) {
                mList.addAll(datas);
            }
            standardAtlasAdapter.notifyDataSetChanged();
            // loadMoreComplete(false) marks that no further pages exist.
            if ((datas != null && datas.size() < 10) || datas == null) {
                acClassifyDetailListPtr.loadMoreComplete(false);
            } else {
                acClassifyDetailListPtr.loadMoreComplete(true);
            }
        }
    }

    /**
     * Sends the current query state as JSON: alias, sub-library id, page index, fixed page size
     * 10, sort key and the two filter values.
     */
    public void getFilterData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("alias", alias);
            jsonObject.put("sublibID", subLibId);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 10);
            jsonObject.put("orderBy", sortType);
            jsonObject.put("indexInfor", sourceType);
            jsonObject.put("abolish", sourceStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "params =:" + jsonObject.toString());
        // The presenter answers through showIndexSublibbookList, showNoMore, showError or
        // showFailsMsg.
        bookClassifyListPresenter.getIndexSublibBookList(jsonObject.toString(), 0);
    }

    /**
     * 筛选框
     */
    private void initFilterPop() {
        /**从右侧弹出*/
        from = SearchDetailActivity.Location.RIGHT.ordinal();

        // Inflates a fresh filter panel each time, and its adapter is bound to the shared
        // filterList.
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_atlas_filter, null);
        popResetBtn = (TextView) popupWindowView.findViewById(R.id.pop_atlas_filter_reset_btn);
        popConfirmBtn = (TextView) popupWindowView.findViewById(R.id.pop_atlas_filter_confirm_btn);
        resTypeRv = (RecyclerView) popupWindowView.findViewById(R.id.pop_atlas_filter_rv);
        // Opening the panel unchecks every option (status "1" becomes "0"), so earlier choices are
        // not shown, though sourceType and sourceStatus keep their values until the next confirm.
        atlasFilterAdapter = new AtlasFilterAdapter(filterList, this);
        if (filterList != null) {
            for (int i = 0; i < filterList.size(); i++) {
                for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                    if ("1".equals(((ChoiceListBean) filterList.get(i).getList().get(j)).getStatus())) {
                        ((ChoiceListBean) filterList.get(i).getList().get(j)).setStatus("0");
                    }
                }
            }
            atlasFilterAdapter.notifyDataSetChanged();
        }
        resTypeRv.setLayoutManager(new LinearLayoutManager(this));
        resTypeRv.setAdapter(atlasFilterAdapter);

        // These branches compare plain ordinals and mix this class's Location with
        // SearchDetailActivity.Location, so they agree only while both enums keep the same order.
        if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        // A panel from the side is full height and as wide as its content; it is shown with its
        // top offset 500 px from the side edge.
        if (Location.LEFT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }
        // The white background and focus let a tap outside close the panel; the dismiss listener
        // then clears the dim.
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        if (Location.LEFT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_search_detail, null),
                    Gravity.LEFT, 0, 500);
        } else if (Location.RIGHT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_search_detail, null),
                    Gravity.RIGHT, 0, 500);
        } else if (Location.BOTTOM.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_search_detail, null),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        // Dims the activity behind the panel; popupDismissListener restores full opacity.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());

        // Confirm closes the panel first, then rebuilds both filter values from the checked
        // options and reloads page 0.
        popConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field after dismissing means the next opening builds a new panel.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Checked options are matched to a field by group name. If several options in one
                // group are checked, the last one wins. A group with none checked is cleared.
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
                // Keeps the confirm response from replacing filterList, whose options the user
                // just chose.
                isFilter = false;
                //请求根据筛选条件获取数据
                showWaitingDialog("请稍后...");
                page = 0;
                getFilterData();
            }
        });

        // Reset only unchecks the options in the panel; no request is sent and the active filter
        // stays until confirm.
        popResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterList != null) {
                    for (int i = 0; i < filterList.size(); i++) {
                        for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                            if ("1".equals(((ChoiceListBean) filterList.get(i).getList().get(j)).getStatus())) {
                                ((ChoiceListBean) filterList.get(i).getList().get(j)).setStatus("0");
                            }
                        }
                    }
                    atlasFilterAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Keeps every sub-category in bookClassifyListTmp and shows them in the grid. Example: 11
     * entries show the first 8 with an "展开" toggle, 5 entries show all 5 with no toggle, and 0
     * entries hide the grid.
     */
    @Override
    public void showBookClassifyData(List<BookClassifyBean.DatasBeanXXX> datas) {
        // This notifies before bookClassifyList is refilled below.
        bookClassifyGridAdapter.notifyDataSetChanged();
        bookClassifyListTmp.clear();
        bookClassifyListTmp.addAll(datas);

        llBookclassifyExpandTv.setVisibility(View.VISIBLE);
        llBookclassifyExpandIv.setVisibility(View.VISIBLE);
        bookclassifySearchFl.setVisibility(View.VISIBLE);

        // The toggle and grid are made visible first, then hidden again for the empty and short
        // cases.
        if (datas.size() == 0) {
            llBookclassifyExpandTv.setVisibility(View.GONE);
            llBookclassifyExpandIv.setVisibility(View.GONE);
            bookclassifySearchFl.setVisibility(View.GONE);
        } else {
            //超过8个时只显示前8个，可展开
            if (bookClassifyListTmp.size() > 8) {
                bookClassifyList.clear();
                llBookclassifyExpandTv.setText("展开");
                llBookclassifyExpandIv.setImageResource(R.mipmap.down_bg);
                for (int i = 0; i < 8; i++) {
                    bookClassifyList.add(datas.get(i));
                }
            } else {
                llBookclassifyExpandTv.setVisibility(View.GONE);
                bookClassifyList.clear();
                bookClassifyList.addAll(datas);
                llBookclassifyExpandIv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Closes whichever spinner the current page started; on page 0 it also disables load-more so
     * the widget stops asking.
     */
    @Override
    public void showNoMore() {
        dismissWaitingDialog();
        if (page == 0) {
            acClassifyDetailListPtr.refreshComplete();
            acClassifyDetailListPtr.setLoadMoreEnable(false);
        } else {
            acClassifyDetailListPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the book detail for the tapped row, reading the id from mList at the position the
     * wrapper reports.
     */
    @Override
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder viewHolder, int position) {
        Intent intent = new Intent(this, EbookDetailActivity.class);
        intent.putExtra("bookid", mList.get(position).getId());
        startActivity(intent);
    }

    /**
     * Toolbar handler chosen by view id. Sort buttons set sortType, clear the other sort states,
     * reset the other icons and date options, and reload page 0.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            //日期排序事件
            case R.id.ac_search_detail_date_ll:
                // Only clears the number and title toggles and opens the date pop-up; the request
                // is sent when a date option is tapped.
                isNumSortUp = 0;
                isTitleSortUp = 0;
                initDateSortPop();
                break;

            //所有
            case R.id.ac_search_detail_more_ll:
                // "All" clears the sort and both filter values and reloads page 0; oldPosition and
                // the filter checks in filterList are left as they are.
                isNumSortUp = 0;
                isTitleSortUp = 0;
                sortType = "";
                sourceType = "";
                sourceStatus = "";
                searchAll.setTextColor(getResources().getColor(R.color.head_blue));
                //图号
                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumIv.setImageResource(R.mipmap.sort_bg);

                //书名
                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameIv.setImageResource(R.mipmap.sort_bg);

                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                // Unchecks the date options so the next tap on one starts again at ascending.
                clearCheckStatus();
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page = 0;
                getFilterData();
                break;

            //图号
            case R.id.ac_search_detail_num_ll:
                // Number sort cycles: from 0 or 1 it moves to 2 (bookcode_up), and from 2 to 1
                // (bookcode_down). Example: taps give up, down, up.
                isTitleSortUp = 0;
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumTv.setTextColor(getResources().getColor(R.color.head_blue));

                if (1 == isNumSortUp) {
                    isNumSortUp = 2;
                    sortType = "bookcode_up";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                } else if (2 == isNumSortUp) {
                    isNumSortUp = 1;
                    sortType = "bookcode_down";
                    searchNumIv.setImageResource(R.mipmap.sort_down_bg);
                } else {
                    isNumSortUp = 2;
                    sortType = "bookcode_up";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                }

                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameIv.setImageResource(R.mipmap.sort_bg);

                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                clearCheckStatus();
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page = 0;
                getFilterData();
                break;

            //书名
            case R.id.ac_search_detail_name_ll:
                // Title sort follows the same 0/1 to 2 (title_up) and 2 to 1 (title_down) cycle;
                // the number sort state is cleared.
                isNumSortUp = 0;

                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));

                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumIv.setImageResource(R.mipmap.sort_bg);

                searchNameTv.setTextColor(getResources().getColor(R.color.head_blue));
                if (1 == isTitleSortUp) {
                    isTitleSortUp = 2;
                    sortType = "title_up";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                } else if (2 == isTitleSortUp) {
                    isTitleSortUp = 1;
                    sortType = "title_down";
                    searchNameIv.setImageResource(R.mipmap.sort_down_bg);
                } else {
                    isTitleSortUp = 2;
                    sortType = "title_up";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                }

                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                clearCheckStatus();
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page = 0;
                getFilterData();
                break;

            //筛选项
            case R.id.ac_search_detail_select_ll:
                // The filter panel opens only when Util.isFastClick() returns true.
                if (Util.isFastClick()) {
                    initFilterPop();
                }
                break;

            // The toggle state is read from its label: "展开" expands to every entry in
            // bookClassifyListTmp, anything else collapses back to the first 8.
            case R.id.ll_bookclassify_expand_ll:
                if ("展开".equals(llBookclassifyExpandTv.getText())) {
                    isExpand = true;
                    llBookclassifyExpandTv.setText("收起");
                    llBookclassifyExpandIv.setImageResource(R.mipmap.up_bg);
                    bookClassifyList.clear();
                    bookClassifyList.addAll(bookClassifyListTmp);
                    bookClassifyGridAdapter.notifyDataSetChanged();
                } else {
                    llBookclassifyExpandTv.setText("展开");
                    llBookclassifyExpandIv.setImageResource(R.mipmap.down_bg);
                    // Collapsing keeps only the first 8 entries, or all of them when there are 8
                    // or fewer.
                    if (bookClassifyListTmp.size() > 8) {
                        bookClassifyList.clear();
                        for (int i = 0; i < 8; i++) {
                            bookClassifyList.add(bookClassifyListTmp.get(i));
                        }
                    } else {
                        bookClassifyList.clear();
                        bookClassifyList.addAll(bookClassifyListTmp);
                    }
                    bookClassifyGridAdapter.notifyDataSetChanged();
                }
                break;

            //返回键
            case R.id.rl_back:
                // Back button closes the activity.
                finish();
                break;

            //点击跳转到搜索页面
            case R.id.rl_search:
                // The search bar opens the search history page instead of searching in place.
                Intent intent = new Intent(this, HistorySearchActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Unchecks every date option and sets its direction back to 0.
     */
    public void clearCheckStatus() {
        // dateSortBeanList and dateSortAdapter are created together in initDateSortPop, so a
        // non-null list means the adapter exists too.
        if (dateSortBeanList != null) {
            for (int i = 0; i < dateSortBeanList.size(); i++) {
                dateSortBeanList.get(i).setChecked(false);
                dateSortBeanList.get(i).setIsSecondChecked(0);
            }
            dateSortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the list around the same three beans each time, so positions 0, 1 and 2 are always
     * publish, implementation and abolish date, and oldPosition stays valid.
     */
    public void initDateSortPop() {
        dateSortBeanList = new ArrayList<>();
        dateSortBean_01.setName(getResources().getString(R.string.search_publish_date_text));
        dateSortBean_02.setName(getResources().getString(R.string.search_impl_text));
        dateSortBean_03.setName(getResources().getString(R.string.search_abolish_date_text));
        dateSortBeanList.add(dateSortBean_01);
        dateSortBeanList.add(dateSortBean_02);
        dateSortBeanList.add(dateSortBean_03);
        // The pop-up's adapter reports taps to onItemClickListener on this activity.
        View popupView = getLayoutInflater().inflate(R.layout.date_sort_pop_layout, null);  //设置pop显示布局
        // 初始化popupwindow
        RecyclerView sortRv = (RecyclerView) popupView.findViewById(R.id.pop_date_sort_rv);
        sortRv.setLayoutManager(new LinearLayoutManager(this));
        dateSortAdapter = new DateSortAdapter(this, dateSortBeanList);
        dateSortAdapter.setOnItemClickListener(this);
        sortRv.setAdapter(dateSortAdapter);
        // Full-width drop-down anchored below the search bar; focus and outside touch let a tap
        // elsewhere close it.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));//    设置窗口背景
        window.setFocusable(true);//    设置窗口获取焦点，目的是点击别区域是窗口消失
        window.setOutsideTouchable(true);
        window.update();
        // 显示窗口
        window.showAsDropDown(acSearchLl, 0, 0);
        // Uses the same dismiss listener as the filter panel, which restores full opacity although
        // this pop-up does not dim.
        window.setOnDismissListener(new popupDismissListener());
    }

    /**
     * 日期排序项点击
     *
     * @param position
     */
    @Override
    public void onItemClickListener(int position) {
        // Date options use isSecondChecked 1 for ascending and 2 for descending, the reverse of
        // the number and title codes. Example: first tap on 发布日期 gives publishdate_up, the second
        // gives publishdate_down, the third gives up again.
        DateSortBean dateBean = dateSortBeanList.get(position);
        // sortType is chosen by comparing the option name, read from string resources, with fixed
        // literals; if no literal matches, sortType keeps its previous value.
        boolean isChecked = dateBean.isChecked();
        searchPublishDateTv.setText(dateBean.getName());
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.head_blue));
        searchPublishDateSortIv.setVisibility(View.VISIBLE);
        // Tapping the checked option again only flips its direction.
        if (isChecked) {//已经点击
            //更改升序与降序
            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);

            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);

            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
            if (1 == dateBean.getIsSecondChecked()) {//升序
                dateBean.setIsSecondChecked(2);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_down_bg);
                if ("发布日期".equals(dateBean.getName())) {
                    sortType = "publishdate_down";
                } else if ("实施日期".equals(dateBean.getName())) {
                    sortType = "implementationtime_down";
                } else if ("废止日期".equals(dateBean.getName())) {
                    sortType = "abolishdate_down";
                }
            } else {//降序
                // Any value other than 1 becomes ascending here.
                dateBean.setIsSecondChecked(1);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);
                if ("发布日期".equals(dateBean.getName())) {
                    sortType = "publishdate_up";
                } else if ("实施日期".equals(dateBean.getName())) {
                    sortType = "implementationtime_up";
                } else if ("废止日期".equals(dateBean.getName())) {
                    sortType = "abolishdate_up";
                }
            }
        } else {
            //上次点击的变成未点击
            if (oldPosition != -1) {
                // Choosing a different option unchecks the previous one, so at most one date
                // option is checked.
                DateSortBean oldDateBean = dateSortBeanList.get(oldPosition);
                oldDateBean.setChecked(false);
                oldDateBean.setIsSecondChecked(0);
            }
            oldPosition = position;
            dateBean.setChecked(true);
            // A newly chosen option always starts ascending.
            dateBean.setIsSecondChecked(1);//第一次点击
            searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);

            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);

            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);

            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
            // The number and title toggles are already 0 because opening this pop-up cleared them.
            if ("发布日期".equals(dateBean.getName())) {
                sortType = "publishdate_up";
            } else if ("实施日期".equals(dateBean.getName())) {
                sortType = "implementationtime_up";
            } else if ("废止日期".equals(dateBean.getName())) {
                sortType = "abolishdate_up";
            }

        }
        // Redraws the options, reloads page 0 with the new sortType, and closes the pop-up;
        // closing runs the dismiss listener.
        dateSortAdapter.notifyDataSetChanged();
        page = 0;
        getFilterData();
        window.dismiss();
    }


    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window (0.0 to 1.0); 0.5 while a pop-up is open and
        // 1 after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // FLAG_DIM_BEHIND is cleared again in the dismiss listener.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * 弹窗关闭时恢复窗口背景透明度
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Shared by both pop-ups; it restores full opacity whichever way the pop-up was closed.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

}
