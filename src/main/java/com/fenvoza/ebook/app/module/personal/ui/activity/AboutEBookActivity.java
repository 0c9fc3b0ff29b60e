/*
 * Shows the app's about screen. It hides the search button, sets the title, and shows the
 * installed version name read from the package manager after a fixed label. A tap on the back row
 * closes the screen, and each of the two introduction rows opens its own activity. The only state
 * kept between calls is the version string.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * className：      AboutEBookActivity
 * packageName：    com.fenvoza.ebook.app.module.personal.ui.activity
 * description：    关于电子书
 */


public class AboutEBookActivity extends BaseActivity {

    /**
     * Log tag used when getLocalVersion logs the version it read.
     */
    private static final String TAG = "AboutEBookActivity";
    /**
     * id
     * 返回键
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * id:tv_title
     * 标题
     */
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    /**
     * id:rl_search
     * 搜索
     */
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * id:aboutus_ebook_logo_iv
     * logo
     */
    @BindView(R.id.aboutus_ebook_logo_iv)
    ImageView aboutusEbookLogoIv;
    /**
     * id
     * 版本号
     */
    @BindView(R.id.aboutus_ebook_version_tv)
    TextView aboutusEbookVersionTv;
    /**
     * id:aboutus_ebook_ebook_content_introduction_rl
     * 电子书内容介绍
     */
    @BindView(R.id.aboutus_ebook_ebook_content_introduction_rl)
    RelativeLayout aboutusEbookEbookContentIntroductionRl;
    /**
     * id:aboutus_ebook_ebook_function_introduction_rl
     * 电子书功能介绍
     */
    @BindView(R.id.aboutus_ebook_ebook_function_introduction_rl)
    RelativeLayout aboutusEbookEbookFunctionIntroductionRl;

    @BindView(R.id.head_right_iv)
    ImageView headRightIv;

    /**
     * Set in initViews from getLocalVersion and then used to build the version label.
     */
    String version;

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.about_ebook_title));
        // Passing the activity works because getLocalVersion gets the application context and
        // package name from it. For example, a versionName of "2.1" gives the label 电子书库V2.1.
        version = getLocalVersion(AboutEBookActivity.this);
        aboutusEbookVersionTv.setText("电子书库V" + version);
    }

    /**
    * @description: 获取当前版本号
    */
    public static String getLocalVersion(Context ctx) {
        // Starts as an empty string so that a failed lookup returns "" rather than null.
        String localVersion = "";
        try {
            // Flag 0 asks for the basic PackageInfo with no extra sections. versionName is the
            // human-readable version, not the integer versionCode.
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
            Log.e(TAG, "getLocalVersion=: " + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is only printed, and the method then returns the empty
            // default.
            e.printStackTrace();
        }
        return localVersion;
    }

    @OnClick({R.id.rl_back, R.id.aboutus_ebook_ebook_content_introduction_rl, R.id.aboutus_ebook_ebook_function_introduction_rl})
    public void onClick(View v) {
        // One handler serves all three ids listed in @OnClick, and any other id passes through the
        // switch with no effect.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.aboutus_ebook_ebook_content_introduction_rl:  //电子书内容介绍
                Intent intent = new Intent(this, EbookProductionActivity.class);
                startActivity(intent);
                break;
            case R.id.aboutus_ebook_ebook_function_introduction_rl:  //电子书功能介绍
                Intent funIntent = new Intent(this, FunctionProductionActivity.class);
                startActivity(funIntent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource that must hold every id bound by the @BindView fields above.
        return R.layout.ac_about_ebook;
    }
}
