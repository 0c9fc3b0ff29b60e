/*
 * Builds the notices screen as a set of tabs. initViews asks the presenter for the list of
 * columns, and showServiceInfoAlias turns each entry into a tab page. The entry whose name matches
 * the news_text string gets a news list; every other entry gets a service info list. showError
 * hides the tab area and shows a no-network panel whose button repeats the same request. A
 * successful reply restores the tab area.
 */
package com.fenvoza.ebook.app.module.service.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.PageAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.model.entity.ServiceInfoAliasBean;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.service.presenter.ServiceInfoContract;
import com.fenvoza.ebook.app.module.service.presenter.ServiceInfoPresenter;
import com.fenvoza.ebook.app.module.service.ui.fragment.NewsFragment;
import com.fenvoza.ebook.app.module.service.ui.fragment.ServiceInfoFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 通知公告
 */
public class ServiceInfoActivity extends BaseActivity implements ServiceInfoContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_service_head_tab)
    TabLayout acServiceHeadTab;
    @BindView(R.id.ac_service_news_vp)
    ViewPager acServiceNewsVp;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.ac_service_head_ll)
    LinearLayout acServiceHeadLl;
    @BindView(R.id.nosource_iv)
    ImageView nosourceIv;
    @BindView(R.id.nomsg_tv)
    TextView nomsgTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.ac_service_news_nores_ll)
    LinearLayout acServiceNewsNoresLl;
    /**
     * Created in initViews and reused by the refresh button, so a tap on it before initViews would
     * find it null.
     */
    ServiceInfoPresenter serviceInfoPresenter;
    /**
     * Parallel to serviceTitles: the title at index i labels the fragment at index i, because both
     * are appended in the same loop iteration.
     */
    List<Fragment> serviceFms;
    PageAdapter serviceAdapter;
    List<String> serviceTitles;

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.noticeservice));
        serviceInfoPresenter = new ServiceInfoPresenter();
        serviceInfoPresenter.attachView(this);
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        // Each later call, from the refresh button, goes through the same presenter and ends in
        // one of the callbacks below.
        serviceInfoPresenter.getServiceInfoAlais();
    }

    @Override
    public void showServiceInfoAlias(List<ServiceInfoAliasBean.DatasBean> bean) {
        dismissWaitingDialog();
        acServiceHeadLl.setVisibility(View.VISIBLE);
        acServiceNewsNoresLl.setVisibility(View.GONE);
        serviceFms = new ArrayList<>();
        serviceTitles = new ArrayList<>();
        for (ServiceInfoAliasBean.DatasBean serviceInfoBean : bean) {
            serviceTitles.add(serviceInfoBean.getName());
            //资讯栏目用新闻列表，其余用服务信息列表
            if (getResources().getString(R.string.news_text).equals(serviceInfoBean.getName())){
                serviceFms.add(NewsFragment.newInstance(serviceInfoBean.getAlias()));
            }else {
                serviceFms.add(ServiceInfoFragment.newInstance(serviceInfoBean.getAlias()));
            }
        }
        serviceAdapter = new PageAdapter(getSupportFragmentManager(), serviceFms, serviceTitles);
        acServiceNewsVp.setAdapter(serviceAdapter);
        // Links the tabs to the pager so that selecting a tab and swiping a page stay in step.
        acServiceHeadTab.setupWithViewPager(acServiceNewsVp);
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this,""+msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        // Unlike showFailsMsg, this callback also swaps the tab area for the no-network panel.
        dismissWaitingDialog();
        Toast.makeText(this,getResources().getString(R.string.network_fail),Toast.LENGTH_SHORT).show();
        acServiceHeadLl.setVisibility(View.GONE);
        acServiceNewsNoresLl.setVisibility(View.VISIBLE);
        // buyTv is reused here as the refresh button and gets its text from click_refresh.
        buyTv.setVisibility(View.VISIBLE);
        nomsgTv.setText(getResources().getString(R.string.network_text));
        buyTv.setText(getResources().getString(R.string.click_refresh));
        nosourceIv.setImageResource(R.mipmap.no_network);
    }

    @Override
    public void complete() {

    }

    @OnClick({R.id.rl_back, R.id.rl_search,R.id.buy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.buy_tv:
                // Retry: the dialog reopens and the same alias request is sent again.
                showWaitingDialog(getResources().getString(R.string.dialog_text));
                serviceInfoPresenter.getServiceInfoAlais();
                break;
            case R.id.rl_search:
                Intent searchIntent = new Intent(this, HistorySearchActivity.class);
                startActivity(searchIntent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_service_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-to-close is turned off for this screen, and the swipe helper is told not to
        // intercept touch events.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);//禁止侧滑关闭
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);//解决侧滑冲突
    }
}
