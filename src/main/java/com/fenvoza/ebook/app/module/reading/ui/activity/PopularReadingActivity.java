/*
 * Shows one list of hot-read book entries. initViews sets the title, attaches a HotReadPresenter,
 * prepares an empty list with its adapter and then requests the data while a waiting dialog is
 * shown. The presenter answers through three view callbacks, and each one dismisses the dialog.
 * showHotReadData fills the list or shows the no-resource layout, showFailsMsg toasts the given
 * message, and showError shows a network-error layout whose buy_tv retries the request. Back
 * finishes the activity, search opens HistorySearchActivity, and the presenter is detached in
 * onDestroy.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.PopularReadingAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.model.entity.HotReadBean;
import com.fenvoza.ebook.app.module.reading.presenter.HotReadContract;
import com.fenvoza.ebook.app.module.reading.presenter.HotReadPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 热门推荐
 */
public class PopularReadingActivity extends BaseActivity implements HotReadContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_popularreading_rv)
    RecyclerView acPopularreadingRv;//热门推荐列表
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.nosource_iv)
    ImageView nosourceIv;//暂无资源图片
    @BindView(R.id.nomsg_tv)
    TextView nomsgTv;//暂无资源提示文字
    @BindView(R.id.buy_tv)
    TextView buyTv;//暂无资源时点击刷新
    @BindView(R.id.ac_popularreading_nores_ll)
    LinearLayout acPopularreadingNoresLl;//暂无资源布局

    PopularReadingAdapter popularReadingAdapter;
    /**
     * This list is handed to the adapter once, and later updates change it in place.
     */
    List<HotReadBean.DatasBean>   mIndexSublibList;//图书列表

    HotReadPresenter hotReadPresenter;

    @Override
    public void complete() {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_popular_reading;

    }
    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.hotservice));
        // The presenter is attached before getPopularData sends its request, since results come
        // back through this activity as the contract view.
        hotReadPresenter = new HotReadPresenter();
        hotReadPresenter.attachView(this);
        // The list and adapter are set up before the request, so whichever callback arrives finds
        // both non-null.
        initIndexSublibList();//初始化图书列表
        getPopularData();//获取热门推荐数据
    }

    public void getPopularData() {

        // The request body is a JSON object holding only count set to 0, passed on as the string
        // {"count":0}.
        JSONObject   indexSublibListJson = new JSONObject();
        try {
            indexSublibListJson.put("count", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        // This same method is called again by the buy_tv refresh click, which shows the dialog and
        // re-sends the request.
        hotReadPresenter.getHotReadDaa(indexSublibListJson.toString());
    }
    /**
     * 初始化图书列表
     */
    public void initIndexSublibList() {

        mIndexSublibList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PopularReadingActivity.this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        acPopularreadingRv.setLayoutManager(linearLayoutManager);
        // A fixed size lets RecyclerView skip resizing itself when items change, and disabling
        // nested scrolling stops it from passing scroll events to a nested-scrolling parent.
        acPopularreadingRv.setHasFixedSize(true);
        acPopularreadingRv.setNestedScrollingEnabled(false);

        popularReadingAdapter = new PopularReadingAdapter(mIndexSublibList, PopularReadingActivity.this);
        acPopularreadingRv.setAdapter(popularReadingAdapter);

    }

    @Override
    public void showHotReadData(List<HotReadBean.DatasBean> datasBeanList) {//热门推荐数据
        dismissWaitingDialog();
        // A null result and an empty result both take the no-resource branch; the list keeps its
        // previous contents but is hidden.
        if (datasBeanList == null || datasBeanList.size() == 0) {
            acPopularreadingNoresLl.setVisibility(View.VISIBLE);
            acPopularreadingRv.setVisibility(View.GONE);
            nomsgTv.setText(getResources().getString(R.string.popularreading_no_resource_tip));
        } else {
            acPopularreadingNoresLl.setVisibility(View.GONE);
            acPopularreadingRv.setVisibility(View.VISIBLE);
            // Clear then addAll replaces the contents without reassigning the field, so it stays
            // the same instance passed to the adapter; notifyDataSetChanged then redraws every
            // row.
            mIndexSublibList.clear();
            mIndexSublibList.addAll(datasBeanList);
            popularReadingAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void showFailsMsg(String failsMsg) {//取消对话框，showToast
        dismissWaitingDialog();
        Toast.makeText(this, failsMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {

        dismissWaitingDialog();

          Toast.makeText(this, getResources().getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // The error state reuses the no-resource container with the no_network image, and shows
        // the click-refresh text on buy_tv, which onClick wires back to getPopularData.
        acPopularreadingNoresLl.setVisibility(View.VISIBLE);
        nosourceIv.setImageResource(R.mipmap.no_network);
        acPopularreadingRv.setVisibility(View.GONE);
        buyTv.setVisibility(View.VISIBLE);
        nomsgTv.setVisibility(View.VISIBLE);
        nomsgTv.setText(getResources().getString(R.string.network_text));
        buyTv.setText(getResources().getString(R.string.click_refresh));

    }
    @OnClick({R.id.rl_back, R.id.rl_search, R.id.buy_tv})
    public void onClick(View view) {
        // Only the three ids listed in the annotation reach this switch; any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.rl_search:
                Intent searchIntent = new Intent(this, HistorySearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.buy_tv://暂无资源点击刷新
                getPopularData();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hotReadPresenter is only assigned in initViews, so this guard covers a destroy that
        // happens before it ran.
        if (hotReadPresenter != null) {
            hotReadPresenter.detachView();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁用侧滑返回
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Besides turning off swipe-back above, this keeps the helper from intercepting touch
        // events on this page.
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }
}
