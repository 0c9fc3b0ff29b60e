/*
 * Shows an organization's book stack as a paged list with pull-to-refresh and load-more. Sort
 * controls, a filter side popup and a catalog side popup (which picks the sub-library) all reshape
 * that list. Every list request is a JSON string built from shared fields (subLibInnerCode,
 * orderBy, resType, abolishType, bID and page) and sent through OrgBookStackPresenter, whose
 * results come back through the OrgBookStackContract.View callbacks. The page field ties a reply
 * to its request: 0 is a refresh that replaces the list, and higher values append to it. Setup
 * runs at once only when a BID is stored in Config; otherwise an RxBus event with code 2 rereads
 * the login values and builds the list then.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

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
import android.widget.TextView;
import android.widget.Toast;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.BookAdapter;
import com.fenvoza.ebook.app.adapter.BookStackDetailAdapter;
import com.fenvoza.ebook.app.adapter.DateSortAdapter;
import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.adapter.OrgBookStackAdapter;
import com.fenvoza.ebook.app.adapter.StackBookAdapter;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.BookListBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.DateSortBean;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.main.presenter.OrgBookStackContract;
import com.fenvoza.ebook.app.module.main.presenter.OrgBookStackPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;
import rx.Subscription;

/**
 * One object handles several listener roles: loadMore for the pull layout, onItemClick for book
 * rows, onItemClickListener for date-sort items and catalogClick for catalog entries. Of the two
 * catalogClick overloads, only the three-argument one does anything.
 */
public class BookStackOrganizationFragment extends BaseLazyFragment implements OrgBookStackContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, StackBookAdapter.OnItemClickListener, BookAdapter.OnItemClickListener, OnItemClickListener {

    private static final String TAG = "BookStackOrganization";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View popupWindowView;
    private PopupWindow filtePopupWindow;
    RecyclerView mListView, resTypeRv;
    TextView popResetBtn, popConfirmBtn;
    /**
     * Read from Config in getOrgBookStack and read again on each code-2 event. isIPLogin only
     * decides whether showError shows a toast.
     */
    boolean isIPLogin;
    private String showName = "";
    /**
     * An empty bID keeps the list from being built in getOrgBookStack and keeps a login event from
     * reloading data that was already shown.
     */
    private String bID = "";
    /**
     * The adapter is built on this same list, so replies clear and refill it in place instead of
     * replacing it. onItemClick indexes into it by position.
     */
    List<BookListBean> orgBookStackList;
    BookStackDetailAdapter atlasFilterAdapter;
    OrgBookStackPresenter orgBookStackPresenter;


    public static BookStackOrganizationFragment newInstance(String arg1, String arg2) {
        BookStackOrganizationFragment fragment = new BookStackOrganizationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, arg1);
        args.putString(ARG_PARAM2, arg2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_book_stack_organization;
    }

    /**
     * getOrgBookStack must run first, because it creates and attaches the presenter that
     * initCatalogRv and every later request call.
     */
    @Override
    protected void initViews() {

        getOrgBookStack();
        updateOrgBookStatck();

    }


    /**
     * Builds the book list and pull layout once. Callers check orgBookStackAdapter or bID first,
     * so a second call is not made on the same view.
     */
    public void initOrgStackRv() {
        fmBookstackOrgRv.setHasFixedSize(true);
        fmBookstackOrgRv.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        fmBookstackOrgRv.setLayoutManager(manager);
        fmBookstackOrgRv.addItemDecoration(new RecycleViewDivider(getActivity(), 0));

        orgBookStackList = new ArrayList<>();
        orgBookStackAdapter = new OrgBookStackAdapter(orgBookStackList, getActivity());
        fmBookstackOrgRv.setAdapter(orgBookStackAdapter);
        // The plain adapter is wrapped for header/footer support, and the wrapper is the adapter
        // left on the RecyclerView. Data changes are still signaled through orgBookStackAdapter.
        adapterWithHF = new RecyclerAdapterWithHF(orgBookStackAdapter);
        fmBookstackOrgRv.setAdapter(adapterWithHF);

        fmBookstackOrgPtr.setAutoLoadMoreEnable(true);//是否设置加载更多
        fmBookstackOrgPtr.disableWhenHorizontalMove(true);//横向滑动时禁止刷新
        // The refresh is posted 150 ms later, so it runs after this method has installed the
        // PtrHandler below. That handler then loads page 0 through getFilterData.
        fmBookstackOrgPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                fmBookstackOrgPtr.autoRefresh(true);
            }
        }, 150);
        fmBookstackOrgPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                getFilterData();
            }
        });
        // Reaching the end of the list calls loadMore on this fragment, which asks for page + 1.
        fmBookstackOrgPtr.setOnLoadMoreListener(BookStackOrganizationFragment.this);
        //点击监听
        adapterWithHF.setOnItemClickListener(BookStackOrganizationFragment.this);
    }


    Subscription subscription;

    /**
     * 更新组织书架
     */
    public void updateOrgBookStatck() {
        // The subscription is kept so onDestroy can end it. Because onError is empty, an error
        // ends the stream silently, and later login events are no longer seen.
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event orgEvent) {
                        // Only event code 2 is handled. The catalog is rebuilt every time, but
                        // list data is refetched only when the list exists and bID is set. If the
                        // list was never built, it is built now regardless of bID.
                        if (orgEvent.getEventCode() == 2) {
                            isIPLogin = Config.getBooleanValue(getActivity(), "isIPLogin");
                            showName = Config.getValue(getActivity(), "showName");
                            bID = Config.getValue(getActivity(), "BID");
                            initCatalogRv();//初始化目录
                            if (orgBookStackAdapter != null) {
                                //表示加载过数据，切换时重新获取数据
                                if (!TextUtils.isEmpty(bID)) {
                                    getFilterData();

                                }
                            } else {
                                //没有加载过数据,初始化数据
                                initOrgStackRv();
                            }
                        }

                    }

                });
    }

    /**
     * filterList is created here before any request so that showOrgBookFilter can clear and refill
     * it.
     */
    public void getOrgBookStack() {

        filterList = new ArrayList<>();
        isIPLogin = Config.getBooleanValue(getActivity(), "isIPLogin");
        showName = Config.getValue(getActivity(), "showName");
        bID = Config.getValue(getActivity(), "BID");
        orgBookStackPresenter = new OrgBookStackPresenter();
        orgBookStackPresenter.attachView(this);
        // With no stored BID, neither list is built here. The first code-2 event does that work
        // instead.
        if (!TextUtils.isEmpty(bID)) {
            initOrgStackRv();
            initCatalogRv();//初始化目录
        }
    }

    /**
     * Starts a refresh: page goes back to 0, and the reply replaces the list. With the title sort
     * chosen and no filters, the body looks like
     * {"sublibInnerCode":"","pageIndex":0,"pageSize":10,"orderBy":"title_asc","zylxInnercode":"","abolish":"","bID":...}.
     */
    public void getFilterData() {
        page = 0;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sublibInnerCode", subLibInnerCode);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 10);
            jsonObject.put("orderBy", orderBy);
            jsonObject.put("zylxInnercode", resType);
            jsonObject.put("abolish", abolishType);
            jsonObject.put("bID", bID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("getFilterData: ", "--" + jsonObject.toString());
        orgBookStackPresenter.getOrgBookList(jsonObject.toString(), page);
    }


    /**
     * Ends whichever spinner matches the failed request. loadMoreComplete(true) leaves load-more
     * enabled, so a later load-more can retry.
     */
    @Override
    public void showError() {
        if (!isIPLogin)
            Toast.makeText(getActivity(), getResources().getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        if (page == 0) {
            fmBookstackOrgPtr.refreshComplete();
        } else {
            fmBookstackOrgPtr.loadMoreComplete(true);
        }
        // Rolls page back so the failed page is asked for again. For example, page 3 fails, page
        // becomes 2, and the next loadMore raises it to 3 and resends it.
        if (page > 0)
            page--;
    }

    @Override
    public void showOrgBookList(List<BookListBean> orgBookList, int totalPage) {
        dismissWaitingDialog();
        // The empty-state view appears only when an empty result comes for the last page. For
        // example, page 0 with totalPage 0 and no rows hides the list. A later page-0 reply with
        // rows shows the list again.
        if (totalPage == page && (orgBookList == null || orgBookList.size() == 0)) {
            fmBookstackOrgPtr.setVisibility(View.GONE);
            fmBookstackOrgNosourceLl.setVisibility(View.VISIBLE);
            nomsgTv.setText(getActivity().getResources().getString(R.string.orgbookshelf_local_nores));

        } else {
            if (page == 0) {
                //refresh
                fmBookstackOrgPtr.setVisibility(View.VISIBLE);
                fmBookstackOrgNosourceLl.setVisibility(View.GONE);
                orgBookStackList.clear();
                orgBookStackList.addAll(orgBookList);
                orgBookStackAdapter.notifyDataSetChanged();
                fmBookstackOrgPtr.refreshComplete();
                // A fresh first page turns load-more back on after showNoMore may have turned it
                // off.
                fmBookstackOrgPtr.setLoadMoreEnable(true);
            } else {
                //加载更多
                orgBookStackList.addAll(orgBookList);
                orgBookStackAdapter.notifyDataSetChanged();
                fmBookstackOrgPtr.loadMoreComplete(true);

            }
        }
    }

    /**
     * A page-0 reply with nothing more ends the refresh and turns load-more off. A later page
     * marks the footer as having no more. page is not rolled back here.
     */
    @Override
    public void showNoMore() {
        dismissWaitingDialog();
        if (page == 0) {
            fmBookstackOrgPtr.refreshComplete();
            fmBookstackOrgPtr.setLoadMoreEnable(false);
        } else {
            fmBookstackOrgPtr.loadMoreComplete(false);
        }
    }

    /**
     * Refills filterList in place. initFilterPop builds its adapter on this same list, and the
     * confirm button reads checked statuses from it.
     */
    @Override
    public void showOrgBookFilter(List<FilterResBean> orgChoiceList) {
        filterList.clear();
        filterList.addAll(orgChoiceList);


    }


    ImageView nosourceIv;
    TextView nomsgTv;
    LinearLayout fmBookstackOrgNosourceLl;
    TextView acStandardAtlasCatalogLeftTv;
    TextView acStandardAtlasCatalogNameTv;
    ImageView acStandardAtlasFilterIv;
    TextView buyTv;

    OrgBookStackAdapter orgBookStackAdapter;
    RecyclerAdapterWithHF adapterWithHF;
    @BindView(R.id.fm_bookstack_org_rv)
    RecyclerView fmBookstackOrgRv;
    @BindView(R.id.fm_bookstack_org_ptr)
    PtrClassicFrameLayout fmBookstackOrgPtr;//上拉刷新


    /**
     * Index of the last requested page, starting at 0. Every reply callback reads it to tell a
     * refresh from a load-more.
     */
    int page = 0;
    /**
     * Adapter for catalog entries, built over mList. initCatalogRv replaces it on each call.
     */
    BookAdapter stackBookAdapter;
    /**
     * Catalog entries, refilled in place by showOrgBookCatalog.
     */
    private List<BookClassBean> mList;
    TextView catalogTitle;

    /* 筛选项 */
    private List<FilterResBean> filterList;

    /**
     * Each call makes a new catalog list and adapter and requests the catalog again. This happens
     * after every login event, and an already-built popup is switched to the new adapter.
     */
    public void initCatalogRv() {
        mList = new ArrayList<>();
        stackBookAdapter = new BookAdapter(getActivity(), mList);
        // mListView stays null until the catalog popup is first built. Until then,
        // initCatalogWindow attaches the adapter itself when it inflates the popup.
        if (mListView != null) {
            stackBookAdapter.setOnItemClickListener(BookStackOrganizationFragment.this);
            mListView.setAdapter(stackBookAdapter);
        }

        // The catalog request carries only the display name and bID. The reply fills mList through
        // showOrgBookCatalog.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
            jsonObject.put("bID", bID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        orgBookStackPresenter.getOrgBookCatalog(jsonObject.toString());

    }

    private int from = 0;

    /**
     * Needs stackBookAdapter to exist, so initCatalogRv must have run already (a stored BID or a
     * login event). The datas argument is not read; entries come from mList through the adapter.
     */
    protected void initCatalogWindow(List<BookClassBean> datas) {
        // The popup view and its list are inflated once and reused. A newer adapter from
        // initCatalogRv is swapped onto mListView there.
        if (popupWindowView == null) {
            from = SearchDetailActivity.Location.RIGHT.ordinal();
            popupWindowView = getActivity().getLayoutInflater().inflate(R.layout.standard_pop, null);
            mListView = (RecyclerView) popupWindowView.findViewById(R.id.catalogRv);
            mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
            catalogTitle = (TextView) popupWindowView.findViewById(R.id.catalogName);
            catalogTitle.setText("目录");
            stackBookAdapter.setOnItemClickListener(BookStackOrganizationFragment.this);
            mListView.setAdapter(stackBookAdapter);
        }
        // The PopupWindow is also created once, and its last argument makes it focusable. Later
        // calls only show it again.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        // Shown against the right edge with a y offset of 500. The whole activity window is then
        // dimmed to alpha 0.5 until the dismiss listener restores it.
        popupWindow.showAtLocation(getActivity().getLayoutInflater().inflate(R.layout.layout_fm_book_stack_organization, null), Gravity.RIGHT, 0, 500);
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());

    }

    /**
     * Fills mList in place, the list that the current catalog adapter was built on.
     */
    @Override
    public void showOrgBookCatalog(BooksBean booksBean) {
        dismissWaitingDialog();
        mList.clear();
        mList.addAll(booksBean.getDatas());

    }

    /**
     * Raises page before building the body, so after page 0 is shown the first load-more sends
     * pageIndex 1. The other fields are the same ones getFilterData sends, so the current sort,
     * filter and sub-library still apply.
     */
    @Override
    public void loadMore() {
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sublibInnerCode", subLibInnerCode);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 10);
            jsonObject.put("orderBy", orderBy);
            jsonObject.put("zylxInnercode", resType);
            jsonObject.put("abolish", abolishType);
            jsonObject.put("bID", bID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "loadMore: " + jsonObject.toString());
        orgBookStackPresenter.getOrgBookList(jsonObject.toString(), page);
    }

    /**
     * Opens the detail screen for the tapped book. Its id goes as a string under "bookid", and the
     * AppContext flag is set before the activity starts.
     */
    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        Intent ebookdetailIntent = new Intent(getActivity(), EbookDetailActivity.class);
        ebookdetailIntent.putExtra("bookid", orgBookStackList.get(position).getId() + "");
        AppContext.isBookStackLogin = true;/* 是否是从书架点击进入详情 */
        startActivity(ebookdetailIntent);
    }


    /* ------------ 日期排序 ------------- */
    private DateSortAdapter dateSortAdapter;
    /**
     * The three beans below are created once per fragment and reused each time the date popup
     * opens. Their checked and second-checked states therefore survive closing the popup.
     */
    private List<DateSortBean> dateSortBeanList;
    DateSortBean dateSortBean_01 = new DateSortBean();
    DateSortBean dateSortBean_02 = new DateSortBean();
    DateSortBean dateSortBean_03 = new DateSortBean();
    /**
     * The date-sort popup that was opened last. onItemClickListener dismisses it after a choice.
     */
    PopupWindow window;

    /**
     * Each call inflates a new popup and list, but fills the list with the same three beans. Their
     * names are set again from string resources every time.
     */
    public void initDateSortPop() {
        dateSortBeanList = new ArrayList<>();
        dateSortBean_01.setName(getResources().getString(R.string.search_publish_date_text));
        dateSortBean_02.setName(getResources().getString(R.string.search_impl_text));
        dateSortBean_03.setName(getResources().getString(R.string.search_abolish_date_text));
        dateSortBeanList.add(dateSortBean_01);
        dateSortBeanList.add(dateSortBean_02);
        dateSortBeanList.add(dateSortBean_03);

        View popupView = getActivity().getLayoutInflater().inflate(R.layout.date_sort_pop_layout, null);
        RecyclerView sortRv = (RecyclerView) popupView.findViewById(R.id.pop_date_sort_rv);
        sortRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        dateSortAdapter = new DateSortAdapter(getActivity(), dateSortBeanList);
        dateSortAdapter.setOnItemClickListener(BookStackOrganizationFragment.this);
        sortRv.setAdapter(dateSortAdapter);
        // With a background drawable set and outside touches allowed, tapping outside the
        // full-width popup closes it.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // Drops down below the ll_head_search bar.
        window.showAsDropDown(acSearchLl, 0, 0);
    }

    /**
     * Unchecks all three date beans and resets their second-checked state to 0. Before the date
     * popup has been opened the list is null, and nothing happens.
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


    @BindView(R.id.ac_search_detail_more_ll)
    LinearLayout acSearchDetailMoreLl;
    @BindView(R.id.ac_search_detail_name_ll)
    LinearLayout acSearchDetailNameLl;
    @BindView(R.id.ac_search_detail_num_ll)
    LinearLayout acSearchDetailNumLl;
    @BindView(R.id.ac_search_detail_select_ll)
    LinearLayout acSearchDetailSelectLl;

    @BindView(R.id.ac_search_detail_name_tv)
    TextView searchNameTv;
    @BindView(R.id.ac_search_detail_name_iv)
    ImageView searchNameIv;
    @BindView(R.id.ac_search_detail_num_tv)
    TextView searchNumTv;
    @BindView(R.id.ac_search_detail_num_iv)
    ImageView searchNumIv;
    @BindView(R.id.ac_search_detail_select_tv)
    TextView searchSelectedTv;
    @BindView(R.id.ac_search_detail_all_tv)
    TextView searchAll;
    @BindView(R.id.ac_search_detail_select_iv)
    ImageView searchSelectedIv;
    @BindView(R.id.ac_search_detail_date_tv)
    TextView searchPublishDateTv;
    @BindView(R.id.ac_search_detail_date_iv)
    ImageView searchPublishDateIv;
    @BindView(R.id.ac_search_detail_date_sort_iv)
    ImageView searchPublishDateSortIv;

    @BindView(R.id.ac_search_detail_date_ll)
    LinearLayout acSearchDetailDateLl;
    @BindView(R.id.ll_head_search)
    LinearLayout acSearchLl;
    /**
     * Request fields, all starting empty. subLibInnerCode comes from the catalog, orderBy from the
     * sort controls, and resType and abolishType from the filter popup.
     */
    private String subLibInnerCode = "";

    private String orderBy = "";
    private String resType = "";
    private String abolishType = "";

    private int isNumSortUp = 0;//0未排序，1降序，2升序
    /**
     * Uses the same three states as isNumSortUp, but for the title column.
     */
    private int isTitleSortUp = 0;

    /**
     * Each sort button resets the other columns' state and style and then reloads page 0. The
     * filter and catalog buttons only open popups.
     */
    @OnClick({R.id.ac_search_detail_date_ll, R.id.ac_search_detail_more_ll, R.id.ac_search_detail_name_ll,
            R.id.ac_search_detail_num_ll, R.id.ac_search_detail_select_ll, R.id.ac_standard_atlas_filter_iv,
            R.id.bookstack_head})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ac_search_detail_date_ll:
                initDateSortPop();
                break;
            // Clears every sort state and orderBy but keeps the sub-library and filter values, so
            // the reload is unsorted yet still filtered.
            case R.id.ac_search_detail_more_ll:
                isNumSortUp = 0;
                isTitleSortUp = 0;
                orderBy = "";
                clearCheckStatus();//清空状态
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
                getFilterData();
                break;
            case R.id.ac_search_detail_name_ll:
                isNumSortUp = 0;
                clearCheckStatus();//清空状态
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameTv.setTextColor(getResources().getColor(R.color.head_blue));
                // The title column cycles between ascending and descending. Starting from 0, taps
                // give 2 "title_asc", then 1 "title", then 2 "title_asc" again.
                if (1 == isTitleSortUp) {
                    isTitleSortUp = 2;
                    orderBy = "title_asc";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                } else if (2 == isTitleSortUp) {
                    isTitleSortUp = 1;
                    orderBy = "title";
                    searchNameIv.setImageResource(R.mipmap.sort_down_bg);
                } else {/* 点击后 */
                    isTitleSortUp = 2;
                    orderBy = "title_asc";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                }
                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                getFilterData();
                break;
            case R.id.ac_search_detail_num_ll:
                isTitleSortUp = 0;
                clearCheckStatus();//清空状态
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumTv.setTextColor(getResources().getColor(R.color.head_blue));
                // The book-code column cycles the same way: from 0 the taps give "bookcode_asc",
                // then "bookcode", then "bookcode_asc".
                if (1 == isNumSortUp) {
                    isNumSortUp = 2;
                    orderBy = "bookcode_asc";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                } else if (2 == isNumSortUp) {
                    isNumSortUp = 1;
                    orderBy = "bookcode";
                    searchNumIv.setImageResource(R.mipmap.sort_down_bg);
                } else {/* 点击后 */
                    isNumSortUp = 2;
                    orderBy = "bookcode_asc";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                }
                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                getFilterData();
                break;
            case R.id.ac_search_detail_select_ll:
                // The filter popup opens only when Util.isFastClick() returns true.
                if (Util.isFastClick())
                    initFilterPop();
                break;
            case R.id.ac_standard_atlas_filter_iv:
                // The flag is set before the same click check, so it changes even when the popup
                // does not open.
                AppContext.isBookShelfDir = true;
                if (Util.isFastClick())
                    initCatalogWindow(mList);
                break;
            case R.id.bookstack_head:
                BookStackFragment bookStackFragment = new BookStackFragment();
                // Swaps a new BookStackFragment into ac_main_content and adds the swap to the back
                // stack, so Back returns to this screen.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ac_main_content, bookStackFragment, null).addToBackStack(null).commit();
                break;
            default:
                break;
        }
    }

    /**
     * Handles a tap on a date-sort item. The first tap on an item selects it in ascending order.
     * Tapping the selected item again flips between descending (second state 2) and ascending
     * (second state 1). For the publish-date item the taps give "publishdate_asc", then
     * "publishdate", then "publishdate_asc".
     */
    @Override
    public void onItemClickListener(int position) {

        DateSortBean dateBean = dateSortBeanList.get(position);
        boolean isChecked = dateBean.isChecked();
        searchPublishDateTv.setText(dateBean.getName());//更新TetorView文字
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.head_blue));//设置蓝色

        // isNumSortUp and isTitleSortUp keep their values here, and only their icons are reset. A
        // later tap on those columns continues from its old state.
        if (isChecked) {
            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);
            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);
            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));

            //点击的是选中状态,二次点击逻辑进行升序降序
            if (1 == dateBean.getIsSecondChecked()) {
                dateBean.setIsSecondChecked(2);
                searchPublishDateSortIv.setVisibility(View.VISIBLE);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_down_bg);

                //降序
                if ("发布日期".equals(dateBean.getName())) {
                    orderBy = "publishdate";
                } else if ("实施日期".equals(dateBean.getName())) {
                    orderBy = "impleydate";
                } else if ("废止日期".equals(dateBean.getName())) {
                    orderBy = "abolish";
                }

            } else {
                /* 选中改asc*/
                dateBean.setIsSecondChecked(1);
                searchPublishDateSortIv.setVisibility(View.VISIBLE);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);

                if ("发布日期".equals(dateBean.getName())) {
                    orderBy = "publishdate_asc";
                } else if ("实施日期".equals(dateBean.getName())) {
                    orderBy = "impleydate_asc";
                } else if ("废止日期".equals(dateBean.getName())) {
                    orderBy = "abolish_asc";
                }
            }
            //网络请求数据
            getFilterData();
        } else {
            //第一次点击,二次点击逻辑进行设置
            if (oldPosition != -1) {
                DateSortBean oldDateBean = dateSortBeanList.get(oldPosition);
                oldDateBean.setChecked(false);
                oldDateBean.setIsSecondChecked(0);
            }

            oldPosition = position;
            dateBean.setChecked(true);
            dateBean.setIsSecondChecked(1);//非选中态，则默认为升序（二次点击才会改）

            //升序,文字变蓝色
            searchPublishDateSortIv.setVisibility(View.VISIBLE);
            searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);
            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);
            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);
            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
            if ("发布日期".equals(dateBean.getName())) {
                orderBy = "publishdate_asc";
            } else if ("实施日期".equals(dateBean.getName())) {
                orderBy = "impleydate_asc";
            } else if ("废止日期".equals(dateBean.getName())) {
                orderBy = "abolish_asc";
            }
            //网请求数据
            getFilterData();
        }
        // Redraws the check marks and then closes the popup. Each branch above has already started
        // a page-0 request.
        dateSortAdapter.notifyDataSetChanged();
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * 打开筛选pop
     */
    private void initFilterPop() {
        from = SearchDetailActivity.Location.RIGHT.ordinal();
        View filterView = getActivity().getLayoutInflater().inflate(R.layout.pop_atlas_filter, null);
        popResetBtn = (TextView) filterView.findViewById(R.id.pop_atlas_filter_reset_btn);
        popConfirmBtn = (TextView) filterView.findViewById(R.id.pop_atlas_filter_confirm_btn);
        resTypeRv = (RecyclerView) filterView.findViewById(R.id.pop_atlas_filter_rv);

        /* 设置适配器 */
        atlasFilterAdapter = new BookStackDetailAdapter(filterList, getActivity());
        resTypeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        resTypeRv.setAdapter(atlasFilterAdapter);
        // The popup is full height and as wide as its content, and it is focusable so it takes key
        // events.
        filtePopupWindow = new PopupWindow(filterView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        filtePopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        filtePopupWindow.setBackgroundDrawable(dw);
        filtePopupWindow.setFocusable(true);
        filtePopupWindow.showAtLocation(getActivity().getLayoutInflater().inflate(R.layout.layout_fm_book_stack_organization, null), Gravity.RIGHT, 0, 500);
        backgroundAlpha(0.5f);
        filtePopupWindow.setOnDismissListener(new popupDismissListener());

        //确定筛选
        popConfirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (filtePopupWindow != null && filtePopupWindow.isShowing()) {
                    filtePopupWindow.dismiss();
                    filtePopupWindow = null;
                }
                // Both filter values are rebuilt from scratch on each confirm. A group named
                // "资源类型" sets resType and one named "资源状态" sets abolishType. For example, if that
                // first group has values A with status "0" and B with status "1", resType becomes
                // B's value.
                if (filterList != null) {
                    resType = "";
                    abolishType = "";
                    for (int i = 0; i < filterList.size(); i++) {
                        if (filterList.get(i).getList() != null) {
                            for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                                // Status "1" marks a checked value. If several values in one group
                                // are checked, the last one wins. If none is checked, resType or
                                // abolishType stays empty.
                                if ("1".equals(filterList.get(i).getList().get(j).getStatus())) {
                                    if ("资源类型".equals(filterList.get(i).getName())) {
                                        resType = filterList.get(i).getList().get(j).getValue();
                                    } else if ("资源状态".equals(filterList.get(i).getName())) {
                                        abolishType = filterList.get(i).getList().get(j).getValue();//效力
                                    }
                                }
                            }
                        }
                    }

                }
                //网络请求
                page = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("sublibInnerCode", subLibInnerCode);
                    jsonObject.put("pageIndex", page);
                    jsonObject.put("pageSize", 10);
                    jsonObject.put("orderBy", orderBy);
                    jsonObject.put("zylxInnercode", resType);
                    jsonObject.put("abolish", abolishType);
                    jsonObject.put("bID", bID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("params", "params" + jsonObject.toString());
                orgBookStackPresenter.getOrgBookList(jsonObject.toString(), page);

            }
        });

        //重置筛选
        popResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //第二层遍历将选中项置为0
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
     * Index of the date bean checked by a first tap, or -1 before any. clearCheckStatus does not
     * reset it.
     */
    int oldPosition = -1;

    /**
     * Closes the catalog popup and moves the check mark from the previous entry to this one. It
     * then reloads page 0 for the entry's inner code, keeping the current sort and filters.
     */
    @Override
    public void catalogClick(BookClassBean bookClass, BookAdapter.ItemHolder holder, int posotion) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (oldBookClassBean != null) {
            oldBookClassBean.setCheck(false);
        }
        bookClass.setCheck(true);
        oldBookClassBean = bookClass;
        stackBookAdapter.notifyDataSetChanged();
        acStandardAtlasCatalogNameTv.setText(bookClass.getName());
        subLibInnerCode = bookClass.getInnercode();
        getFilterData();
    }

    @Override
    public void catalogClick(BookClassBean bookClass) {

    }

    /**
     * Entry checked last, so the next catalog tap can uncheck it.
     */
    private BookClassBean oldBookClassBean;

    /**
     * These presenter callbacks have no effect on this screen.
     */
    @Override
    public void showDownloadCheckResult(String downloadCheckState) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Unlike showError, this always shows the toast, whether or not isIPLogin is set.
     */
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared by the catalog and filter popups. It calls backgroundAlpha(1f) first, which adds
     * FLAG_DIM_BEHIND again, and then clears the flag, so after dismissal the window is neither
     * faded nor dimmed.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Fades the whole activity window, not just the popup. 0.5 is used while a side popup is open,
     * and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Catalog side popup, created on first use in initCatalogWindow and shown again on later taps.
     */
    private PopupWindow popupWindow;

    /**
     * Detaches this view from the presenter and ends the RxBus subscription. Otherwise a later
     * code-2 event would still run this fragment's handler, which reads from getActivity().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orgBookStackPresenter != null) {
            orgBookStackPresenter.detachView();
        }
        if (subscription != null)
            subscription.unsubscribe();
    }
}
