/*
 * Lists the user's trial card applications in a RecyclerView inside a pull-to-refresh layout that
 * also loads further pages, with header buttons for search, activating a card and reading usage
 * rules. initViews attaches a TrialCardPresenter, reads the user's show name from Config,
 * subscribes to RxBus and sets up the list. 150 ms later an automatic refresh resets page to 0 and
 * requests the first page. Each request sends the show name, page and page size as JSON to the
 * presenter, which answers through showTrialCardList, showNoMore, showFailsMsg or showError. All
 * of these share the page field: loadMore raises it and the failure callbacks lower it again.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.TrialCardApplyAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.model.entity.ServiceInfoAliasBean;
import com.fenvoza.ebook.app.module.personal.presenter.TrialCardContract;
import com.fenvoza.ebook.app.module.personal.presenter.TrialCardPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;

public class MyTrialCardActivity extends BaseActivity implements TrialCardContract.View, OnLoadMoreListener {

    private static final String TAG = "MyTrialCardActivity";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;//返回
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;//title
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;//head右图
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;//图
    @BindView(R.id.ac_my_trail_card_activating_tv)
    TextView acMyTrailCardActivatingTv;
    @BindView(R.id.ac_my_trail_card_usage_rules_tv)
    TextView acMyTrailCardUsageRulesTv;
    @BindView(R.id.ac_trial_card_list_rv)
    RecyclerView acTrialCardListRv;
    @BindView(R.id.ac_trial_card_list_ptr)
    PtrClassicFrameLayout acTrialCardListPtr;
    TrialCardPresenter trialCardPresenter;

    Subscription subscription;

    /**
     * Backing list shared with TrialCardApplyAdapter; it is cleared on a first-page result and
     * appended to on later pages.
     */
    private List<ServiceInfoAliasBean.DatasBean> mList;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Zero-based page index sent as pageIndex; 0 marks a refresh, anything higher a load-more.
     */
    int page = 0;
    int pageSize = 10;

    TrialCardApplyAdapter trialCardApplyAdapter;
    String userName;//showName

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_my_trial_card;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.myapply_text));
        trialCardPresenter = new TrialCardPresenter();
        trialCardPresenter.attachView(this);
        // Value stored under the key showName, sent as showname in every list request.
        userName = Config.getValue(this,"showName");
        //刷新list
        updateTrialCardList();
        //初始化list
        initTrialCardRv();
    }

    /**
     * 初始化list切换组件
     */
    public void initTrialCardRv(){
        acTrialCardListRv.setHasFixedSize(true);
        acTrialCardListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        acTrialCardListRv.setLayoutManager(manager);

        acTrialCardListRv.addItemDecoration(new RecycleViewDivider
                (this, LinearLayoutManager.HORIZONTAL));

        // The list adapter is then wrapped in RecyclerAdapterWithHF, and the wrapper is the
        // adapter the RecyclerView ends up showing.
        mList = new ArrayList<>();
        trialCardApplyAdapter = new TrialCardApplyAdapter(mList, this);
        acTrialCardListRv.setAdapter(trialCardApplyAdapter);
        mAdapter = new RecyclerAdapterWithHF(trialCardApplyAdapter);
        acTrialCardListRv.setAdapter(mAdapter);

        acTrialCardListPtr.setAutoLoadMoreEnable(true);
        acTrialCardListPtr.disableWhenHorizontalMove(true);
        // The first refresh is started after a 150 ms delay posted on the layout, not at once
        // inside initViews.
        acTrialCardListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acTrialCardListPtr.autoRefresh(true);
            }
        }, 150);

        // A pull, or the delayed automatic refresh, starts again from page 0, so its result
        // replaces the whole list.
        acTrialCardListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 0;
                getTrialCardList();
            }
        });
        acTrialCardListPtr.setOnLoadMoreListener(this);
    }

    /**
     * 获取试用卡列表
     */
    public void getTrialCardList(){
        JSONObject jsonObject = new JSONObject();
        try {
            // Request body holds showname, pageIndex and pageSize; for the second page that is
            // pageIndex 1 with pageSize 10.
            jsonObject.put("showname",userName);
            jsonObject.put("pageIndex",page);
            jsonObject.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "getTrialCardList: "+jsonObject.toString());
        trialCardPresenter.getTrialCardList(jsonObject.toString());
    }

    /**
     * presenter - getTrialCardList
     * @param beans
     */
    @Override
    public void showTrialCardList(List<ServiceInfoAliasBean.DatasBean> beans) {
        dismissWaitingDialog();
        // A first-page result replaces the list and ends the refresh; a later page is appended and
        // ends the load-more.
        if (page == 0) {//第一页
            mList.clear();
            mList.addAll(beans);
            trialCardApplyAdapter.notifyDataSetChanged();
            acTrialCardListPtr.refreshComplete();
            // A page shorter than 10 items, or no list at all, is taken as the last one: 7 items
            // on page 0 turns load-more off, while 10 items leave it on.
            if ((beans != null && beans.size() < 10) || beans == null) {
                acTrialCardListPtr.setLoadMoreEnable(false); // 关闭loadMore功能
            } else {
                acTrialCardListPtr.setLoadMoreEnable(true); // 开启loadMore功能
            }

        } else {
            mList.addAll(beans);
            trialCardApplyAdapter.notifyDataSetChanged();
            // Here the flag passed to loadMoreComplete says whether more pages may follow: 4 items
            // on page 2 pass false, 10 items pass true.
            if ((beans != null && beans.size() < 10) || beans == null) {
                acTrialCardListPtr.loadMoreComplete(false);
            } else {
                acTrialCardListPtr.loadMoreComplete(true); // 处理下拉加载完成后的刷新状态和位置
            }
        }
    }

    @Override
    public void loadMore() {
        // page is raised before the request so the response is handled as a later page; the
        // failure callbacks undo this.
        page++;
        getTrialCardList();
    }

    /**
     * Ends the current refresh or load-more: on page 0 the refresh ends with load-more turned off,
     * and on a later page load-more is closed.
     */
    @Override
    public void showNoMore() {
        dismissWaitingDialog();
        if(page == 0){
            acTrialCardListPtr.refreshComplete();
            acTrialCardListPtr.setLoadMoreEnable(false); // 关闭loadMore功能
        }else{
            acTrialCardListPtr.loadMoreComplete(false);
        }

        // The same fixed toast is shown in both cases.
        Toast.makeText(this,"\u5df2\u52a0\u8f7d\u5168\u90e8\u6570\u636e!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
        // After a failed later page, page is lowered so the next loadMore asks for that page
        // again: a failure on page 2 sets page back to 1, and the next loadMore requests 2.
        if(page == 0){
            acTrialCardListPtr.refreshComplete();
        }else{
            acTrialCardListPtr.loadMoreComplete(true);
            page --;
        }
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        // Same recovery as showFailsMsg but with the network-failure message; the separate page >
        // 0 check keeps page from dropping below 0.
        if(page == 0){
            acTrialCardListPtr.refreshComplete();
        }else{
            acTrialCardListPtr.loadMoreComplete(true);
        }

        if(page > 0){
            page --;
        }
    }

    /**
     * 更新试用卡列表
     */
    public void updateTrialCardList(){
        // The subscription is kept for onDestroy; an event with code 8 requests the list with
        // whatever page currently holds, so the result replaces the list only when page is 0.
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
                        Log.e("onNext",""+event.getEventCode());
                        switch (event.getEventCode()){
                            case 8:
                                getTrialCardList();
                                break;
                        }
                    }
                });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and ends the RxBus subscription, so code 8 events no longer start
        // requests from this activity.
        if(trialCardPresenter != null){
            trialCardPresenter.detachView();
        }

        if(subscription != null){
            subscription.unsubscribe();
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_search, R.id.ac_my_trail_card_activating_tv, R.id.ac_my_trail_card_usage_rules_tv})
    public void onClick(View view) {
        // The back button closes this screen, and each of the other three opens its own activity.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                Intent searchIntent = new Intent(this, HistorySearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.ac_my_trail_card_activating_tv://激活试用卡
                Intent activatingIntent = new Intent(this, TrialCardActivatingActivity.class);
                startActivity(activatingIntent);
                break;
            case R.id.ac_my_trail_card_usage_rules_tv://使用规则
                Intent applyIntent = new Intent(this, TrialCardUsageRuleActivity.class);
                startActivity(applyIntent);
                break;
        }
    }
}
