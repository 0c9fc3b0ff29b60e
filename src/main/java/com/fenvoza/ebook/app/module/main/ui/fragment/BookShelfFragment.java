/*
 * Shows the user's bookshelf in one of two modes: books downloaded to the device, read from a
 * local table through DownLoadBl, or server-side favorites, fetched ten at a time through a
 * presenter. isCollect and the text in bookstackHead track which mode is showing, and the header
 * tap switches between them. Sort taps, popup folder choices and catalog choices change shared
 * state (orderBy, page, favoriteTypeID, isFilter, bookids) and then reload the active list.
 * Presenters answer through the View callbacks here; for example, showFavoritesList fills the list
 * and showUpDataIds finishes building the local list. Global flags in AppContext carry login and
 * catalog state to other screens, and an RxBus subscription reloads login data when events arrive.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.fenvoza.ebook.app.adapter.BookShelfFavoritesAdapter;
import com.fenvoza.ebook.app.adapter.DateSortAdapter;
import com.fenvoza.ebook.app.adapter.FavoritesFileListAdapter;
import com.fenvoza.ebook.app.adapter.LocalDirectoryAdapter;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.SpecialOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.DateSortBean;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryBean;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryDatasBean;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EBookReadingActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.download.presenter.DownLoadCheckBean;
import com.fenvoza.ebook.app.module.download.presenter.DownLoadCheckContract;
import com.fenvoza.ebook.app.module.download.presenter.DownLoadCheckPresenter;
import com.fenvoza.ebook.app.module.download.presenter.DownLoadUpdateContract;
import com.fenvoza.ebook.app.module.download.presenter.DownLoadUpdatePresenter;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.main.presenter.BookShelfFavoritesListContract;
import com.fenvoza.ebook.app.module.main.presenter.BookShelfFavoritesListPresenter;
import com.fenvoza.ebook.app.module.main.ui.activity.BuildFavoritesFolderActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.FavoritesTypeMoveActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.OrgBookStackDownloadActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.PersonalBookStackActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.RenameFavoritesTypeActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.LocalSearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;
import rx.Subscription;

/**
 * Implements several presenter views and adapter listener interfaces, so that every presenter and
 * popup adapter created here calls back into this one object, and all of them share its fields.
 */
public class BookShelfFragment extends BaseLazyFragment implements BookShelfFavoritesListContract.View ,
        DownLoadUpdateContract.View,DownLoadCheckContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, OnItemClickListener, SpecialOnItemClickListener, LocalDirectoryAdapter.OnItemClickListener {

    /**
     * Log tag used by most of the log calls in this fragment.
     */
    private static final String TAG = "BookShelfFragment";
    @BindView(R.id.bookstack_head)
    TextView bookstackHead;
    @BindView(R.id.bookstack_head_title)
    TextView bookstackHeadTitle;
    @BindView(R.id.bookstack_head_search)
    ImageView bookstackHeadSearch;
    @BindView(R.id.fm_bookshelf_localdata_rv)
    RecyclerView fmBookshelfLocaldataRv;
    @BindView(R.id.fm_bookshelf_favoritedata_rv)
    RecyclerView fmBookshelfFavoritedataRv;
    @BindView(R.id.fm_bookshelf_favoritedata_ptr)
    PtrClassicFrameLayout fmBookshelfFavoritedataPtr;
    @BindView(R.id.fm_bookshelf_nosource_ll)
    LinearLayout fmBookshelfNosourceLl;
    @BindView(R.id.fm_bookshelf_add_iv)
    ImageView fmBookshelfAddIv;
    @BindView(R.id.ac_search_detail_select_ll)
    LinearLayout acSearchDetailSelectLl;
    @BindView(R.id.ac_search_detail_date_ll)
    LinearLayout acSearchDetailDateLl;
    @BindView(R.id.ac_search_detail_name_ll)
    LinearLayout acSearchDetailNameLl;
    @BindView(R.id.ac_search_detail_more_ll)
    LinearLayout acSearchDetailMoreLl;
    @BindView(R.id.ac_search_detail_num_ll)
    LinearLayout acSearchDetailNumLl;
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
    /**
     * Declared without a binding.
     */
    ImageView searchPublishDateIv;
    @BindView(R.id.search_publish_date_sort_iv)
    ImageView searchPublishDateSortIv;
    @BindView(R.id.no_msg_tv)
    TextView noMsgTv;
    @BindView(R.id.nosource_iv)
    ImageView nosourceIv;
    @BindView(R.id.ac_search_ll)
    LinearLayout acSearchLl;
    @BindView(R.id.ac_standard_atlas_catalog_left_tv)
    TextView acStandardAtlasCatalogLeftTv;
    @BindView(R.id.ac_standard_atlas_catalog_name_tv)
    TextView acStandardAtlasCatalogNameTv;
    @BindView(R.id.ac_standard_atlas_filter_iv)
    ImageView acStandardAtlasFilterIv;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_book_shelf;
    }

    /**
     * Adapter shared by both modes: initColleactionRv points it at mFavorites and initLoaclDatasRv
     * points it at localDatasList, so it refers to whichever list was set up last.
     */
    BookShelfFavoritesAdapter bookShelfFavoritesAdapter;
    /**
     * Header/footer wrapper around bookShelfFavoritesAdapter; the setup methods recreate it
     * together with that adapter.
     */
    RecyclerAdapterWithHF adapterWithHF;
    BookShelfFavoritesListPresenter bookShelfFavoritesListPresenter;
    /**
     * Folder list shown in the favorites-folder popup; showFavoritesTypeList clears and refills
     * this same list object, so the popup adapter built on it sees the new contents.
     */
    List<FavoritesTypeListBean.DatasBean> favoritesFileList;
    /**
     * Login name read from Config; an empty value is treated as logged out by the
     * TextUtils.isEmpty checks below.
     */
    String showName;
    private String favoritesName;
    private PopupWindow popupWindow;
    View popupWindowView;
    PopupWindow collectionPopupWindow;
    View collectionPopupWindowView;
    private PopupWindow popupLocalWindow;
    RecyclerView favoritesList;
    TextView buildFile;
    TextView catalogTitle;
    FavoritesFileListAdapter favoritesFileListAdapter;
    LocalDirectoryAdapter localDirectoryAdapter;
    RecyclerView mListView;
    PopupWindow window;
    /**
     * Favorite books currently shown; a page-0 response replaces its contents and later pages
     * append to it.
     */
    List<FavoritesTypeListBean.DatasBean> mFavorites;
    /**
     * Rows from the most recent local query, in the order that query returned; item clicks in
     * local mode index into it.
     */
    List<FavoritesTypeListBean.DatasBean> localDatasList;
    /**
     * Zero-based favorites page index; loadMore raises it before requesting, and failures lower it
     * again so the same page is asked for next time.
     */
    int page = 0;
    String bId;
    /**
     * The sort strings hold "asc" or "desc" and are passed to initLoaclDatas, which picks the
     * ascending or descending query from them.
     */
    String sortCode = "desc";
    String sortTitle = "desc";
    String sortDate = "desc";
    /**
     * Set once a catalog entry is chosen; from then on, local queries are limited to the ids in
     * bookids.
     */
    boolean isFilter = false;
    private List<String> mAllBookIdStrList;
    /**
     * Folder id sent with favorites requests; 0 is used for the all-folders view that the fragment
     * starts on.
     */
    int favoriteTypeID;
    DataTable dt;
    String localCatalogTitle = "全部";
    /**
     * When true, the next local load with a network sends the update check; initLoaclDatas clears
     * it after sending.
     */
    private boolean isFirst = false;
    //排序相关
    DateSortBean dateSortBean_01 = new DateSortBean();
    DateSortBean dateSortBean_02 = new DateSortBean();
    DateSortBean dateSortBean_03 = new DateSortBean();
    private List<DateSortBean> dateSortBeanList;
    private DateSortAdapter dateSortAdapter;
    /**
     * The number and title sort states use the same codes: 0 means not yet used, 1 means the last
     * tap sorted descending, 2 means ascending.
     */
    private int isNumSortUp = 0;
    private int isTitleSortUp = 0;
    /**
     * Index of the date-sort item that is checked, or -1 when none has been; it lets a new choice
     * uncheck the previous one.
     */
    int oldPosition = -1;
    /**
     * Server sort key sent with favorites requests, such as "title_up" or "bookcode_down"; empty
     * means the default order.
     */
    private String orderBy = "";
    private boolean isBuildCollection;
    private FavoritesTypeListBean.DatasBean oldFavoritesBean;
    View downloaPopupWindowView;
    TextView downLoadOrg;
    TextView downLoadPersonal;
    View downLoadDivide;
    PopupWindow downloadPopupWindow;
    boolean isCollect = false;
    Subscription subscription;
    private int from = 0;
    private Context context = null;
    private List<DownloadBookDirectoryDatasBean> mList;
    private DownLoadUpdatePresenter updatePresenter;
    private DownLoadCheckPresenter checkPresenter;
    private boolean isCollectResume;
    /**
     * Index of the folder last chosen or renamed; showFavoritesTypeList checks that folder again
     * after the list reloads.
     */
    private int pos;
    /**
     * Comma-separated book ids used by the filtered local queries: either all local ids or the ids
     * of the chosen catalog entry.
     */
    String bookids;
    /**
     * Every downloaded book, unfiltered; getAllBookidStr builds its id list from this.
     */
    List<FavoritesTypeListBean.DatasBean> localAllDatasList = new ArrayList<>();
    private DownloadBookDirectoryDatasBean oldDownloadBookDirectoryDatasBean;
    /**
     * Read from Config; when true, the header tap refuses to open favorites.
     */
    boolean isIPLogin;

    /**
     * Chooses the starting mode from AppContext.isMyCollection, a one-shot flag that is reset here
     * so later creations open on the local list. Login fields are loaded first because both modes
     * send showName in their requests.
     */
    @Override
    protected void initViews() {
        initDatas();
        // Subscribes to RxBus events; onDestroy unsubscribes through the stored subscription.
        updateUserInfo();//更新监听
        favoritesFileList = new ArrayList<>();
        localDatasList = new ArrayList<>();
        mFavorites = new ArrayList<>();
        // Created before either branch below, because both the favorites requests and the catalog
        // request go through this presenter.
        bookShelfFavoritesListPresenter = new BookShelfFavoritesListPresenter();
        bookShelfFavoritesListPresenter.attachView(this);
        // Favorites open on the all-folders view with the all-text label.
        favoriteTypeID = 0;
        favoritesName = getResources().getString(R.string.all_text);

        /**
         * 更新接口相关
         * */
        updatePresenter = new DownLoadUpdatePresenter();
        updatePresenter.attachView(this);
        checkPresenter = new DownLoadCheckPresenter();
        checkPresenter.attachView(this);
        if (AppContext.isMyCollection) {
            AppContext.isMyCollection = false;
            fmBookshelfFavoritedataPtr.setVisibility(View.VISIBLE);
            acSearchDetailSelectLl.setVisibility(View.GONE);
            bookstackHeadTitle.setText(getResources().getString(R.string.favorites));
            bookstackHead.setText(getResources().getString(R.string.local));
            acStandardAtlasCatalogLeftTv.setVisibility(View.VISIBLE);
            acStandardAtlasCatalogLeftTv.setText(getResources().getString(R.string.edit));
            fmBookshelfAddIv.setVisibility(View.GONE);
            // Builds the list and schedules the auto-refresh that loads page 0; then requests the
            // folder list used by the filter popup.
            initColleactionRv();
            initFavoritesData();
            AppContext.isMyCollection = false;
            isCollect = true;

        } else {
            isCollect = false;
            // Arms the update check for the first local load below.
            isFirst = true;
            fmBookshelfFavoritedataPtr.setVisibility(View.GONE);
            acSearchDetailSelectLl.setVisibility(View.GONE);
            bookstackHeadTitle.setText(getResources().getString(R.string.local));
            bookstackHead.setText(getResources().getString(R.string.favorites));
            acStandardAtlasCatalogLeftTv.setVisibility(View.VISIBLE);
            acStandardAtlasCatalogLeftTv.setText(getResources().getString(R.string.edit));
            fmBookshelfAddIv.setVisibility(View.VISIBLE);
            // Must run before initLoaclDatas: it fills localAllDatasList and, with no filter
            // active, sets bookids, which the filtered queries and the catalog request both read.
            initLoaclAllDatas();
            initLoaclDatas(0, "default");
            Log.e(TAG, "initViews====: " + AppContext.isLoadBookDirectory);
            // The catalog is fetched only when AppContext has none cached and there is at least
            // one local book; showDownloadBookDirectoryList sets the flag once it arrives, so
            // later loads skip the request.
            if (!AppContext.isLoadBookDirectory && localDatasList.size() !=0){
                initFilterDatas();//获取目录信息
            }
        }
    }

    /**
     * Reloads the login fields from Config; the RxBus event with code 5 calls this so a login
     * elsewhere is seen without rebuilding the views.
     */
    public void initDatas() {
        showName = Config.getValue(getActivity(), "showName");
        bId = Config.getValue(getActivity(), "BID");
        isIPLogin = Config.getBooleanValue(getActivity(), "isIPLogin");
    }

    /**
     * Repeats the local-mode branch of initViews with fresh login fields; RxBus event code 2 calls
     * it to put the fragment back on the local list and arm the update check again.
     */
    public void initLocalDatas() {
        showName = Config.getValue(getActivity(), "showName");
        bId = Config.getValue(getActivity(), "BID");
        isIPLogin = Config.getBooleanValue(getActivity(), "isIPLogin");
        isCollect = false;
        isFirst = true;
        bookstackHeadTitle.setText(getResources().getString(R.string.local));
        bookstackHead.setText(getResources().getString(R.string.favorites));
        acStandardAtlasCatalogLeftTv.setVisibility(View.VISIBLE);
        acStandardAtlasCatalogLeftTv.setText(getResources().getString(R.string.edit));
        fmBookshelfAddIv.setVisibility(View.VISIBLE);
        initLoaclAllDatas();
        initLoaclDatas(0, "default");
        Log.e(TAG, "initViews====: " + AppContext.isLoadBookDirectory);
        if (!AppContext.isLoadBookDirectory && localDatasList.size() !=0){
            initFilterDatas();//获取目录信息
        }
    }

    /**
     * Sets up the favorites list over mFavorites and its pull-to-refresh. onResume and the header
     * tap call it again, so each call makes a new adapter and registers a new handler.
     */
    public void initColleactionRv() {
        fmBookshelfFavoritedataRv.setHasFixedSize(true);
        fmBookshelfFavoritedataRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        fmBookshelfFavoritedataRv.setLayoutManager(manager);
        acStandardAtlasCatalogNameTv.setText(favoritesName);
        bookShelfFavoritesAdapter = new BookShelfFavoritesAdapter(mFavorites, getActivity());
        adapterWithHF = new RecyclerAdapterWithHF(bookShelfFavoritesAdapter);
        fmBookshelfFavoritedataRv.setAdapter(adapterWithHF);
        fmBookshelfFavoritedataPtr.setAutoLoadMoreEnable(true);
        fmBookshelfFavoritedataPtr.disableWhenHorizontalMove(true);
        // The 150 ms delay lets the frame layout finish laying out before autoRefresh starts, and
        // that refresh runs onRefreshBegin below to load page 0.
        fmBookshelfFavoritedataPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                fmBookshelfFavoritedataPtr.autoRefresh(true);
            }
        }, 150);
        fmBookshelfFavoritedataPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull always restarts from the first page, so showFavoritesList replaces the
                // list instead of appending.
                page = 0;
                if (isNetworkAvailable()) {
                    // Without a login name no request is sent at all.
                    if (!TextUtils.isEmpty(showName)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("showname", showName);
                            jsonObject.put("favoriteTypeID", favoriteTypeID);
                            jsonObject.put("pageIndex", page);
                            // The page size of 10 is what showFavoritesList compares against to
                            // decide whether more pages exist.
                            jsonObject.put("pageSize", 10);
                            jsonObject.put("orderBy", orderBy);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.e("init", "params==:" + jsonObject.toString());
                        bookShelfFavoritesListPresenter.getFavoritesList(jsonObject.toString());
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
                    // Offline, the favorites list is hidden instead of being left showing stale
                    // rows.
                    fmBookshelfFavoritedataPtr.setVisibility(View.GONE);
                }
            }

        });
        fmBookshelfFavoritedataPtr.setOnLoadMoreListener(this);
        adapterWithHF.setOnItemClickListener(this);

    }

    /**
     * Ends whichever indicator is running, judged by page: the refresh for page 0, otherwise
     * load-more. It then lowers page so a retry asks for the same page; for example, a failed page
     * 2 leaves page at 1, and the next loadMore requests 2 again.
     */
    @Override
    public void showError() {
        Toast.makeText(getActivity(), getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        fmBookshelfFavoritedataPtr.setVisibility(View.GONE);
        if (page == 0) {
            fmBookshelfFavoritedataPtr.refreshComplete();
        } else {
            fmBookshelfFavoritedataPtr.loadMoreComplete(true);
        }
        if (page > 0) {
            page--;
        }
    }


    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Page 0 replaces mFavorites and later pages append to it. A page with fewer than 10 items
     * turns load-more off: for example, 7 items on page 0 call setLoadMoreEnable(false), and 10
     * items on page 2 leave it on. A null or empty result hides the list and shows the empty panel
     * with the favorites message.
     */
    @Override
    public void showFavoritesList(List<FavoritesTypeListBean.DatasBean> favoritesList) {
        if (favoritesList != null && favoritesList.size() != 0) {
            fmBookshelfFavoritedataPtr.setVisibility(View.VISIBLE);
            fmBookshelfNosourceLl.setVisibility(View.GONE);
            if (page == 0) {
                mFavorites.clear();
                mFavorites.addAll(favoritesList);
                bookShelfFavoritesAdapter.notifyDataSetChanged();
                fmBookshelfFavoritedataPtr.refreshComplete();
                if ((favoritesList != null && favoritesList.size() < 10) || favoritesList == null) {
                    fmBookshelfFavoritedataPtr.setLoadMoreEnable(false);
                } else {
                    fmBookshelfFavoritedataPtr.setLoadMoreEnable(true);
                }
            } else {
                mFavorites.addAll(favoritesList);
                bookShelfFavoritesAdapter.notifyDataSetChanged();
                if ((favoritesList != null && favoritesList.size() < 10) || favoritesList == null) {
                    fmBookshelfFavoritedataPtr.loadMoreComplete(false);
                } else {
                    fmBookshelfFavoritedataPtr.loadMoreComplete(true);
                }
            }
        } else {
            fmBookshelfFavoritedataPtr.setVisibility(View.GONE);
            fmBookshelfNosourceLl.setVisibility(View.VISIBLE);
            noMsgTv.setText(getActivity().getResources().getString(R.string.bookshelf_favorites_nores));
        }
        // Runs in every branch, so the refresh indicator also stops after load-more responses and
        // empty results.
        fmBookshelfFavoritedataPtr.refreshComplete();
    }

    /**
     * Called when the server has nothing further: on page 0 it ends the refresh and stops
     * load-more; on later pages it ends load-more with no further pages allowed.
     */
    @Override
    public void showNoMore() {
        if (page == 0) {
            fmBookshelfFavoritedataPtr.refreshComplete();
            fmBookshelfFavoritedataPtr.setLoadMoreEnable(false);
        } else {
            fmBookshelfFavoritedataPtr.loadMoreComplete(false);
        }
    }

    /**
     * Empty: both lists are loaded from initViews and onResume instead of the base class's
     * lazy-load hook.
     */
    @Override
    public void loadData() {

    }

    /**
     * Increments page before building the request, so the request carries the next index. Offline,
     * it undoes the increment and ends the load-more state at once.
     */
    @Override
    public void loadMore() {
        page++;
        if (isNetworkAvailable()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("showname", showName);
                jsonObject.put("favoriteTypeID", favoriteTypeID);
                jsonObject.put("pageIndex", page);
                jsonObject.put("pageSize", 10);
                jsonObject.put("orderBy", orderBy);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("loadMore", "params==：" + jsonObject.toString());
            bookShelfFavoritesListPresenter.getFavoritesList(jsonObject.toString());
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
            page--;
            fmBookshelfFavoritedataPtr.loadMoreComplete(true);
        }

    }

    /**
     * Empty completion callback of the view contract; list and indicator updates happen in the
     * show methods.
     */
    @Override
    public void complete() {


    }

    /**
     * Builds and shows the date-sort popup under the sort bar. The three DateSortBean fields are
     * reused on every opening, so their checked and direction state carries over, while the list,
     * adapter and window are new each time. Names come from resources, and onItemClickListener
     * maps them to sort keys by comparing them with string literals.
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
        dateSortAdapter.setOnItemClickListener(this);
        sortRv.setAdapter(dateSortAdapter);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAsDropDown(acSearchLl, 0, 0);

    }

    /**
     * Unchecks every date-sort item; it does nothing until the popup has been opened once, because
     * dateSortBeanList stays null until then. oldPosition is left as it is.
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
     * Handles a date-sort choice. isSecondChecked is 0 when unused, 1 for ascending and 2 for
     * descending. The first tap on an item sorts ascending, and each later tap on it flips the
     * direction. For the publish-date item the taps go publishdate_up, then publishdate_down, then
     * publishdate_up again. Local queries use type 3, 4 or 5 for the three date columns.
     */
    @Override
    public void onItemClickListener(int position) {
        DateSortBean dateBean = dateSortBeanList.get(position);
        boolean isChecked = dateBean.isChecked();
        searchPublishDateTv.setText(dateBean.getName());
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.head_blue));
        // The item was already chosen, so only its direction flips; the other sort controls are
        // greyed out because the date sort replaces them.
        if (isChecked) {//是第二点击
            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);
            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);
            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
            if (1 == dateBean.getIsSecondChecked()) {
                dateBean.setIsSecondChecked(2);
                searchPublishDateSortIv.setVisibility(View.VISIBLE);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_down_bg);
                sortDate = "desc";
                if ("发布日期".equals(dateBean.getName())) {
                    orderBy = "publishdate_down";
                } else if ("实施日期".equals(dateBean.getName())) {
                    orderBy = "implementationtime_down";
                } else if ("废止日期".equals(dateBean.getName())) {
                    orderBy = "abolishdate_down";
                }

            } else {
                dateBean.setIsSecondChecked(1);
                searchPublishDateSortIv.setVisibility(View.VISIBLE);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);
                sortDate = "asc";
                if ("发布日期".equals(dateBean.getName())) {
                    orderBy = "publishdate_up";
                } else if ("实施日期".equals(dateBean.getName())) {
                    orderBy = "implementationtime_up";
                } else if ("废止日期".equals(dateBean.getName())) {
                    orderBy = "abolishdate_up";
                }
            }
            // The header text, not isCollect, decides the mode here; the literal has to match the
            // label that favorites mode puts in bookstackHead.
            if ("本地".equals(bookstackHead.getText())) {//收藏
                initCollectionFilterData();
            } else {
                if ("发布日期".equals(dateBean.getName())) {
                    initLoaclDatas(3, sortDate);
                } else if ("实施日期".equals(dateBean.getName())) {
                    initLoaclDatas(4, sortDate);
                } else if ("废止日期".equals(dateBean.getName())) {
                    initLoaclDatas(5, sortDate);
                }
                if (!AppContext.isLoadBookDirectory && localDatasList.size() !=0){
                    initFilterDatas();
                }
            }

        } else {//第一次点击
            // Unchecks the previously chosen item so only one date sort is ever marked.
            if (oldPosition != -1) {
                DateSortBean oldDateBean = dateSortBeanList.get(oldPosition);
                oldDateBean.setChecked(false);
                oldDateBean.setIsSecondChecked(0);
            }

            oldPosition = position;

            dateBean.setChecked(true);
            dateBean.setIsSecondChecked(1);
            searchPublishDateSortIv.setVisibility(View.VISIBLE);
            searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);
            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);
            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);
            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
            // A first choice always starts ascending, whatever direction the item had before.
            sortDate = "asc";
            if ("发布日期".equals(dateBean.getName())) {
                orderBy = "publishdate_up";
            } else if ("实施日期".equals(dateBean.getName())) {
                orderBy = "implementationtime_up";
            } else if ("废止日期".equals(dateBean.getName())) {
                orderBy = "abolishdate_up";
            }
            if ("本地".equals(bookstackHead.getText())) {//收藏
                initCollectionFilterData();
            } else {
                if ("发布日期".equals(dateBean.getName())) {
                    initLoaclDatas(3, sortDate);
                } else if ("实施日期".equals(dateBean.getName())) {
                    initLoaclDatas(4, sortDate);
                } else if ("废止日期".equals(dateBean.getName())) {
                    initLoaclDatas(5, sortDate);
                }
                if (!AppContext.isLoadBookDirectory && localDatasList.size() !=0){
                    initFilterDatas();
                }
            }
        }
        // Redraws the popup list so it shows the new checked item and direction before the window
        // closes.
        dateSortAdapter.notifyDataSetChanged();
        if (window != null)
            window.dismiss();
        // After the popup closes, the active list reloads with the chosen order: favorites restart
        // at page 0 with the new orderBy, and the local list reruns the date query.
        if (isCollect) {
            page = 0;
            JSONObject jsonDate = new JSONObject();
            try {
                jsonDate.put("showname", showName);
                jsonDate.put("favoriteTypeID", favoriteTypeID);
                jsonDate.put("pageIndex", page);
                jsonDate.put("pageSize", 10);
                jsonDate.put("orderBy", orderBy);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("init", jsonDate.toString());
            bookShelfFavoritesListPresenter.getFavoritesList(jsonDate.toString());

        } else {
            if ("发布日期".equals(dateBean.getName())) {
                initLoaclDatas(3, sortDate);
            } else if ("实施日期".equals(dateBean.getName())) {
                initLoaclDatas(4, sortDate);
            } else if ("废止日期".equals(dateBean.getName())) {
                initLoaclDatas(5, sortDate);
            }
            if (!AppContext.isLoadBookDirectory && localDatasList.size() !=0){
                initFilterDatas();////获取目录信息
            }
        }

    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false if the connectivity service
     * is missing or none is connected; each network's state and type are printed while checking.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 收藏夹目录数据
     */
    public void initFavoritesData() {
        if (isNetworkAvailable()) {
            if (!TextUtils.isEmpty(showName)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("showname", showName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e(TAG , "initFavoritesData: " +jsonObject.toString());
                bookShelfFavoritesListPresenter.getFavoritesTypeList(jsonObject.toString());
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * One handler for the header, search, sort bar, add, edit and filter controls; the id picks
     * the branch.
     */
    @OnClick({R.id.bookstack_head, R.id.bookstack_head_search, R.id.ac_search_detail_date_ll, R.id.ac_search_detail_more_ll, R.id.ac_search_detail_name_ll
            , R.id.ac_search_detail_num_ll, R.id.fm_bookshelf_add_iv, R.id.ac_standard_atlas_catalog_left_tv, R.id.ac_standard_atlas_filter_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_search_detail_date_ll:
                initDateSortPop();
                break;
            // Before switching modes, resets the date popup state and all sort highlights so the
            // new mode starts in the default order.
            case R.id.bookstack_head:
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

                if ("本地".equals(bookstackHead.getText())) {
                    Log.e(TAG, "onClick: ===");
                    // Leaving favorites resets the folder and sort key, so reopening favorites
                    // starts on all folders in the default order.
                    favoriteTypeID = 0;
                    orderBy = "";
                    acStandardAtlasCatalogNameTv.setText(localCatalogTitle);
                    fmBookshelfFavoritedataPtr.setVisibility(View.GONE);
                    bookstackHeadTitle.setText(getResources().getString(R.string.local));
                    bookstackHead.setText(getResources().getString(R.string.favorites));
                    fmBookshelfAddIv.setVisibility(View.VISIBLE);
                    // Empties the favorites rows so they are not shown stale when favorites open
                    // again.
                    mFavorites.clear();
                    bookShelfFavoritesAdapter.notifyDataSetChanged();
                    isCollect = false;
                    initLoaclDatas(0, "default");//全部目录
                    if (!AppContext.isLoadBookDirectory && localDatasList.size() !=0){
                        initFilterDatas();////获取目录信息
                    }
                } else {
                    // Users logged in by IP cannot open favorites. The tap ends here, and the
                    // local list stays on screen.
                    if (isIPLogin){
                        Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.iplogintip),Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        // The local list is hidden on both paths below: either the login screen
                        // opens or the favorites list replaces it.
                        fmBookshelfLocaldataRv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(showName)) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            AppContext.isBookShelfLogin = true;
                            startActivity(intent);
                        } else {
                            isCollect = true;
                            fmBookshelfFavoritedataPtr.setVisibility(View.VISIBLE);
                            bookstackHeadTitle.setText(getResources().getString(R.string.favorites));
                            bookstackHead.setText(getResources().getString(R.string.local));
                            // A new presenter is attached on each switch; onDestroy detaches only
                            // the one held last.
                            bookShelfFavoritesListPresenter = new BookShelfFavoritesListPresenter();
                            bookShelfFavoritesListPresenter.attachView(this);
                            initColleactionRv();

                            initFavoritesData();
                            // The all label is set directly here, while favoriteTypeID keeps
                            // whatever value it had.
                            acStandardAtlasCatalogNameTv.setText("全部");
                            fmBookshelfAddIv.setVisibility(View.GONE);
                        }
                    }

                }
                break;
            case R.id.bookstack_head_search:
                AppContext.isBookShelfLogin = true;
                // Search opens a different screen depending on the title literal: one for
                // favorites and one for local books.
                if ("收藏".equals(bookstackHeadTitle.getText().toString().trim())) {
                    Intent searchIntent = new Intent(getActivity(), HistorySearchActivity.class);
                    startActivity(searchIntent);
                } else {
                    Intent searchIntent = new Intent(getActivity(), LocalSearchActivity.class);
                    startActivity(searchIntent);
                }
                break;
            case R.id.fm_bookshelf_add_iv://添加按钮
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.onclick_download_tip), Toast.LENGTH_SHORT).show();
                break;
            // Clears every sort state and orderBy, then reloads the active list in its default
            // order.
            case R.id.ac_search_detail_more_ll: //更多
                isNumSortUp = 0;
                isTitleSortUp = 0;
                orderBy = "";
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.head_blue));
                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumIv.setImageResource(R.mipmap.sort_bg);
                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText("日期排序");
                searchPublishDateSortIv.setVisibility(View.GONE);
                if ("本地".equals(bookstackHead.getText())) {//收藏
                    initCollectionFilterData();
                } else {
                    initLoaclDatas(0, "default");
                    if (!AppContext.isLoadBookDirectory && localDatasList.size() !=0){
                        initFilterDatas();
                    }

                }

                break;
            // Title sort cycles between ascending and descending. From an unused state (0), a tap
            // goes to 2 with title_up; the next tap goes to 1 with title_down; the one after goes
            // back to 2. The number sort is reset to 0, so switching to it later starts ascending.
            // Local mode uses query type 2 with sortTitle.
            case R.id.ac_search_detail_name_ll: //名称排序
                isNumSortUp = 0;
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameTv.setTextColor(getResources().getColor(R.color.head_blue));
                if (1 == isTitleSortUp) {
                    isTitleSortUp = 2;
                    orderBy = "title_up";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                    sortTitle = "asc";
                } else if (2 == isTitleSortUp) {
                    isTitleSortUp = 1;
                    orderBy = "title_down";
                    searchNameIv.setImageResource(R.mipmap.sort_down_bg);
                    sortTitle = "desc";
                } else {
                    isTitleSortUp = 2;
                    orderBy = "title_up";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                    sortTitle = "asc";
                }
                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                if ("本地".equals(bookstackHead.getText())) {//收藏
                    initCollectionFilterData();
                } else {
                    Log.e("title", "====sortTitle" + sortTitle);
                    initLoaclDatas(2, sortTitle);
                    if (!AppContext.isLoadBookDirectory && localDatasList.size() !=0){
                        initFilterDatas();////获取目录信息
                    }
                }
                break;
            // Works like the title sort, but on book code: 0 or 1 goes to 2 with bookcode_up, and
            // 2 goes to 1 with bookcode_down. It resets the title state and uses local query type
            // 1 with sortCode.
            case R.id.ac_search_detail_num_ll://编号
                isTitleSortUp = 0;
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumTv.setTextColor(getResources().getColor(R.color.head_blue));
                if (1 == isNumSortUp) {
                    isNumSortUp = 2;
                    orderBy = "bookcode_up";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                    sortCode = "asc";
                } else if (2 == isNumSortUp) {
                    isNumSortUp = 1;
                    orderBy = "bookcode_down";
                    searchNumIv.setImageResource(R.mipmap.sort_down_bg);
                    sortCode = "desc";

                } else {
                    isNumSortUp = 2;
                    orderBy = "bookcode_up";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                    sortCode = "asc";
                }
                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                if ("本地".equals(bookstackHead.getText())) {//收藏
                    initCollectionFilterData();
                } else {
                    Log.e("code", "====sortCode" + sortCode);
                    initLoaclDatas(1, sortCode);
                    if (!AppContext.isLoadBookDirectory && localDatasList.size() !=0){
                        initFilterDatas();////获取目录信息
                    }
                }
                break;
            // In favorites mode this opens the move/edit screen for the current folder, passing
            // its id and the name shown; in local mode it only shows the download hint.
            case R.id.ac_standard_atlas_catalog_left_tv:
                AppContext.isBookShelfLogin = true;
                if ("本地".equals(bookstackHead.getText())) {//收藏夹编辑
                    Intent intent = new Intent(getActivity(), FavoritesTypeMoveActivity.class);
                    intent.putExtra("favoriteTypeID", String.valueOf(favoriteTypeID));
                    intent.putExtra("favoriteTypeName", acStandardAtlasCatalogNameTv.getText().toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.onclick_download_tip), Toast.LENGTH_SHORT).show();
                }
                break;
            // The folder popup exists only for favorites; local mode shows the download hint
            // instead.
            case R.id.ac_standard_atlas_filter_iv: //popwindow筛选
                if (isCollect) {
                    initFavoritesRv();
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.onclick_download_tip), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * @des 获取筛选目录数据
     */
    private void initFilterDatas() {
        if (isNetworkAvailable()) {
            if (showName != null) {
                mList = new ArrayList<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("bookIDs", getAllBookidStr());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bookShelfFavoritesListPresenter.getDownloadBookDirectoryList(jsonObject.toString());
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @des 获取所有图书id
     */
    public String getAllBookidStr() {
        String result;
        StringBuffer sb = new StringBuffer();
        mAllBookIdStrList = new ArrayList<>();
        for (FavoritesTypeListBean.DatasBean bean : localAllDatasList) {
            mAllBookIdStrList.add(bean.getBookid());
        }
        if (mAllBookIdStrList == null || mAllBookIdStrList.size() == 0) {

        } else {
            if (mAllBookIdStrList.size() == 1) {
                sb = sb.append(mAllBookIdStrList.get(0));
            } else {
                for (int i = 0; i < mAllBookIdStrList.size(); i++) {
                    if (i == mAllBookIdStrList.size() - 1) {
                        sb = sb.append(mAllBookIdStrList.get(i).toString());
                    } else {
                        sb = sb.append(mAllBookIdStrList.get(i).toString() + ",");
                    }
                }
            }
        }
        Log.e("bookids", "===bookids" + sb.toString());
        result = sb.toString();
        return result;
    }

    /**
     * @des 按当前排序重新获取收藏列表
     */
    public void initCollectionFilterData() {
        page = 0;
        JSONObject jsonBookCode = new JSONObject();
        try {
            jsonBookCode.put("showname", showName);
            jsonBookCode.put("favoriteTypeID", favoriteTypeID);
            jsonBookCode.put("pageIndex", page);
            jsonBookCode.put("pageSize", 10);
            jsonBookCode.put("orderBy", orderBy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("initCollectionFilter", "--" + jsonBookCode.toString());
        bookShelfFavoritesListPresenter.getFavoritesList(jsonBookCode.toString());
    }

    /**
     * 下载pop弹窗
     */
    protected void initPopupWindow(String hasPriv) {
        if (!AppContext.isOpenDownLoad) {
            Toast.makeText(getActivity(), "暂不支持下载，请在线阅读", Toast.LENGTH_SHORT).show();
            return;
        }
        from = SearchDetailActivity.Location.BOTTOM.ordinal();
        downloaPopupWindowView = getActivity().getLayoutInflater().inflate(R.layout.layout_pop_download, null);
        downLoadOrg = (TextView) downloaPopupWindowView.findViewById(R.id.pop_download_org);
        downLoadPersonal = (TextView) downloaPopupWindowView.findViewById(R.id.pop_download_personal);
        downLoadDivide = (View) downloaPopupWindowView.findViewById(R.id.pop_download_divid_view);
        if (("1".equals(hasPriv))) {
            downLoadOrg.setVisibility(View.VISIBLE);
            downLoadDivide.setVisibility(View.VISIBLE);
            AppContext.isHasPriv = "1";
        } else {
            downLoadOrg.setVisibility(View.GONE);
            downLoadDivide.setVisibility(View.GONE);
            AppContext.isHasPriv = "0";
        }
        if (downloadPopupWindow == null) {
            downloadPopupWindow = new PopupWindow(downloaPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            downloadPopupWindow.setContentView(downloaPopupWindowView);
        }
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        downloadPopupWindow.setBackgroundDrawable(dw);
        downloadPopupWindow.setFocusable(true);
        View rootview = getActivity().getLayoutInflater().inflate(R.layout.layout_fm_book_shelf, null);
        downloadPopupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        downloadPopupWindow.setOnDismissListener(new BookShelfFragment.popupDismissListener());

        downLoadOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //机构下载
                if (downloadPopupWindow != null) {
                    downloadPopupWindow.dismiss();
                }
                AppContext.isBookShelfLogin = true;
                // The organisation download needs a BID from Config; an empty one sends the user
                // to log in first.
                if ("".equals(bId)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent personalIntent = new Intent(getActivity(), OrgBookStackDownloadActivity.class);
                    startActivity(personalIntent);
                }
            }
        });
        downLoadPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//个人下载
                if (downloadPopupWindow != null) {
                    downloadPopupWindow.dismiss();
                }
                AppContext.isBookShelfLogin = true;
                // The personal download needs a login name; an empty one sends the user to log in
                // instead.
                if (!"".equals(showName)) {
                    Intent personalIntent = new Intent(getActivity(), PersonalBookStackActivity.class);
                    startActivity(personalIntent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        backgroundAlpha(0.5f);
        downloadPopupWindow.setOnDismissListener(new BookShelfFragment.popupDismissListener());
    }

    /**
     * Reloads the active mode every time the fragment resumes, so that returning from the login,
     * rename, build-folder, move or reading screens shows current data. In favorites mode this
     * rebuilds the list and refreshes page 0 and the folders; in local mode it reruns the full and
     * default queries.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isCollect) {
            initColleactionRv();
            initFavoritesData();
        } else {
            Log.e("isFilter", "" + isFilter);
            initLoaclAllDatas();
            initLoaclDatas(0, "default");//全部目录
            if (!AppContext.isLoadBookDirectory && localDatasList.size() !=0){
                initFilterDatas();////获取目录信息
            }
        }

    }

    /**
     * Loads local books into localDatasList. type is the column code used by the callers (0
     * default, 1 book code, 2 title, 3 to 5 the date columns), and sort picks the descending
     * query, the ascending query, or, for any other value such as "default", the newest-first
     * query. With isFilter set, every query is limited to bookids.
     */
    public void initLoaclDatas(int type, String sort) {
        showName = Config.getValue(getActivity(), "showName");
        // Runs before any query on the download table.
        DownLoadBl.creatEbook_download();
        if (isFilter) {
            if ("desc".equals(sort)) {
                dt = DownLoadBl.initFilterSortDescDownloadData(showName, type, bookids);
            } else if ("asc".equals(sort)) {
                dt = DownLoadBl.initFilterSortAscDownloadData(showName, type, bookids);
            } else {
                dt = DownLoadBl.initLocalListData(showName, bookids); //默认排序（最新）
            }
        } else {
            if ("desc".equals(sort)) {
                dt = DownLoadBl.initSortDescDownloadData(showName, type);
            } else if ("asc".equals(sort)) {
                dt = DownLoadBl.initSortAscDownloadData(showName, type);
            } else {
                dt = DownLoadBl.initDownloadedDataForBook(showName); //全部排序（最新）
            }
        }
        Log.e("boolshelfFragment", "===boolshelfFragment count:" + dt.getRowCount());
        fmBookshelfFavoritedataPtr.setVisibility(View.GONE);
        // When nothing is found, the empty panel uses its image to tell apart being offline from
        // having no downloads.
        if (dt == null || dt.getRowCount() == 0) {
            fmBookshelfLocaldataRv.setVisibility(View.GONE);
            fmBookshelfNosourceLl.setVisibility(View.VISIBLE);
            noMsgTv.setText(getActivity().getResources().getString(R.string.onclick_download_tip));
            if (isNetworkAvailable()) {
                nosourceIv.setImageResource(R.mipmap.nores_bg);
            } else {
                nosourceIv.setImageResource(R.mipmap.no_network);
            }
        } else {
            fmBookshelfNosourceLl.setVisibility(View.GONE);
            // The list is cleared only when rows came back, so each row is mapped in query order
            // to a bean; the bookID/downloadTime pairs collected alongside are used for the update
            // check.
            localDatasList.clear();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < dt.getRowCount(); i++) {
                FavoritesTypeListBean.DatasBean favoritesTypeListBean = new FavoritesTypeListBean.DatasBean();
                favoritesTypeListBean.setTitle(dt.get(i).getString("title"));
                favoritesTypeListBean.setBookcode(dt.get(i).getString("bookcode"));
                favoritesTypeListBean.setBookid(dt.get(i).getString("id"));
                favoritesTypeListBean.setImplementationtime(dt.get(i).getString("implementtime"));
                favoritesTypeListBean.setPublishdate(dt.get(i).getString("publishtime"));
                favoritesTypeListBean.setAddtime(dt.get(i).getString("addtime"));
                favoritesTypeListBean.setAbolishdate(dt.get(i).getString("scraptime"));
                favoritesTypeListBean.setAbolish(dt.get(i).getString("status"));

                localDatasList.add(favoritesTypeListBean);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("bookID", dt.get(i).get("id"));
                    jsonObject.put("downloadTime", dt.get(i).get("addtime"));
                    jsonArray.put(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only the first load after isFirst is armed sends the update check, and then the list
            // is built in showUpDataIds instead of here. Offline, isFirst stays true, so the next
            // load with a network does the check.
            if (isNetworkAvailable() && isFirst) {
                try {
                    String json = jsonArray.toString();
                    JSONObject jsonObject = new JSONObject();
                    // The array is stored as a JSON string inside the object, so the payload looks
                    // like {"bookInfo":"[{\"bookID\":...}]"} rather than a nested array.
                    jsonObject.put("bookInfo", json);
                    updatePresenter.getUpdateDataIds(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isFirst = false;
            } else {
                initLoaclDatasRv();
            }
        }
    }

    @Override
    public void showUpDataIds(final String ids) {
        System.out.println("ids" + ids);
        initLoaclDatasRv();
        if (!StringUtil.isEmpty(ids)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("您有图书可更新，是否更新？")
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (TextUtils.isEmpty(showName)) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("showname", showName);
                                    jsonObject.put("bookID", ids);
                                    checkPresenter.getCheckData(jsonObject.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    @Override
    public void showcheckData(List<DownLoadCheckBean.BookInfo> bookInfos) {
        if (bookInfos == null) {
            return;
        }
        if (DownLoadBl.updateData(bookInfos, showName)) { //更新数据库成功
            for (DownLoadCheckBean.BookInfo bookInfo : bookInfos) {
                String path = DownLoadBl.getDownLoadPath(showName, "" + bookInfo.getBookid());
                boolean isDeleted = DownLoadBl.deleteDownLoadedFile(path);
                if (!isDeleted) {
                    Toast.makeText(getActivity(), "更新失败", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    public void showErrorMessage(String ErrorMessage) {
        Toast.makeText(getActivity(), ErrorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the local list and hides the favorites one, making a new adapter over localDatasList
     * each time. It replaces the adapter fields shared with favorites mode, and item clicks come
     * back to onItemClick.
     */
    private void initLoaclDatasRv() {
        fmBookshelfLocaldataRv.setVisibility(View.VISIBLE);
        fmBookshelfFavoritedataPtr.setVisibility(View.GONE);
        fmBookshelfLocaldataRv.setHasFixedSize(true);
        fmBookshelfLocaldataRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        fmBookshelfLocaldataRv.setLayoutManager(manager);
        bookShelfFavoritesAdapter = new BookShelfFavoritesAdapter(localDatasList, getActivity());
        adapterWithHF = new RecyclerAdapterWithHF(bookShelfFavoritesAdapter);
        fmBookshelfLocaldataRv.setAdapter(adapterWithHF);
        adapterWithHF.setOnItemClickListener(this);
    }

    @Override
    public void showFavoritesTypeList(List<FavoritesTypeListBean.DatasBean> favoritesTypeList) {
        favoritesFileList.clear();
        favoritesFileList.addAll(favoritesTypeList);
        if (isCollectResume) {
            favoritesName = favoritesFileList.get(pos).getFavoritename();
            acStandardAtlasCatalogNameTv.setText(favoritesName);
            favoritesFileList.get(pos).setChecked(true);
            oldFavoritesBean = favoritesFileList.get(pos);
            favoritesFileListAdapter.notifyDataSetChanged();
            isCollectResume = false;
        } else if (isBuildCollection) {
            favoritesFileList.get(pos).setChecked(true);
            oldFavoritesBean = favoritesFileList.get(pos);
            favoritesFileListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Empty: the move screen handles this result.
     */
    @Override
    public void showFavoritesMove(String favoritesMove) {

    }

    /**
     * Empty: deleting favorites is handled outside this fragment.
     */
    @Override
    public void showFavoritesDel(String favoritesMove) {

    }

    @Override
    public void showDownloadBookDirectoryList(DownloadBookDirectoryBean downloadBookDirectoryBean) {
        AppContext.isLoadBookDirectory = true;
        AppContext.downloadBookDirectoryDatasList = downloadBookDirectoryBean.getDatas();
        mList.clear();
        mList.addAll(downloadBookDirectoryBean.getDatas());

    }

    @Override
    public void showBranchDownloadCheck(String hasPriv) {
        fmBookshelfAddIv.setVisibility(View.GONE);
        initPopupWindow(hasPriv);

    }

    @Override
    public void showDirectoryFail(String ErrorMessage) {
        Toast.makeText(getActivity(), "" + ErrorMessage, Toast.LENGTH_SHORT).show();
        AppContext.isLoadBookDirectory = false;
    }

    /**
     * Undoes the dimming from backgroundAlpha when a popup closes, and shows the add icon again
     * unless favorites are showing.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (!isCollect) {
                fmBookshelfAddIv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bookShelfFavoritesListPresenter != null) {
            bookShelfFavoritesListPresenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }

    }

    /**
     * Listens for app-wide events: code 5 reloads the login fields, and code 2 switches back to
     * the local list with fresh data. Other codes and errors are ignored.
     */
    public void updateUserInfo() {
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        switch (event.getEventCode()) {
                            case 5:
                                initDatas();
                                break;
                            case 2:
                                initLocalDatas();
                                break;

                        }
                    }
                });
    }

    /**
     * Shows the local catalog panel from the right. The view and its adapter are built on the
     * first call only, so datas is bound just once and later calls reuse the first adapter and
     * window.
     */
    protected void initCatalogWindow(List<DownloadBookDirectoryDatasBean> datas) {
        if (popupWindowView == null) {
            from = SearchDetailActivity.Location.RIGHT.ordinal();
            popupWindowView = getActivity().getLayoutInflater().inflate(R.layout.localdirectory_pop, null);
            mListView = (RecyclerView) popupWindowView.findViewById(R.id.localcatalogRv);
            mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
            catalogTitle = (TextView) popupWindowView.findViewById(R.id.localcatalogName);
            catalogTitle.setText("目录");
            localDirectoryAdapter = new LocalDirectoryAdapter(getActivity(), datas);
            localDirectoryAdapter.setOnItemClickListener(this);
            mListView.setAdapter(localDirectoryAdapter);
        }
        if (popupLocalWindow == null) {
            popupLocalWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupLocalWindow.setAnimationStyle(R.style.AnimationRightFade);
        }
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupLocalWindow.setBackgroundDrawable(dw);
        popupLocalWindow.setFocusable(true);
        View rootview = getActivity().getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null);
        popupLocalWindow.showAtLocation(rootview, Gravity.RIGHT, 0, 500);
        backgroundAlpha(0.5f);
        popupLocalWindow.setOnDismissListener(new BookShelfFragment.popupLocalDismissListener());
    }



    /**
     * Sets the activity window's alpha, for example 0.5 to dim it behind a popup and 1 to restore
     * it, and adds FLAG_DIM_BEHIND; the dismiss listeners clear that flag.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Restores full brightness and clears the dim flag when the catalog panel closes.
     */
    class popupLocalDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }


    @Override
    public void catalogClick(DownloadBookDirectoryDatasBean downloadBookDirectoryDatasBean) {
        if (popupLocalWindow!=null){
            popupLocalWindow.dismiss();
        }
        if (oldDownloadBookDirectoryDatasBean != null){
            oldDownloadBookDirectoryDatasBean.setCheck(false);
        }
        downloadBookDirectoryDatasBean.setCheck(true);
        oldDownloadBookDirectoryDatasBean = downloadBookDirectoryDatasBean;
        localDirectoryAdapter.notifyDataSetChanged();
        isFilter = true;
        localCatalogTitle = downloadBookDirectoryDatasBean.getName();
        acStandardAtlasCatalogNameTv.setText(localCatalogTitle);
        bookids = downloadBookDirectoryDatasBean.getBookids();
        initLoaclDatas(0, "default");
    }

    /**
     * Reloads every downloaded book, ignoring any filter, into a new localAllDatasList. With zero
     * rows the previous list is kept. When no catalog filter is active, bookids is reset to all
     * ids; for example, after a catalog choice isFilter is true and the chosen entry's ids stay in
     * bookids.
     */
    public void initLoaclAllDatas(){
        showName = Config.getValue(getActivity(), "showName");
        dt = DownLoadBl.initDownloadedDataForBook(showName);
        Log.e("boolshelfFragment", "===boolshelfFragment all count:" + dt.getRowCount());
        if (dt.getRowCount() != 0) {
            localAllDatasList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < dt.getRowCount(); i++) {
                FavoritesTypeListBean.DatasBean favoritesTypeListBean = new FavoritesTypeListBean.DatasBean();
                favoritesTypeListBean.setTitle(dt.get(i).getString("title"));
                favoritesTypeListBean.setBookcode(dt.get(i).getString("bookcode"));
                favoritesTypeListBean.setBookid(dt.get(i).getString("id"));
                favoritesTypeListBean.setImplementationtime(dt.get(i).getString("implementtime"));
                favoritesTypeListBean.setPublishdate(dt.get(i).getString("publishtime"));
                favoritesTypeListBean.setAddtime(dt.get(i).getString("addtime"));
                favoritesTypeListBean.setAbolishdate(dt.get(i).getString("scraptime"));
                favoritesTypeListBean.setAbolish(dt.get(i).getString("status"));
                localAllDatasList.add(favoritesTypeListBean);
            }
        }
        if (!isFilter) {
            bookids = getAllBookidStr();
        }
    }


    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder viewHolder, int position) {
        AppContext.isBookShelfLogin = true;
        if ("本地".equals(bookstackHead.getText().toString())) {//收藏：打开图书详情
            Intent intent = new Intent(getActivity(), EbookDetailActivity.class);
            intent.putExtra("bookid", mFavorites.get(position).getBookid());
            startActivity(intent);
        } else {//本地：直接阅读已下载的图书
            final String bookId = localDatasList.get(position).getBookid();
            String bookCode = localDatasList.get(position).getBookcode();
            String bookTitle = localDatasList.get(position).getTitle();
            String bookStatus = localDatasList.get(position).getAbolish();
            Intent readIntent = new Intent(getActivity(), EBookReadingActivity.class);
            readIntent.putExtra("bookId", bookId);
            // The book code and title are passed joined by a colon, for example "A1:Title".
            readIntent.putExtra("bookInfo", bookCode + ":" + bookTitle);
            readIntent.putExtra("hasReadPriv", "true");
            readIntent.putExtra("onLineRead", "false");
            readIntent.putExtra("bookStatus", bookStatus);
            readIntent.putExtra("title", bookTitle);
            if (DownLoadBl.localContentFileIsExist(showName, bookId)
                    && DownLoadBl.localDirectoryIsExist(showName, bookId)) {
                startActivity(readIntent);
            } else {
                initLoaclAllDatas();
                initLoaclDatas(0, "default");
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("文件丢失，阅读失败，前往重新下载")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent ebookdetailIntent = new Intent(getActivity(), EbookDetailActivity.class);
                                ebookdetailIntent.putExtra("bookid", bookId);
                                getActivity().startActivity(ebookdetailIntent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    @Override
    public void articleOnItemClickListener(int position) {
        if (collectionPopupWindow != null) {
            collectionPopupWindow.dismiss();
        }
        if (mFavorites.size() != 0) {
            mFavorites.clear();
        }
        if (oldFavoritesBean != null) {
            oldFavoritesBean.setChecked(false);
        }
        favoritesFileList.get(position).setChecked(true);
        oldFavoritesBean = favoritesFileList.get(position);
        favoritesFileListAdapter.notifyDataSetChanged();
        favoritesName = favoritesFileList.get(position).getFavoritename();
        acStandardAtlasCatalogNameTv.setText(favoritesName);
        favoriteTypeID = Integer.parseInt(favoritesFileList.get(position).getId());
        pos = position;
        page = 0;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
            jsonObject.put("favoriteTypeID", favoriteTypeID);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 10);
            jsonObject.put("orderBy", orderBy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("specialOnItem", "--" + jsonObject.toString());
        bookShelfFavoritesListPresenter.getFavoritesList(jsonObject.toString());
    }

    @Override
    public void specialOnItemClickListener(int position) {
        if (collectionPopupWindow != null) {
            collectionPopupWindow.dismiss();
        }
        AppContext.isBookShelfLogin = true;
        Intent intent = new Intent(getActivity(), RenameFavoritesTypeActivity.class);
        intent.putExtra("favoriteTypeID", favoritesFileList.get(position).getId());
        intent.putExtra("favoriteTypeName", favoritesFileList.get(position).getFavoritename());
        startActivity(intent);
        isCollectResume = true;
    }

    /**
     * Shows the favorites-folder panel from the right. The view and adapter are built on the first
     * call, bound to favoritesFileList, whose contents later folder responses replace in place.
     * The build-folder button sets isBuildCollection so the next folder list checks pos again.
     */
    public void initFavoritesRv() {
        if (collectionPopupWindowView == null) {
            collectionPopupWindowView = getActivity().getLayoutInflater().inflate(R.layout.layout_pop_favorites_catalog, null);
            favoritesList = (RecyclerView) collectionPopupWindowView.findViewById(R.id.item_pop_favorites_rv);
            buildFile = (TextView) collectionPopupWindowView.findViewById(R.id.item_pop_build_favorites);
            favoritesFileListAdapter = new FavoritesFileListAdapter(getActivity(), favoritesFileList);
            favoritesFileListAdapter.setSpecialOnItemClickListener(this);
            favoritesList.setLayoutManager(new LinearLayoutManager(getActivity()));
            favoritesList.setAdapter(favoritesFileListAdapter);
        }
        from = SearchDetailActivity.Location.RIGHT.ordinal();
        if (collectionPopupWindow == null) {
            collectionPopupWindow = new PopupWindow(collectionPopupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        collectionPopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        collectionPopupWindow.setBackgroundDrawable(dw);
        collectionPopupWindow.setFocusable(true);
        View rootview = getActivity().getLayoutInflater().inflate(R.layout.layout_ac_org_book_stack_download, null);
        collectionPopupWindow.showAtLocation(rootview, Gravity.RIGHT, 0, 500);
        buildFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (collectionPopupWindow != null) {
                    collectionPopupWindow.dismiss();
                }
                Intent intent = new Intent(getActivity(), BuildFavoritesFolderActivity.class);
                AppContext.isBookShelfLogin = true;
                isBuildCollection = true;
                startActivity(intent);
            }
        });

        backgroundAlpha(0.5f);
        collectionPopupWindow.setOnDismissListener(new BookShelfFragment.popupDismissListener());

    }

}
