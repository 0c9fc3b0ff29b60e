/*
 * Common base for the app's screens. It inflates the subclass layout, binds views, registers the
 * activity with AppManager, colors the status bar, turns swipe-back off, and acts as the view of a
 * LoginPresenter. It listens on RxBus for event code 5 and, only while resumed, offers to log in
 * again (posting code 6) or to clear stored user fields and finish every activity. onResume and
 * onStop share AppContext.isActivity to detect the app entering or leaving the foreground,
 * restarting or pausing the current user's unfinished downloads. Successful login results are
 * written to Config and announced with event code 2.
 */
package com.fenvoza.ebook.app.common.base;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.umeng.analytics.MobclickAgent;
import com.fenvoza.android.utilty.DeviceInfo;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.AppManager;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.common.statusbar.StatusBarCompat;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.login.presenter.LoginContract;
import com.fenvoza.ebook.app.module.login.presenter.LoginPresenter;
import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;

public abstract class BaseActivity extends AppCompatActivity implements LoginContract.View {

    ProgressDialog waitDialog;
    AlertDialog.Builder builder;
    Subscription subscription;
    protected boolean isFirst; //避免重复弹框
    Unbinder unbinder;
    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and initViews(), because binding needs
        // the inflated views that subclasses then use.
        setContentView(getLayoutId());
        AppManager.getAppManager().addActivity(BaseActivity.this);
        showDialog(); //广播接收二次登录
        StatusBarCompat.setStatusBarColor(this, R.color.colorPrimary, 80); //修改状态栏颜色
        AppManager.getAppManager().addActivity(this); //放在子类初始化ui前面
        unbinder = ButterKnife.bind(this);
        initViews();
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        SwipeBackHelper.onCreate(this);

        SwipeBackHelper.getCurrentPage(this)
                /**
                 * 设置是否可滑动
                 */
                .setSwipeBackEnable(false)
                /**
                 * 对横向滑动手势的敏感程度，0为迟钝 1为敏感
                 */
                .setSwipeSensitivity(0.5f)
                /**
                 * 设置是否启用与下一级activity联动，就是滑动时上一个页面是否跟着动了
                 */
                .setSwipeRelateEnable(false)
                /**
                 * 联动比例
                 */
                .setSwipeRelateOffset(300)
        ;
    }

    protected void initToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * 二次登录监听
     */

    public void showDialog() {
        // The subscription is kept so onDestroy can unsubscribe. Errors are swallowed and
        // completion is ignored.
        subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Event event) {
                // Every live activity subscribes, but isFirst is true only between onResume and
                // onPause, so only the foreground activity shows the dialog.
                if (event.getEventCode() == 5 && isFirst) {
                    exitDialog();
                }
            }
        });
    }

    protected void exitDialog() {
        builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);//点击对话框以外的区域是否让对话框消失
        builder.setMessage("你的账户已在其他设备登录");

        // The positive button only posts event 6; the dialog closes through the standard button
        // handling.
        builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RxBus.getInstance().post(new Event(6)); //发送广播重新二次登录
            }
        });

        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Not resetUserInfo(): MainActivity's version only asks for this dialog again.
                clearUserInfo();
                AppManager.getAppManager().finishAllActivity();
            }
        });
        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * One ProgressDialog is reused per activity. This overload sets the default message only when
     * it creates the dialog, so a message set earlier by the other overload stays.
     */
    public void showWaitingDialog() {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setMessage("请稍等...");
        }
        waitDialog.show();
    }

    public void showWaitingDialog(String msg) {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
        }
        // Concatenating with "" shows a null msg as the text "null" instead of throwing.
        waitDialog.setMessage("" + msg);
        waitDialog.show();
    }

    public void dismissWaitingDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate failed before ButterKnife.bind ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dismissing here keeps a showing progress dialog from outliving its activity.
        dismissWaitingDialog();
        SwipeBackHelper.onDestroy(this);
        if (subscription != null) {
            // Without this, the subscriber, which refers to this activity, would stay registered
            // after the activity is destroyed.
            subscription.unsubscribe();
        }
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟
        // isActivity is shared by all activities. It is false only after onStop saw the app leave
        // the foreground, so the first resume after that restarts the downloads that onStop
        // paused.
        if (!AppContext.getInstance().isActivity) {
            AppContext.getInstance().isActivity = true;
            System.out.println("进入前台");
            String username = Config.getValue(this, "showName");
            if (StringUtil.isNotEmpty(username)) {
                // Download rows are looked up by the stored showName. Rows with an empty url are
                // skipped, so an empty table still calls prepareAllStart with an empty list.
                DataTable dt = DownLoadBl.initDownloadingData(username);
                List<String> urls = new ArrayList<String>();
                if (dt != null && dt.getRowCount() > 0) {
                    for (DataRow row : dt) {
                        String url = row.getString("url");
                        if (StringUtil.isNotEmpty(url)) {
                            urls.add(url);
                        }
                    }
                }
                // downloadUtil may not exist yet; in that case the collected urls are simply
                // dropped.
                if (AppContext.getInstance().downloadUtil != null) {
                    AppContext.getInstance().downloadUtil.prepareAllStart(urls);
                }
            }
        }
        // Enables the re-login dialog for this activity while it is in front.
        isFirst = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟
        // Once paused, this activity ignores event 5, so a later dialog is left to whichever
        // activity resumes next.
        isFirst = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every activity's onStop runs this check. Moving to another screen of the app keeps a
        // foreground process, so nothing pauses; pressing Home does not, so the downloads pause.
        if (!isAppOnForeground()) {
            AppContext.getInstance().isActivity = false;
            System.out.println("进入后台");
            String username = Config.getValue(this, "showName");
            if (StringUtil.isNotEmpty(username)) {
                DataTable dt = DownLoadBl.initDownloadingData(username);
                List<String> urls = new ArrayList<String>();
                if (dt != null && dt.getRowCount() > 0) {
                    for (DataRow row : dt) {
                        String url = row.getString("url");
                        if (StringUtil.isNotEmpty(url)) {
                            urls.add(url);
                        }
                    }
                }
                if (AppContext.getInstance().downloadUtil != null) {
                    AppContext.getInstance().downloadUtil.pauseAll(urls);
                }
            }
        }
    }

    /**
     * Overridable entry point that by default only clears the stored user fields.
     */
    public void resetUserInfo() {
        clearUserInfo();
    }

    private void clearUserInfo() {
        //还原
        Config.setValue(this, "showName", "");
        Config.setValue(this, "BID", "");
        Config.setValue(this, "Avatar", "");
        Config.setValue(this, "Mobile", "");
        Config.setValue(this, "Email", "");
        Config.setValue(this, "RealName", "");
        Config.setValue(this, "pwd", "");
        Config.setValue(this, "ticketId", "");
        // The booleans are set back to their logged-out defaults instead of being emptied: read
        // mode on, IP login off.
        Config.setBooleanValue(this, "ReadMode", true);
        Config.setBooleanValue(this, "isIPLogin", false);

    }

    /**
     * 判断应用是否在前台运行
     * 原理就是利用ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND 来判断
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as background.
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process counts only if its name equals the package name exactly and its importance
            // is foreground.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void showLoginMsg(String msg) {

        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();


    }


    @Override
    public void showUserName(String showname, String zauser, String zabranch, String ticketid) {
        // The presenter is detached on success here and on failure in showFailsMsg.
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
        Config.setValue(this, "showName", showname);
        Config.setValue(this, "pwd", Config.getValue(this, "pwd"));
        try {
            // When zabranch is present, only its BID is stored and isIPLogin is set to true.
            // loginID, the contact fields and ticketId keep whatever values they had.
            if (StringUtil.isNotNull(zabranch)) {
                JSONObject zaUserObj = new JSONObject(zabranch);
                String BID = zaUserObj.getString("BID");
                Config.setValue(this, "BID", BID);
                Config.setBooleanValue(this, "isIPLogin", true);
            } else {
                // Every key is read before anything is stored, so one missing key, say Email,
                // leaves all fields of this branch unwritten while event 2 is still posted below.
                JSONObject zaUserObj = new JSONObject(zauser);
                String BID = zaUserObj.getString("BID");
                String Avatar = zaUserObj.getString("Avatar");
                String Mobile = zaUserObj.getString("Mobile");
                String Email = zaUserObj.getString("Email");
                String loginID = zaUserObj.getString("ID");
                Log.e("login success", "loginID=" + loginID);
                String realName = zaUserObj.getString("RealName");
                Config.setValue(this, "BID", BID);
                Config.setValue(this, "loginID", loginID);
                Config.setValue(this, "Avatar", Avatar);
                Config.setValue(this, "Mobile", Mobile);
                Config.setValue(this, "Email", Email);
                Config.setValue(this, "RealName", realName);
                Config.setValue(this, "ticketId", ticketid);
                Config.setBooleanValue(this, "isIPLogin", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxBus.getInstance().post(new Event(2));// 登录成功后发送广播
    }

    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {

    }

    /**
     * Builds the login request from the credentials, the fixed AppContext identifiers and this
     * device's id, then sends it through loginPresenter, which onCreate must already have created.
     */
    public void initCommand(String username, String password, String plat) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginid", username);
            jsonObject.put("password", password);
            jsonObject.put("plat", plat);
            jsonObject.put("redirect_uri", AppContext.redirect_uri);
            jsonObject.put("client_id", AppContext.client_id);
            jsonObject.put("appid", AppContext.appid);
            jsonObject.put("response_type", "user_info");
            jsonObject.put("scope", "code");
            jsonObject.put("os", "android");
            jsonObject.put("deviceID", DeviceInfo.getUniqueId(this));
        } catch (JSONException e1) {
            // On a failed put the exception is only logged, and the partly filled object is still
            // sent.
            e1.printStackTrace();
        }
        loginPresenter.getLoginData(jsonObject.toString());
    }
}
