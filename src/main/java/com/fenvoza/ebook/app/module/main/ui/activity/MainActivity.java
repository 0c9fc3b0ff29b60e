/*
 * Hosts the main screen, where four fragments share one container and a radio group shows one of
 * them while hiding the rest. The same screen keeps the login ticket fresh: a Handler runs a
 * runnable that sends the stored ticket and login id to the renewal presenter. The renewal
 * handler, the runnable, ticketId and loginID are shared between the timer, the presenter
 * callbacks and an RxBus subscriber. The subscriber reacts to event codes 5 (stop renewal), 2
 * (login done: reload credentials, restart the timer, pick a tab) and 6 (log in again with saved
 * credentials). A failed renewal either resets the user or logs in again, and a successful login
 * saves the user data and posts event 2 back to this screen.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.utilty.DeviceInfo;
import com.fenvoza.android.widget.PrivateDialog;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.main.presenter.AppRenewalContract;
import com.fenvoza.ebook.app.module.main.presenter.AppRenewalPresenter;
import com.fenvoza.ebook.app.module.main.ui.fragment.BookShelfFragment;
import com.fenvoza.ebook.app.module.main.ui.fragment.BookStackFragment;
import com.fenvoza.ebook.app.module.main.ui.fragment.HomeFragment;
import com.fenvoza.ebook.app.module.personal.ui.fragment.PersonalFragment;
import com.fenvoza.framework.utility.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import rx.Subscriber;
import rx.Subscription;

/**
 * 主界面，包含首页、书库、书架、个人四个标签页
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, AppRenewalContract.View {
    //<editor-fold desc="IDE">
    @BindView(R.id.ac_main_content)
    FrameLayout acMainContent;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_book)
    RadioButton rbBook;
    @BindView(R.id.rb_bookshelf)
    RadioButton rbBookshelf;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.ac_main_rg)
    RadioGroup acMainRg;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    // 首页
    public static final int TAB_HOME = 0;
    // 图书
    public static final int TAB_BOOKS = 1;
    // 书架
    public static final int TAB_BOOKSHLEF = 2;
    // 个人
    public static final int TAB_PERSONL = 3;
    //所选项
    public static final String SELECTED_TAB = "selected_tab";

    private final static String TAG = "MainActivity";
    /**
     * Static, so the "press back again" state is shared by every instance of this screen. A Timer
     * thread sets it back to false two seconds after the first back press.
     */
    private static Boolean isExit = false;
    // RxBus事件订阅
    Subscription subscription;
    /**
     * These four fragments are either found by tag after the activity is recreated or created in
     * initTab. Every tab switch hides three of them and shows the fourth, so none of them may be
     * null once initTab has run.
     */
    HomeFragment homeFragment;
    BookStackFragment bookStackFragment;
    BookShelfFragment bookShelfFragment;
    PersonalFragment personalFragment;
    //fragment管理
    FragmentManager fragmentManager;
    //初始为所选0（主页）
    int selectedTab = TAB_HOME;
    /**
     * Created and attached in initViews and detached in onDestroy. Every renewal and login request
     * goes through it, and its results come back through the View callbacks below.
     */
    AppRenewalPresenter appRenewalPresenter;

    /**
     * 定时刷新ticket所用的handler和runnable
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(ticketId)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ticketid", ticketId);
                    jsonObject.put("loginid", loginID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("run: ", "loginid=:" + loginID);
                appRenewalPresenter.getRenewalRes(jsonObject.toString());
                autoPlay();
            }
        }
    };
    private PrivateDialog privateDialog;
    //验证ticket刷新开始
    public String ticketId;//ticket
    /**
     * Read from Config in initViews and read again after each login event. The runnable sends it
     * together with ticketId.
     */
    public String loginID;
    public String loaginBack;//判断是否登录
    //验证ticket刷新结束
    //</editor-fold>

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 主界面禁用侧滑返回
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        loaginBack = getIntent().getStringExtra("loginBack");
        //验证ticket刷新开始
        ticketId = Config.getValue(this, "ticketId");
        // Both values may be empty when nobody is logged in. The renewal runnable checks ticketId
        // before it sends anything.
        loginID = Config.getValue(this, "loginID");
        Log.e("MainActivity", "initViews: " + loginID);
        //验证ticket刷新结束
        //加载认证登录
        appRenewalPresenter = new AppRenewalPresenter();
        appRenewalPresenter.attachView(this);
        fragmentManager = getSupportFragmentManager();
        initTab();
        updateTab();
        // The listener is attached only after initTab. The setChecked calls in initTab therefore
        // do not reach onCheckedChanged, which is why initTab runs its own show/hide transactions.
        acMainRg.setOnCheckedChangeListener(this);
        // Replaces handler and runnable with the self-rescheduling version. It must come before
        // autoPlay, which posts whatever runnable the field holds at that moment.
        getAppRenelRes();
        //定时器刷新
        autoPlay();
        // The privacy dialog is checked last, after the tabs and the timer are set up. It is shown
        // over whatever tab was chosen.
        handlePriPop();
    }

    /**
     * 弹出隐私政策弹窗
     */
    private void handlePriPop() {
        // The dialog is shown when the stored flag is missing (null) or equals "N". Any other
        // stored value skips it.
        if (Config.getStringValue(this, "privacyProtocol") == null || "N".equals(Config.getStringValue(this, "privacyProtocol"))) {
            String content = "<!DOCTYPE html> \n" +
                    "<head> \n" +
                    "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /> \n" +
                    "<style> \n" +
                    "a{ text-decoration:none} \n" +
                    "</style> \n" +
                    "</head> \n" +
                    "<body> \n" +
                    "欢迎您使用国标电子书库移动版。<br>" +
                    "在您使用本APP前，请仔细阅读 <a href=\"http://www.yhxy.com/\" target=\"_blank\">《用户协议》</a>和" +
                    "<a href=\"http://www.yszc.com/\" target=\"_blank\">《隐私政策》</a>，让您了解我们对收集、使用、存储和共享个人信息的处理规则及申请权限的目的。" +
                    "此外，您还能了解到您所有享有的权利及实现途径，以及我们对您个人信息保护所采用的业内领先安设全技术。" +
                    "<br>如您同意上述,请点击“同意”开始接受我们的产品和服务。\n" +
                    "</body> \n" +
                    "</html> ";
            // Kept in a field so that onDestroy can dismiss it if it is still showing.
            privateDialog = new PrivateDialog(this, content);
            privateDialog.show();
        }
    }

    /**
     * 不同TAB标签切换
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch hides the other three fragments and shows one. commitAllowingStateLoss lets
        // the switch go through even after the state has been saved, at the cost of losing it if
        // the activity is restored.
        switch (checkedId) {
            case R.id.rb_home:
                fragmentManager.beginTransaction().hide(bookStackFragment).hide(bookShelfFragment).hide(personalFragment).
                        show(homeFragment).commitAllowingStateLoss();
                break;
            case R.id.rb_book:
                // The book-stack tab needs a stored showName. When it is empty, LoginActivity is
                // opened and no transaction runs, so the fragment that was visible stays visible.
                if (TextUtils.isEmpty(Config.getValue(this, "showName"))) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    fragmentManager.beginTransaction().hide(homeFragment).hide(personalFragment).hide(bookShelfFragment).
                            show(bookStackFragment).commitAllowingStateLoss();
                }
                break;
            case R.id.rb_bookshelf:
                fragmentManager.beginTransaction().hide(homeFragment).hide(bookStackFragment).hide(personalFragment).
                        show(bookShelfFragment).commitAllowingStateLoss();
                break;
            case R.id.rb_personal:
                fragmentManager.beginTransaction().hide(homeFragment).hide(bookStackFragment).hide(bookShelfFragment).
                        show(personalFragment).commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * 初始话TAB每个标签
     */
    private void initTab() {
        // After a recreation the FragmentManager has already restored the fragments under these
        // tags. Looking them up first prevents a second copy from being added to the same
        // container.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
        bookStackFragment = (BookStackFragment) fragmentManager.findFragmentByTag("ask");
        bookShelfFragment = (BookShelfFragment) fragmentManager.findFragmentByTag("law");
        personalFragment = (PersonalFragment) fragmentManager.findFragmentByTag("my");
        //如果fragment对象为空，需要实例化一个fragment
        if (homeFragment == null) {
            // Each new fragment is added in its own committed transaction. Those commits run
            // asynchronously but in order, so the show/hide transaction queued below is applied
            // after the adds.
            homeFragment = new HomeFragment();
            addFragment(R.id.ac_main_content, homeFragment, "home");
        }
        if (bookStackFragment == null) {
            bookStackFragment = new BookStackFragment();
            addFragment(R.id.ac_main_content, bookStackFragment, "ask");
        }
        if (bookShelfFragment == null) {
            bookShelfFragment = new BookShelfFragment();
            addFragment(R.id.ac_main_content, bookShelfFragment, "law");
        }
        if (personalFragment == null) {
            personalFragment = new PersonalFragment();
            addFragment(R.id.ac_main_content, personalFragment, "my");
        }
        // Only the first flag that is set picks the tab, in the order bookshelf, stack, personal,
        // collection. The first three flags are cleared once used, so a later start falls back to
        // home.
        if (AppContext.isBookShelfLogin) {//从书架页面跳转到登录页面
            rbBookshelf.setChecked(true);
            AppContext.isBookShelfLogin = false;
            fragmentManager.beginTransaction().show(bookShelfFragment).hide(bookStackFragment).hide(homeFragment).
                    hide(personalFragment).commitAllowingStateLoss();// 允许状态丢失
        } else if (AppContext.isBookStackLogin) {//从书库页面跳转到登录页面
            rbBook.setChecked(true);
            AppContext.isBookStackLogin = false;
            fragmentManager.beginTransaction().show(bookStackFragment).hide(bookShelfFragment).hide(homeFragment).
                    hide(personalFragment).commitAllowingStateLoss();
        } else if (AppContext.isBookPersonalLogin) {
            rbPersonal.setChecked(true);
            AppContext.isBookPersonalLogin = false;
            fragmentManager.beginTransaction().show(personalFragment).hide(bookStackFragment).hide(bookShelfFragment).
                    hide(homeFragment).commitAllowingStateLoss();
        } else if (AppContext.isMyCollection) {
            rbBookshelf.setChecked(true);//我的收藏标签跳转到书架界面
            fragmentManager.beginTransaction().show(bookShelfFragment).hide(bookStackFragment).hide(personalFragment).
                    hide(homeFragment).commitAllowingStateLoss();
        } else {
            rbHome.setChecked(true);
            fragmentManager.beginTransaction().show(homeFragment).hide(bookStackFragment).hide(bookShelfFragment).
                    hide(personalFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Builds a fresh Handler and renewal runnable and stores both in the fields. It posts nothing
     * itself: autoPlay starts the first run, and after that the runnable schedules itself.
     */
    public void getAppRenelRes() {
        // A new Handler means any callback queued on the old one can no longer be removed through
        // the field. Callers therefore remove callbacks before calling this method.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(ticketId)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ticketid", ticketId);
                        jsonObject.put("loginid", loginID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("run: ", "loginid=:" + loginID);
                    appRenewalPresenter.getRenewalRes(jsonObject.toString());
                }
                // Reposting happens even when ticketId is empty, so the loop keeps polling until
                // removeCallbacks stops it. With autoPlay's 60000 ms start, runs fall at 60 s, 240
                // s, 420 s and so on.
                handler.postDelayed(runnable, 180000);
            }
        };
    }

    @Override
    public void resetUserInfo() {
        // Posts code 5, which this screen's own subscriber handles by stopping the renewal loop.
        // Other subscribers to Event can react to it as well.
        RxBus.getInstance().post(new Event(5));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Uses its own transaction and a plain commit, unlike the show/hide switches. The add is
     * queued ahead of any transaction started after it.
     */
    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    public void updateTab() {

        // The subscription lives until onDestroy unsubscribes it. onError is empty, so an error
        // ends the stream without notice.
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    /*监听观察*/
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        switch (event.getEventCode()) {
                            case 5:
                                // Code 5 stops the renewal loop on the current handler and leaves
                                // the credential fields as they are.
                                handler.removeCallbacks(runnable);
                                break;
                            // Code 2 comes after a login, including the one posted by showUserName
                            // on this screen. It reloads loginID and ticketId from Config so the
                            // next renewal sends the new ticket.
                            case 2:
                                //登录成功后相关处理
                                loginID = Config.getValue(MainActivity.this, "loginID");
                                ticketId = Config.getValue(MainActivity.this, "ticketId");
                                // The old runnable reads the handler and runnable fields when it
                                // runs. If it were not removed before getAppRenelRes replaces
                                // them, it would post the new runnable too, and two renewal loops
                                // would run side by side.
                                handler.removeCallbacks(runnable);
                                getAppRenelRes();
                                autoPlay();
                                // The listener is attached by now, so setChecked also triggers
                                // onCheckedChanged. The explicit transaction shows the same
                                // fragment. Only the bookshelf and personal flags are checked
                                // here, and both are cleared after use.
                                if (AppContext.isBookShelfLogin) {
                                    rbBookshelf.setChecked(true);
                                    fragmentManager.beginTransaction().hide(homeFragment).hide(personalFragment).hide(bookStackFragment).
                                            show(bookShelfFragment).commitAllowingStateLoss();
                                    AppContext.isBookShelfLogin = false;
                                } else if (AppContext.isBookPersonalLogin) {
                                    rbPersonal.setChecked(true);
                                    fragmentManager.beginTransaction().hide(homeFragment).hide(bookStackFragment).hide(bookShelfFragment).
                                            show(personalFragment).commitAllowingStateLoss();
                                    AppContext.isBookPersonalLogin = false;
                                } else {
                                    rbHome.setChecked(true);
                                    fragmentManager.beginTransaction().hide(personalFragment).hide(bookStackFragment).hide(bookShelfFragment).
                                            show(homeFragment).commitAllowingStateLoss();
                                }
                                break;
                            // Code 6 logs in again with the saved showName and password and an
                            // empty login type. Its case has no break and falls into the default,
                            // which only breaks.
                            case 6:
                                //检测ticket过期后登录
                                String pwd = Config.getValue(MainActivity.this, "pwd");
                                String showName = Config.getValue(MainActivity.this, "showName");
                                initCommand(showName, pwd, "");
                            default:
                                break;
                        }
                    }
                });

    }

    @Override
    public void showFailsMsg(String msg) {
    }

    @Override
    public void showRenewalRes(String message) {
        Log.e("showRenewalRes: ", "刷票信息==" + message);
    }

    @Override
    public void showFailRes(String message, int otherDeviceLogin) {
        // Renewal stops on every failure, whatever the code.
        handler.removeCallbacks(runnable);
        // Code 1 resets the user through event 5. Code 0 starts a fresh login with the saved
        // credentials, and its success restarts the timer through event 2. Any other code only
        // stops renewal.
        if (1 == otherDeviceLogin) {
            // 其它设备已登录，重置用户信息
            resetUserInfo();
        } else if (otherDeviceLogin == 0) {
            // 使用保存的账号密码重新登录
            String pwd = Config.getValue(this, "pwd");
            String showName = Config.getValue(this, "showName");
            initCommand(showName, pwd, "");
        }
    }

    @Override
    public void showLoginMsg(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存登录返回的用户信息
     */
    @Override
    public void showUserName(String showname, String zaUserObj, String zaBranchObj, String ticketId) {
        // A local TAG that shadows the class constant, used only for the log call in this method.
        String TAG = "login success";
        // 保存用户名
        Config.setValue(MainActivity.this, "showName", showname);
        try {
            // A non-empty branch object means a branch login: only BID is saved, and the previous
            // ticketId in Config is kept. Otherwise the user object provides BID, ID, Avatar,
            // Mobile, Email and RealName, and the new ticket is saved as well.
            if (StringUtil.isNotNull(zaBranchObj)) {
                JSONObject jsonObj = new JSONObject(zaBranchObj);
                String BID = jsonObj.getString("BID");
                Config.setValue(MainActivity.this, "BID", BID);
                Config.setBooleanValue(MainActivity.this, "isIPLogin", true);
            } else {
                JSONObject jsonObj = new JSONObject(zaUserObj);
                // 保存用户的BID,Avatar,Mobile,Email
                String BID = jsonObj.getString("BID");
                String Avatar = jsonObj.getString("Avatar");
                String Mobile = jsonObj.getString("Mobile");
                String Email = jsonObj.getString("Email");
                // 保存用户的ID
                String loginID = jsonObj.getString("ID");
                Log.e(TAG, "loginID=" + loginID);
                // 保存用户的RealName
                String realName = jsonObj.getString("RealName");
                // 保存BID,和其它参数
                Config.setValue(MainActivity.this, "BID", BID);
                Config.setValue(MainActivity.this, "loginID", loginID);
                Config.setValue(MainActivity.this, "Avatar", Avatar);
                Config.setValue(MainActivity.this, "Mobile", Mobile);
                Config.setValue(MainActivity.this, "Email", Email);
                Config.setValue(MainActivity.this, "RealName", realName);
                //保存ticketId
                Log.e("showUserName: ", "====ticketId saved");
                // Saved to Config, not to the field. The event-2 handler copies it into ticketId
                // when it reloads.
                Config.setValue(MainActivity.this, "ticketId", ticketId);
                Config.setBooleanValue(MainActivity.this, "isIPLogin", false);
            }
        } catch (JSONException e) {
            // getString throws when a key is missing, which skips the saves after it. Event 2 is
            // still posted below, so the screen reloads whatever values Config holds.
            e.printStackTrace();
        }
        // 通知登录成功
        RxBus.getInstance().post(new Event(2));
    }

    @Override
    public void showError() {
        String TAG = "MainActivity";
        Log.e(TAG, "showError=:请求失败 ");
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: dismiss the dialog, stop the renewal loop, detach the presenter, then
        // drop the RxBus subscription.
        if (privateDialog != null) {
            privateDialog.dismiss();
        }
        // Removes only the runnable currently in the field on the current handler. This is enough
        // because every replacement in this screen removes the old one first.
        handler.removeCallbacks(runnable);
        if (appRenewalPresenter != null) {
            appRenewalPresenter.detachView();
        }
        // 取消订阅
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * 初始化登录模块
     */
    @Override
    public void initCommand(String username, String password, String loginType) {
        // Builds the login request from the given credentials, fixed response_type "user_info" and
        // scope "code", the AppContext client values and a device id. A JSONException is only
        // printed, so a partly built object is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginid", username);
            jsonObject.put("password", password);
            jsonObject.put("plat", loginType);
            jsonObject.put("redirect_uri",
                    AppContext.redirect_uri);
            jsonObject.put("client_id",
                    AppContext.client_id);
            jsonObject.put("appid", AppContext.appid);
            //响应类型为user_info
            jsonObject.put("response_type", "user_info");
            //scope固定为code
            jsonObject.put("scope", "code");
            jsonObject.put("os",
                    "android");
            jsonObject.put("deviceID", DeviceInfo.getUniqueId(this));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Log.e("AppLogin=: ", "loginid=:" + username);
        // The result comes back through showUserName on success, or through showLoginMsg and
        // showError.
        appRenewalPresenter.getLoginData(jsonObject.toString());
    }

    /**
     * 按两次返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on. The method returns false for every key, which marks the
        // event as not handled.
        if (keyCode == event.KEYCODE_BACK) {//KEYCODE_BACK后退按钮事件
            exitBy2Click();      //调用双击退出函数
        }
        return false;
    }

    /**
     * The first press sets isExit and starts a 2000 ms timer that clears it. A second press within
     * those two seconds finishes the activity. For example, presses at 0 s and 1.5 s exit, while
     * presses at 0 s and 2.5 s show the toast again.
     */
    private void exitBy2Click() {
        Timer tExit;
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // A new Timer is created on each first press, and its task runs on the Timer's own
            // thread, not the UI thread.
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            finish();
        }
    }
    /**
     * Posts the current runnable after 60000 ms. Later runs come from the runnable's own 180000 ms
     * repost, so calling this twice without removing callbacks would queue a second run.
     */
    private void autoPlay(){
        handler.postDelayed(runnable,60000);
    }
}
