/*
 * Shows book categories as swipeable tabs, one page per category. Setup attaches a
 * ClassifyBookPresenter, opens a waiting dialog and requests the category data with contentNum set
 * to "0". The presenter answers through showClassifiedBookList, which builds one
 * ClassifyPurchaseFragment and one title per category and binds them to the ViewPager and
 * TabLayout, or through showFailsMsg, which closes the dialog and shows a toast. Swipe-back is
 * turned off when the activity is created, and the presenter is detached when it is destroyed.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.PageAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.model.entity.ClassifiedlistBean;
import com.fenvoza.ebook.app.module.shopping.presenter.ClassifyBookContract;
import com.fenvoza.ebook.app.module.shopping.presenter.ClassifyBookPresenter;
import com.fenvoza.ebook.app.module.shopping.ui.fragment.ClassifyPurchaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 分类购书页面
 */

public class ClassifyListActivity extends BaseActivity implements ClassifyBookContract.View {
    private static final String TAG = "ClassifyListActivity";
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ac_classify_tab)
    TabLayout acClassifyTab;
    @BindView(R.id.ac_classify_vp)
    ViewPager acClassifyVp;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    ClassifyBookPresenter classifyBookPresenter;
    List<Fragment> fmsList;
    List<String> titlesList;
    PageAdapter pageAdapter;
    /**
     * This is sent as a JSON string value, so the request body reads {"contentNum":"0"} and not a
     * bare number.
     */
    String contentNum = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        关闭当前activity的侧滑功能
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false)
                .setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.classify_purchase));
        headRightIv.setBackgroundResource(R.mipmap.serviceintr_bg);
        classifyBookPresenter = new ClassifyBookPresenter();
        // The presenter is attached before the request is made, so its callbacks have this
        // activity as their view.
        classifyBookPresenter.attachView(this);
        // The dialog stays up until showFailsMsg or showClassifiedBookList dismisses it.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        JSONObject json = new JSONObject();
        // If put throws, the request still goes out, with an empty object {} as its params.
        try {
            json.put("contentNum", contentNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "params=: " + json.toString());
        classifyBookPresenter.getClassifyData(json.toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_classify_list;
    }

    @Override
    public void showError() {
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        // The empty-string prefix makes a null message show as the text null rather than passing
        // null to the toast.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showClassifiedBookList(List<ClassifiedlistBean> classifiedList) {
        dismissWaitingDialog();

        // Both lists are rebuilt on every call, so titles and fragments stay paired by index. For
        // example, three categories give three tabs, each fragment built from that category's id
        // and content, and an empty list gives an adapter with no pages.
        titlesList = new ArrayList<>();
        fmsList = new ArrayList<>();
        for (int i = 0; i < classifiedList.size(); i++) {
            titlesList.add(classifiedList.get(i).getName());
            fmsList.add(ClassifyPurchaseFragment.newInstance(classifiedList.get(i).getId(), classifiedList.get(i).getContent()));
        }
        pageAdapter = new PageAdapter(getSupportFragmentManager(), fmsList, titlesList);
        acClassifyVp.setAdapter(pageAdapter);
        // This runs after setAdapter, so TabLayout builds its tabs from the adapter's page titles
        // and keeps tab selection in step with paging.
        acClassifyTab.setupWithViewPager(acClassifyVp);
    }

    @Override
    public void complete() {
    }

    @OnClick({R.id.rl_back,R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                // The search area opens ServiceIntroduceActivity directly, with no extras on the
                // intent.
                Intent intent=new Intent(this,ServiceIntroduceActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created only in initViews, so the null check covers destruction before
        // that point.
        if (classifyBookPresenter != null)
            classifyBookPresenter.detachView();
    }
}
