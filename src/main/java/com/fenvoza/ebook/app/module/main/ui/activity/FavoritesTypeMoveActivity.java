/*
 * Shows the favorites in one folder as a paged, checkable list that the user can re-sort, switch
 * to another folder, select from, and delete or move. onResume rebuilds the list and posts an
 * automatic pull-to-refresh, whose handler asks the presenter for page 0. The presenter answers
 * through the View callbacks (showFavoritesList, showNoMore, showError, showFavoritesTypeList,
 * showFavoritesDel). Every list request is a JSON string carrying showname, favoriteTypeID,
 * pageIndex, pageSize 10 and orderBy. The fields page, favoriteTypeID and orderBy are shared by
 * refresh, load-more, the sort taps and the folder switch, so each path sets them before building
 * its request.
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
import com.fenvoza.ebook.app.adapter.DateSortAdapter;
import com.fenvoza.ebook.app.adapter.FavoritesFileListAdapter;
import com.fenvoza.ebook.app.adapter.FavoritesTypeMoVeAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.SpecialOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.DateSortBean;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryBean;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;
import com.fenvoza.ebook.app.module.main.presenter.BookShelfFavoritesListContract;
import com.fenvoza.ebook.app.module.main.presenter.BookShelfFavoritesListPresenter;
import com.fenvoza.ebook.app.module.reading.ui.activity.StandardAtlasActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class FavoritesTypeMoveActivity extends BaseActivity implements
        BookShelfFavoritesListContract.View, OnLoadMoreListener,
        RecyclerAdapterWithHF.OnItemClickListener, SpecialOnItemClickListener, OnItemClickListener {
    private static final String TAG = "FavoritesTypeMove";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_favorites_type_move;
    }

    @BindView(R.id.ac_standard_atlas_catalog_name_tv)
    TextView acStandardAtlasCatalogNameTv;
    @BindView(R.id.ac_standard_atlas_filter_iv)
    ImageView acStandardAtlasFilterIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.ac_favorites_type_move_ptr)
    PtrClassicFrameLayout acFavoritesTypeMovePtr;
    @BindView(R.id.ac_favorites_type_move_download_rv)
    RecyclerView acFavoritesTypeMoveDownloadRv;
    @BindView(R.id.ac_favorites_type_move_download_del)
    TextView acFavoritesTypeMoveDownloadDel;
    @BindView(R.id.ac_favorites_type_move_download_move)
    TextView acFavoritesTypeMoveDownloadMove;
    @BindView(R.id.ac_favorites_type_move_nosource_ll)
    LinearLayout acFavoritesTypeMoveNosourceLl;
    @BindView(R.id.ac_favorites_type_move_download_ll)
    LinearLayout acFavoritesTypeMoveDownloadLl;
    @BindView(R.id.nosource_iv)
    ImageView nosourceIv;
    @BindView(R.id.nomsg_tv)
    TextView nomsgTv;

    RecyclerView favoritesList;
    @BindView(R.id.ac_standard_atlas_catalog_left_tv)
    TextView acStandardAtlasCatalogLeftTv;

    @BindView(R.id.ac_search_detail_num_ll)
    LinearLayout acSearchDetailNumLl;
    @BindView(R.id.search_num_iv)
    ImageView searchNumIv;
    @BindView(R.id.search_num_tv)
    TextView searchNumTv;
    @BindView(R.id.ac_search_detail_name_ll)
    LinearLayout acSearchDetailNameLl;
    @BindView(R.id.search_name_iv)
    ImageView searchNameIv;
    @BindView(R.id.search_name_tv)
    TextView searchNameTv;
    @BindView(R.id.ac_search_detail_date_ll)
    LinearLayout acSearchDetailDateLl;
    @BindView(R.id.search_publish_date_tv)
    TextView searchPublishDateTv;
    @BindView(R.id.search_publish_date_iv)
    ImageView searchPublishDateIv;
    @BindView(R.id.search_publish_date_sort_iv)
    ImageView searchPublishDateSortIv;
    @BindView(R.id.ac_search_detail_more_ll)
    LinearLayout acSearchDetailMoreLl;
    @BindView(R.id.search_all)
    TextView searchAll;
    @BindView(R.id.search_selected_iv)
    ImageView searchSelectedIv;
    @BindView(R.id.search_selected_tv)
    TextView searchSelectedTv;
    @BindView(R.id.ac_search_detail_select_ll)
    LinearLayout acSearchDetailSelectLl;
    @BindView(R.id.ac_search_ll)
    LinearLayout acSearchLl;
    TextView buildFile;

    BookShelfFavoritesListPresenter bookShelfFavoritesListPresenter;
    List<FavoritesTypeListBean.DatasBean> mFavoritesList;
    /**
     * Filled by getCheckedStr with the favoritetypeid of each checked row, in list order; created
     * in initFavoritesDataRv, so getCheckedStr needs that method to have run first.
     */
    private List<String> mStrList;
    /**
     * Filled by getCheckedStr with the id of each checked row; the comma-joined result is what
     * ends up in favoriteIDs.
     */
    private List<String> mFavoritesTypeIDList;
    RecyclerAdapterWithHF adapterWithHF;
    FavoritesTypeMoVeAdapter favoritesAdapter;
    /**
     * Zero-based index of the last requested page: 0 for a refresh, re-sort or folder switch, and
     * raised by one on each load-more. The View callbacks read it to tell a first page from an
     * appended one.
     */
    int page = 0;
    /**
     * True means the next tap on the left header text checks every row, false means it clears them
     * all; starts true.
     */
    boolean isCheckAll = true;
    String bId;
    private String favoriteTypeID;
    private String favoriteTypeName;
    private String showName;
    /**
     * Comma-joined ids of the checked rows, written only as a side effect of getCheckedStr, so
     * delete and move call that method before reading it.
     */
    String favoriteIDs;


    @Override
    public void showFavoritesMove(String msg) {

    }

    /**
     * Called by the presenter after a delete request; the screen closes rather than reloading the
     * list.
     */
    @Override
    public void showFavoritesDel(String msg) {
        dismissWaitingDialog();
        finish();
    }

    /**
     * Copies the folder list into favoritesFileList in place, so an adapter already built over
     * that same list object sees the new folders.
     */
    @Override
    public void showFavoritesTypeList(List<FavoritesTypeListBean.DatasBean> favoritesTypeList) {
        favoritesFileList.clear();
        favoritesFileList.addAll(favoritesTypeList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the swipe-back helper for this screen.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    /**
     * Reads the current folder id and name from the launching Intent, then creates the presenter
     * and attaches this activity as its view; onDestroy detaches it.
     */
    @Override
    protected void initViews() {
        showName = Config.getValue(this, "showName");
        tvTitle.setText(getResources().getString(R.string.favorites));
        favoriteTypeID = getIntent().getStringExtra("favoriteTypeID");
        favoriteTypeName = getIntent().getStringExtra("favoriteTypeName");
        acStandardAtlasCatalogNameTv.setText(favoriteTypeName);
        acStandardAtlasCatalogLeftTv.setText(getResources().getString(R.string.all_checked));
        acSearchDetailSelectLl.setVisibility(View.GONE);
        bookShelfFavoritesListPresenter = new BookShelfFavoritesListPresenter();
        bookShelfFavoritesListPresenter.attachView(this);

    }


    /**
     * Builds the favorites RecyclerView, its backing lists and adapters, and wires pull-to-refresh
     * and load-more. It runs from onResume, so every return to the screen starts over with empty
     * lists and a fresh page-0 load.
     */
    public void initFavoritesDataRv() {
        acStandardAtlasCatalogLeftTv.setVisibility(View.VISIBLE);
        acStandardAtlasCatalogLeftTv.setText(getResources().getString(R.string.all_checked));
        acFavoritesTypeMoveDownloadRv.setHasFixedSize(true);
        acFavoritesTypeMoveDownloadRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        acFavoritesTypeMoveDownloadRv.setLayoutManager(manager);
        acFavoritesTypeMoveDownloadRv.addItemDecoration(new RecycleViewDivider(this, 0));
        // New list objects each time, so mFavoritesList, favoritesAdapter and adapterWithHF always
        // refer to the same data.
        mFavoritesList = new ArrayList<>();
        mStrList = new ArrayList<>();
        mFavoritesTypeIDList = new ArrayList<>();
        favoritesAdapter = new FavoritesTypeMoVeAdapter(mFavoritesList, this);
        // The header/footer wrapper is what the RecyclerView shows, and it is also where the
        // row-click listener is registered below.
        adapterWithHF = new RecyclerAdapterWithHF(favoritesAdapter);
        acFavoritesTypeMoveDownloadRv.setAdapter(adapterWithHF);
        acFavoritesTypeMovePtr.setAutoLoadMoreEnable(true);
        acFavoritesTypeMovePtr.disableWhenHorizontalMove(true);
        // Triggers the refresh 150 ms later, after the handler below has been set, which makes
        // onRefreshBegin send the first page-0 request.
        acFavoritesTypeMovePtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acFavoritesTypeMovePtr.autoRefresh(true);

            }
        }, 150);
        acFavoritesTypeMovePtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull-to-refresh always restarts at page 0 with the current folder and sort;
                // orderBy is null until a sort option is chosen, and org.json's put with a null
                // value drops the key, so the first request has no orderBy.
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
                Log.e("initFavoritesDataRv","params"+jsonObject.toString());
                bookShelfFavoritesListPresenter.getFavoritesList(jsonObject.toString());

            }
        });
        // Load-more calls back into loadMore on this activity.
        acFavoritesTypeMovePtr.setOnLoadMoreListener(this);
        adapterWithHF.setOnItemClickListener(this);


    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, msg,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * page decides whether the result replaces the list (page 0) or is appended. A page shorter
     * than the page size of 10 means there is no more data. For example, with 23 favorites the
     * pages return 10, 10 and 3: load-more stays on after page 0, loadMoreComplete(true) follows
     * page 1, and loadMoreComplete(false) follows page 2.
     */
    @Override
    public void showFavoritesList(List<FavoritesTypeListBean.DatasBean> favoritesList) {
        dismissWaitingDialog();
        if (page == 0) {
            // An empty first page shows the no-results layout, hides the list, and still ends the
            // refresh so the spinner stops.
            if (favoritesList == null || favoritesList.size() == 0) {
                acFavoritesTypeMoveNosourceLl.setVisibility(View.VISIBLE);
                acFavoritesTypeMovePtr.setVisibility(View.GONE);
                nomsgTv.setText(getResources().getString(R.string.bookshelf_favorites_nores));
                mFavoritesList.clear();
                favoritesAdapter.notifyDataSetChanged();
                acFavoritesTypeMovePtr.refreshComplete();
            } else {
                acFavoritesTypeMovePtr.setVisibility(View.VISIBLE);
                acFavoritesTypeMoveNosourceLl.setVisibility(View.GONE);
                mFavoritesList.clear();
                mFavoritesList.addAll(favoritesList);
                favoritesAdapter.notifyDataSetChanged();
                acFavoritesTypeMovePtr.refreshComplete();
                // Fewer than 10 rows on the first page turns load-more off; exactly 10 leaves it
                // on, even when those are all the rows there are.
                if (favoritesList != null && favoritesList.size() < 10 || favoritesList == null) {
                    acFavoritesTypeMovePtr.setLoadMoreEnable(false);
                } else {
                    acFavoritesTypeMovePtr.setLoadMoreEnable(true);
                }
            }

        } else {
            // Appends the next page to the rows already shown; the check state of earlier rows is
            // kept.
            mFavoritesList.addAll(favoritesList);
            favoritesAdapter.notifyDataSetChanged();
            // Passing false tells the pull-to-refresh layout that no further pages exist, so auto
            // load-more stops.
            if (favoritesList != null && favoritesList.size() < 10 || favoritesList == null) {
                acFavoritesTypeMovePtr.loadMoreComplete(false);
            } else {
                acFavoritesTypeMovePtr.loadMoreComplete(true);
            }
        }
    }

    /**
     * Ends whichever operation the current page started: the refresh with load-more turned off for
     * page 0, otherwise the load-more with no further pages.
     */
    @Override
    public void showNoMore() {
        dismissWaitingDialog();
        if (page == 0) {
            acFavoritesTypeMovePtr.refreshComplete();
            acFavoritesTypeMovePtr.setLoadMoreEnable(false);
        } else {
            acFavoritesTypeMovePtr.loadMoreComplete(false);
        }
    }

    @Override
    public void complete() {

    }

    /**
     * Hides the list on failure; the no-results layout is not shown here.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        acFavoritesTypeMovePtr.setVisibility(View.GONE);
        Toast.makeText(this, getResources().getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests the next page with the same folder and sort as the last request; page is raised
     * before the JSON is built, so the request carries the new index.
     */
    @Override
    public void loadMore() {
        page++;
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
        Log.e("init", "paramsshowname-" + showName + "favoriteTypeID-" + favoriteTypeID + "orderBy-" + orderBy + "pageIndex-" + page + "pageSize-" + page + "-showName-" + showName);
        bookShelfFavoritesListPresenter.getFavoritesList(jsonObject.toString());

    }

    String oldavoriteIDs = "0";

    /**
     * Opens the folder popup, listing favoritesFileList from the last showFavoritesTypeList call,
     * with an entry for creating a new folder. The popup dims the activity while it is open.
     */
    public void initFavoritesRv() {
        // from is fixed to RIGHT's ordinal, so the checks below choose a WRAP_CONTENT-wide,
        // MATCH_PARENT-tall window with the right-fade animation.
        from = SearchDetailActivity.Location.RIGHT.ordinal();
        View popupWindowView = getLayoutInflater().inflate(R.layout.layout_pop_favorites_catalog, null);
        favoritesList = (RecyclerView) popupWindowView.findViewById(R.id.item_pop_favorites_rv);
        buildFile = (TextView) popupWindowView.findViewById(R.id.item_pop_build_favorites);
        favoritesFileListAdapter = new FavoritesFileListAdapter(this, favoritesFileList);
        favoritesFileListAdapter.setSpecialOnItemClickListener(this);
        favoritesList.setLayoutManager(new LinearLayoutManager(this));
        favoritesList.setAdapter(favoritesFileListAdapter);

        if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }

        // An opaque white background, together with focusable, lets taps outside and the back key
        // dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        // The placement branches compare from against StandardAtlasActivity's Location ordinals,
        // not SearchDetailActivity's. The anchor is a freshly inflated layout that is used only to
        // supply a window token source.
        if (StandardAtlasActivity.Location.LEFT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_org_book_stack_download, null), Gravity.LEFT, 0, 500);
        } else if (StandardAtlasActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_org_book_stack_download, null), Gravity.RIGHT, 0, 500);
        } else if (StandardAtlasActivity.Location.BOTTOM.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_org_book_stack_download, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims this window while the popup is open; popupDismissListener undoes it when the popup
        // closes.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        // Closes the popup before starting the new-folder screen; the folder list is fetched again
        // in onResume when this screen returns.
        buildFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent intent = new Intent(FavoritesTypeMoveActivity.this, BuildFavoritesFolderActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets the alpha of this activity's own window and adds FLAG_DIM_BEHIND; 0.5 dims it for the
     * folder popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Called from the folder adapter's special click, which opens the rename screen for the folder
     * at that position.
     */
    @Override
    public void specialOnItemClickListener(int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Intent intent = new Intent(this, RenameFavoritesTypeActivity.class);
        intent.putExtra("favoriteTypeID", favoritesFileList.get(position).getId());
        intent.putExtra("favoriteTypeName", favoritesFileList.get(position).getFavoritename());
        startActivity(intent);
    }

    /**
     * Restores full opacity and clears the dim flag, pairing with backgroundAlpha(0.5f) in
     * initFavoritesRv.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Switching folder unchecks every row, makes the chosen folder current (header name and
     * favoriteTypeID), and reloads its page 0 with the current sort.
     */
    @Override
    public void articleOnItemClickListener(int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (mFavoritesList != null || mFavoritesList.size() != 0) {
            for (FavoritesTypeListBean.DatasBean datasBean : mFavoritesList) {
                if (datasBean.isChecked) {
                    datasBean.setChecked(false);
                }
            }
        }
        acStandardAtlasCatalogNameTv.setText(favoritesFileList.get(position).getFavoritename());
        // Later refresh, load-more and sort requests use this id until another folder is chosen.
        favoriteTypeID = favoritesFileList.get(position).getId();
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
        bookShelfFavoritesListPresenter.getFavoritesList(jsonObject.toString());

    }

    /**
     * Toggles the checked flag of the tapped row and redraws; the flags are read later by
     * getCheckedStr.
     */
    @Override
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder viewHolder, int i) {
        if (mFavoritesList.get(i).isChecked()) {
            mFavoritesList.get(i).setChecked(false);
        } else {
            mFavoritesList.get(i).setChecked(true);
        }
        favoritesAdapter.notifyDataSetChanged();
    }


    @Override
    public void showDownloadBookDirectoryList(DownloadBookDirectoryBean downloadBookDirectoryBean) {

    }

    @Override
    public void showBranchDownloadCheck(String hasPriv) {

    }

    @Override
    public void showDirectoryFail(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bookShelfFavoritesListPresenter != null) {
            bookShelfFavoritesListPresenter.detachView();
        }
    }

    /**
     * The folder popup, created fresh on each tap of the filter icon.
     */
    private PopupWindow popupWindow;
    /**
     * Ordinal of a Location that picks the size, animation and placement of the folder popup;
     * initFavoritesRv sets it.
     */
    private int from = 0;
    PopupWindow window;
    boolean isCollect = false;

    /**
     * The three date-sort options are fields, so their checked and direction state survives each
     * rebuild of the date popup; only clearCheckStatus resets them.
     */
    DateSortBean dateSortBean_01 = new DateSortBean();
    DateSortBean dateSortBean_02 = new DateSortBean();
    DateSortBean dateSortBean_03 = new DateSortBean();
    private DateSortAdapter dateSortAdapter;
    private List<DateSortBean> dateSortBeanList;

    /**
     * Shows the date-sort drop-down under the search bar, listing three options whose taps arrive
     * at onItemClickListener.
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
        LinearLayoutManager manager = new LinearLayoutManager(this);
        sortRv.setLayoutManager(manager);
        dateSortAdapter = new DateSortAdapter(this, dateSortBeanList);
        dateSortAdapter.setOnItemClickListener(this);
        sortRv.setAdapter(dateSortAdapter);
        // Unlike the folder popup, this one does not dim the background; outside touches dismiss
        // it.
        window = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAsDropDown(acSearchLl, 0, 0);


    }

    /**
     * Unchecks every date option and resets its direction to 0. It is used when a bookcode, title
     * or default sort is chosen, so the date popup opens unselected. It does nothing before the
     * date popup has first been built.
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
     * Sort direction states for the bookcode and title headers: 0 means not active, 2 means
     * ascending, 1 means descending.
     */
    private int isNumSortUp = 0;
    private int isTitleSortUp = 0;
    /**
     * Sort key sent with every list request, as a field name plus _up or _down; an empty string is
     * sent for the default order.
     */
    private String orderBy;

    /**
     * Handles a tap on a date option: it sets orderBy and the arrow, closes the popup and reloads
     * page 0. orderBy comes from matching the option's name against three fixed labels; a name
     * matching none of them leaves orderBy unchanged.
     */
    @Override
    public void onItemClickListener(int position) {

        int isSecondChecked;
        DateSortBean dateBean = dateSortBeanList.get(position);
        boolean isChecked = dateBean.isChecked();
        searchPublishDateTv.setText(dateBean.getName());
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.head_blue));
        if (isChecked) {
            // 再次点击已选中的日期时在升序和降序之间切换
            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);
            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);
            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);
            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
            isSecondChecked = dateBean.getIsSecondChecked();
            // isSecondChecked holds the direction of a selected option: 1 is ascending and 2 is
            // descending. A repeat tap turns 1 into 2 (the _down key) and 2 into 1 (the _up key).
            if (1 == isSecondChecked) {
                dateBean.setIsSecondChecked(2);
                searchPublishDateSortIv.setVisibility(View.VISIBLE);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_down_bg);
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
                if ("发布日期".equals(dateBean.getName())) {
                    orderBy = "publishdate_up";
                } else if ("实施日期".equals(dateBean.getName())) {
                    orderBy = "implementationtime_up";
                } else if ("废止日期".equals(dateBean.getName())) {
                    orderBy = "abolishdate_up";
                }
            }
        } else {

            // A first tap on a different option unchecks the option chosen before it, so at most
            // one date option is checked; -1 means none has been chosen yet.
            if (-1 != oldPosition) {
                DateSortBean oldDateBean = dateSortBeanList.get(oldPosition);
                oldDateBean.setChecked(false);
                oldDateBean.setIsSecondChecked(0);

            }
            // A newly selected option always starts ascending.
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
            if ("发布日期".equals(dateBean.getName())) {
                orderBy = "publishdate_up";
            } else if ("实施日期".equals(dateBean.getName())) {
                orderBy = "implementationtime_up";
            } else if ("废止日期".equals(dateBean.getName())) {
                orderBy = "abolishdate_up";
            }

        }

        dateSortAdapter.notifyDataSetChanged();
        if (window != null) {
            window.dismiss();
        }

        // Any new sort restarts paging at 0 so the list is replaced rather than appended.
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
        Log.e("init", "paramsshowname-" + showName + "favoriteTypeID-" + favoriteTypeID + "orderBy-" + orderBy + "pageIndex-" + page + "pageSize-" + page + "-showName-" + showName + "-");
        bookShelfFavoritesListPresenter.getFavoritesList(jsonDate.toString());


    }

    /**
     * Handles the header, sort-bar and bottom-bar taps bound by ButterKnife. Each sort choice
     * resets the other sort states and reloads page 0 with the new orderBy.
     */
    @OnClick({R.id.ac_standard_atlas_filter_iv, R.id.ac_search_detail_date_ll, R.id.ac_search_detail_num_ll, R.id.ac_search_detail_name_ll,
            R.id.ac_search_detail_more_ll, R.id.rl_search, R.id.rl_back, R.id.ac_favorites_type_move_download_del,
            R.id.ac_favorites_type_move_download_move, R.id.ac_standard_atlas_catalog_left_tv})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ac_standard_atlas_filter_iv:
                //新增文件夹以及重命名
                initFavoritesRv();
                break;
            case R.id.ac_search_detail_date_ll:
                initDateSortPop();
                break;
            // Bookcode sort: resetting isTitleSortUp makes a later title tap start ascending
            // again. The toggle moves 0 or 1 to 2 (bookcode_up) and 2 to 1 (bookcode_down), so the
            // first tap sorts ascending and each further tap flips the direction.
            case R.id.ac_search_detail_num_ll:
                isTitleSortUp = 0;
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumTv.setTextColor(getResources().getColor(R.color.head_blue));
                if (1 == isNumSortUp) {
                    isNumSortUp = 2;
                    orderBy = "bookcode_up";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                } else if (2 == isNumSortUp) {
                    isNumSortUp = 1;
                    orderBy = "bookcode_down";
                    searchNumIv.setImageResource(R.mipmap.sort_down_bg);
                } else {
                    isNumSortUp = 2;
                    orderBy = "bookcode_up";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                }

                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                // Resets the date header to its default label and hides its arrow, since a date
                // sort is no longer active.
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);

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
                Log.e("init", "paramsshowname-" + showName + "favoriteTypeID-" + favoriteTypeID + "orderBy-" + orderBy + "pageIndex-" + page + "pageSize-" + page + "-showName-" + showName + "-");
                bookShelfFavoritesListPresenter.getFavoritesList(jsonBookCode.toString());


                break;
            // Title sort, a mirror of the bookcode case: 0 or 1 goes to 2 (title_up), 2 goes to 1
            // (title_down), and the bookcode state is reset.
            case R.id.ac_search_detail_name_ll:
                isNumSortUp = 0;
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameTv.setTextColor(getResources().getColor(R.color.head_blue));
                if (1 == isTitleSortUp) {
                    isTitleSortUp = 2;
                    orderBy = "title_up";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                } else if (2 == isTitleSortUp) {
                    isTitleSortUp = 1;
                    orderBy = "title_down";
                    searchNameIv.setImageResource(R.mipmap.sort_down_bg);
                } else {
                    isTitleSortUp = 2;
                    orderBy = "title_up";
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
                JSONObject jsonName = new JSONObject();
                try {
                    jsonName.put("showname", showName);
                    jsonName.put("favoriteTypeID", favoriteTypeID);
                    jsonName.put("pageIndex", page);
                    jsonName.put("pageSize", 10);
                    jsonName.put("orderBy", orderBy);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("init", "paramsshowname-" + showName + "favoriteTypeID-" + favoriteTypeID + "orderBy-" + orderBy + "pageIndex-" + page + "pageSize-" + page + "-showName-" + showName + "-");
                bookShelfFavoritesListPresenter.getFavoritesList(jsonName.toString());


                break;
            // Default order: both toggles go back to 0 and orderBy becomes an empty string. Unlike
            // a null, an empty string is still sent as the orderBy key.
            case R.id.ac_search_detail_more_ll:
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
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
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
                Log.e("init", "paramsshowname-" + showName + "favoriteTypeID-" + favoriteTypeID + "orderBy-" + orderBy + "pageIndex-" + page + "pageSize-" + page + "-showName-" + showName + "-");
                bookShelfFavoritesListPresenter.getFavoritesList(jsonObject.toString());

                break;

            case R.id.rl_search:
                Intent intent = new Intent(this, HistorySearchActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;

            //批量删除
            case R.id.ac_favorites_type_move_download_del:
                // This local variable hides the favoriteTypeID field, so the delete request
                // carries the comma-joined folder ids of the checked rows, not the folder
                // currently shown. Calling getCheckedStr also refreshes favoriteIDs, which is
                // checked just below.
                String favoriteTypeID = getCheckedStr();
                // With no row checked, both joined strings are empty and only a toast is shown.
                if (TextUtils.isEmpty(favoriteTypeID) || TextUtils.isEmpty(favoriteIDs)) {
                    Toast.makeText(this, "请选择您要编辑的图书", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("showname", showName);
                        json.put("favoriteIDs", favoriteIDs);
                        json.put("favoriteTypeID", favoriteTypeID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("d", "json--" + json.toString());
                    bookShelfFavoritesListPresenter.getFavoritesDel(json.toString());
                }

                break;
            case R.id.ac_favorites_type_move_download_move:
                // Only used to test that something is checked; the move screen receives the
                // checked ids and the current folder field, and this screen closes.
                String oldFavoritesId = getCheckedStr();
                Log.e(TAG, "json--" + oldFavoritesId + "favoriteIDs--" + favoriteIDs);
                if (TextUtils.isEmpty(oldFavoritesId) || TextUtils.isEmpty(favoriteIDs)) {
                    Toast.makeText(this, "请选择您要编辑的图书", Toast.LENGTH_SHORT).show();
                } else {
                    Intent moveIntent = new Intent(this, FavoritesTypeListActivity.class);
                    moveIntent.putExtra("favoriteIDs", favoriteIDs);
                    moveIntent.putExtra("oldFavoriteTypeID", this.favoriteTypeID);
                    startActivity(moveIntent);
                    finish();
                }
                break;

            // Select-all toggle: it sets every loaded row to the same state. Rows from pages
            // loaded later keep their own flags.
            case R.id.ac_standard_atlas_catalog_left_tv:
                if (isCheckAll) {
                    isCheckAll = false;
                    for (FavoritesTypeListBean.DatasBean bean : mFavoritesList) {
                        bean.setChecked(true);
                    }
                } else {
                    isCheckAll = true;
                    for (FavoritesTypeListBean.DatasBean bean : mFavoritesList) {
                        bean.setChecked(false);
                    }
                }

                favoritesAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Collects the checked rows in one pass and joins their values with commas. It returns the
     * folder ids and stores the row ids in favoriteIDs. For example, two checked rows with ids a1
     * and a2, both in folder t, return "t,t" and set favoriteIDs to "a1,a2". No rows checked gives
     * empty strings.
     */
    public String getCheckedStr() {
        StringBuffer sb = new StringBuffer();
        StringBuffer favoriteIDs_sb = new StringBuffer();
        // Both lists are cleared first, so each call reflects only the current check state.
        mStrList.clear();
        mFavoritesTypeIDList.clear();
        for (FavoritesTypeListBean.DatasBean datasBean : mFavoritesList) {
            if (datasBean.isChecked) {
                mStrList.add(datasBean.getFavoritetypeid());
                mFavoritesTypeIDList.add(datasBean.getId());
            }
        }
        if (mStrList != null || mStrList.size() != 0) {
            // The single-item branch gives the same result as the loop; with no items neither
            // appends anything.
            if (mStrList.size() == 1) {
                sb = sb.append(mStrList.get(0));
            } else {
                for (int i = 0; i < mStrList.size(); i++) {
                    if (i == mStrList.size() - 1) {
                        sb = sb.append(mStrList.get(i).toString());
                    } else {
                        sb = sb.append(mStrList.get(i).toString() + ",");
                    }
                }
            }


        }


        if (mFavoritesTypeIDList != null || mFavoritesTypeIDList.size() != 0) {
            if (mFavoritesTypeIDList.size() == 1) {
                favoriteIDs_sb = favoriteIDs_sb.append(mFavoritesTypeIDList.get(0));
            } else {
                for (int i = 0; i < mFavoritesTypeIDList.size(); i++) {
                    if (i == mFavoritesTypeIDList.size() - 1) {
                        favoriteIDs_sb = favoriteIDs_sb.append(mFavoritesTypeIDList.get(i).toString());
                    } else {
                        favoriteIDs_sb = favoriteIDs_sb.append(mFavoritesTypeIDList.get(i).toString() + ",");
                    }
                }
            }


        }
        // Stored in the field so the delete and move branches can read it right after calling this
        // method.
        favoriteIDs = favoriteIDs_sb.toString();
        Log.e("favoriteIDs", "===favoriteIDs" + favoriteIDs);
        return sb.toString();
    }

    /**
     * Position of the date option last selected by a first tap, or -1 before any selection.
     */
    int oldPosition = -1;

    /**
     * Folder list shared by showFavoritesTypeList, the folder popup adapter and the folder-click
     * handlers; onResume creates it before requesting data because the response is copied into it.
     */
    List<FavoritesTypeListBean.DatasBean> favoritesFileList;
    FavoritesFileListAdapter favoritesFileListAdapter;

    /**
     * Requests the folder list for this showname; the result arrives in showFavoritesTypeList.
     */
    public void initFavoritesData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bookShelfFavoritesListPresenter.getFavoritesTypeList(jsonObject.toString());
    }

    /**
     * On each return to the screen, shows the waiting dialog, rebuilds the favorites list and
     * starts its delayed refresh. It then resets the folder list and requests it.
     * favoritesFileList must exist before initFavoritesData, because showFavoritesTypeList writes
     * into it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The response callbacks dismiss this dialog.
        showWaitingDialog();
        initFavoritesDataRv();
        favoritesFileList = new ArrayList<>();
        initFavoritesData();
    }

}
