/*
 * Shows one sub-library's books as a paged list, and lets the user re-query it by sort order, by a
 * filter option or by a catalog entry. initViews reads the show name and the sub-library id,
 * creates the presenter and sets up the list. A delayed auto-refresh then calls getFilterData,
 * which sends page index, page size 10, sublibID and orderBy to the presenter. The presenter
 * answers through showBookStackDetail, showNoMore, showError or showFailsMsg. The fields page,
 * subLibId and sortType hold the shared query state. Every sort, filter, catalog or "all" action
 * resets page to 0 before it calls getFilterData.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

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
import com.fenvoza.ebook.app.adapter.BookAdapter;
import com.fenvoza.ebook.app.adapter.BookStackClassifyAdapter;
import com.fenvoza.ebook.app.adapter.BookStackDetailAdapter;
import com.fenvoza.ebook.app.adapter.DateSortAdapter;
import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.BookListBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.DateSortBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.main.presenter.BookStackDetailContract;
import com.fenvoza.ebook.app.module.main.presenter.BookStackDetailPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the presenter's view and as the listener for several widgets. These are row clicks on
 * the wrapped list adapter, load-more from the pull-to-refresh frame, item clicks in the date-sort
 * popup (onItemClickListener) and catalog clicks (catalogClick).
 */
public class BookStackClassifyActivity extends BaseActivity implements BookStackDetailContract.View, RecyclerAdapterWithHF.OnItemClickListener, OnLoadMoreListener, OnItemClickListener, BookAdapter.OnItemClickListener {

    /**
     * Log tag for the request parameters printed in getFilterData.
     */
    private static final String TAG = "BookStackClassify";
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.acBookstactclassifyRv)
    RecyclerView acBookstactclassifyRv;
    @BindView(R.id.acBookstactclassifyPtr)
    PtrClassicFrameLayout acBookstactclassifyPtr;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_search_detail_select_ll)
    LinearLayout acSearchDetailSelectLl;
    @BindView(R.id.ac_search_detail_num_ll)
    LinearLayout acSearchDetailNumLl;
    @BindView(R.id.ac_search_detail_name_ll)
    LinearLayout acSearchDetailNameLl;
    @BindView(R.id.ac_search_detail_date_ll)
    LinearLayout acSearchDetailDateLl;
    BookStackClassifyAdapter bookStackClassifyAdapter;
    RecyclerAdapterWithHF mAdapter;
    @BindView(R.id.acStandardAtlasCatalogNameTv)
    TextView acStandardAtlasCatalogNameTv;
    @BindView(R.id.acStandardAtlasCatalogLeftTv)
    TextView acStandardAtlasCatalogLeftTv;
    @BindView(R.id.ac_standard_atlas_filter_iv)
    ImageView acStandardAtlasFilterIv;
    @BindView(R.id.ac_search_detail_more_ll)
    LinearLayout acSearchDetailMoreLl;
    @BindView(R.id.search_all)
    TextView searchAll;
    @BindView(R.id.search_num_tv)
    TextView searchNumTv;
    @BindView(R.id.search_num_iv)
    ImageView searchNumIv;
    @BindView(R.id.search_name_tv)
    TextView searchNameTv;
    @BindView(R.id.search_name_iv)
    ImageView searchNameIv;
    @BindView(R.id.search_selected_tv)
    TextView searchSelectedTv;
    @BindView(R.id.search_selected_iv)
    ImageView searchSelectedIv;
    @BindView(R.id.search_publish_date_tv)
    TextView searchPublishDateTv;
    @BindView(R.id.search_publish_date_iv)
    ImageView searchPublishDateIv;
    @BindView(R.id.search_publish_date_sort_iv)
    ImageView searchPublishDateSortIv;
    @BindView(R.id.ac_search_detail_ll)
    LinearLayout acSearchLl;
    /**
     * Catalog entries shown in the right-hand catalog popup. showBookStackCatlog refills this list
     * in place, so the popup's adapter sees the current contents.
     */
    private List<BookClassBean> mList;
    private PopupWindow popupWindow;
    View catalogpopupWindow;
    RecyclerView mListView;
    BookAdapter bookAdapter;
    TextView catalogTitle;
    BookStackDetailPresenter bookStackDetailPresenter;
    /**
     * Zero-based page index sent as pageIndex. 0 marks a refresh, which replaces the list; any
     * larger value marks a load-more, which appends to it.
     */
    int page = 0;

    /**
     * Sent as sublibID. It starts from the intent extra, is replaced by a catalog pick or a filter
     * confirm, and is set to "" by the "all" button.
     */
    String subLibId = "";
    String bID;

    RecyclerView resTypeRv;
    private PopupWindow filterPopupWindow;
    View popupWindowView;
    TextView popResetBtn, popConfirmBtn;
    BookStackDetailAdapter atlasFilterAdapter;
    private List<DateSortBean> dateSortBeanList;
    private DateSortAdapter dateSortAdapter;
    private int from = 0;

    DateSortBean dateSortBean_01 = new DateSortBean();//发布日期
    DateSortBean dateSortBean_02 = new DateSortBean();//实施日期
    DateSortBean dateSortBean_03 = new DateSortBean();//废止日期
    PopupWindow window;

    /**
     * Code sort state: 0 means not chosen yet, 2 means ascending was sent last, 1 means descending
     * was sent last. isTitleSortUp uses the same encoding for the title sort.
     */
    private int isNumSortUp = 0;
    private int isTitleSortUp = 0;
    private boolean isFilter = false;//是否是筛选获取类型列表
    /**
     * Index in dateSortBeanList of the currently checked date option, or -1 before any is picked.
     * It lets the previous option be unchecked when another one is chosen.
     */
    int oldPosition = -1;
    List<BookListBean> mBookList;
    /**
     * Catalog entry currently marked as checked, kept so only one entry is marked at a time.
     */
    BookClassBean oldBookClassBean;
    String userName;
    /**
     * Filter groups shown in the filter popup. The list is always refilled in place rather than
     * replaced.
     */
    private List<FilterResBean> filterList;
    String subLibName;
    private String sortType = "";//排序字段

    @Override
    protected void initViews() {
        // Created before any request goes out so showChoiceList has a list to fill.
        filterList = new ArrayList<>();
        tvTitle.setText(getResources().getString(R.string.personal_text));
        userName = Config.getValue(this, "showName");
        // Can be null if the extra is missing. JSONObject.put with a null value drops the key, so
        // sublibID would then be left out of the request.
        subLibId = getIntent().getStringExtra("subLibID");
        bID = Config.getValue(this, "BID");
        subLibName = getIntent().getStringExtra("bookName");
        acStandardAtlasCatalogNameTv.setText(subLibName);
        // Arms showChoiceList so that the first filter list it receives is copied into filterList.
        isFilter = true;
        // Without a stored show name, no presenter is created and neither list is set up. Later
        // paths that use mBookList or mList assume the logged-in branch ran; getFilterData sends
        // nothing without a presenter.
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "您还没登录哦", Toast.LENGTH_SHORT).show();
        } else {
            bookStackDetailPresenter = new BookStackDetailPresenter();
            bookStackDetailPresenter.attachView(this);
            // The dialog stays up until the first presenter callback dismisses it. That can be
            // showBookStackDetail, showNoMore, showError or showFailsMsg.
            showWaitingDialog(getResources().getString(R.string.dialog_text));
            // The list and its refresh handler are set up before the catalog request, so the
            // scheduled auto-refresh finds its handler in place.
            initBookStackRv();
            initCatalogRv();
        }

    }

    public void initBookStackRv() {
        acBookstactclassifyRv.setHasFixedSize(true);
        acBookstactclassifyRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        acBookstactclassifyRv.setLayoutManager(layoutManager);
        acBookstactclassifyRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mBookList = new ArrayList<>();
        // This adapter is replaced at once by the header/footer wrapper below. The wrapper is what
        // the frame pages through and what routes row clicks to onItemClick.
        bookStackClassifyAdapter = new BookStackClassifyAdapter(mBookList, this);
        acBookstactclassifyRv.setAdapter(bookStackClassifyAdapter);

        mAdapter = new RecyclerAdapterWithHF(bookStackClassifyAdapter);
        acBookstactclassifyRv.setAdapter(mAdapter);

        // With auto load-more on, scrolling to the end calls loadMore while load-more is enabled.
        acBookstactclassifyPtr.setAutoLoadMoreEnable(true);
        acBookstactclassifyPtr.disableWhenHorizontalMove(true);
        // Posted with a 150 ms delay, so it runs from the message queue after initViews returns.
        // autoRefresh triggers onRefreshBegin, which loads page 0.
        acBookstactclassifyPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acBookstactclassifyPtr.autoRefresh(true);
            }
        }, 150L);

        acBookstactclassifyPtr.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Resetting to 0 makes showBookStackDetail replace the list instead of appending.
                page = 0;
                getFilterData();
            }
        });
        acBookstactclassifyPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Page 0 replaces the list and ends the pull indicator; any later page is appended. A batch of
     * fewer than 10 rows (the page size sent in getFilterData) or a null batch is taken as the
     * last page. For example, 10 rows keep load-more on, while 7 rows turn it off.
     */
    @Override
    public void showBookStackDetail(List<BookListBean> bookListBeans) {
        dismissWaitingDialog();
        if (page == 0) {
            mBookList.clear();
            mBookList.addAll(bookListBeans);
            bookStackClassifyAdapter.notifyDataSetChanged();
            acBookstactclassifyPtr.refreshComplete();
            // Parsed as (non-null and size below 10) or null, so a null batch also turns load-more
            // off.
            if (bookListBeans != null && bookListBeans.size() < 10 || bookListBeans == null) {
                acBookstactclassifyPtr.setLoadMoreEnable(false);
            } else {
                acBookstactclassifyPtr.setLoadMoreEnable(true);
            }
        } else {
            mBookList.addAll(bookListBeans);
            bookStackClassifyAdapter.notifyDataSetChanged();
            if (bookListBeans != null && bookListBeans.size() < 10 || bookListBeans == null) {
                // Passing false ends the load-more indicator and tells the frame there are no more
                // pages; true allows another load.
                acBookstactclassifyPtr.loadMoreComplete(false);
            } else {
                acBookstactclassifyPtr.loadMoreComplete(true);
            }
        }


    }

    @Override
    public void showChoiceList(List<FilterResBean> filterResBeans) {
        // Only the first response after initViews is copied. Later calls are ignored because the
        // flag is cleared here, so the user's marks in filterList are not overwritten.
        if (isFilter == true) {
            isFilter = false;
            filterList.clear();
            filterList.addAll(filterResBeans);
        }
    }

    @Override
    public void showNoMore() {
        // Dismisses the waiting dialog shown at startup or by the sort, filter and catalog
        // actions.
        dismissWaitingDialog();
        // On a refresh, load-more is switched off. On a later page, the load-more indicator is
        // ended with no further pages allowed.
        if (page == 0) {
            acBookstactclassifyPtr.refreshComplete();
            acBookstactclassifyPtr.setLoadMoreEnable(false);
        } else {
            acBookstactclassifyPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests the catalog by show name only. The list must exist before the request because
     * showBookStackCatlog fills it in place.
     */
    public void initCatalogRv() {
        mList = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bookStackDetailPresenter.getBookStackCatalog(jsonObject.toString());
    }

    /**
     * Builds one page request from the shared state. With page 2 and sortType "title_up" the body
     * is {"showname":..., "pageIndex":2, "pageSize":10, "sublibID":..., "orderBy":"title_up"}.
     * Without a presenter (no show name) it only dismisses the dialog.
     */
    public void getFilterData() {
        if (bookStackDetailPresenter == null) {
            dismissWaitingDialog();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", userName);
            jsonObject.put("pageIndex", page);
            // Must match the threshold of 10 in showBookStackDetail, which decides whether more
            // pages exist.
            jsonObject.put("pageSize", 10);
            jsonObject.put("sublibID", subLibId);
            jsonObject.put("orderBy", sortType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "params=: " + jsonObject.toString());
        bookStackDetailPresenter.getBookStackDetail(jsonObject.toString());
    }

    /**
     * The popup view and its adapter are built only on the first call, so later calls ignore the
     * list argument. Passing mList, which is refilled in place, keeps the catalog current.
     */
    protected void initCatalogWindow(List<BookClassBean> list) {
        from = SearchDetailActivity.Location.RIGHT.ordinal();
        if (catalogpopupWindow == null) {
            catalogpopupWindow = this.getLayoutInflater().inflate(R.layout.standard_pop, null);
            mListView = (RecyclerView) catalogpopupWindow.findViewById(R.id.catalogRv);
            mListView.setLayoutManager(new LinearLayoutManager(this));
            catalogTitle = (TextView) catalogpopupWindow.findViewById(R.id.catalogName);
            catalogTitle.setText("目录");
            bookAdapter = new BookAdapter(this, list);
            bookAdapter.setOnItemClickListener(this);
            mListView.setAdapter(bookAdapter);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(catalogpopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // 设置动画效果
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }

        // Background and focus are set on every opening, so the popup can be dismissed by touching
        // outside it.
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setFocusable(true);

        // A freshly inflated layout is used only as the anchor view for showAtLocation.
        View parent = getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null);
        // Placed at the right edge with a vertical offset of 500 pixels.
        popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 500);
        // Dims the activity to half opacity. popupDismissListener restores it when the popup
        // closes.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
    }


    /**
     * Replaces the catalog contents in place so the catalog adapter and mList stay the same list.
     */
    @Override
    public void showBookStackCatlog(BooksBean booksBean) {
        mList.clear();
        mList.addAll(booksBean.getDatas());
    }

    /**
     * Ends whichever indicator is running. Load-more stays enabled so the user can retry, and a
     * failed load-more steps page back. For example, loadMore moves page from 2 to 3, the request
     * fails, page returns to 2, and the next loadMore asks for page 3 again.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        if (this.page == 0) {
            acBookstactclassifyPtr.refreshComplete();
        } else {
            acBookstactclassifyPtr.loadMoreComplete(true);
        }

        if (page > 0) {
            page = page - 1;
        }

    }

    /**
     * The position indexes mBookList directly. The book id is passed as a string extra named
     * "bookid".
     */
    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        Intent ebookdetailIntent = new Intent(BookStackClassifyActivity.this, EbookDetailActivity.class);
        ebookdetailIntent.putExtra("bookid", mBookList.get(position).getId() + "");
        startActivity(ebookdetailIntent);
    }

    /**
     * Advances the page before the request; showError undoes the step if the request fails.
     */
    @Override
    public void loadMore() {
        page = page + 1;
        getFilterData();
    }

    /**
     * The popup view and its adapter are built once and reused. Each opening first clears every
     * mark set to "1", so the popup always opens with nothing selected. The confirm and reset
     * handlers are assigned again on each opening, replacing the earlier ones.
     */
    private void initFilterPop() {
        from = SearchDetailActivity.Location.RIGHT.ordinal();
        if (popupWindowView == null) {
            popupWindowView = getLayoutInflater().inflate(R.layout.pop_atlas_filter, null);
            popResetBtn = (TextView) popupWindowView.findViewById(R.id.pop_atlas_filter_reset_btn);
            popConfirmBtn = (TextView) popupWindowView.findViewById(R.id.pop_atlas_filter_confirm_btn);
            resTypeRv = (RecyclerView) popupWindowView.findViewById(R.id.pop_atlas_filter_rv);
            atlasFilterAdapter = new BookStackDetailAdapter(filterList, this);
            resTypeRv.setLayoutManager(new LinearLayoutManager(this));
            resTypeRv.setAdapter(atlasFilterAdapter);
        }
        for (int i = 0; i < filterList.size(); i++) {
            for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                if ("1".equals(filterList.get(i).getList().get(j).getStatus())) {
                    filterList.get(i).getList().get(j).setStatus("0");
                }
            }
        }
        // Redraws the popup list after its marks are cleared.
        atlasFilterAdapter.notifyDataSetChanged();
        if (filterPopupWindow == null) {
            filterPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // 设置动画效果
            filterPopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }

        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        filterPopupWindow.setBackgroundDrawable(dw);
        filterPopupWindow.setFocusable(true);
        View parent = getLayoutInflater().inflate(R.layout.layout_ac_book_stack_classify, null);
        filterPopupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 500);
        backgroundAlpha(0.5f);
        // Shares the dismiss listener with the catalog popup, which restores the full opacity set
        // above.
        filterPopupWindow.setOnDismissListener(new popupDismissListener());
        popConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopupWindow != null) {
                    filterPopupWindow.dismiss();
                }
                // Scans all groups in order, so the last item marked "1" wins. If items are marked
                // in groups 0 and 2, group 2's id is used; if none is marked, subLibId keeps its
                // previous value.
                for (int i = 0; i < filterList.size(); i++) {
                    for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                        if ("1".equals(filterList.get(i).getList().get(j).getStatus())) {
                            subLibId = filterList.get(i).getList().get(j).getId();
                        }
                    }
                }
                showWaitingDialog(getResources().getString(R.string.dialog_text));
                // A new filter starts again from the first page.
                page = 0;
                getFilterData();
            }
        });
        // Reset only clears the marks on screen; nothing is requested until confirm is pressed.
        popResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < filterList.size(); i++) {
                    for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                        if ("1".equals(filterList.get(i).getList().get(j).getStatus())) {
                            filterList.get(i).getList().get(j).setStatus("0");
                        }
                    }
                }
                atlasFilterAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Moves the single check mark to the tapped entry and shows its name in the header. It then
     * reloads page 0 for that entry's id, which becomes subLibId.
     */
    @Override
    public void catalogClick(BookClassBean bookClassBean, BookAdapter.ItemHolder holder, int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (oldBookClassBean != null) {
            oldBookClassBean.setCheck(false);
        }
        bookClassBean.setCheck(true);
        oldBookClassBean = bookClassBean;
        bookAdapter.notifyDataSetChanged();
        acStandardAtlasCatalogNameTv.setText(bookClassBean.getName());
        page = 0;
        subLibId = bookClassBean.getId();
        getFilterData();
        showWaitingDialog(getResources().getString(R.string.dialog_text));
    }

    /**
     * Dismiss listener shared by the catalog and filter popups. It undoes backgroundAlpha(0.5f)
     * and removes the dim-behind flag.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

    }

    /**
     * Sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND. It is called with 0.5
     * when a side popup opens and with 1 on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Rebuilds the list, adapter and popup on every opening, but reuses the three bean fields, so
     * their checked state carries over. The order is fixed at publish, implement, abolish, so
     * oldPosition still indexes the same bean.
     */
    public void initDateSortPop() {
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
        // Shown as a full-width drop-down under the sort bar. Because it is focusable and
        // outside-touchable, a touch outside it closes it.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAsDropDown(acSearchLl, 0, 0);
    }

    /**
     * Does nothing before the date popup has been opened once, because dateSortBeanList is still
     * null then. Otherwise it unchecks all three date options and resets their second-click state.
     */
    public void clearCheckStatus() {
        if (dateSortBeanList != null) {
            for (int i = 0; i < dateSortBeanList.size(); i++) {
                dateSortBeanList.get(i).setChecked(false);
                dateSortBeanList.get(i).setIsSecondChecked(0);
            }
            dateSortAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Butter Knife binds this handler to the eight view ids listed.
     */
    @OnClick({R.id.rl_back, R.id.rl_search, R.id.ac_search_detail_date_ll, R.id.ac_search_detail_name_ll,
            R.id.ac_search_detail_num_ll, R.id.ac_search_detail_select_ll, R.id.ac_standard_atlas_filter_iv, R.id.ac_search_detail_more_ll
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search://搜索
                Intent intent = new Intent(this, HistorySearchActivity.class);
                this.startActivity(intent);
                break;
            case R.id.ac_search_detail_date_ll:
                initDateSortPop();
                break;
            // The "all" button clears both sort toggles, the date options, the sort field and the
            // sub-library id, then reloads page 0. An empty sublibID and orderBy are sent.
            case R.id.ac_search_detail_more_ll:
                isNumSortUp = 0;
                isTitleSortUp = 0;
                subLibId = "";
                sortType = "";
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
                getFilterData();
                break;
            // Only the code sort toggle is left untouched here, so returning to code sort resumes
            // it. For example, code then title then code sends "bookcode_up", "title_up", then
            // "bookcode_down".
            case R.id.ac_search_detail_name_ll:
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameTv.setTextColor(getResources().getColor(R.color.head_blue));
                // toggles between the two orders; the first click sorts "title_up"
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
                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page = 0;
                getFilterData();
                break;
            case R.id.ac_search_detail_num_ll:
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumTv.setTextColor(getResources().getColor(R.color.head_blue));
                // toggles between the two orders; the first click sorts "bookcode_up"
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
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page = 0;
                getFilterData();
                break;
            // Opens the filter popup; the request goes out only when its confirm button is
            // pressed.
            case R.id.ac_search_detail_select_ll:
                initFilterPop();
                break;
            // Opens the catalog popup over the current catalog list.
            case R.id.ac_standard_atlas_filter_iv:
                initCatalogWindow(mList);
                break;
            default:
                break;
        }
    }

    /**
     * Handles a tap on a date option. A new option sorts ascending and unchecks the previous one;
     * tapping the checked option again alternates between descending and ascending. Trace: first
     * tap sets state 1 with "_up", second tap sets state 2 with "_down", third tap returns to
     * state 1 with "_up".
     */
    @Override
    public void onItemClickListener(int position) {
        DateSortBean bean = dateSortBeanList.get(position);
        boolean isChecked = bean.isChecked();
        searchPublishDateTv.setText(bean.getName());
        searchPublishDateSortIv.setVisibility(View.VISIBLE);
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.head_blue));
        if (isChecked) {
            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);
            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);
            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
            if (1 == bean.getIsSecondChecked()) {//第二次点击
                bean.setIsSecondChecked(2);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_down_bg);
                // The sort key is chosen by comparing the bean's display name with three literal
                // names. A name that matches none of them leaves sortType unchanged.
                if ("发布日期".equals(bean.getName())) {
                    sortType = "publishdate_down";
                } else if ("实施日期".equals(bean.getName())) {
                    sortType = "impleydate_down";
                } else if ("废止日期".equals(bean.getName())) {
                    sortType = "abolish_down";
                }
            } else {//第一次点击
                bean.setIsSecondChecked(1);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);
                if ("发布日期".equals(bean.getName())) {
                    sortType = "publishdate_up";
                } else if ("实施日期".equals(bean.getName())) {
                    sortType = "impleydate_up";
                } else if ("废止日期".equals(bean.getName())) {
                    sortType = "abolish_up";
                }
            }
        } else {//切换排序规则重置
            // Clears the previously chosen option so only one date option is checked.
            if (oldPosition != -1) {
                DateSortBean oldBean = dateSortBeanList.get(oldPosition);
                oldBean.setChecked(false);
                oldBean.setIsSecondChecked(0);
            }
            oldPosition = position;
            bean.setChecked(true);
            bean.setIsSecondChecked(1);

            searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);
            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);
            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);
            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));

            if ("发布日期".equals(bean.getName())) {
                sortType = "publishdate_up";
            } else if ("实施日期".equals(bean.getName())) {
                sortType = "impleydate_up";
            } else if ("废止日期".equals(bean.getName())) {
                sortType = "abolish_up";
            }
        }
        // Redraws the check marks, reloads page 0 with the new sort and closes the popup.
        dateSortAdapter.notifyDataSetChanged();
        page = 0;
        getFilterData();

        window.dismiss();
    }

    @Override
    public void complete() {

    }

    /**
     * Concatenating with "" turns a null message into the text "null" rather than passing null to
     * the toast.
     */
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * This same layout is also inflated in initFilterPop as the popup's anchor.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_book_stack_classify;
    }

    @Override
    public void showDownloadCheckResult(String isDownload) {

    }

    /**
     * The null check covers the case where no presenter was created in initViews because no show
     * name was stored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bookStackDetailPresenter != null) {
            bookStackDetailPresenter.detachView();
        }
    }

    /**
     * Turns off the swipe-back gesture for this page and stops that helper from intercepting touch
     * events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false)
                .setDisallowInterceptTouchEvent(true);
    }
}
