/*
 * Lets the user enter a trial card number and password and submits them through
 * TrialCardActivatingPresenter as a JSON string. initViews attaches this activity as the
 * presenter's view and caches showName. The confirm button validates both fields, stores them in
 * cardNo and pwd, then calls trialCardActivating. The presenter answers through
 * showTrailCardActivating, showFailsMsg or showError, and onDestroy detaches it.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.personal.presenter.TrialCardActivatingContract;
import com.fenvoza.ebook.app.module.personal.presenter.TrialCardActivatingPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活试用卡
 */
public class TrialCardActivatingActivity extends BaseActivity implements TrialCardActivatingContract.View{
	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.head_right_iv)
	ImageView headRightIv;
	@BindView(R.id.rl_search)
	RelativeLayout rlSearch;
	@BindView(R.id.tv_title)
	MarqueeTextView tvTitle;
	@BindView(R.id.content)
	LinearLayout content;
	@BindView(R.id.ac_trial_card_activating_no_et)
	EditText acTrialCardActivatingNoEt;
	@BindView(R.id.ac_trial_card_activating_pwd_et)
	EditText acTrialCardActivatingPwdEt;
	@BindView(R.id.ac_trial_card_activating_cancle_btn)
	Button acTrialCardActivatingCancleBtn;
	@BindView(R.id.ac_trial_card_activating_confirm_btn)
	Button acTrialCardActivatingConfirmBtn;
	/**
	 * cardNo and pwd are filled by the confirm handler just before trialCardActivating reads them;
	 * showName is captured once in initViews.
	 */
	String cardNo,pwd,showName;
	TrialCardActivatingPresenter trialCardActivatingPresenter;

	@Override protected int getLayoutId() { return R.layout.layout_ac_trial_card_activating; }

	@Override protected void initViews() {
		tvTitle.setText(getResources().getString(R.string.trial_card_info));
		trialCardActivatingPresenter = new TrialCardActivatingPresenter();
		trialCardActivatingPresenter.attachView(this);
		showName = Config.getValue(this, "showName");
	}

	/**
	 * Builds the request body from the current fields plus the terminal name and device IP. In
	 * org.json a null value removes the key, so a null showName sends no showname field. The
	 * presenter receives the JSON text, not the object.
	 */
	public void trialCardActivating() {
		//"{"cardNo":"","password":"","showname":"","terminal":"Android","ip":""}",
		JSONObject json = new JSONObject();
		try {
			json.put("cardNo",cardNo);
			json.put("password",pwd);
			json.put("showname",showName);
			json.put("terminal","Android");
			json.put("ip", AppContext.getInstance().getIpAddress());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("trialCardActivating","trialCardActivating: cardNo="+cardNo);
		trialCardActivatingPresenter.getTrailCardActivating(json.toString());
	}

	/**
	 * msg is not shown; the screen closes and Event(8) is posted.
	 */
	@Override
	public void showTrailCardActivating(String msg) {
		//激活成功，发送通知事件
		dismissWaitingDialog();
		finish();
		RxBus.getInstance().post(new Event(8));
	}

	/**
	 * A reported failure shows msg and also closes the screen, so the user must reopen it to try
	 * again.
	 */
	@Override public void showFailsMsg(String msg) {
		dismissWaitingDialog();
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		finish();
	}

	/**
	 * A network error only shows a toast and keeps the screen open with the typed values, so the
	 * user can try again.
	 */
	@Override public void showError() {
		dismissWaitingDialog();
		Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
	}

	@OnClick({R.id.rl_back, R.id.rl_search, R.id.ac_trial_card_activating_cancle_btn, R.id.ac_trial_card_activating_confirm_btn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_back: //返回键
				finish();
				break;
			case R.id.rl_search: //搜索键
				Intent searchIntent = new Intent(TrialCardActivatingActivity.this, HistorySearchActivity.class);
				startActivity(searchIntent);
				break;
			case R.id.ac_trial_card_activating_cancle_btn: //取消键
				finish();
				break;
			case R.id.ac_trial_card_activating_confirm_btn: //确定键
				// The card number is trimmed but the password is not, so spaces around a password
				// count toward its length and are sent as typed.
				cardNo = acTrialCardActivatingNoEt.getText().toString().trim();
				pwd = acTrialCardActivatingPwdEt.getText().toString();
				// Checks run in this order: empty number, number over 20 characters, empty
				// password, password over 20. The first failure shows a toast and stops. A
				// 20-character number passes; 21 characters are rejected.
				if (TextUtils.isEmpty(cardNo)) {
					Toast.makeText(this, "请输入试用卡号", Toast.LENGTH_SHORT).show();
					return;
				}
				if(cardNo.length() > 20) {
					Toast.makeText(this, "请输入20位以内的试用卡号", Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(pwd)) {
					Toast.makeText(this, "请输入试用卡密码", Toast.LENGTH_SHORT).show();
					return;
				}
				if(pwd.length() > 20) {
					Toast.makeText(this, "请输入20位以内的试用卡密码", Toast.LENGTH_SHORT).show();
					return;
				}
				trialCardActivating();
				break;
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// The null check keeps onDestroy from failing if the presenter was never created.
		if (trialCardActivatingPresenter != null) {
			trialCardActivatingPresenter.detachView();
		}
	}
}
