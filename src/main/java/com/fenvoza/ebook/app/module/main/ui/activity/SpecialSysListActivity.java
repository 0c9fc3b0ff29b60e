/*
 * Lists a special's catalog-node books in pages of 10, re-queried by node, sort and filters. Every
 * change to sortType, sourceType, sourceStatus or subLibId ends in getFilterData, which resets
 * page to 0 and calls requestPage. Load-more calls requestPage with page plus one, so paging keeps
 * the current query. Results arrive through showSpecialBookList, showNomore, showFailsMsg and
 * showError, which read page to replace or append and to roll back a failed page. The sort
 * controls and date popup share resetSortViews and clearCheckStatus, so one sort is highlighted.
 * Side popups dim the window via backgroundAlpha, and popupDismissListener restores it.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fenvoza.ebook.app.adapter.SpecialSysListAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.DateSortBean;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.main.presenter.SpecialSysListContract;
import com.fenvoza.ebook.app.module.main.presenter.SpecialSysListPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题目录列表: the books of one catalog node of a special (SpecialBookList), opened from
 * SpecialIndexActivity with "subLibID", "bookName", "title" and the special's catalog
 * ("catalogList"). The catalog popup switches node; sorting and filters work like the atlas list;
 * a tap on a book opens its detail. Fields and OnClick are bound by the checked-in
 * SpecialSysListActivity_ViewBinding.
 */
public class SpecialSysListActivity extends BaseActivity implements SpecialSysListContract.View, OnLoadMoreListener,
        RecyclerAdapterWithHF.OnItemClickListener, OnItemClickListener, BookAdapter.OnItemClickListener {

    RelativeLayout rlBack;
    MarqueeTextView tvTitle;
    ImageView headRightIv;
    RelativeLayout rlSearch;
    TextView acStandardAtlasCatalogNameTv;
    ImageView acStandardAtlasFilterIv;
    TextView searchAll;
    LinearLayout acSearchDetailMoreLl;
    TextView searchNumTv;
    ImageView searchNumIv;
    LinearLayout acSearchDetailNumLl;
    TextView searchNameTv;
    ImageView searchNameIv;
    LinearLayout acSearchDetailNameLl;
    TextView searchPublishDateTv;
    ImageView searchPublishDateSortIv;
    ImageView searchPublishDateIv;
    LinearLayout acSearchDetailDateLl;
    TextView searchSelectedTv;
    ImageView searchSelectedIv;
    LinearLayout acSearchDetailSelectLl;
    LinearLayout acSearchLl;
    RecyclerView acSepcialsysCatalogRv;
    PtrClassicFrameLayout acSepcialsysCatalogPtr;

    SpecialSysListPresenter specialSysListPresenter;
    SpecialSysListAdapter specialSysListAdapter;
    RecyclerAdapterWithHF adapterWithHF;
    List<IndexSublitBookListBean.DatasBean> mBookList;
    /**
     * The same list instance is handed to each AtlasFilterAdapter, so statuses ticked in the popup
     * persist between openings and are read back on confirm.
     */
    private List<FilterResBean> filterList;
    private ArrayList<BookClassBean> mList;
    BookAdapter bookAdapter;
    /**
     * The catalog node last chosen in the popup; it is unchecked when another node is picked.
     */
    BookClassBean oldBookClassBean;
    AtlasFilterAdapter filterAdapter;
    private PopupWindow popupWindow, filterPopupWindow;
    View popupWindowView;
    int page = 0;
    String subLibId;
    /**
     * Sent as orderBy: empty for no sort, otherwise a field name plus "_up" or "_down", for
     * example "bookcode_up".
     */
    private String sortType = "";
    /**
     * sourceType and sourceStatus hold the item chosen in the 资源类型 and 资源状态 filter groups and are
     * sent as indexInfor and abolish; both stay empty until a filter is confirmed.
     */
    private String sourceType = "";
    private String sourceStatus = "";
    private int isNumSortUp = 0;//0未排序，1降序，2升序
    /**
     * Uses the same 0/1/2 scheme for the title sort; every sort tap zeroes the other counter, so
     * at most one of the two is non-zero.
     */
    private int isTitleSortUp = 0;

    private DateSortAdapter dateSortAdapter;
    private List<DateSortBean> dateSortBeanList;
    /**
     * The three date options are fields that are not rebuilt with the popup, so their checked
     * state survives between openings.
     */
    DateSortBean dateSortBean_01 = new DateSortBean();
    DateSortBean dateSortBean_02 = new DateSortBean();
    DateSortBean dateSortBean_03 = new DateSortBean();
    PopupWindow window;
    /**
     * The index in dateSortBeanList of the date option last chosen; it is -1 until the first
     * choice.
     */
    int oldPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_special_sys_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        subLibId = getIntent().getStringExtra("subLibID");
        tvTitle.setText(getIntent().getStringExtra("title"));
        acStandardAtlasCatalogNameTv.setText(getIntent().getStringExtra("bookName"));
        // The catalog list may be absent from the intent; an empty list keeps BookAdapter and the
        // catalog popup usable.
        mList = getIntent().getParcelableArrayListExtra("catalogList");
        if (mList == null) {
            mList = new ArrayList<>();
        }
        bookAdapter = new BookAdapter(this, mList);
        filterList = new ArrayList<>();
        specialSysListPresenter = new SpecialSysListPresenter();
        specialSysListPresenter.attachView(this);
        acSepcialsysCatalogRv.setHasFixedSize(true);
        acSepcialsysCatalogRv.setLayoutManager(new LinearLayoutManager(this));
        acSepcialsysCatalogRv.addItemDecoration(new RecycleViewDivider(this, 0));
        mBookList = new ArrayList<>();
        specialSysListAdapter = new SpecialSysListAdapter(mBookList, this);
        adapterWithHF = new RecyclerAdapterWithHF(specialSysListAdapter);
        acSepcialsysCatalogRv.setAdapter(adapterWithHF);
        acSepcialsysCatalogPtr.setAutoLoadMoreEnable(true);
        acSepcialsysCatalogPtr.disableWhenHorizontalMove(true);
        // The first load is a simulated pull after 150 ms, so it runs through the same handler as
        // a manual pull.
        acSepcialsysCatalogPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acSepcialsysCatalogPtr.autoRefresh(true);
            }
        }, 150);
        acSepcialsysCatalogPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Manual and automatic pulls both go through getFilterData, so they keep the
                // current node, sort and filters and only restart the paging.
                getFilterData();
            }
        });
        acSepcialsysCatalogPtr.setOnLoadMoreListener(this);
        adapterWithHF.setOnItemClickListener(this);
    }

    public void getFilterData() {
        // Any change of query must restart at page 0, because showSpecialBookList relies on page
        // == 0 to replace the list rather than append to it.
        page = 0;
        requestPage();
    }

    @Override
    public void loadMore() {
        // On failure, showError and showFailsMsg step page back, so the next load-more retries the
        // same page.
        page++;
        requestPage();
    }

    private void requestPage() {
        // Every request carries the whole query state; orderBy, indexInfor and abolish hold empty
        // strings until a sort or filter is chosen. pageSize 10 must match the 10 used in
        // showSpecialBookList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sublibID", subLibId);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 10);
            jsonObject.put("orderBy", sortType);
            jsonObject.put("indexInfor", sourceType);
            jsonObject.put("abolish", sourceStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        specialSysListPresenter.getSpecialList(jsonObject.toString());
    }

    /**
     * Page 0 replaces the list, later pages are appended; a page of fewer than 10 is the last.
     */
    @Override
    public void showSpecialBookList(List<IndexSublitBookListBean.DatasBean> datas) {
        dismissWaitingDialog();
        if (page == 0) {
            mBookList.clear();
        }
        mBookList.addAll(datas);
        specialSysListAdapter.notifyDataSetChanged();
        if (page == 0) {
            acSepcialsysCatalogPtr.refreshComplete();
            // For example, a first page of 10 keeps load-more on, a first page of 4 turns it off,
            // and a first page of 0 also shows the no-resource toast.
            acSepcialsysCatalogPtr.setLoadMoreEnable(datas.size() >= 10);
            if (datas.size() == 0) {
                Toast.makeText(this, getResources().getString(R.string.no_resource_tip), Toast.LENGTH_SHORT).show();
            }
        } else {
            acSepcialsysCatalogPtr.loadMoreComplete(datas.size() >= 10);
        }
    }

    @Override
    public void showNomore() {
        dismissWaitingDialog();
        // The list is not cleared here, so after a page-0 empty answer the earlier rows stay on
        // screen; the toast is shown in both branches.
        if (page == 0) {
            acSepcialsysCatalogPtr.refreshComplete();
            acSepcialsysCatalogPtr.setLoadMoreEnable(false);
        } else {
            acSepcialsysCatalogPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSpecialChoiceList(List<FilterResBean> filterResBeans) {
        // The groups are replaced in place instead of swapping the list, so any adapter built on
        // filterList sees them; a null argument leaves the list empty.
        filterList.clear();
        if (filterResBeans != null) {
            filterList.addAll(filterResBeans);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // The detail screen receives the tapped book's id under "bookid".
        Intent intent = new Intent(this, EbookDetailActivity.class);
        intent.putExtra("bookid", mBookList.get(position).getId());
        startActivity(intent);
    }

    public void OnClick(View view) {
        // Each sort tap clears the date choice and all highlights before marking itself, and ends
        // with getFilterData, so the list reloads from page 0 with the new order.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                startActivity(new Intent(this, HistorySearchActivity.class));
                break;
            case R.id.ac_standard_atlas_filter_iv:
                // The catalog popup opens only when Util.isFastClick() returns true; the same gate
                // guards the filter popup below.
                if (Util.isFastClick())
                    initCatalogWindow();
                break;
            case R.id.ac_search_detail_date_ll:
                initDateSortPop();
                break;
            case R.id.ac_search_detail_more_ll:
                // 全部 clears the sort order and both filters.
                isNumSortUp = 0;
                isTitleSortUp = 0;
                sortType = "";
                sourceType = "";
                sourceStatus = "";
                clearCheckStatus();
                resetSortViews();
                searchAll.setTextColor(getResources().getColor(R.color.head_blue));
                getFilterData();
                break;
            case R.id.ac_search_detail_name_ll:
                isNumSortUp = 0;
                clearCheckStatus();
                resetSortViews();
                searchNameTv.setTextColor(getResources().getColor(R.color.head_blue));
                // The first tap sorts ascending; later taps toggle.
                isTitleSortUp = 2 == isTitleSortUp ? 1 : 2;
                // Traced: from 0 or 1 the counter becomes 2, giving "title_up" and the up icon;
                // from 2 it becomes 1, giving "title_down". Another sort resets the counter to 0,
                // so coming back starts ascending again.
                sortType = 2 == isTitleSortUp ? "title_up" : "title_down";
                searchNameIv.setImageResource(2 == isTitleSortUp ? R.mipmap.sort_up_bg : R.mipmap.sort_down_bg);
                getFilterData();
                break;
            case R.id.ac_search_detail_num_ll:
                isTitleSortUp = 0;
                clearCheckStatus();
                resetSortViews();
                searchNumTv.setTextColor(getResources().getColor(R.color.head_blue));
                // This is the same toggle for the code sort: 0 to 2 gives "bookcode_up", 2 to 1
                // gives "bookcode_down", and 1 to 2 is ascending again.
                isNumSortUp = 2 == isNumSortUp ? 1 : 2;
                sortType = 2 == isNumSortUp ? "bookcode_up" : "bookcode_down";
                searchNumIv.setImageResource(2 == isNumSortUp ? R.mipmap.sort_up_bg : R.mipmap.sort_down_bg);
                getFilterData();
                break;
            case R.id.ac_search_detail_select_ll:
                if (Util.isFastClick())
                    initFilterPop();
                break;
            default:
                break;
        }
    }

    /**
     * Puts every sort control back to its unselected look.
     */
    private void resetSortViews() {
        // This also restores the date label's default text and hides the date direction icon. It
        // does not touch the sort state fields; callers reset those themselves.
        searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
        searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
        searchNumIv.setImageResource(R.mipmap.sort_bg);
        searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
        searchNameIv.setImageResource(R.mipmap.sort_bg);
        searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
        searchSelectedIv.setImageResource(R.mipmap.select_bg);
        searchPublishDateTv.setText(getResources().getString(R.string.date_sort));
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
        searchPublishDateSortIv.setVisibility(View.GONE);
    }

    protected void initCatalogWindow() {
        // The catalog view and its window are built once and reused, so the adapter's checked node
        // stays marked across openings; the header keeps the title as it was at the first opening.
        if (popupWindowView == null) {
            popupWindowView = getLayoutInflater().inflate(R.layout.standard_pop, null);
            RecyclerView catalogRv = (RecyclerView) popupWindowView.findViewById(R.id.catalogRv);
            catalogRv.setLayoutManager(new LinearLayoutManager(this));
            ((TextView) popupWindowView.findViewById(R.id.catalogName)).setText(tvTitle.getText());
            bookAdapter.setOnItemClickListener(this);
            catalogRv.setAdapter(bookAdapter);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }
        showSidePopup(popupWindow);
    }

    private void showSidePopup(PopupWindow popup) {
        // Shared by both side popups. It anchors the popup to the right edge at a y offset of 500
        // and dims the activity to half alpha until the dismiss listener set here restores it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setFocusable(true);
        popup.showAtLocation(acSepcialsysCatalogRv, Gravity.RIGHT, 0, 500);
        backgroundAlpha(0.5f);
        popup.setOnDismissListener(new popupDismissListener());
    }

    /**
     * Another catalog node: its books are listed from page 0, with the current sort kept.
     */
    @Override
    public void catalogClick(BookClassBean bookClass, BookAdapter.ItemHolder holder, int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Only the previously chosen node is unchecked, so at most one node picked through this
        // method is checked at a time.
        if (oldBookClassBean != null) {
            oldBookClassBean.setCheck(false);
        }
        bookClass.setCheck(true);
        oldBookClassBean = bookClass;
        bookAdapter.notifyDataSetChanged();
        acStandardAtlasCatalogNameTv.setText(bookClass.getName());
        // The new node's id replaces subLibId for all later requests; sort and filters are kept,
        // and getFilterData restarts at page 0.
        subLibId = bookClass.getId();
        getFilterData();
    }

    private void initFilterPop() {
        // The filter popup is rebuilt on every opening, but it reads the shared filterList, so
        // earlier ticks reappear.
        View filterView = getLayoutInflater().inflate(R.layout.pop_atlas_filter, null);
        RecyclerView resTypeRv = (RecyclerView) filterView.findViewById(R.id.pop_atlas_filter_rv);
        filterAdapter = new AtlasFilterAdapter(filterList, this);
        resTypeRv.setLayoutManager(new LinearLayoutManager(this));
        resTypeRv.setAdapter(filterAdapter);
        filterPopupWindow = new PopupWindow(filterView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        filterPopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        showSidePopup(filterPopupWindow);
        filterView.findViewById(R.id.pop_atlas_filter_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPopupWindow.dismiss();
                // A checked item (status "1") of 资源类型 is sent as indexInfor, one of 资源状态 as
                // abolish.
                sourceType = "";
                sourceStatus = "";
                // Every group is scanned. Within one group a later ticked item overwrites an
                // earlier one; for example, items 0 and 2 both at status "1" leave item 2's value.
                // Groups with any other name are ignored.
                for (FilterResBean group : filterList) {
                    if (group.getList() == null) continue;
                    for (int j = 0; j < group.getList().size(); j++) {
                        if ("1".equals(group.getList().get(j).getStatus())) {
                            if ("资源类型".equals(group.getName())) {
                                sourceType = group.getList().get(j).getItem();
                            } else if ("资源状态".equals(group.getName())) {
                                sourceStatus = group.getList().get(j).getItem();
                            }
                        }
                    }
                }
                getFilterData();
            }
        });
        filterView.findViewById(R.id.pop_atlas_filter_reset_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only sets every item's status to "0" and redraws. sourceType and
                // sourceStatus keep their values, and no request is sent until confirm is pressed.
                for (FilterResBean group : filterList) {
                    if (group.getList() == null) continue;
                    for (int j = 0; j < group.getList().size(); j++) {
                        group.getList().get(j).setStatus("0");
                    }
                }
                filterAdapter.notifyDataSetChanged();
            }
        });
    }

    public void initDateSortPop() {
        // The list is rebuilt on each opening from the same three beans, so the names are
        // refreshed and the checks persist. This order fixes positions 0, 1 and 2 as publish,
        // implementation and abolish date, which onItemClickListener relies on.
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
        // A full-width drop-down under acSearchLl that also closes on outside touches.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.showAsDropDown(acSearchLl, 0, 0);
    }

    public void clearCheckStatus() {
        // dateSortBeanList is null until the date popup has been opened once; whenever it is set,
        // dateSortAdapter is set too, since initDateSortPop creates both.
        if (dateSortBeanList != null) {
            for (DateSortBean bean : dateSortBeanList) {
                bean.setChecked(false);
                bean.setIsSecondChecked(0);
            }
            dateSortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A date option: a new one sorts ascending, a second tap on the chosen one flips the
     * direction (isSecondChecked 1 ascending, 2 descending).
     */
    @Override
    public void onItemClickListener(int position) {
        DateSortBean dateBean = dateSortBeanList.get(position);
        // Choosing a date sort cancels the code and title sorts.
        resetSortViews();
        isNumSortUp = 0;
        isTitleSortUp = 0;
        // Picking a different option first unchecks the one stored at oldPosition.
        if (!dateBean.isChecked() && oldPosition != -1) {
            dateSortBeanList.get(oldPosition).setChecked(false);
            dateSortBeanList.get(oldPosition).setIsSecondChecked(0);
        }
        // Traced on option 1: the first tap finds it unchecked, so it sorts ascending with
        // isSecondChecked 1 and "implementationtime_up". The second tap finds it checked with 1,
        // so it sorts descending with 2 and "implementationtime_down". A third tap finds 2 and
        // sorts ascending again.
        boolean descending = dateBean.isChecked() && 1 == dateBean.getIsSecondChecked();
        oldPosition = position;
        dateBean.setChecked(true);
        dateBean.setIsSecondChecked(descending ? 2 : 1);
        searchPublishDateTv.setText(dateBean.getName());
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.head_blue));
        searchPublishDateSortIv.setVisibility(View.VISIBLE);
        searchPublishDateSortIv.setImageResource(descending ? R.mipmap.sort_down_bg : R.mipmap.sort_up_bg);
        // Position 0 maps to publishdate, 1 to implementationtime, and any other position to
        // abolishdate.
        String field = position == 0 ? "publishdate" : position == 1 ? "implementationtime" : "abolishdate";
        sortType = field + (descending ? "_down" : "_up");
        dateSortAdapter.notifyDataSetChanged();
        if (window != null) {
            window.dismiss();
        }
        getFilterData();
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        // Rolls page back the same way as showError, then shows the server text; "" + msg turns a
        // null message into "null".
        if (page == 0) {
            acSepcialsysCatalogPtr.refreshComplete();
        } else {
            acSepcialsysCatalogPtr.loadMoreComplete(true);
            page--;
        }
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        if (page == 0) {
            acSepcialsysCatalogPtr.refreshComplete();
        } else {
            acSepcialsysCatalogPtr.loadMoreComplete(true);
            page--;
        }
    }

    @Override
    public void complete() {

    }

    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // backgroundAlpha adds FLAG_DIM_BEHIND even when restoring to full opacity, so the
            // flag has to be cleared after that call, not before it.
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Writes the alpha into the activity window's attributes and sets FLAG_DIM_BEHIND on every
        // call, including the restore to 1f.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews created the presenter;
        // detachView pairs with attachView there.
        if (specialSysListPresenter != null) {
            specialSysListPresenter.detachView();
        }
    }
}
