/*
 * Shows the trial card application layout only, with no view setup in initViews.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;

/**
 * 试用卡 - 申请试用卡
 */
public class TrialCardApplyActivity extends BaseActivity {

	@Override protected int getLayoutId() { return R.layout.layout_ac_trial_card_apply; }

	@Override protected void initViews() {

	}
}
