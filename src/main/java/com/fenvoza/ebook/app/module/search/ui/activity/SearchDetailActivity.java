/*
 * Shows search results as a paged, pull-to-refresh list and lets the user re-sort and filter them,
 * in either keyword mode (flag "1") or advanced mode. initData reads the search parameters from
 * intent extras into fields. Every request method rebuilds a JSON body from those fields plus the
 * current page and sortType, then hands it to AdvanceSearchPresenter. The presenter answers
 * through the AdvanceSearchContract.View callbacks, which fill or extend mSearchDetailList, toggle
 * the empty-result view and end the refresh or load-more spinner. The page counter ties requests
 * to callbacks: a new query, sort or filter resets it to 0 so the answer replaces the list, and
 * loadMore increments it so the answer is appended.
 */
package com.fenvoza.ebook.app.module.search.ui.activity;

import android.annotation.SuppressLint;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.DateSortAdapter;
import com.fenvoza.ebook.app.adapter.SearchDetailAdapter;
import com.fenvoza.ebook.app.adapter.SearchTypeAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.ChoiceListBean;
import com.fenvoza.ebook.app.model.entity.DateSortBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.search.presenter.AdvanceSearchContract;
import com.fenvoza.ebook.app.module.search.presenter.AdvanceSearchPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Description: 搜索类型列表页面
 **/
public class SearchDetailActivity extends BaseActivity implements TextView.OnEditorActionListener, AdvanceSearchContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, OnItemClickListener {

    private static final String TAG = "SearchDetailActivity";
    @BindView(R.id.rl_search_back)
    RelativeLayout rlSearchBack;
    @BindView(R.id.ac_search_detail_rv)
    RecyclerView acSearchDetailRv;
    @BindView(R.id.ac_search_detail_ptr)
    PtrClassicFrameLayout acSearchDetailPtr;
    @BindView(R.id.ac_search_detail_nosource_iv)
    ImageView nosourceIv;
    @BindView(R.id.ac_search_detail_noMsg_tv)
    TextView nomsgTv;
    TextView buyTv;
    @BindView(R.id.ac_search_detail_nosource_ll)
    LinearLayout acSearchDetailNosourceLl;
    @BindView(R.id.ac_search_detail_select_ll)
    LinearLayout acSearchDetailSelectLl;
    @BindView(R.id.et_search_tv)
    EditText tvTitle;
    @BindView(R.id.iv_search_ic)
    ImageView searchIv;
    @BindView(R.id.ac_search_detail_all_tv)
    TextView searchAll;
    @BindView(R.id.ac_search_detail_num_ll)
    LinearLayout acSearchDetailNumLl;
    @BindView(R.id.ac_search_detail_num_tv)
    TextView searchNumTv;
    @BindView(R.id.ac_search_detail_num_iv)
    ImageView searchNumIv;
    @BindView(R.id.ac_search_detail_name_ll)
    LinearLayout acSearchDetailNameLl;
    @BindView(R.id.ac_search_detail_name_tv)
    TextView searchNameTv;
    @BindView(R.id.ac_search_detail_name_iv)
    ImageView searchNameIv;
    @BindView(R.id.ac_search_detail_selected_tv)
    TextView searchSelectedTv;
    @BindView(R.id.ac_search_detail_selected_iv)
    ImageView searchSelectedIv;
    @BindView(R.id.ac_search_detail_date_ll)
    LinearLayout acSearchDetailDateLl;
    @BindView(R.id.ac_search_detail_publish_date_tv)
    TextView searchPublishDateTv;
    @BindView(R.id.ac_search_detail_publish_date_iv)
    ImageView searchPublishDateIv;
    @BindView(R.id.ac_search_detail_publish_date_sort_iv)
    ImageView searchPublishDateSortIv;
    @BindView(R.id.ac_search_detail_more_ll)
    LinearLayout acSearchDetailMoreLl;
    @BindView(R.id.ac_search_detail_ll)
    LinearLayout acSearchLl;
    /**
     * Created and attached in initViews and detached in onDestroy; every request method
     * dereferences it, so no request may be issued before initViews has run.
     */
    AdvanceSearchPresenter advanceSearchPresenter;
    /**
     * Cleared by the filter popup's confirm button and never set back, so it only shapes advanced
     * requests made before the first confirm.
     */
    boolean isInitAdvSearch = true;

    // 请求列表页数
    int page = 0;
    // 筛选弹窗弹出方向
    private int from = 0;
    //小弹窗
    PopupWindow window;
    //我的或企业
    String isBranch;
    //高级搜索入参
    String flag, numText, nameText, introductionText, lawsText, contentText, publishDateStartText, publishDateEndText, implDateStartText, implDateEndText, abolishDateStartText, abolishDateEndText, sourceType = "", sourceStatus = "", sourceRange = "", searchKey, userName;
    /**
     * Backing list shared with searchDetailAdapter; it is changed in place (cleared and refilled,
     * or appended to) so the adapter keeps the same reference, and onItemClick indexes into it by
     * position.
     */
    List<BookClassBean> mSearchDetailList;
    private DateSortAdapter dateSortAdapter;
    SearchDetailAdapter searchDetailAdapter;
    SearchTypeAdapter searchTypeAdapter;
    private RecyclerAdapterWithHF mAdapter;
    private List<DateSortBean> dateSortBeanList;
    /**
     * Filter groups shown in the filter popup; each ChoiceListBean carries a group name and a list
     * of options whose status "1" marks them selected. Filled in place by showFilterTypeData or
     * showAdvFilterTypeData and read by the confirm button.
     */
    private List<ChoiceListBean> filterList;
    // 控制筛选框显示
    int isShow = 0;
    //控制序号升序降序
    private int isNumSortUp = 0;
    // 控制名称升序降序
    private int isTitleSortUp = 0;
    /**
     * Sent as orderBy in every keyword and advanced request; empty means no explicit order. Set by
     * the number, name and date sort controls and cleared by the 'all' control.
     */
    private String sortType = "";
    // 上次选中的位置
    int oldPosition = -1;
    // 发布日期 实施日期 废止日期排序类型
    private String isPubLishDateSortType = "", isAbolishDateSortType = "", isImplDateSortType = "";
    /**
     * The three date-sort entries are fields rather than being created per popup, so their checked
     * and direction state survives closing and reopening the date dropdown; initDateSortPop only
     * renames them and puts them into a fresh list.
     */
    DateSortBean dateSortBean_01 = new DateSortBean();
    DateSortBean dateSortBean_02 = new DateSortBean();
    DateSortBean dateSortBean_03 = new DateSortBean();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_search_detail;
    }

    /**
     * Left empty; the list callbacks end refresh and load-more themselves.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void complete() {

    }

    @Override
    protected void initViews() {
        // initData must run first: it sets flag, isBranch and searchKey, which the refresh handler
        // installed by initSearchListRv reads, and it prefills the search box.
        initData();
        tvTitle.setOnEditorActionListener(this);
        // The presenter is attached before initSearchListRv schedules the automatic refresh, whose
        // handler calls the request methods that use it.
        advanceSearchPresenter = new AdvanceSearchPresenter();
        advanceSearchPresenter.attachView(this);
        // Each View callback (results, no more data, failure message or error) dismisses this
        // dialog, so whichever answers the first request closes it.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        initSearchListRv();
    }

    /**
     * Description: 获取传值数据
     *
     * @return void
     */
    public void initData() {
        Intent intent = getIntent();
        // flag "1" selects keyword mode throughout; any other value, including a missing extra,
        // makes refresh, load-more and sorting use the advanced request.
        flag = intent.getStringExtra("flag");
        numText = intent.getStringExtra("searchNum");
        isBranch = intent.getStringExtra("branch");
        nameText = intent.getStringExtra("searchName");
        introductionText = intent.getStringExtra("searchIntroduction");
        lawsText = intent.getStringExtra("searchLaws");
        contentText = intent.getStringExtra("searchContent");
        // 发布日期
        publishDateStartText = intent.getStringExtra("searchPubStart");
        publishDateEndText = intent.getStringExtra("searchPubEnd");
        // 实施日期
        implDateStartText = intent.getStringExtra("searchImplStart");
        implDateEndText = intent.getStringExtra("searchImplEnd");
        // 废止日期
        abolishDateStartText = intent.getStringExtra("searchAbolStart");
        abolishDateEndText = intent.getStringExtra("searchAbolEnd");
        // sourceType starts as the searchStatus extra, overwriting its "" initializer; the
        // advanced request maps it to status codes until a filter is confirmed, and the keyword
        // request sends it as zylxInnercode.
        sourceType = intent.getStringExtra("searchStatus");
        //关键字 普通搜索
        searchKey = intent.getStringExtra("searchKey");
        // Stored display name, sent as showname in branch requests.
        userName = Config.getValue(this, "showName");
        tvTitle.setText(searchKey);
        // Requires the searchKey extra to be present, since its length is used to put the cursor
        // at the end of the prefilled text.
        tvTitle.setSelection(searchKey.length());

    }

    /**
     * Description: 初始化列表、筛选条件
     *
     * @return void
     */
    public void initSearchListRv() {
        // 筛选条件
        filterList = new ArrayList<>();
        // The adapter is built over the still-empty filterList, which later callbacks refill in
        // place, so the same adapter serves every filter popup instance.
        searchTypeAdapter = new SearchTypeAdapter(filterList, this, flag);
        // 搜索列表
        acSearchDetailRv.setHasFixedSize(true);
        acSearchDetailRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        acSearchDetailRv.setLayoutManager(layoutManager);
        acSearchDetailRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mSearchDetailList = new ArrayList<>();
        searchDetailAdapter = new SearchDetailAdapter(this, mSearchDetailList);
        mAdapter = new RecyclerAdapterWithHF(searchDetailAdapter);
        acSearchDetailRv.setAdapter(mAdapter);
        //设置上拉加载
        acSearchDetailPtr.setAutoLoadMoreEnable(true);
        // 设置横向移动无效
        acSearchDetailPtr.disableWhenHorizontalMove(true);
        //设置开始刷新
        acSearchDetailPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starting a refresh runs onRefreshBegin below, so the first page is loaded
                // through the same path as a manual pull; it is posted 150 ms after setup instead
                // of being called directly.
                acSearchDetailPtr.autoRefresh(true);
            }
        }, 150);
        //设置下拉刷新
        acSearchDetailPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts from page 0 so the result callback replaces the list
                // instead of appending. The request is chosen as elsewhere: flag "1" with isBranch
                // "branch" goes to the branch search, flag "1" otherwise to the keyword search,
                // and any other flag to the advanced search.
                page = 0;
                if ("1".equals(flag)) {
                    if ("branch".equals(isBranch)) {
                        getBranchList(searchKey);
                    } else {
                        getSearchBookList(searchKey);
                    }
                } else {
                    getAdvSearchList();
                }
            }
        });
        // Load-more is routed to loadMore() and item taps to onItemClick(), both on this activity.
        acSearchDetailPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Description: 模糊搜索 传参
     *
     * @param keyword 关键字
     * @return void
     */
    public void getSearchBookList(String keyword) {
        // Builds the keyword request from the shared filter and sort fields. For example, before
        // any filter is confirmed, fieldType, abolish and orderBy are empty strings, zylxInnercode
        // carries the searchStatus extra from initData, pageIndex is 0 and pageSize 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchKey", keyword);
            jsonObject.put("fieldType", sourceRange);
            jsonObject.put("zylxInnercode", sourceType);
            jsonObject.put("abolish", sourceStatus);
            jsonObject.put("orderBy", sortType);
            // pageIndex is the shared page counter: 0 after any reset, incremented by loadMore and
            // rolled back by showError.
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "模糊搜索--" + jsonObject.toString());
        advanceSearchPresenter.getSearchBookListDate(jsonObject.toString());
    }

    /**
     * Description: 模糊搜索（企业） 传参
     *
     */
    public void getBranchList(String keyword) {
        // The branch request carries only the keyword, the stored display name and paging;
        // sortType and the filter fields are not part of this body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchKey", keyword);
            jsonObject.put("showname", userName);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "模糊搜索--企业" + jsonObject.toString());
        advanceSearchPresenter.getBranchSearchData(jsonObject.toString());
    }

    /**
     * Description: 高级搜索 获取搜索列表数据
     *
     * @return void
     */
    public void getAdvSearchList() {
        // Absent intent extras are null, and org.json's put removes the key for a null value, so
        // those criteria are left out of the body rather than sent as empty strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookCode", numText);
            jsonObject.put("title", nameText);
            jsonObject.put("abstractCH", introductionText);
            jsonObject.put("keyWord", searchKey);
            jsonObject.put("aandatoryProvision", lawsText);
            jsonObject.put("contentText", contentText);
            jsonObject.put("publishDate_start", publishDateStartText);
            jsonObject.put("publishDate_end", publishDateEndText);
            jsonObject.put("impleyDate_start", implDateStartText);
            jsonObject.put("impleyDate_end", implDateEndText);
            jsonObject.put("abolishDate_start", abolishDateStartText);
            jsonObject.put("abolishDate_end", abolishDateEndText);
            if (isInitAdvSearch) {
                jsonObject.put("zylxInnercode", "");
                // On the first advanced search the incoming status labels are mapped to codes
                // ("现行"→1, "废止"→3, "未实施"→2, the abolish codes the rows carry) and the type
                // filter is sent empty; e.g. "现行,废止" becomes "1,3". Only after the filter popup is
                // confirmed are the popup's own values sent instead.
                jsonObject.put("abolish", sourceType.replace("现行", "1").replace("废止", "3").replace("未实施", "2"));
            } else {
                // After a confirmed filter the popup's selections are sent as they are;
                // sourceRange is not part of the advanced body.
                jsonObject.put("zylxInnercode", sourceType);
                jsonObject.put("abolish", sourceStatus);
            }
            jsonObject.put("orderBy", sortType);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "高级搜索--" + jsonObject.toString());
        advanceSearchPresenter.getSearchDetail(jsonObject.toString());
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes every editor action, including those doWhichOperation ignores.
        doWhichOperation(actionId);
        return true;
    }

    /**
     * Description: 回车事件判断
     *
     * @param: [actionId]
     * @return void
     */
    private void doWhichOperation(int actionId) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // search
                if (TextUtils.isEmpty(tvTitle.getText().toString().trim())) {
                    Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
                } else {
                    showWaitingDialog(getResources().getString(R.string.dialog_text));
                    page = 0;
                    // The trimmed text replaces searchKey, so later pulls, load-more and sort taps
                    // search for this keyword too.
                    searchKey = tvTitle.getText().toString().trim();
                    // Unlike refresh and loadMore, every case other than flag "1" with isBranch
                    // "branch" sends the keyword request here, advanced mode included.
                    if ("1".equals(flag) && "branch".equals(isBranch)) {
                        getBranchList(searchKey);
                    } else {
                        getSearchBookList(searchKey);
                    }
                    // Writes the trimmed text back so leading or trailing spaces vanish from the
                    // box, then moves the cursor to its end.
                    tvTitle.setText(searchKey);
                    tvTitle.setSelection(searchKey.length());
                    hideSoftKeyboard();
                }
                break;
            case EditorInfo.IME_ACTION_SEND:
                Log.e("BALLACK", "IME_ACTION_SEND");
                break;
            default:
                break;
        }
    }

    /**
     * Description: 隐藏键盘
     *
     */
    public void hideSoftKeyboard() {
        // peekDecorView returns null when the window has no decor yet; without a decor view and a
        // window token the hide call is skipped.
        View view = getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSearchDetail(List<BookClassBean> datas) {
        dismissWaitingDialog();
        // page tells whether this answer is for a fresh query (0) or a load-more (above 0). On
        // page 0 an empty or null result hides the list and shows the no-results image and text;
        // otherwise the list is replaced. A result with fewer than 10 rows counts as the last
        // page: for example, 7 rows disable load-more and 20 rows keep it enabled.
        if (page == 0) {
            if (datas == null || datas.size() == 0) {
                acSearchDetailPtr.setVisibility(View.GONE);
                acSearchDetailNosourceLl.setVisibility(View.VISIBLE);
                nomsgTv.setText(getResources().getString(R.string.no_searchres_tip));
                nosourceIv.setImageResource(R.mipmap.searchres_icon);
            } else {
                acSearchDetailNosourceLl.setVisibility(View.GONE);
                acSearchDetailPtr.setVisibility(View.VISIBLE);
                mSearchDetailList.clear();
                mSearchDetailList.addAll(datas);
                searchDetailAdapter.notifyDataSetChanged();
                acSearchDetailPtr.refreshComplete();
                if ((datas != null && datas.size() < 10) || (datas == null)) {
                    acSearchDetailPtr.setLoadMoreEnable(false);
                } else {
                    acSearchDetailPtr.setLoadMoreEnable(true);
                }
            }
        } else {
            // For later pages the rows are appended; loadMoreComplete(false) marks that nothing
            // more can be loaded when fewer than 10 rows came back, while true keeps load-more
            // available.
            mSearchDetailList.addAll(datas);
            searchDetailAdapter.notifyDataSetChanged();
            if ((datas != null && datas.size() < 10) || (datas == null)) {
                acSearchDetailPtr.loadMoreComplete(false);
            } else {
                acSearchDetailPtr.loadMoreComplete(true);
            }
        }

    }

    @Override
    public void showAdvSearchDetail(List<BookClassBean> datas) {
        // Handles its list the same way as showSearchDetail: page 0 replaces the list or shows the
        // empty view, later pages append, and fewer than 10 rows ends load-more.
        dismissWaitingDialog();
        if (page == 0) {
            if (datas == null || datas.size() == 0) {
                acSearchDetailPtr.setVisibility(View.GONE);
                acSearchDetailNosourceLl.setVisibility(View.VISIBLE);
                nomsgTv.setText(getResources().getString(R.string.no_searchres_tip));
                nosourceIv.setImageResource(R.mipmap.searchres_icon);
            } else {
                acSearchDetailNosourceLl.setVisibility(View.GONE);
                acSearchDetailPtr.setVisibility(View.VISIBLE);
                mSearchDetailList.clear();
                mSearchDetailList.addAll(datas);
                searchDetailAdapter.notifyDataSetChanged();
                acSearchDetailPtr.refreshComplete();
                if ((datas != null && datas.size() < 10) || (datas == null)) {
                    acSearchDetailPtr.setLoadMoreEnable(false);
                } else {
                    acSearchDetailPtr.setLoadMoreEnable(true);
                }
            }
        } else {
            mSearchDetailList.addAll(datas);
            searchDetailAdapter.notifyDataSetChanged();
            if ((datas != null && datas.size() < 10) || (datas == null)) {
                acSearchDetailPtr.loadMoreComplete(false);
            } else {
                acSearchDetailPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showNoSearchMore() {
        // Ends whichever spinner is active and stops further load-more; on page 0 the current list
        // is left as it was, and the page counter is not rolled back.
        dismissWaitingDialog();
        if (page == 0) {
            acSearchDetailPtr.refreshComplete();
            acSearchDetailPtr.setLoadMoreEnable(false);
        } else {
            acSearchDetailPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAdvFilterTypeData(List<ChoiceListBean> datas) {
        // Refills the filter groups in place without opening the popup; they are shown the next
        // time initPopupWindow runs.
        dismissWaitingDialog();
        filterList.clear();
        filterList.addAll(datas);
        searchTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFilterTypeData(List<ChoiceListBean> datas) {
        // This is the answer to the filter request sent in keyword mode. The popup is built first
        // with searchTypeAdapter, then filterList is refilled in place and the adapter notified,
        // so the new groups appear in the open popup.
        dismissWaitingDialog();
        initPopupWindow();
        filterList.clear();
        filterList.addAll(datas);
        searchTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request so that its pageIndex asks for the next page;
        // showError undoes this if the request fails. The request branches on flag and isBranch
        // just as a pull-to-refresh does.
        page++;
        if ("1".equals(flag)) {
            if ("branch".equals(isBranch)) {
                getBranchList(searchKey);
            } else {
                getSearchBookList(searchKey);
            }
        } else {
            getAdvSearchList();
        }
    }

    //条目点击事件
    @Override
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder viewHolder, int i) {
        // The position i comes from the wrapper adapter and is used directly as an index into
        // mSearchDetailList; the book's id is passed on under "bookid".
        Intent intent = new Intent(this, EbookDetailActivity.class);
        intent.putExtra("bookid", mSearchDetailList.get(i).getId());
        startActivity(intent);
    }

    @Override
    public void showError() {
        // After a timeout the spinner for the current mode is ended, and load-more is left enabled
        // (true) so the user can retry. Decrementing page undoes loadMore's increment: if loading
        // page 2 fails, page drops to 1 and the next loadMore asks for page 2 again. page never
        // goes below 0.
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        if (page == 0) {
            acSearchDetailPtr.refreshComplete();
        } else {
            acSearchDetailPtr.loadMoreComplete(true);
        }
        if (page > 0) {
            page--;
        }
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.rl_search_back, R.id.ac_search_detail_select_ll, R.id.ac_search_detail_num_ll, R.id.ac_search_detail_name_ll, R.id.ac_search_detail_date_ll, R.id.ac_search_detail_more_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search_back:
                finish();
                break;
            case R.id.ac_search_detail_select_ll:
                // 防止重复点击
                acSearchDetailSelectLl.setClickable(false);
                // The filter action runs only when Util.isFastClick() returns true; the header is
                // made unclickable for the duration of this handler and clickable again at its
                // end.
                if (Util.isFastClick()) {
                    // In keyword mode the filter groups are requested for the text currently in
                    // the box, not the stored searchKey, and the popup opens from
                    // showFilterTypeData when they arrive. Other modes open the popup directly
                    // over whatever filterList already holds.
                    if ("1".equals(flag)) {
                        searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                        if ("".equals(tvTitle.getText().toString().trim())) {
                            Toast.makeText(this, "请输入关键词", Toast.LENGTH_SHORT).show();
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("searchKey", tvTitle.getText().toString().trim());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            advanceSearchPresenter.getFilterData(jsonObject.toString());
                        }
                    } else {
                        initPopupWindow();
                    }
                }
                acSearchDetailSelectLl.setClickable(true);
                break;
            // 点击序号排序
            case R.id.ac_search_detail_num_ll:
                // Each tap cycles the number sort: from unsorted (0) or descending (2) it goes to
                // ascending, and from ascending (1) to descending, so three taps give bookcode_up,
                // bookcode_down, bookcode_up. The name, filter and date controls are then drawn
                // neutral, since sortType holds only one order.
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumTv.setTextColor(getResources().getColor(R.color.head_blue));
                if (1 == isNumSortUp) {
                    isNumSortUp = 2;
                    sortType = "bookcode_down";
                    searchNumIv.setImageResource(R.mipmap.sort_down_bg);
                } else if (2 == isNumSortUp) {
                    isNumSortUp = 1;
                    sortType = "bookcode_up";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                } else {
                    isNumSortUp = 1;
                    sortType = "bookcode_up";
                    searchNumIv.setImageResource(R.mipmap.sort_up_bg);
                }
                // Unchecks the date entries so that the next date tap starts again from ascending.
                clearCheckStatus();
                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText(getResources().getString(R.string.date_sort));
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                // Any new sort restarts at page 0 so the callback replaces the list.
                page = 0;
                // Like refresh and loadMore, sorting with flag "1" uses the branch search request
                // when isBranch is "branch", and the plain search request otherwise.
                if ("1".equals(flag)) {
                    if ("branch".equals(isBranch)) {
                        getBranchList(searchKey);
                    } else {
                        getSearchBookList(searchKey);
                    }
                } else {
                    getAdvSearchList();
                }
                break;
            // 点击按名称排序
            case R.id.ac_search_detail_name_ll:
                // Same three-state cycle as the number sort, producing title_up and title_down.
                // isNumSortUp keeps its value here, so the number control's next tap continues its
                // own cycle even though its icon is drawn neutral.
                searchAll.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameTv.setTextColor(getResources().getColor(R.color.head_blue));
                if (1 == isTitleSortUp) {
                    isTitleSortUp = 2;
                    sortType = "title_down";
                    searchNameIv.setImageResource(R.mipmap.sort_down_bg);
                } else if (2 == isTitleSortUp) {
                    isTitleSortUp = 1;
                    sortType = "title_up";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                } else {
                    isTitleSortUp = 1;
                    sortType = "title_up";
                    searchNameIv.setImageResource(R.mipmap.sort_up_bg);
                }
                clearCheckStatus();
                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText(getResources().getString(R.string.date_sort));
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page = 0;
                if ("1".equals(flag)) {
                    if ("branch".equals(isBranch)) {
                        getBranchList(searchKey);
                    } else {
                        getSearchBookList(searchKey);
                    }
                } else {
                    getAdvSearchList();
                }
                break;

            // Only opens the date dropdown; the sort changes when an entry is picked in
            // onItemClickListener.
            case R.id.ac_search_detail_date_ll:
                initDateSortPop();
                break;
            case R.id.ac_search_detail_more_ll:
                // The 'all' control clears every sort: both three-state counters go back to 0,
                // sortType becomes empty and the date entries are unchecked. The list is then
                // reloaded from page 0 with the current filters unchanged.
                isNumSortUp = 0;
                isTitleSortUp = 0;
                sortType = "";
                clearCheckStatus();
                searchAll.setTextColor(getResources().getColor(R.color.head_blue));
                searchNumTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNumIv.setImageResource(R.mipmap.sort_bg);
                searchNameTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchNameIv.setImageResource(R.mipmap.sort_bg);
                searchSelectedTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchSelectedIv.setImageResource(R.mipmap.select_bg);
                searchPublishDateTv.setText(getResources().getString(R.string.date_sort));
                searchPublishDateTv.setTextColor(getResources().getColor(R.color.home_gray_text));
                searchPublishDateSortIv.setVisibility(View.GONE);
                page = 0;
                if ("1".equals(flag)) {
                    if ("branch".equals(isBranch)) {
                        getBranchList(searchKey);
                    } else {
                        getSearchBookList(searchKey);
                    }
                } else {
                    getAdvSearchList();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Description: 弹出条件筛选列表
     *
     */
    RecyclerView resTypeRv;
    TextView resetTv, confirmTv;
    /**
     * Filter popup currently shown; the confirm button dismisses it and sets this to null.
     */
    private PopupWindow popupWindow;

    protected void initPopupWindow() {
        // Each call inflates a fresh filter panel and a new PopupWindow. Because from is set to
        // RIGHT here, the panel is full height, wraps its width, uses the right-fade animation and
        // is shown at the right edge with a 500-pixel vertical offset; the LEFT and BOTTOM
        // branches apply only when from holds those values.
        from = Location.RIGHT.ordinal();
        View contentView = getLayoutInflater().inflate(R.layout.pop_atlas_filter, null);
        resetTv = (TextView) contentView.findViewById(R.id.pop_atlas_filter_reset_btn);
        confirmTv = (TextView) contentView.findViewById(R.id.pop_atlas_filter_confirm_btn);
        resTypeRv = (RecyclerView) contentView.findViewById(R.id.pop_atlas_filter_rv);
        resTypeRv.setLayoutManager(new LinearLayoutManager(this));
        // The shared searchTypeAdapter is reused by every new panel, so option states set in one
        // opening carry over to the next.
        resTypeRv.setAdapter(searchTypeAdapter);
        if (Location.BOTTOM.ordinal() == from) {
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        if (Location.LEFT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (Location.RIGHT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        if (Location.LEFT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_search_detail, null), Gravity.LEFT, 0, 500);
        } else if (Location.RIGHT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_search_detail, null), Gravity.RIGHT, 0, 500);
        } else if (Location.BOTTOM.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_search_detail, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the activity window while the panel is open; popupDismissListener restores full
        // opacity when it closes.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three filter fields are cleared first. Then each option with status "1"
                // writes into the field that its group name selects; if several options in one
                // group are selected, the later one in the list wins. Keyword mode takes the
                // option's value, other modes its item text. For example, with one '资源类型' option
                // of value "A" selected, sourceType becomes "A" and sourceStatus and sourceRange
                // stay empty.
                isShow = 1;
                sourceType = "";
                sourceStatus = "";
                sourceRange = "";
                Log.e("onClick: ", "---" + filterList.size());
                for (int i = 0; i < filterList.size(); i++) {
                    for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                        if ("1".equals(filterList.get(i).getList().get(j).getStatus())) {
                            if ("1".equals(flag)) {
                                if ("资源类型".equals(filterList.get(i).getName())) {
                                    sourceType = filterList.get(i).getList().get(j).getValue();
                                } else if ("资源状态".equals(filterList.get(i).getName())) {
                                    sourceStatus = filterList.get(i).getList().get(j).getValue();
                                } else if ("检索范围".equals(filterList.get(i).getName())) {
                                    sourceRange = filterList.get(i).getList().get(j).getValue();
                                }
                                Log.e("onClick: ", "---" + sourceType + "   "
                                        + sourceStatus + "  " + sourceRange);
                            } else {
                                if ("资源类型".equals(filterList.get(i).getName())) {
                                    sourceType = filterList.get(i).getList().get(j).getItem();
                                } else if ("资源状态".equals(filterList.get(i).getName())) {
                                    sourceStatus = filterList.get(i).getList().get(j).getItem();
                                } else if ("检索范围".equals(filterList.get(i).getName())) {
                                    sourceRange = filterList.get(i).getList().get(j).getItem();
                                }
                                Log.e("onClickxxxx: ", "---" + sourceType + "   "
                                        + sourceStatus + "  " + sourceRange);
                            }
                        }
                    }
                }
                // The panel is closed and the reference dropped before the list is reloaded from
                // page 0.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                page = 0;
                // In keyword mode confirm always sends the keyword request with the text now in
                // the box, without checking isBranch and without changing searchKey. Advanced mode
                // switches isInitAdvSearch off so that getAdvSearchList sends these selections
                // from now on.
                if ("1".equals(flag)) {
                    getSearchBookList(tvTitle.getText().toString().trim());
                    tvTitle.setText(tvTitle.getText().toString().trim());
                    tvTitle.setSelection(tvTitle.getText().toString().trim().length());
                } else {
                    isInitAdvSearch = false;
                    getAdvSearchList();
                }
            }
        });

        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only unchecks the options in the shared list and redraws them; the filter
                // fields and the loaded results stay as they are until confirm is pressed.
                for (int i = 0; i < filterList.size(); i++) {
                    for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                        if ("1".equals(filterList.get(i).getList().get(j).getStatus())) {
                            filterList.get(i).getList().get(j).setStatus("0");
                        }
                    }
                }
                searchTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Description: 日期排序弹窗
     *
     * @return void
     */
    public void initDateSortPop() {
        // Builds a new list and adapter on each opening over the same three bean fields, in
        // publish, implementation, abolish order, which is the order that oldPosition and the
        // adapter's positions refer to.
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
        // Taps on entries come back to onItemClickListener on this activity.
        dateSortAdapter.setOnItemClickListener(this);
        sortRv.setAdapter(dateSortAdapter);
        // Full-width dropdown anchored directly under acSearchLl; it is focusable and
        // outside-touchable, so a tap elsewhere closes it, and it shares popupDismissListener with
        // the filter panel.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAsDropDown(acSearchLl, 0, 0);
        window.setOnDismissListener(new popupDismissListener());
    }


    /**
     * Description: 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     * @return void
     */
    public void backgroundAlpha(float bgAlpha) {
        // Lowers the alpha of the whole activity window and turns on FLAG_DIM_BEHIND; 0.5f halves
        // opacity while a popup is open and 1f restores it. The flag stays set until
        // popupDismissListener clears it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Undoes backgroundAlpha whenever either popup is dismissed, by confirm, by a date tap or
     * otherwise.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // A tap on the entry that is already checked flips its direction through isSecondChecked
        // (1 ascending, 2 descending). A tap on another entry unchecks the previous one via
        // oldPosition and starts the new one ascending. For example, tapping 发布日期 three times
        // yields publishdate_up, publishdate_down, publishdate_up. Every path clears the number,
        // name, filter and 'all' highlights and reloads from page 0.
        DateSortBean dateBean = dateSortBeanList.get(position);
        boolean isChecked = dateBean.isChecked();
        // The chosen entry's name replaces the date header label, which the other sort controls
        // set back to the date_sort text.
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

            if (1 == dateBean.getIsSecondChecked()) {
                dateBean.setIsSecondChecked(2);
                searchPublishDateSortIv.setVisibility(View.VISIBLE);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_down_bg);
                // sortType is chosen by comparing the entry name with these literals; the names
                // come from string resources in initDateSortPop, so a name that matches none of
                // them leaves sortType at its previous value.
                if ("发布日期".equals(dateBean.getName())) {
                    sortType = "publishdate_down";
                } else if ("实施日期".equals(dateBean.getName())) {
                    sortType = "impleydate_down";
                } else if ("废止日期".equals(dateBean.getName())) {
                    sortType = "abolish_down";
                }
                page = 0;
                if ("1".equals(flag)) {
                    if ("branch".equals(isBranch)) {
                        getBranchList(searchKey);
                    } else {
                        getSearchBookList(searchKey);
                    }
                } else {
                    getAdvSearchList();
                }
            } else {
                dateBean.setIsSecondChecked(1);
                searchPublishDateSortIv.setVisibility(View.VISIBLE);
                searchPublishDateSortIv.setImageResource(R.mipmap.sort_up_bg);
                if ("发布日期".equals(dateBean.getName())) {
                    sortType = "publishdate_up";
                } else if ("实施日期".equals(dateBean.getName())) {
                    sortType = "impleydate_up";
                } else if ("废止日期".equals(dateBean.getName())) {
                    sortType = "abolish_up";
                }
                page = 0;
                if ("1".equals(flag)) {
                    if ("branch".equals(isBranch)) {
                        getBranchList(searchKey);
                    } else {
                        getSearchBookList(searchKey);
                    }
                } else {
                    getAdvSearchList();
                }
            }

        } else {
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
            if ("发布日期".equals(dateBean.getName())) {
                sortType = "publishdate_up";
            } else if ("实施日期".equals(dateBean.getName())) {
                sortType = "impleydate_up";
            } else if ("废止日期".equals(dateBean.getName())) {
                sortType = "abolish_up";
            }
            page = 0;
            if ("1".equals(flag)) {
                if ("branch".equals(isBranch)) {
                    getBranchList(searchKey);
                } else {
                    getSearchBookList(searchKey);
                }
            } else {
                getAdvSearchList();
            }
        }
        // The adapter is redrawn before the dropdown is dismissed, which also fires
        // popupDismissListener.
        dateSortAdapter.notifyDataSetChanged();
        window.dismiss();
    }

    /**
     * Description: 清空选中状态
     *
     * @return void
     */
    public void clearCheckStatus() {
        // dateSortBeanList and dateSortAdapter exist only after the date dropdown has been opened
        // once, so before that there is nothing to clear. oldPosition is kept, and the next date
        // tap then takes the unchecked path and restarts ascending.
        if (dateSortBeanList != null) {
            for (int i = 0; i < dateSortBeanList.size(); i++) {
                dateSortBeanList.get(i).setChecked(false);
                dateSortBeanList.get(i).setIsSecondChecked(0);
            }
            dateSortAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initViews created the presenter; detaching ends
        // the link set up by attachView in initViews.
        if (advanceSearchPresenter != null) {
            advanceSearchPresenter.detachView();
        }
    }

    /**
     * Only ordinal() values are used: one is stored in from and compared in initPopupWindow, which
     * has no branch for TOP.
     */
    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }
}
