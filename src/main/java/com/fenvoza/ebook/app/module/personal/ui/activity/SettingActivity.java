/*
 * Shows the account settings screen: it loads the stored login, contact and read-mode values from
 * Config into the views, and routes row taps to other screens, to the cache-clear dialog or to
 * logout. The isIPLogin flag is read once in initViews and shared by the click handler and
 * onResume. While it is set, the password, email and phone screens are blocked and both contact
 * fields show the not-bound text. onResume repeats the contact and cache-size refresh, so changes
 * made in screens opened from here appear on return. Logout resets the stored account keys, posts
 * an Event and closes the screen.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.framework.utility.StringUtil;

/**
 * 设置 界面
 */
public class SettingActivity extends BaseActivity {


	@BindView(R.id.rl_search)
	RelativeLayout rlSearch;
	@BindView(R.id.head_right_iv)
	ImageView headRightIv;
	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.tv_title)
	MarqueeTextView tvTitle;

	@BindView(R.id.ac_setting_modify_changepassword_rl)
	RelativeLayout acSettingModifyChangepasswordRl;   //修改登录密码
	@BindView(R.id.ac_setting_modify_email_rl)
	RelativeLayout acSettingModifyEmailRl;   //绑定邮箱
	@BindView(R.id.ac_setting_modify_phone_rl)
	RelativeLayout acSettingModifyPhoneRl;
	@BindView(R.id.ac_setting_modify_helpcenter_rl)
	RelativeLayout acSettingModifyHelpcenterRl;  //帮助中心
	@BindView(R.id.ac_setting_modify_cleanupcache_rl)
	RelativeLayout acSettingModifyCleanupcacheRl;  //清除缓存
	@BindView(R.id.ac_setting_modify_aboutus_rl)
	RelativeLayout acSettingModifyAboutusRl;  //关于我们
	@BindView(R.id.cache_tv)
	TextView cacheTv;
	@BindView(R.id.phone_tv)
	TextView phoneTv;
	@BindView(R.id.email_tv)
	TextView emailTv;
	@BindView(R.id.logout_tv)
	TextView logoutTv;
	@BindView(R.id.tb_readmodel)
	ToggleButton readModeTb;
	/**
	 * Set only in initViews; while true, the three account-editing rows show a toast instead of
	 * opening, and phone and email display the not-bound text.
	 */
	boolean isIPLogin = false;

	@Override protected int getLayoutId() { return R.layout.activity_setting; }

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override protected void initViews() {
		isIPLogin = Config.getBooleanValue(this, "isIPLogin");
		tvTitle.setText(getResources().getString(R.string.setting_text));
		rlSearch.setVisibility(View.INVISIBLE);
		String email = Config.getValue(this, "Email");
		String mobile = Config.getValue(this, "Mobile");
		// The cache size is shown only for a named user; with an empty showName, cacheTv keeps the
		// text from the layout. Any exception from the size lookup is printed and ignored so the
		// rest of the screen still fills in.
		try {
			String username = Config.getValue(this, "showName");
			if (!StringUtil.isEmpty(username)) {
				String fileSize = DownLoadBl.getDownLoadFileSize(username);
				cacheTv.setText(fileSize);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isIPLogin) {
			phoneTv.setText("未绑定");
			emailTv.setText("未绑定");
		} else {
			// A mobile number is shown only when StringUtil.isNotNull accepts it, otherwise the
			// not-bound text is used; the email below follows the same rule.
			if (StringUtil.isNotNull(mobile)) {
				phoneTv.setText(mobile);
			} else {
				phoneTv.setText("未绑定");
			}
			if (StringUtil.isNotNull(email)) {
				emailTv.setText(email);
			} else {
				emailTv.setText("未绑定");
			}
		}
		// The toggle is set from the stored ReadMode before the listener is attached, so this
		// initial setChecked does not write back to Config.
		boolean isReadMode = Config.getBooleanValue(this, "ReadMode");
		if (isReadMode) {
			readModeTb.setChecked(true);
		} else {
			readModeTb.setChecked(false);
		}
		// From here on, every user flip stores the new checked state under ReadMode at once, with
		// no confirm step.
		readModeTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					Config.setBooleanValue(SettingActivity.this, "ReadMode", true);
				} else {
					Config.setBooleanValue(SettingActivity.this, "ReadMode", false);
				}
			}
		});
	}

	/**
	 * The agreement and privacy ids have no bound view fields and are wired only through this
	 * annotation.
	 */
	@OnClick({R.id.ac_setting_modify_changepassword_rl, R.id.ac_setting_modify_email_rl, R.id.ac_setting_modify_phone_rl,
			R.id.ac_setting_modify_helpcenter_rl, R.id.ac_setting_modify_cleanupcache_rl, R.id.ac_setting_modify_aboutus_rl,
			R.id.ac_setting_modify_helpcenter_yh, R.id.ac_setting_modify_helpcenter_ys, R.id.logout_tv, R.id.rl_back})
	public void onClick(View view) {
		Intent intentHelp;
		Intent intentEmail;
		Intent intentChangePWD;
		switch (view.getId()) {
			case R.id.ac_setting_modify_changepassword_rl: //修改登录密码
				// IP logins cannot edit account data: a toast is shown and return skips opening
				// the screen. The email and phone cases below use the same guard.
				if (isIPLogin) {
					showToast(getResources().getString(R.string.iplogintip));
					return;
				}
				intentChangePWD = new Intent(SettingActivity.this, ChangePWDActivity.class);
				startActivity(intentChangePWD);
				break;
			case R.id.ac_setting_modify_email_rl: //绑定邮箱
				if (isIPLogin) {
					showToast(getResources().getString(R.string.iplogintip));
					return;
				}
				intentEmail = new Intent(SettingActivity.this, BindEmaiActivity.class);
				startActivity(intentEmail);
				break;
			case R.id.ac_setting_modify_phone_rl: //绑定手机号
				if (isIPLogin) {
					showToast(getResources().getString(R.string.iplogintip));
					return;
				}
				Intent intent = new Intent(SettingActivity.this, PersonalModifyPhoneActivity.class);
				startActivity(intent);
				break;
			case R.id.ac_setting_modify_helpcenter_rl: //帮助中心
				intentHelp = new Intent(SettingActivity.this, HelpActivity.class);
				startActivity(intentHelp);
				break;
			case R.id.ac_setting_modify_cleanupcache_rl: //清理缓存
				dialog();
				break;
			case R.id.ac_setting_modify_aboutus_rl: //关于我们
				Intent intentAboutUs = new Intent(SettingActivity.this, AboutEBookActivity.class);
				startActivity(intentAboutUs);
				break;
			//用户协议
			case R.id.ac_setting_modify_helpcenter_yh:
				startActivity(new Intent(SettingActivity.this, UserProtolActivity.class));
				break;
			//隐私政策
			case R.id.ac_setting_modify_helpcenter_ys:
				startActivity(new Intent(SettingActivity.this, PrivatePolicyActivity.class));
				break;
			//注销
			case R.id.logout_tv:
				// Blanking showName means later cache-size refreshes are skipped, since they
				// require a non-empty name.
				Config.setValue(SettingActivity.this, "showName", "");
				Config.setValue(SettingActivity.this, "BID", "");
				Config.setValue(SettingActivity.this, "Avatar", "");
				Config.setValue(SettingActivity.this, "Mobile", "");
				Config.setValue(SettingActivity.this, "Email", "");
				Config.setValue(SettingActivity.this, "RealName", "");
				Config.setValue(SettingActivity.this, "ticketId", "");
				//默认
				Config.setBooleanValue(this, "ReadMode", true);
				Config.setBooleanValue(this, "isIPLogin", false);
				AppContext.isBookPersonalLogin = true;
				//通知主页面刷新
				RxBus.getInstance().post(new Event(2));
				finish();
				break;
			case R.id.rl_back:
				finish();
				break;

		}
	}
	/**
	 * username is read when the dialog opens, so the clear uses the login of that moment. On
	 * confirm, the dialog is dismissed and DownLoadBl.clearAllData runs even for an empty name.
	 * The size label is refreshed only when the name is non-empty. Cancel only dismisses.
	 */
	protected void dialog() {
		final String username = Config.getValue(this, "showName");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定清除缓存吗?");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				DownLoadBl.clearAllData(username, SettingActivity.this);
				if (!StringUtil.isEmpty(username)) {
					String fileSize = DownLoadBl.getDownLoadFileSize(username);
					cacheTv.setText(fileSize);
				}
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();

	}

	public  void showToast(String content){
		Toast.makeText(this,content,Toast.LENGTH_SHORT).show();
	}

	/**
	 * Reuses the isIPLogin field set in initViews instead of re-reading Config, while email,
	 * mobile and cache size are read fresh on every resume.
	 */
	@Override public void onResume() {
		super.onResume();
		String email = Config.getValue(this, "Email");
		String mobile = Config.getValue(this, "Mobile");
		Log.e("setting","mobile:"+mobile+"==Email:"+email);
		String username = Config.getValue(this, "showName");
		if (!StringUtil.isEmpty(username)) {
			String fileSize = DownLoadBl.getDownLoadFileSize(username);
			cacheTv.setText(fileSize);
		}

		if (isIPLogin) {
			phoneTv.setText("未绑定");
			emailTv.setText("未绑定");
		} else {
			if (StringUtil.isNotNull(mobile)) {
				phoneTv.setText(mobile);
			} else {
				phoneTv.setText("未绑定");
			}
			if (StringUtil.isNotNull(email)) {
				emailTv.setText(email);
			} else {
				emailTv.setText("未绑定");
			}
		}

	}
}
