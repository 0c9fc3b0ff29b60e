/*
 * Shows the user's orders in four tabs, one MyOrderListFragment per tab, paged by a ViewPager tied
 * to a TabLayout, with back and search buttons in the header. initViews first subscribes to the
 * RxBus Event stream and then builds the tabs. An event with code 7 rebuilds all four tabs and
 * their fragments, and onDestroy ends the subscription.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.PageAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.personal.ui.fragment.MyOrderListFragment;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.ac_myorderlist_tab)
    TabLayout acMyorderlistTab;
    @BindView(R.id.ac_myorderlist_vp)
    ViewPager acMyorderlistVp;
    /**
     * Titles and fragments are matched by index: the title at position i labels the fragment at
     * position i.
     */
    List<Fragment> orderFms;
    List<String> orderTitles;
    PageAdapter orderAdapter;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;//返回
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;//title
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;//head右图
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;//right图
    Subscription subscription;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_my_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off swipe-back for this screen and stops the swipe-back layout from intercepting
        // touches, so horizontal drags reach the ViewPager.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this)
                .setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.myorder_text));
        //刷新订单列表
        updateTab();
        initOrderTab();
    }

    /**
     * 初始化订单tab
     */
    public void initOrderTab(){
        //全部
        //待付款
        //已取消
        //已完成
        orderTitles = new ArrayList<>();
        orderFms = new ArrayList<>();
        // Each call starts from new lists and a new adapter, so a rebuild from the event handler
        // replaces the tabs instead of adding four more.
        orderTitles.add(getResources().getString(R.string.all_text));
        orderTitles.add(getResources().getString(R.string.obligations));
        orderTitles.add(getResources().getString(R.string.cancle));
        orderTitles.add(getResources().getString(R.string.completed));


        // Each fragment gets a key string, and the order must match the titles added above so that
        // each tab label sits over its own list.
        orderFms.add(MyOrderListFragment.newInstance("default"));
        orderFms.add(MyOrderListFragment.newInstance("Unpayment"));
        orderFms.add(MyOrderListFragment.newInstance("Canceled"));
        orderFms.add(MyOrderListFragment.newInstance("Complete"));

        orderAdapter = new PageAdapter(getSupportFragmentManager(),orderFms,orderTitles);
        acMyorderlistVp.setAdapter(orderAdapter);
        // setupWithViewPager takes the tab labels from the pager adapter's page titles, so the
        // TabLayout follows whichever adapter was just set.
        acMyorderlistTab.setupWithViewPager(acMyorderlistVp);
    }

    /**
     * 获取最新订单状态
     */
    public void updateTab(){
        // Subscribes before initOrderTab runs and keeps the handle so onDestroy can end it;
        // onCompleted and onError do nothing.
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
                        Log.e("MyOrderListActivity",""+event.getEventCode());
                        // Only code 7 has an effect; other codes are logged and ignored.
                        switch (event.getEventCode()){
                            case 7:
                                initOrderTab();
                                break;
                        }
                    }
                });

    }
    @OnClick({R.id.rl_back, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search://搜索
                Intent intent = new Intent(this, HistorySearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops later code 7 events from rebuilding tabs on a
        // destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


}
