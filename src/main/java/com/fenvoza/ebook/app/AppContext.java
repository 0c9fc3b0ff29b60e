package com.fenvoza.ebook.app;

import android.app.Application;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.fenvoza.ebook.app.adapter.DownloadListAdapter;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.model.entity.BannerlistBean;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;
import com.fenvoza.ebook.app.model.entity.NewsBean;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryDatasBean;
import com.fenvoza.ebook.app.module.download.DownLoadMessage;
import com.fenvoza.ebook.app.module.download.DownloadUtil;
import com.fenvoza.framework.data.QueryBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: opens the app's database and holds the state that the screens share.
 */
public class AppContext extends Application {
    /**
     * Set in onCreate; getInstance returns null before the application is created.
     */
    private static AppContext instance;

    /** Login parameters sent with every sign-in; their real values are not part of this source. */
    public static String redirect_uri = "REDIRECT_URI_PLACEHOLDER";
    public static String client_id = "CLIENT_ID_PLACEHOLDER";
    public static String appid = "APP_ID_PLACEHOLDER";
    /** Article ids of the about-us and help pages. */
    public static String about_us_id = "about";
    public static String help_article_id = "help";
    /** Pages that may be read without a reading privilege. */
    public static int notHavaReadPrivCount = 3;

    public static DisplayImageOptions options = new DisplayImageOptions.Builder().build();

    /** Which screen sent the user to log in, so that the right tab opens afterwards. */
    public static boolean isBookShelfLogin;
    public static boolean isBookStackLogin;
    public static boolean isBookPersonalLogin;
    public static boolean isMyCollection;
    public static boolean isBookShelfDir;
    public static boolean isLoadBookDirectory;
    public static boolean isOpenDownLoad;
    public static String isHasPriv;

    /** The last order being paid. */
    public static String orderID;
    public static String orderNO;
    public static String goodsID;
    public static String productSN;

    /** The home page's data, kept after the first load. */
    public static boolean isLoadHomeDatas;
    public static List<BannerlistBean> bannerDatas;
    public static List<HomeDataBean.CommentlistBean> commentDatas;
    public static List<HomeDataBean.ExpertslistBean> expertDatas;
    public static List<HomeDataBean.ReltimetitlistBean> reltimetitDatas;
    public static ArrayList<HomeDataBean.NewsestbooklistBean> newsestbookDatas;
    public static ArrayList<HomeDataBean.RecommendreadlistBean> recommendDatas;
    public static ArrayList<NewsBean> newsetImplDatas;
    public static ArrayList<NewsBean> newsestPublishDatas;
    public static ArrayList<NewsBean> newsestAbolishDatas;
    public static List<HomeDataBean.SpeciallistBean> specialDatas;
    public static List<HomeDataBean.SublibboollistBean> sublibboolDatas;
    public static List<DownloadBookDirectoryDatasBean> downloadBookDirectoryDatasList;

    /** The downloads screens' shared header button and list refresher. */
    public static TextView applyHeadRightTv;
    /**
     * When this is set, DownloadListAdapter sends message 1 to it each time a download finishes.
     */
    public static Handler handler;

    /** True while the app is in the foreground. */
    public boolean isActivity;
    /**
     * Created lazily by DownloadListAdapter and then shared through this field.
     */
    public DownloadUtil downloadUtil;
    public DownloadListAdapter downloadListAdapter;
    public LocalBroadcastManager localBroadcastManager;
    /**
     * The latest download state per url, read by DownloadListAdapter when rows are bound or
     * refreshed.
     */
    public Map<String, DownLoadMessage> downLoadMessageMap = new HashMap<String, DownLoadMessage>();

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Constant.APP_DATA_PATH stays null until this line runs.
        Constant.APP_DATA_PATH = getFilesDir().getPath();
        // The database is opened before the download step that follows.
        QueryBuilder.open(this, "ebook.db");
        DownLoadBl.creatEbook_download();
    }

    /**
     * The device's first IPv4 address that is not loopback, or "" when it has none.
     */
    public String getIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte address is IPv4, so 16-byte IPv6 ones are skipped. The first match,
                    // in the order the system lists interfaces, is returned.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
