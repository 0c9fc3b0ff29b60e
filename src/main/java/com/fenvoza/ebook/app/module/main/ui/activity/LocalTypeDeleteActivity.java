/*
 * Shows the books downloaded for the user stored under "showName", lets the user sort them, narrow
 * them to one downloaded-directory entry, tick rows and delete the ticked books. initLoaclDatas is
 * the central step: the sort buttons, the date popup, a directory pick and onResume each call it
 * with a type code and a sort string. It queries DownLoadBl into dt, rebuilds localDatasList and
 * the list adapter, then asks LocalDirectoryListPresenter for directory data, whose callback fills
 * mList for the directory popup. Ticked state lives on each row bean, and getCheckedStr must fill
 * mStrList before deleteLocalDatas walks it.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.content.Context;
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

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.DateSortAdapter;
import com.fenvoza.ebook.app.adapter.FavoritesTypeMoVeAdapter;
import com.fenvoza.ebook.app.adapter.LocalDirectoryAdapter;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.DateSortBean;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryBean;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryDatasBean;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;
import com.fenvoza.ebook.app.module.main.presenter.BookShelfFavoritesListPresenter;
import com.fenvoza.ebook.app.module.main.presenter.LocalDirectoryListContract;
import com.fenvoza.ebook.app.module.main.presenter.LocalDirectoryListPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;
import com.fenvoza.framework.data.DataTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 本地下载图书删除管理
 */

public class LocalTypeDeleteActivity extends BaseActivity implements LocalDirectoryListContract.View,
        RecyclerAdapterWithHF.OnItemClickListener, OnItemClickListener, LocalDirectoryAdapter.OnItemClickListener {
    /**
     * Log tag used for the row-count message in initLoaclDatas.
     */
    private static final String TAG = "LocalTypeDelete";
    @BindView(R.id.ac_local_type_delete_download_rv)
    RecyclerView acLocalTypeDeleteDownloadRv;
    @BindView(R.id.nosource_iv)
    ImageView nosourceIv;
    @BindView(R.id.nomsg_tv)
    TextView nomsgTv;
    @BindView(R.id.ac_local_type_delete_nosource_ll)
    LinearLayout acLocalTypeDeleteNosourceLl;
    @BindView(R.id.ac_search_detail_num_ll)
    LinearLayout acSearchDetailNumLl;
    @BindView(R.id.ac_search_detail_name_ll)
    LinearLayout acSearchDetailNameLl;
    @BindView(R.id.ac_search_detail_date_ll)
    LinearLayout acSearchDetailDateLl;
    @BindView(R.id.ac_search_detail_more_ll)
    LinearLayout acSearchDetailMoreLl;
    @BindView(R.id.ac_local_type_delete_download_ll)
    LinearLayout acLocalTypeDeleteDownloadLl;
    @BindView(R.id.ac_search_detail_select_ll)
    LinearLayout acSearchDetailSelectLl;
    @BindView(R.id.ac_local_type_delete_download_del)
    TextView acLocalTypeDeleteDownloadDel;
    @BindView(R.id.ac_standard_atlas_filter_iv)
    ImageView acStandardAtlasFilterIv;//下拉图标
    @BindView(R.id.ac_standard_atlas_catalog_name_tv)
    TextView acStandardAtlasCatalogNameTv;//显示下载分类名称（默认全部）
    @BindView(R.id.ac_standard_atlas_catalog_left_tv)
    TextView acStandardAtlasCatalogLeftTv;//全选按钮
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_search_ll)
    LinearLayout acSearchLl;
    @BindView(R.id.search_name_tv)
    TextView searchNameTv;
    @BindView(R.id.search_name_iv)
    ImageView searchNameIv;
    @BindView(R.id.search_num_tv)
    TextView searchNumTv;
    @BindView(R.id.search_num_iv)
    ImageView searchNumIv;
    @BindView(R.id.search_publish_date_tv)
    TextView searchPublishDateTv;
    @BindView(R.id.search_publish_date_sort_iv)
    ImageView searchPublishDateSortIv;
    @BindView(R.id.search_selected_tv)
    TextView searchSelectedTv;
    @BindView(R.id.search_selected_iv)
    ImageView searchSelectedIv;
    @BindView(R.id.search_all)
    TextView searchAll;

    ImageView searchPublishDateIv;
    TextView buyTv;
    ImageView headRightIv;

    private DateSortAdapter dateSortAdapter;

    /**
     * True means the next tap on the select-all button ticks every row; false means the next tap
     * clears every row.
     */
    boolean isCheckAll = true;
    /**
     * Overwritten in initViews by the "catalogTitle" intent extra and again in catalogClick by the
     * chosen directory's name.
     */
    String localCatalogTitle = "全部";//默认显示全部分类

    /**
     * The three date-sort entries are fields, so their checked and isSecondChecked values carry
     * over each time initDateSortPop rebuilds the list around them.
     */
    DateSortBean dateSortBean_01 = new DateSortBean();
    DateSortBean dateSortBean_02 = new DateSortBean();
    DateSortBean dateSortBean_03 = new DateSortBean();

    /**
     * Sort-direction state for the number button: 0 means inactive, 2 means ascending is shown, 1
     * means descending. Taps go 0→2 (asc), 2→1 (desc), 1→2 (asc), and a tap on the title button
     * sets this back to 0.
     */
    private int isNumSortUp = 0;
    /**
     * Same three-state cycle as isNumSortUp, for the title button; the number button resets it to
     * 0.
     */
    private int isTitleSortUp = 0;

    /**
     * Index in dateSortBeanList of the last date entry the user picked, or -1 when none; used to
     * uncheck that entry when a different one is picked.
     */
    int oldPosition = -1;


    LocalDirectoryListPresenter localDirectoryListPresenter;
    LocalDirectoryAdapter localDirectoryAdapter;//目录adapter
    RecyclerAdapterWithHF adapterWithHF;
    PopupWindow window;

    /**
     * Sort strings passed to initLoaclDatas; "desc" and "asc" select the matching DownLoadBl
     * query.
     */
    String sortCode = "desc";//默认降序 从大到小排序
    String sortTitle = "desc";
    String sortDate = "desc";

    FavoritesTypeMoVeAdapter favoritesAdapter;//本地删除管理adapter

    /**
     * Rows shown in the list; the same instance is handed to FavoritesTypeMoVeAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    List<FavoritesTypeListBean.DatasBean> localDatasList;


    /**
     * Directory entries for the directory popup; stays null until the first load that finds rows,
     * then a new list is made before each request and filled when the presenter answers.
     */
    private List<DownloadBookDirectoryDatasBean> mList;
    RecyclerView mListView;
    TextView catalogTitle;//分类目录弹框标题

    private PopupWindow popupWindow;

    /**
     * Comma-joined id filter passed to every DownLoadBl query; starts from the "bookids" intent
     * extra and is replaced when a directory entry is picked.
     */
    String bookids;
    DataTable dt;

    private String showName;
    private List<DateSortBean> dateSortBeanList;
    /**
     * Ids of the ticked rows, rebuilt by each getCheckedStr call and read by deleteLocalDatas.
     */
    private List<String> mStrList;

    BookShelfFavoritesListPresenter bookShelfFavoritesListPresenter;

    /**
     * Id list sent as "bookIDs" in the directory request; it is not changed by a directory pick.
     */
    String localAllBookids;

    private Context context = null;

    /**
     * Ordinal of SearchDetailActivity.Location that picks the directory popup's size, animation
     * and gravity.
     */
    private int from = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_local_type_delete;
    }

    @Override
    protected void initViews() {


        showName = Config.getValue(this, "showName");
        // Filters and titles come from the launching intent; a missing extra leaves the field
        // null.
        bookids = getIntent().getStringExtra("bookids");
        localAllBookids = getIntent().getStringExtra("localallbookids");
        localCatalogTitle = getIntent().getStringExtra("catalogTitle");
        Log.e("bookids", "+++" + bookids + "==" + showName + "==" + localAllBookids);
        tvTitle.setText(getResources().getString(R.string.local));
        localDatasList = new ArrayList<>();





        acStandardAtlasCatalogLeftTv.setVisibility(View.VISIBLE);
        acStandardAtlasCatalogLeftTv.setText(getResources().getString(R.string.all_checked));
        acStandardAtlasCatalogNameTv.setText(localCatalogTitle);
        acSearchDetailSelectLl.setVisibility(View.GONE);


        //目录一览
        localDirectoryListPresenter = new LocalDirectoryListPresenter();
        // The presenter is attached before the first load because a load that finds rows goes on
        // to initFilterDatas, which calls this presenter.
        localDirectoryListPresenter.attachView(this);
        //默认显示全部 添加本地删除数据
        initLoaclDatas(0, "default");


    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String msg) {

    }

    /**
     * Type codes used in this file: 0 default, 1 book code, 2 title, 3 publish date, 4
     * implementation date, 5 abolish date. "desc" or "asc" picks a filtered, sorted query that
     * takes the type; any other sort string uses initLocalListData, which takes no type. Example:
     * a second tap on the number button calls this with (1, "desc"), which runs
     * initFilterSortDescDownloadData(showName, 1, bookids).
     */
    public void initLoaclDatas(int type, String sort) {

        // showName is read again on each load, so the query uses the value currently stored in
        // Config.
        showName = Config.getValue(this, "showName");
        if ("desc".equals(sort)) {
            dt = DownLoadBl.initFilterSortDescDownloadData(showName, type, bookids);
        } else if ("asc".equals(sort)) {
            dt = DownLoadBl.initFilterSortAscDownloadData(showName, type, bookids);
        } else {
            dt = DownLoadBl.initLocalListData(showName, bookids);
        }

        Log.e(TAG, "=== count:" + dt.getRowCount());


        // When nothing matches, only the empty view is shown; localDatasList is emptied and the
        // directory list is not requested.
        if (null != dt && 0 != dt.getRowCount()) {
            acLocalTypeDeleteNosourceLl.setVisibility(View.GONE);
            // Cleared before refilling so rows from the previous load do not pile up.
            localDatasList.clear();

            for (int j = 0; j < dt.getRowCount(); j++) {

                FavoritesTypeListBean.DatasBean datasBean = new FavoritesTypeListBean.DatasBean();

                // Maps table columns onto the bean: "id" becomes bookid, "implementtime"
                // implementationtime, "scraptime" abolishdate and "status" abolish. The beans are
                // new each load, so any ticks from before the reload are dropped.
                datasBean.setTitle(dt.get(j).getString("title"));
                datasBean.setBookcode(dt.get(j).getString("bookcode"));
                datasBean.setBookid(dt.get(j).getString("id"));
                datasBean.setImplementationtime(dt.get(j).getString("implementtime"));//实施时间
                datasBean.setPublishdate(dt.get(j).getString("publishtime"));
                datasBean.setAddtime(dt.get(j).getString("addtime"));//添加时间
                datasBean.setAbolishdate(dt.get(j).getString("scraptime"));//废止日期
                datasBean.setAbolish(dt.get(j).getString("status"));
                localDatasList.add(datasBean);
            }


            //显示本地图书列表
            initLoaclDatasRv();
            //加载目录弹框数据
            if (null != localDatasList && 0 != localDatasList.size()) {
                // The directory request is sent on every load that finds rows; mList becomes a new
                // empty list until the presenter answers.
                initFilterDatas();
            }


        } else {
            // The shared list is emptied and the old adapter notified so no stale rows remain
            // behind the empty view.
            localDatasList.clear();
            if (null != favoritesAdapter) {
                favoritesAdapter.notifyDataSetChanged();
            }
            acLocalTypeDeleteDownloadRv.setVisibility(View.GONE);
            acLocalTypeDeleteNosourceLl.setVisibility(View.VISIBLE);
            nomsgTv.setText(getResources().getString(R.string.bookshelf_localdownload_nores));

        }


    }


    /**
     * Builds a new FavoritesTypeMoVeAdapter over localDatasList on each load and wraps it in
     * RecyclerAdapterWithHF; row taps come back through onItemClick.
     */
    private void initLoaclDatasRv() {

        acLocalTypeDeleteDownloadRv.setVisibility(View.VISIBLE);

        acLocalTypeDeleteDownloadRv.setHasFixedSize(true);
        acLocalTypeDeleteDownloadRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);

        acLocalTypeDeleteDownloadRv.setLayoutManager(manager);
        acLocalTypeDeleteDownloadRv.addItemDecoration(
                new RecycleViewDivider(LocalTypeDeleteActivity.this, LinearLayoutManager.HORIZONTAL));

        favoritesAdapter = new FavoritesTypeMoVeAdapter(localDatasList, this);
        adapterWithHF = new RecyclerAdapterWithHF(favoritesAdapter);
        acLocalTypeDeleteDownloadRv.setAdapter(adapterWithHF);


        // The listener is set on the wrapper, and the position it reports is used directly as an
        // index into localDatasList.
        adapterWithHF.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
        // Flips the ticked flag held on the row bean; the adapter is then redrawn so the row shows
        // its new state.
        if (localDatasList.get(position).isChecked()) {
            localDatasList.get(position).setChecked(false);
            Log.e("dd", "--" + localDatasList.get(position).isChecked());
        } else {
            localDatasList.get(position).setChecked(true);
            Log.e("cc", "--" + localDatasList.get(position).isChecked());
        }

        favoritesAdapter.notifyDataSetChanged();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the swipe-back gesture for this page and keeps that helper from taking touch
        // events.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    /**
     * Opens the date-sort choices as a dropdown under acSearchLl. A new list, adapter and
     * PopupWindow are made each time, while the three beans keep their state, so the previous
     * choice still shows as checked.
     */
    public void initDateSortPop() {

        dateSortBeanList = new ArrayList<>();
        dateSortBean_01.setName(getResources().getString(R.string.search_publish_date_text));
        dateSortBean_02.setName(getResources().getString(R.string.search_impl_text));
        dateSortBean_03.setName(getResources().getString(R.string.search_abolish_date_text));

        dateSortBeanList.add(dateSortBean_01);
        dateSortBeanList.add(dateSortBean_02);
        dateSortBeanList.add(dateSortBean_03);

        View view = getLayoutInflater().inflate(R.layout.date_sort_pop_layout, null);
        RecyclerView dateSortRv = (RecyclerView) view.findViewById(R.id.pop_date_sort_rv);

        dateSortRv.setLayoutManager(new LinearLayoutManager(this));
        dateSortAdapter = new DateSortAdapter(this, dateSortBeanList);
        dateSortAdapter.setOnItemClickListener(this);
        dateSortRv.setAdapter(dateSortAdapter);


        window = new PopupWindow(view, // 弹框的视图
                ViewGroup.LayoutParams.MATCH_PARENT, // 弹框宽度
                ViewGroup.LayoutParams.WRAP_CONTENT); // 弹框高度
        // 设置弹窗背景色，设置背景后可点击外面和点击返回（back）关闭

        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup,
        // after which popupDismissListener restores the screen alpha.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAsDropDown(acSearchLl, 0, 0);
        // Dims the activity while the popup is open; popupDismissListener sets it back to 1 on
        // dismiss.
        backgroundAlpha(0.5f);
        window.setOnDismissListener(new popupDismissListener());

    }


    /**
     * Does nothing until the date popup has been opened once, since dateSortBeanList is null
     * before that; it does not reset oldPosition.
     */
    public void clearCheckStatus() {
        if (null != dateSortBeanList) {
            //如果已经选中某个，则清除状态
            for (int i = 0; i < dateSortBeanList.size(); i++) {
                dateSortBeanList.get(i).setChecked(false);
                dateSortBeanList.get(i).setIsSecondChecked(0);
            }

            dateSortAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Handles a pick in the date popup. First pick of an entry checks it, sets isSecondChecked to
     * 1 and sorts "asc". Picking the same entry again toggles 1→2 ("desc") and 2→1 ("asc"). The
     * other sort buttons are greyed out, but their isNumSortUp and isTitleSortUp values are kept.
     */
    @Override
    public void onItemClickListener(int position) {

        DateSortBean dateSortBean = dateSortBeanList.get(position);

        boolean isChecked = dateSortBean.isChecked();

        searchPublishDateTv.setText(dateSortBean.getName());
        searchPublishDateTv.setTextColor(getResources().getColor(R.color.head_blue));

        if (isChecked) {

            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);

            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);

            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);

            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));

            if (1 == dateSortBean.getIsSecondChecked()) {

                //如果已经选中，点击 切换状态
                dateSortBean.setIsSecondChecked(2);

                searchPublishDateSortIv.setVisibility(View.VISIBLE);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_down_bg);//下
                sortDate = "desc";//从大到小 倒序
            } else {
                dateSortBean.setIsSecondChecked(1);

                searchPublishDateSortIv.setVisibility(View.VISIBLE);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);//上
                sortDate = "asc";//从小到大 升序
            }

        } else {

            // Unchecks the previously picked entry so only one date entry is checked at a time.
            if (-1 != oldPosition) {

                DateSortBean dateSortBean_old = dateSortBeanList.get(oldPosition);
                //如果已经选中某个，则清除状态
                dateSortBean_old.setChecked(false);
                dateSortBean_old.setIsSecondChecked(0);

            }
            oldPosition = position;

            dateSortBean.setChecked(true);
            dateSortBean.setIsSecondChecked(1);
            searchPublishDateSortIv.setVisibility(View.VISIBLE);
            searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);//上


            searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNumIv.setImageResource(R.mipmap.sort_bg);

            searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchNameIv.setImageResource(R.mipmap.sort_bg);

            searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
            searchSelectedIv.setImageResource(R.mipmap.select_bg);

            searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));

            // A newly picked date field starts ascending, matching the up arrow set above.
            sortDate = "asc";//从小到大 升序

        }


        dateSortAdapter.notifyDataSetChanged();

        if (null != window) {
            window.dismiss();
        }

        // The type code is chosen by comparing the entry's name, which comes from string
        // resources, with these literal labels, so a reload happens only when the resource text
        // equals one of them.
        if ("发布日期".equals(dateSortBean.getName())) {
            initLoaclDatas(3, sortDate);

        } else if ("实施日期".equals(dateSortBean.getName())) {
            initLoaclDatas(4, sortDate);
        } else if ("废止日期".equals(dateSortBean.getName())) {
            initLoaclDatas(5, sortDate);
        }


    }

    /**
     * Single click handler bound by ButterKnife to the sort bar, select-all, directory filter,
     * delete, back and search views.
     */
    @OnClick({R.id.ac_search_detail_num_ll, R.id.ac_search_detail_name_ll, R.id.ac_search_detail_date_ll, R.id.ac_search_detail_more_ll, R.id.ac_standard_atlas_catalog_left_tv, R.id.ac_standard_atlas_filter_iv, R.id.ac_local_type_delete_download_del, R.id.rl_back, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.ac_search_detail_num_ll://编号排序

                // Resets title-sort state so the next title tap starts ascending again.
                isTitleSortUp = 0;

                clearCheckStatus();

                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));


                searchNumTv.setTextColor(getResources().getColor(R.color.head_blue));


                // Cycles the direction: an inactive button (0) or one showing descending (1) goes
                // ascending (2), and ascending goes to descending.
                if (1 == isNumSortUp) {
                    isNumSortUp = 2;
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                    sortCode = "asc";//升序
                } else if (2 == isNumSortUp) {
                    isNumSortUp = 1;
                    searchNumIv.setImageResource(R.mipmap.sort_down_bg);
                    sortCode = "desc";//降序
                } else {
                    isNumSortUp = 2;
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                    sortCode = "asc";//升序

                }


                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));

                searchNameIv.setImageResource(R.mipmap.sort_bg);


                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);

                // Puts the date button back to its neutral label and hides its arrow, since number
                // sort replaces any date sort.
                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);


                initLoaclDatas(1, sortCode);
                break;
            case R.id.ac_search_detail_name_ll://标题排序

                isNumSortUp = 0;
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameTv.setTextColor(getResources().getColor(R.color.head_blue));

                if (1 == isTitleSortUp) {
                    isTitleSortUp = 2;
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                    sortTitle = "asc";//升序
                } else if (2 == isTitleSortUp) {
                    isTitleSortUp = 1;
                    searchNameIv.setImageResource(R.mipmap.sort_down_bg);
                    sortTitle = "desc";//降序
                } else {
                    isTitleSortUp = 2;
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                    sortTitle = "asc";//升序
                }


                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));

                searchNumIv.setImageResource(R.mipmap.sort_bg);

                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);

                searchPublishDateTv.setText("日期排序");
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);


                initLoaclDatas(2, sortTitle);

                break;
            // Clears all sort state and reloads with "default", which uses the unsorted
            // initLocalListData query.
            case R.id.ac_search_detail_more_ll://恢复默认排序
                isNumSortUp = 0;
                isTitleSortUp = 0;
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


                initLoaclDatas(0, "default");
                break;

            // Only opens the date popup; the reload happens in onItemClickListener once an entry
            // is picked.
            case R.id.ac_search_detail_date_ll://日期排序
                initDateSortPop();
                break;

            case R.id.ac_standard_atlas_catalog_left_tv://全选操作
                // Applies one state to every row rather than flipping each row, so rows ticked one
                // by one are overwritten.
                if (isCheckAll) {
                    isCheckAll = false;
                    for (FavoritesTypeListBean.DatasBean datasBean : localDatasList) {
                        datasBean.setChecked(true);
                    }
                } else {
                    isCheckAll = true;
                    for (FavoritesTypeListBean.DatasBean datasBean : localDatasList) {
                        datasBean.setChecked(false);
                    }
                }
                if (null != favoritesAdapter) {
                    favoritesAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.ac_standard_atlas_filter_iv://下拉目录
                // With no local books and no directory data the directory popup is not opened and
                // a message is shown instead.
                if ((null == localDatasList || 0 == localDatasList.size())
                        && (null == mList || 0 == mList.size())) {
                    Toast.makeText(this, "抱歉，本地暂无图书，请下载后操作", Toast.LENGTH_SHORT).show();
                } else {
                    initCatalogWindow(mList);
                }

                break;

            // getCheckedStr runs first because it also fills mStrList, which deleteLocalDatas
            // reads.
            case R.id.ac_local_type_delete_download_del:

                //删除选中的本地图书
                String bookIDs = getCheckedStr();
                if (TextUtils.isEmpty(bookIDs)) {
                    Toast.makeText(this, "请选择您要编辑的图书", Toast.LENGTH_SHORT).show();
                } else {
                    deleteLocalDatas();
                }
                break;

            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                Intent intent = new Intent(this, HistorySearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Collects the ids of ticked rows into mStrList and joins them with commas. Example: ticked
     * ids "12" and "7" give "12,7"; with nothing ticked mStrList is a new empty list, so the loop
     * adds nothing and "" is returned.
     */
    public String getCheckedStr() {
        StringBuffer bookidsBuff = new StringBuffer();
        mStrList = new ArrayList<>();
        for (FavoritesTypeListBean.DatasBean datasBean : localDatasList) {
            if (datasBean.isChecked) {
                mStrList.add(datasBean.getBookid());
            }
        }


        if (null != mStrList || 0 != mStrList.size()) {
            if (1 == mStrList.size()) {
                bookidsBuff = bookidsBuff.append(mStrList.get(0));
            } else {
                for (int i = 0; i < mStrList.size(); i++) {
                    if (i == mStrList.size() - 1) {
                        bookidsBuff = bookidsBuff.append(mStrList.get(i).toString());
                    } else {
                        bookidsBuff = bookidsBuff.append(mStrList.get(i).toString() + ",");
                    }
                }
            }
        }

        Log.e("bookids", "===bookids" + bookidsBuff.toString());
        return bookidsBuff.toString();
    }

    /**
     * Deletes each id in mStrList, as filled by the last getCheckedStr call, under the current
     * showName, then closes this page.
     */
    public void deleteLocalDatas() {
        if (null != mStrList || 0 != mStrList.size()) {
            for (int i = 0; i < mStrList.size(); i++) {
                DownLoadBl.deleteDownLoadedData(showName, mStrList.get(i).toString());
            }
            finish();
        }
    }

    /**
     * Reloads in default order each time the page returns to the foreground, using the current
     * bookids, so a chosen directory filter stays in effect while the sort buttons keep their
     * looks.
     */
    @Override
    public void onResume() {
        super.onResume();

        //默认显示全部 添加本地删除数据
        initLoaclDatas(0, "default");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter that initViews attached.
        if (null != localDirectoryListPresenter) {
            localDirectoryListPresenter.detachView();
        }
    }

    /**
     * 目录弹框数据
     */
    private void initFilterDatas() {

        // A new list is made here, before the request, so showDownloadBookDirectoryList has a list
        // to fill.
        mList = new ArrayList<>();

        JSONObject jsonObject = new JSONObject();
        //参数列表
        try {
            // Request body has the form {"bookIDs": localAllBookids}; org.json drops the key when
            // the value is null.
            jsonObject.put("bookIDs", localAllBookids);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        localDirectoryListPresenter.getDownloadBookDirectoryList(jsonObject.toString());

    }

    @Override
    public void showDownloadBookDirectoryList(DownloadBookDirectoryBean downloadBookDirectoryBean) {

        // Fills mList in place; the popup adapter reads this same list when initCatalogWindow
        // runs.
        mList.clear();
        mList.addAll(downloadBookDirectoryBean.getDatas());

    }

    @Override
    public void showNoMore() {

    }

    /**
     * Shows the directory list as a popup. With from set to RIGHT, it is wrap-width and
     * full-height, uses the right fade animation and appears at Gravity.RIGHT with a vertical
     * offset of 500.
     */
    protected void initCatalogWindow(List<DownloadBookDirectoryDatasBean> list) {


        from = SearchDetailActivity.Location.RIGHT.ordinal();

        View appMenu = getLayoutInflater().inflate(R.layout.localdirectory_pop, null);

        mListView = (RecyclerView) appMenu.findViewById(R.id.localcatalogRv);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        catalogTitle = (TextView) appMenu.findViewById(R.id.localcatalogName);
        catalogTitle.setText("目录");


        // The adapter is given the list passed in, which is mList, and reports picks through
        // catalogClick.
        localDirectoryAdapter = new LocalDirectoryAdapter(LocalTypeDeleteActivity.this, list);
        localDirectoryAdapter.setOnItemClickListener(this);
        mListView.setAdapter(localDirectoryAdapter);

        if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            popupWindow = new PopupWindow(appMenu,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(appMenu,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }


        // Solid white background; with setFocusable it lets outside taps and back close the popup.
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);

        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null),
                    Gravity.LEFT, 0, 500);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null),
                    Gravity.RIGHT, 0, 500);
        } else if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }


        // Dims the page behind the popup; the shared dismiss listener restores it.
        backgroundAlpha(0.5f);//0.0-1.0
        popupWindow.setOnDismissListener(new popupDismissListener());


    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度 0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 while a popup is open and 1 when it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Shared by both popups; on close it restores full alpha and removes the dim flag that
     * backgroundAlpha added.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

    }


    /**
     * A directory pick replaces the bookids filter with that entry's ids and shows its name, then
     * reloads in default order, so the next directory request still uses localAllBookids.
     */
    @Override
    public void catalogClick(DownloadBookDirectoryDatasBean datasBean) {
        if (null != popupWindow) {
            popupWindow.dismiss();
        }


        localCatalogTitle = datasBean.getName();
        acStandardAtlasCatalogNameTv.setText(localCatalogTitle);
        bookids = datasBean.getBookids();

        initLoaclDatas(0, "default");

    }


}
