/*
 * Shows a static service introduction screen: the layout comes from getLayoutId, initViews only
 * sets the title text, and tapping the back row finishes the activity.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;

/**
 * 服务介绍：分类采购页右上角打开，说明购买、订阅和更新服务。
 */
public class ServiceIntroduceActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_service_introduce;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.service_introduce_title));
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }
}
