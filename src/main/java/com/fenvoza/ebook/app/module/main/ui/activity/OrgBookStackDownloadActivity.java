/*
 * Drives a paged, checkable book list through OrgBookStackPresenter. initViews attaches the
 * presenter, requests the catalog and schedules an auto-refresh that loads page 0 through
 * requestPage, and loadMore asks for the following pages. The request values subLibInnerCode,
 * orderBy, resType and abolishType are shared state set by the catalog, sort and filter popups,
 * and each of these reloads from page 0. Row and select-all taps only flip each BookListBean's
 * check flag. The download button copies the checked rows into checkedList and sends their ids for
 * checking, and showDownloadCheckResult later starts one download for each row in that copy.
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
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.BookAdapter;
import com.fenvoza.ebook.app.adapter.BookStackDetailAdapter;
import com.fenvoza.ebook.app.adapter.DateSortAdapter;
import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.adapter.OrgBookStackDownloadAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.BookListBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.DateSortBean;
import com.fenvoza.ebook.app.module.download.DownloadUtil;
import com.fenvoza.ebook.app.module.main.presenter.OrgBookStackContract;
import com.fenvoza.ebook.app.module.main.presenter.OrgBookStackPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机构下载: the organisation's books (BranchSublibBookList) as a checkable list, with its catalog,
 * sorting and filters like the organisation book stack, "select all", and a download bar. The
 * chosen books are checked with the server (DownloadCheck); on success each one is stored as
 * downloading with the returned offline-reading end date and handed to the download engine.
 * Fields and onClick are bound by the checked-in OrgBookStackDownloadActivity_ViewBinding.
 */
public class OrgBookStackDownloadActivity extends BaseActivity implements OrgBookStackContract.View, OnLoadMoreListener,
        RecyclerAdapterWithHF.OnItemClickListener, OnItemClickListener, BookAdapter.OnItemClickListener {

    /**
     * This class never assigns these view fields itself; they are expected to be set by the
     * binding before use.
     */
    RelativeLayout bookshelfBackRl;
    MarqueeTextView bookshelfTitleTv;
    MarqueeTextView personlOrOrgTv;
    LinearLayout acBookstackheadLl;
    ImageView headRightIv;
    RelativeLayout bookshelfSearchRl;
    TextView acStandardAtlasCatalogLeftTv;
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
    RecyclerView acOrgbookstackDownloadRv;
    PtrClassicFrameLayout acOrgbookstackDownloadPtr;
    ImageView nosourceIv;
    TextView nomsgTv;
    LinearLayout acOrgbookshelfNosourceLl;
    TextView acOrgBookStackDownloadCancle;
    TextView acOrgBookStackDownloadOk;
    LinearLayout acOrgBookStackDownloadLl;

    OrgBookStackPresenter orgBookStackPresenter;
    /**
     * orgBookStackList is shared with this adapter, and adapterWithHF wraps it to add the
     * header/footer and item-click support of the refresh layout.
     */
    OrgBookStackDownloadAdapter orgBookStackDownloadAdapter;
    RecyclerAdapterWithHF adapterWithHF;
    List<BookListBean> orgBookStackList;
    /**
     * The books whose download is being checked; they are stored and started once the check
     * succeeds.
     */
    List<BookListBean> checkedList = new ArrayList<>();
    /**
     * Filled by showOrgBookFilter and handed to each filter popup's adapter, which changes the
     * values' status flags in place.
     */
    private List<FilterResBean> filterList;
    /**
     * Catalog entries shared with bookAdapter; they are refilled in place by showOrgBookCatalog.
     */
    private List<BookClassBean> mList;
    BookAdapter bookAdapter;
    /**
     * The last chosen catalog entry, kept so the next choice can uncheck it and only one stays
     * checked.
     */
    BookClassBean oldBookClassBean;
    BookStackDetailAdapter filterAdapter;
    /**
     * popupWindow is built once and reused, while filterPopupWindow and choosePopup are rebuilt on
     * every open.
     */
    private PopupWindow popupWindow, filterPopupWindow, choosePopup;
    View popupWindowView;
    String showName, bID;
    /**
     * Zero-based index of the page last requested; the list callbacks compare against it to decide
     * whether to replace or append.
     */
    int page = 0;
    /**
     * true when the next tap on "select all" checks every loaded row.
     */
    boolean isCheckAll = true;
    /**
     * These go into every page request; they stay empty strings until a catalog, sort or filter
     * sets them.
     */
    private String subLibInnerCode = "";
    private String orderBy = "";
    private String resType = "";
    private String abolishType = "";
    private int isNumSortUp = 0;//0未排序，1降序，2升序
    /**
     * Uses the same 0/1/2 encoding as isNumSortUp.
     */
    private int isTitleSortUp = 0;

    private DateSortAdapter dateSortAdapter;
    private List<DateSortBean> dateSortBeanList;
    /**
     * These three option objects are reused by every date popup, so their checked state survives
     * between openings.
     */
    DateSortBean dateSortBean_01 = new DateSortBean();
    DateSortBean dateSortBean_02 = new DateSortBean();
    DateSortBean dateSortBean_03 = new DateSortBean();
    PopupWindow window;
    /**
     * Index of the currently chosen date option in dateSortBeanList; -1 means none has been
     * chosen.
     */
    int oldPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_org_book_stack_download;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is turned off for this screen.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        bookshelfTitleTv.setText(getResources().getString(R.string.download));
        personlOrOrgTv.setText(getResources().getString(R.string.org_download));
        // On this screen the catalog bar's left label acts as the select-all control handled in
        // onClick.
        acStandardAtlasCatalogLeftTv.setText(getResources().getString(R.string.all_checked));
        showName = Config.getValue(this, "showName");
        bID = Config.getValue(this, "BID");
        filterList = new ArrayList<>();
        orgBookStackPresenter = new OrgBookStackPresenter();
        // Attached before the two init calls, because both lead to presenter requests.
        orgBookStackPresenter.attachView(this);
        initOrgStackRv();
        initCatalogRv();
    }

    public void initOrgStackRv() {
        acOrgbookstackDownloadRv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        acOrgbookstackDownloadRv.setLayoutManager(manager);
        acOrgbookstackDownloadRv.addItemDecoration(new RecycleViewDivider(this, 0));
        orgBookStackList = new ArrayList<>();
        orgBookStackDownloadAdapter = new OrgBookStackDownloadAdapter(orgBookStackList, this);
        adapterWithHF = new RecyclerAdapterWithHF(orgBookStackDownloadAdapter);
        acOrgbookstackDownloadRv.setAdapter(adapterWithHF);
        // With auto load-more on, the refresh layout calls loadMore when the list is scrolled to
        // its end.
        acOrgbookstackDownloadPtr.setAutoLoadMoreEnable(true);
        acOrgbookstackDownloadPtr.disableWhenHorizontalMove(true);
        // After 150 ms the layout starts a refresh, and its handler below loads the first page, so
        // no separate initial request is made.
        acOrgbookstackDownloadPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acOrgbookstackDownloadPtr.autoRefresh(true);
            }
        }, 150);
        // A pull-to-refresh also reloads from page 0 with the current catalog, sort and filter
        // values.
        acOrgbookstackDownloadPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getFilterData();
            }
        });
        acOrgbookstackDownloadPtr.setOnLoadMoreListener(this);
        adapterWithHF.setOnItemClickListener(this);
    }

    public void initCatalogRv() {
        mList = new ArrayList<>();
        // The adapter exists from the start so the catalog can be filled before its popup is first
        // opened; it is attached to a RecyclerView only in initCatalogWindow.
        bookAdapter = new BookAdapter(this, mList);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
            jsonObject.put("bID", bID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The answer comes back through showOrgBookCatalog.
        orgBookStackPresenter.getOrgBookCatalog(jsonObject.toString());
    }

    /**
     * Reloads from page 0 with the current catalog, sort and filter values.
     */
    public void getFilterData() {
        page = 0;
        requestPage();
    }

    @Override
    public void loadMore() {
        // page is moved forward before the request; showError moves it back if the request fails.
        page++;
        requestPage();
    }

    private void requestPage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sublibInnerCode", subLibInnerCode);
            // pageIndex and the fixed pageSize of 10 go to the server, and page is also given to
            // the presenter separately.
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 10);
            jsonObject.put("orderBy", orderBy);
            jsonObject.put("zylxInnercode", resType);
            jsonObject.put("abolish", abolishType);
            jsonObject.put("bID", bID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        orgBookStackPresenter.getOrgBookList(jsonObject.toString(), page);
    }

    @Override
    public void showOrgBookList(List<BookListBean> orgBookList, int totalPage) {
        dismissWaitingDialog();
        // The empty state is used only when the returned page index equals totalPage and no rows
        // came back; for example, totalPage 0, page 0 and an empty list hides the list and shows
        // the no-resource image and text.
        if (totalPage == page && (orgBookList == null || orgBookList.size() == 0)) {
            acOrgbookstackDownloadPtr.refreshComplete();
            acOrgbookstackDownloadPtr.setVisibility(View.GONE);
            acOrgbookshelfNosourceLl.setVisibility(View.VISIBLE);
            nosourceIv.setImageResource(R.mipmap.nores_bg);
            nomsgTv.setText(getResources().getString(R.string.orgbookshelf_local_nores));
        } else if (page == 0) {
            acOrgbookstackDownloadPtr.setVisibility(View.VISIBLE);
            acOrgbookshelfNosourceLl.setVisibility(View.GONE);
            orgBookStackList.clear();
            orgBookStackList.addAll(orgBookList);
            orgBookStackDownloadAdapter.notifyDataSetChanged();
            acOrgbookstackDownloadPtr.refreshComplete();
            acOrgbookstackDownloadPtr.setLoadMoreEnable(true);
        } else {
            // Later pages are appended, and loadMoreComplete(true) leaves further loading
            // possible.
            orgBookStackList.addAll(orgBookList);
            orgBookStackDownloadAdapter.notifyDataSetChanged();
            acOrgbookstackDownloadPtr.loadMoreComplete(true);
        }
    }

    @Override
    public void showNoMore() {
        dismissWaitingDialog();
        // On page 0 the refresh ends and load-more is switched off; on later pages
        // loadMoreComplete(false) reports that no more pages follow. page is not moved back here.
        if (page == 0) {
            acOrgbookstackDownloadPtr.refreshComplete();
            acOrgbookstackDownloadPtr.setLoadMoreEnable(false);
        } else {
            acOrgbookstackDownloadPtr.loadMoreComplete(false);
        }
    }

    @Override
    public void showOrgBookFilter(List<FilterResBean> totalFilterTypeBean) {
        // Replaces all groups; a null result leaves no filter groups.
        filterList.clear();
        if (totalFilterTypeBean != null) {
            filterList.addAll(totalFilterTypeBean);
        }
    }

    @Override
    public void showOrgBookCatalog(BooksBean booksBean) {
        mList.clear();
        mList.addAll(booksBean.getDatas());
        bookAdapter.notifyDataSetChanged();
    }

    /**
     * A tap on a row checks or unchecks it for download.
     */
    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // Only the check flag changes; nothing is sent until the download button is tapped.
        BookListBean bean = orgBookStackList.get(position);
        bean.setCheck(!bean.isCheck());
        orgBookStackDownloadAdapter.notifyDataSetChanged();
    }

    /**
     * The check succeeded: downloadCheckResultMsg is the offline-reading end date of the books.
     */
    @Override
    public void showDownloadCheckResult(String downloadCheckResultMsg) {
        dismissWaitingDialog();
        // checkedList holds the rows copied when the download button was tapped; rows checked
        // after that are not included.
        for (BookListBean book : checkedList) {
            DownloadUtil.startBook(this, book.getId(), showName, book.getTitle(), book.getBookcode(), book.getPublishdate(),
                    book.getImplementationtime(), book.getAbolishdate(), book.getAbolish(), downloadCheckResultMsg);
        }
        Toast.makeText(this, getResources().getString(R.string.download_added), Toast.LENGTH_SHORT).show();
        // The screen closes once every download has been handed to DownloadUtil.
        finish();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // The back button and the cancel button both just close the screen.
            case R.id.bookshelf_back_rl:
            case R.id.ac_org_book_stack_download_cancle:
                finish();
                break;
            case R.id.ac_bookstackhead_ll:
                setChoosePopup();
                break;
            case R.id.bookshelf_search_rl:
                startActivity(new Intent(this, HistorySearchActivity.class));
                break;
            case R.id.ac_standard_atlas_catalog_left_tv:
                // Checks, or unchecks, every row loaded so far.
                for (BookListBean bean : orgBookStackList) {
                    bean.setCheck(isCheckAll);
                }
                // The flag follows only taps on this control, not single-row taps: the first tap
                // checks all rows and sets it false, and the second tap unchecks them. Rows loaded
                // later keep their own flags.
                isCheckAll = !isCheckAll;
                orgBookStackDownloadAdapter.notifyDataSetChanged();
                break;
            case R.id.ac_standard_atlas_filter_iv:
                // The catalog popup opens only when Util.isFastClick() returns true.
                if (Util.isFastClick())
                    initCatalogWindow();
                break;
            case R.id.ac_org_book_stack_download_ok:
                // The list is rebuilt on each tap so it holds exactly the rows checked at this
                // moment.
                checkedList.clear();
                StringBuilder ids = new StringBuilder();
                for (BookListBean bean : orgBookStackList) {
                    if (bean.isCheck()) {
                        checkedList.add(bean);
                        // Ids are joined with commas and no leading comma; for example, checked
                        // rows 7 and 9 give "7,9".
                        ids.append(ids.length() == 0 ? "" : ",").append(bean.getId());
                    }
                }
                // With nothing checked, only a hint is shown and no check request is sent.
                if (checkedList.isEmpty()) {
                    Toast.makeText(this, getResources().getString(R.string.download_choose_tip), Toast.LENGTH_SHORT).show();
                    break;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("showname", showName);
                    jsonObject.put("bookID", ids.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed by showDownloadCheckResult on success, or by
                // showFailsMsg or showError.
                showWaitingDialog(getResources().getString(R.string.dialog_text));
                orgBookStackPresenter.getDownloadCheck(jsonObject.toString());
                break;
            case R.id.ac_search_detail_date_ll:
                initDateSortPop();
                break;
            case R.id.ac_search_detail_more_ll:
                // "All" clears both column sorts, orderBy and the date choice, then reloads page
                // 0.
                isNumSortUp = 0;
                isTitleSortUp = 0;
                orderBy = "";
                clearCheckStatus();
                resetSortViews();
                searchAll.setTextColor(getResources().getColor(R.color.head_blue));
                getFilterData();
                break;
            case R.id.ac_search_detail_name_ll:
                // Resetting the other column's state means that column starts ascending again the
                // next time it is tapped.
                isNumSortUp = 0;
                clearCheckStatus();
                resetSortViews();
                searchNameTv.setTextColor(getResources().getColor(R.color.head_blue));
                // The first tap sorts ascending; later taps toggle.
                if (2 == isTitleSortUp) {
                    isTitleSortUp = 1;
                    orderBy = "title";
                    searchNameIv.setImageResource(R.mipmap.sort_down_bg);
                } else {
                    isTitleSortUp = 2;
                    orderBy = "title_asc";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                }
                getFilterData();
                break;
            case R.id.ac_search_detail_num_ll:
                // Trace: isNumSortUp 0 gives 2 and "bookcode_asc", then 2 gives 1 and "bookcode",
                // then 1 gives 2 and "bookcode_asc" again.
                isTitleSortUp = 0;
                clearCheckStatus();
                resetSortViews();
                searchNumTv.setTextColor(getResources().getColor(R.color.head_blue));
                if (2 == isNumSortUp) {
                    isNumSortUp = 1;
                    orderBy = "bookcode";
                    searchNumIv.setImageResource(R.mipmap.sort_down_bg);
                } else {
                    isNumSortUp = 2;
                    orderBy = "bookcode_asc";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                }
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
        searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
        searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
        searchNumIv.setImageResource(R.mipmap.sort_bg);
        searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
        searchNameIv.setImageResource(R.mipmap.sort_bg);
        searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
        searchSelectedIv.setImageResource(R.mipmap.select_bg);
        // The date control's text goes back to its default label, hiding which date option was
        // chosen.
        searchPublishDateTv.setText(getResources().getString(R.string.date_sort));
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
        searchPublishDateSortIv.setVisibility(View.GONE);
    }

    /**
     * The popup offers the personal downloads, which replace this screen.
     */
    public void setChoosePopup() {
        // The popup is a quarter of the display width.
        int w = getWindowManager().getDefaultDisplay().getWidth();
        View popView = getLayoutInflater().inflate(R.layout.item_chooseperororg, null);
        TextView perChooseTv = (TextView) popView.findViewById(R.id.item_choose_per);
        perChooseTv.setText(getResources().getString(R.string.personal_download));
        // Only the personal choice is offered, because this screen is already the organisation
        // one.
        popView.findViewById(R.id.item_choose_org).setVisibility(View.GONE);
        choosePopup = new PopupWindow(popView, w / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        choosePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        choosePopup.setFocusable(true);
        // With a background set, focusable and outside-touchable make a tap outside close the
        // popup.
        choosePopup.setOutsideTouchable(true);
        choosePopup.showAsDropDown(acBookstackheadLl, 0, 0);
        perChooseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePopup.dismiss();
                startActivity(new Intent(OrgBookStackDownloadActivity.this, PersonalBookStackActivity.class));
                // Finishing after starting the personal screen replaces this screen in the back
                // stack.
                finish();
            }
        });
    }

    protected void initCatalogWindow() {
        // The view and the catalog adapter are set up only once, so later openings show the same
        // list with the current check marks.
        if (popupWindowView == null) {
            popupWindowView = getLayoutInflater().inflate(R.layout.standard_pop, null);
            RecyclerView catalogRv = (RecyclerView) popupWindowView.findViewById(R.id.catalogRv);
            catalogRv.setLayoutManager(new LinearLayoutManager(this));
            ((TextView) popupWindowView.findViewById(R.id.catalogName)).setText("目录");
            bookAdapter.setOnItemClickListener(this);
            catalogRv.setAdapter(bookAdapter);
        }
        if (popupWindow == null) {
            // The true argument makes the popup focusable from the start.
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }
        showSidePopup(popupWindow);
    }

    private void showSidePopup(PopupWindow popup) {
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setFocusable(true);
        // The popup is shown against the right edge, 500 px down, while the window behind is
        // dimmed to half alpha.
        popup.showAtLocation(acOrgbookstackDownloadRv, Gravity.RIGHT, 0, 500);
        backgroundAlpha(0.5f);
        // The dismiss listener restores full alpha and removes the dim flag added by
        // backgroundAlpha.
        popup.setOnDismissListener(new popupDismissListener());
    }

    @Override
    public void catalogClick(BookClassBean bookClass, BookAdapter.ItemHolder holder, int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Unchecking the previous entry keeps at most one catalog entry marked.
        if (oldBookClassBean != null) {
            oldBookClassBean.setCheck(false);
        }
        bookClass.setCheck(true);
        oldBookClassBean = bookClass;
        bookAdapter.notifyDataSetChanged();
        acStandardAtlasCatalogNameTv.setText(bookClass.getName());
        // The chosen entry's inner code limits later pages to that sublibrary; the sort and
        // filters stay as they are.
        subLibInnerCode = bookClass.getInnercode();
        getFilterData();
    }

    private void initFilterPop() {
        View filterView = getLayoutInflater().inflate(R.layout.pop_atlas_filter, null);
        RecyclerView resTypeRv = (RecyclerView) filterView.findViewById(R.id.pop_atlas_filter_rv);
        // A new view and adapter are built on every opening, but both use the same filterList, so
        // value statuses carry over between openings.
        filterAdapter = new BookStackDetailAdapter(filterList, this);
        resTypeRv.setLayoutManager(new LinearLayoutManager(this));
        resTypeRv.setAdapter(filterAdapter);
        filterPopupWindow = new PopupWindow(filterView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        filterPopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        showSidePopup(filterPopupWindow);
        filterView.findViewById(R.id.pop_atlas_filter_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPopupWindow.dismiss();
                // A checked value (status "1") of the type group sets zylxInnercode and one of the
                // status group sets abolish; an unchecked group clears its value.
                resType = "";
                // Both values are cleared before the scan. If a group has more than one value with
                // status "1", the last one in list order wins.
                abolishType = "";
                for (FilterResBean group : filterList) {
                    // Groups without a value list are skipped.
                    if (group.getList() == null) continue;
                    for (int j = 0; j < group.getList().size(); j++) {
                        if ("1".equals(group.getList().get(j).getStatus())) {
                            if ("资源类型".equals(group.getName())) {
                                resType = group.getList().get(j).getValue();
                            } else if ("资源状态".equals(group.getName())) {
                                abolishType = group.getList().get(j).getValue();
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
                // Reset only unchecks the values in the popup; resType and abolishType keep their
                // values until confirm is tapped.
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
        // A new list is built on each opening, but it holds the same three option objects, so
        // earlier checks stay visible.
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
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // The popup opens as a dropdown under the sort bar, across the full width.
        window.showAsDropDown(acSearchLl, 0, 0);
    }

    public void clearCheckStatus() {
        // The list is null until the date popup has been opened once; dateSortAdapter is created
        // in the same call, so it is set whenever the list is.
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
        resetSortViews();
        isNumSortUp = 0;
        isTitleSortUp = 0;
        // Choosing a different option clears the previously chosen one, including its direction.
        if (!dateBean.isChecked() && oldPosition != -1) {
            dateSortBeanList.get(oldPosition).setChecked(false);
            dateSortBeanList.get(oldPosition).setIsSecondChecked(0);
        }
        // Trace on position 1: the first tap is unchecked, so it gives isSecondChecked 1 and
        // "impleydate_asc"; a second tap is checked with 1, so it becomes descending with 2 and
        // "impleydate"; a third tap goes back to ascending.
        boolean descending = dateBean.isChecked() && 1 == dateBean.getIsSecondChecked();
        oldPosition = position;
        dateBean.setChecked(true);
        dateBean.setIsSecondChecked(descending ? 2 : 1);
        searchPublishDateTv.setText(dateBean.getName());
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.head_blue));
        searchPublishDateSortIv.setVisibility(View.VISIBLE);
        searchPublishDateSortIv.setImageResource(descending ? R.mipmap.sort_down_bg : R.mipmap.sort_up_bg);
        // Position 0 sorts by publishdate, 1 by impleydate, and any other position by abolish,
        // matching the order the options were added.
        String field = position == 0 ? "publishdate" : position == 1 ? "impleydate" : "abolish";
        orderBy = descending ? field : field + "_asc";
        dateSortAdapter.notifyDataSetChanged();
        if (window != null) {
            window.dismiss();
        }
        getFilterData();
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        // Only the refresh indicator is stopped here; a load-more in progress is left as it is.
        acOrgbookstackDownloadPtr.refreshComplete();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // On a failed first page the refresh simply ends. On a later page, page is moved back, so
        // the next loadMore asks for the same page again; for example, a failed page 3 resets page
        // to 2 and the next request is page 3 again.
        if (page == 0) {
            acOrgbookstackDownloadPtr.refreshComplete();
        } else {
            acOrgbookstackDownloadPtr.loadMoreComplete(true);
            page--;
        }
    }

    @Override
    public void complete() {

    }

    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores the full-opacity window that backgroundAlpha dimmed when the popup opened.
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of the popup; the dim flag is added
        // at the same time.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews created the presenter.
        if (orgBookStackPresenter != null) {
            orgBookStackPresenter.detachView();
        }
    }
}
