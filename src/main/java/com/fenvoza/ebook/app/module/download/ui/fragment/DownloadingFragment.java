/*
 * Shows the signed-in user's unfinished downloads as a list and switches to an empty-state view
 * when there are none. Rows come from DownLoadBl.initDownloadingData(username) as a DataTable, and
 * a MESSAGE_UPLOAD message to the handler reloads that table and either refreshes the adapter or
 * shows the empty view. The download callbacks write one DownLoadMessage per URL into
 * AppContext.downLoadMessageMap and send a local broadcast carrying the URL. The receiver
 * registered in getLocalBroadcast then asks the adapter to redraw that URL's row. The shared
 * header button deletes every task, and the pause-all and start-all buttons re-read the table
 * before passing it to the adapter.
 */
package com.fenvoza.ebook.app.module.download.ui.fragment;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.DownloadListAdapter;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.module.download.DownLoadMessage;
import com.fenvoza.ebook.app.module.download.DownlaodSqlTool;
import com.fenvoza.ebook.app.module.download.DownloadUtil;
import com.fenvoza.ebook.app.module.download.DownloadingInfo;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.utility.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills in the BaseLazyFragment hooks getLayoutId and initViews; loadData, showError and complete
 * have empty bodies.
 */
public class DownloadingFragment extends BaseLazyFragment {

    private static final String TYPE = "type";
    RecyclerView fmDownloadContentRv;

    private String type;

    private Handler handler;
    /**
     * This is the only message code the handler acts on; it is posted when the page becomes
     * visible and after a successful delete-all.
     */
    private static final int MESSAGE_UPLOAD = 0X1;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Stays null until initNewsRv builds the list, and is set back to null in onDestroyView; the
     * null checks in onClick, the handler and notificationWithNotStorage depend on this.
     */
    DownloadListAdapter downloadListAdapter;
    ImageView nosourceIv;
    TextView nomsgTv;
    TextView buyTv;

    View noResView;
    String username;
    /**
     * Holds the latest snapshot of downloading rows; every reload replaces the whole table instead
     * of editing it.
     */
    DataTable dt;
    /**
     * Becomes true in onCreate, so setUserVisibleHint ignores visibility changes that arrive
     * before the fragment exists.
     */
    private boolean isCreate = false;
    private NotificationManager notificationManager = null;
    Unbinder unbinder;
    private BroadcastReceiver broadcastReceiver;

    TextView allPauseTv;
    TextView allStartTv;
    View downloadOperate;

    /**
     * Stores type in the fragment arguments, which Android restores when it re-creates the
     * fragment, so onCreate can read it back.
     */
    public static DownloadingFragment newInstance(String type) {
        DownloadingFragment mFragment = new DownloadingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
        if (getArguments() != null) {
            type = getArguments().getString(TYPE, "");
        }
        // Keeps one LocalBroadcastManager in AppContext, so the download callbacks (senders) and
        // getLocalBroadcast (receiver) use the same instance; it must exist before either one
        // runs.
        if (AppContext.getInstance().localBroadcastManager == null) {
            AppContext.getInstance().localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        }
    }

    @Override
    protected void initViews() {
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        downloadOperate = findViewById(R.id.download_operate);
        downloadOperate.setVisibility(View.VISIBLE);
        noResView = findViewById(R.id.nosource_view);
        // The header text view is a static shared view; its label is set here and set again in
        // every onResume.
        AppContext.applyHeadRightTv.setText(getResources().getString(R.string.deleteall));
        username = Config.getValue(getActivity(), "showName");

        // The handler must exist before initNewsRv, because the adapter receives it as a
        // constructor argument.
        initHandler();
        dt = DownLoadBl.initDownloadingData(username);

        // A listener is attached only when this call creates the DownloadUtil singleton. If the
        // singleton already exists, no listener is set here, and callbacks keep going to the
        // listener registered when it was first created.
        if (AppContext.getInstance().downloadUtil == null) { //如果singleton没有被实例化
            AppContext.getInstance().downloadUtil = DownloadUtil.getInstance(getContext());
            setOnDownLoadListener();
        }

        // A null table and a table with zero rows both show the empty view, and in those cases the
        // list and the broadcast receiver are not set up yet.
        if (dt != null && dt.getRowCount() != 0) {
            fmDownloadContentRv.setVisibility(View.VISIBLE);
            noResView.setVisibility(View.GONE);
            initNewsRv();
        } else {
            fmDownloadContentRv.setVisibility(View.GONE);
            noResView.setVisibility(View.VISIBLE);
            nomsgTv.setText("暂无下载内容");
            buyTv.setText("去书库下载");
            nosourceIv.setImageResource(R.mipmap.nosource);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_download_list;
    }

    /**
     * Builds the list; it runs from initViews when the first load has rows, or from the handler on
     * the first non-empty reload after an empty start.
     */
    private void initNewsRv() {
        fmDownloadContentRv.setHasFixedSize(true);
        fmDownloadContentRv.setNestedScrollingEnabled(false);
        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(getActivity());
        newsLayoutManager.setAutoMeasureEnabled(true);
        fmDownloadContentRv.setLayoutManager(newsLayoutManager);
        fmDownloadContentRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        downloadListAdapter = new DownloadListAdapter(getActivity(), dt, handler, "Downloading");
        // Wraps the list adapter in RecyclerAdapterWithHF; clicks are caught on the wrapper and
        // passed to the inner adapter by position.
        mAdapter = new RecyclerAdapterWithHF(downloadListAdapter);
        fmDownloadContentRv.setAdapter(mAdapter);

        // The receiver is registered only after the adapter exists, because onReceive calls
        // downloadListAdapter directly.
        getLocalBroadcast();
        getHeadRightClick();

        mAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                downloadListAdapter.onItemClick(position);

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreate) {
            // sendMessage only queues the message; the reload runs later on the handler's looper,
            // not inside this call.
            Message msg = new Message();
            msg.what = MESSAGE_UPLOAD;
            handler.sendMessage(msg);
            getHeadRightClick();
        }
    }

    // 获取Header右侧按钮点击事件
    private void getHeadRightClick() {
        // The dialog opens only if the current snapshot has rows; otherwise a toast appears and
        // nothing is deleted.
        AppContext.applyHeadRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dt != null && dt.getRowCount() > 0) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("确定删除所有下载任务？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Reads the user name again at click time. The download SQL
                                    // data is cleared and a reload is posted only if the
                                    // business-layer removal reports success; on failure nothing
                                    // else changes.
                                    boolean isSuccess = DownLoadBl.removeDownLoadingData(Config.getValue(getActivity(), "showName"));
                                    if (isSuccess) {
                                        DownlaodSqlTool sqlTool = DownlaodSqlTool.getInstance(getActivity());
                                        sqlTool.clearAllData();
                                        Message msg = new Message();
                                        msg.what = MESSAGE_UPLOAD;
                                        handler.sendMessage(msg);
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(getActivity(), "没有下载任务", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 设置下载状态监听
     */
    private void setOnDownLoadListener() {
        // The callbacks share one pattern: create or update the URL's DownLoadMessage in the
        // shared map with a status code, store it, then broadcast the URL so the receiver redraws
        // that row. downLoadingInfos is private to this listener and tracks only URLs that have
        // started and not yet ended.
        AppContext.getInstance().downloadUtil.setOnDownloadListener(new DownloadUtil.OnDownloadListener() {
            Map<String, DownloadingInfo> downLoadingInfos = new HashMap<String, DownloadingInfo>();
            @Override
            public void downloadStart(String url, int fileSize) {
                // A new DownloadingInfo replaces any earlier one for the same URL, so the
                // accumulated second size starts again at zero on each start.
                DownloadingInfo downloadingInfo = new DownloadingInfo();
                downloadingInfo.setFileSize(fileSize);
                downLoadingInfos.put(url, downloadingInfo);

                // An existing entry keeps its other fields, such as a downloaded size set earlier;
                // only the file size and status code 3 are written.
                if (!AppContext.getInstance().downLoadMessageMap.containsKey(url)) {
                    DownLoadMessage downLoadMessage = new DownLoadMessage();
                    downLoadMessage.setFileSize(fileSize);
                    downLoadMessage.setStatus(3);
                    AppContext.getInstance().downLoadMessageMap.put(url, downLoadMessage);
                } else {
                    DownLoadMessage downLoadMessage = AppContext.getInstance().downLoadMessageMap.get(url);
                    downLoadMessage.setFileSize(fileSize);
                    downLoadMessage.setStatus(3);
                    AppContext.getInstance().downLoadMessageMap.put(url, downLoadMessage);
                }

                Intent localIntent = new Intent("com.fenvoza.ebook.app.download.LOCAL_BROADCAST");
                localIntent.putExtra("url", url);
                AppContext.getInstance().localBroadcastManager.sendBroadcast(localIntent);

            }

            @Override
            public void downloadProgress(String url, int downloadedSize, int length) {
                // Progress for a URL that has no DownloadingInfo is dropped, either because it
                // never started or because it already ended.
                DownloadingInfo downloadingInfo = downLoadingInfos.get(url);
                if (downloadingInfo == null) {
                    return;
                }
                // Adds each reported length to the running total, e.g. lengths of 4096 then 4096
                // give a second size of 8192; the latest length alone is also copied into the
                // DownLoadMessage.
                downloadingInfo.setSecondSize(downloadingInfo.getSecondSize() + length);
                DownLoadMessage downLoadMessage = AppContext.getInstance().downLoadMessageMap.get(url);
                downLoadMessage.setDownloadedSize(downloadedSize);
                downLoadMessage.setLength(length);
                downLoadMessage.setStatus(1);
                AppContext.getInstance().downLoadMessageMap.put(url, downLoadMessage);

                Intent localIntent = new Intent("com.fenvoza.ebook.app.download.LOCAL_BROADCAST");
                localIntent.putExtra("url", url);
                AppContext.getInstance().localBroadcastManager.sendBroadcast(localIntent);

            }

            @Override
            public void downloadEnd(String url) {
                // The end callback is handled only for a tracked URL. Removing the URL here means
                // later progress for it is ignored until the next downloadStart.
                DownloadingInfo downloadingInfo = downLoadingInfos.get(url);
                if (downloadingInfo == null) {
                    return;
                } else {
                    downLoadingInfos.remove(url);
                }
                DownLoadMessage downLoadMessage = AppContext.getInstance().downLoadMessageMap.get(url);
                downLoadMessage.setStatus(2);
                AppContext.getInstance().downLoadMessageMap.put(url, downLoadMessage);

                Intent localIntent = new Intent("com.fenvoza.ebook.app.download.LOCAL_BROADCAST");
                localIntent.putExtra("url", url);
                AppContext.getInstance().localBroadcastManager.sendBroadcast(localIntent);
            }

            //暂停下载，会回调这个方法
            @Override
            public void downloadPaused(String url) {

                if (!AppContext.getInstance().downLoadMessageMap.containsKey(url)) {
                    DownLoadMessage downLoadMessage = new DownLoadMessage();
                    downLoadMessage.setStatus(4);
                    AppContext.getInstance().downLoadMessageMap.put(url, downLoadMessage);
                } else {
                    DownLoadMessage downLoadMessage = AppContext.getInstance().downLoadMessageMap.get(url);
                    downLoadMessage.setStatus(4);
                    AppContext.getInstance().downLoadMessageMap.put(url, downLoadMessage);
                }

                Intent localIntent = new Intent("com.fenvoza.ebook.app.download.LOCAL_BROADCAST");
                localIntent.putExtra("url", url);
                AppContext.getInstance().localBroadcastManager.sendBroadcast(localIntent);

            }

            @Override
            public void downloadWaitting(String url) {

                if (!AppContext.getInstance().downLoadMessageMap.containsKey(url)) {
                    DownLoadMessage downLoadMessage = new DownLoadMessage();
                    downLoadMessage.setStatus(0);
                    AppContext.getInstance().downLoadMessageMap.put(url, downLoadMessage);
                } else {
                    DownLoadMessage downLoadMessage = AppContext.getInstance().downLoadMessageMap.get(url);
                    downLoadMessage.setStatus(0);
                    AppContext.getInstance().downLoadMessageMap.put(url, downLoadMessage);
                }

                Intent localIntent = new Intent("com.fenvoza.ebook.app.download.LOCAL_BROADCAST");
                localIntent.putExtra("url", url);
                AppContext.getInstance().localBroadcastManager.sendBroadcast(localIntent);
            }

            @Override
            public void downloadException(List<String> list) {
                // The list carries the URL first and an optional message second; the message is
                // shown as a toast only while the fragment is attached to an activity.
                String url = list.get(0);
                String message = "";
                if (list.size() > 1) {
                    message = list.get(1);
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
                // The old entry is removed and replaced with a new DownLoadMessage, so sizes
                // recorded earlier are lost. The new entry holds only status 5, the URL and any
                // non-empty message.
                if (AppContext.getInstance().downLoadMessageMap.containsKey(url)) {
                    AppContext.getInstance().downLoadMessageMap.remove(url);
                }
                DownLoadMessage downLoadMessage = new DownLoadMessage();
                downLoadMessage.setStatus(5);
                downLoadMessage.setUrl(url);
                if (StringUtil.isNotEmpty(message)) {
                    downLoadMessage.setMessage(message);
                }
                AppContext.getInstance().downLoadMessageMap.put(url, downLoadMessage);

                Intent localIntent = new Intent("com.fenvoza.ebook.app.download.LOCAL_BROADCAST");
                localIntent.putExtra("url", url);
                AppContext.getInstance().localBroadcastManager.sendBroadcast(localIntent);
            }

            @Override
            public void notEnoughStorage(String url) {
                // Low storage reuses paused status 4, notifying the user while the fragment is
                // attached, so the row shows as paused.
                if (getActivity() != null) {
                    notificationWithNotStorage();
                }

                if (!AppContext.getInstance().downLoadMessageMap.containsKey(url)) {
                    DownLoadMessage downLoadMessage = new DownLoadMessage();
                    downLoadMessage.setStatus(4);
                    AppContext.getInstance().downLoadMessageMap.put(url, downLoadMessage);
                } else {
                    DownLoadMessage downLoadMessage = AppContext.getInstance().downLoadMessageMap.get(url);
                    downLoadMessage.setStatus(4);
                    AppContext.getInstance().downLoadMessageMap.put(url, downLoadMessage);
                }

                Intent localIntent = new Intent("com.fenvoza.ebook.app.download.LOCAL_BROADCAST");
                localIntent.putExtra("url", url);
                AppContext.getInstance().localBroadcastManager.sendBroadcast(localIntent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder comes from onCreateView; unbinding clears the bound views and the button click
        // listeners.
        unbinder.unbind();
        // The receiver is unregistered because it calls the adapter, which is set to null on the
        // next line.
        if (broadcastReceiver != null) {
            AppContext.getInstance().localBroadcastManager.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        downloadListAdapter = null;
    }

    public void showError() {

    }

    public void complete() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view fields after the base class inflates the layout; initViews relies on
        // fmDownloadContentRv, nomsgTv, buyTv and nosourceIv being set by then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void loadData() {

    }

    private void initHandler() {
        // new Handler() uses the looper of the thread that runs initViews, so handleMessage runs
        // on that thread and can update views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MESSAGE_UPLOAD) {
                    // Each message reloads the full table from DownLoadBl instead of reusing the
                    // snapshot that was shown.
                    dt = DownLoadBl.initDownloadingData(username);
                    if (dt == null || dt.getRowCount() == 0) {
                        fmDownloadContentRv.setVisibility(View.GONE);
                        noResView.setVisibility(View.VISIBLE);
                        nomsgTv.setText("暂无下载内容");
                        buyTv.setText("去书库下载");
                        nosourceIv.setImageResource(R.mipmap.nosource);
                    } else {
                        // Uses the adapter created in initNewsRv; if the first load was empty the
                        // adapter is built here.
                        if (downloadListAdapter == null) {
                            initNewsRv();
                        } else {
                            downloadListAdapter.reload(dt);
                        }
                        fmDownloadContentRv.setVisibility(View.VISIBLE);
                        noResView.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        AppContext.applyHeadRightTv.setText(getResources().getString(R.string.deleteall));
    }

    // 注册本地广播
    private void getLocalBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // The action string matches the one the download callbacks send, so only those broadcasts
        // reach this receiver.
        intentFilter.addAction("com.fenvoza.ebook.app.download.LOCAL_BROADCAST");
        //通过匿名内部类来实现广播接收器对象
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //获取通过广播传递的值
                String url = intent.getStringExtra("url");
                //调用修改UI
                downloadListAdapter.reloadUI(url);
            }
        };
        //注册广播接收器
        AppContext.getInstance().localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void notificationWithNotStorage() {
        // Refreshes the snapshot and redraws the list, if the list exists, before posting the
        // notification.
        dt = DownLoadBl.initDownloadingData(username);
        if (downloadListAdapter != null) {
            downloadListAdapter.notifyDataSetChanged();
        }
        // The large icon is taken from the app_icon drawable, which this line casts to
        // BitmapDrawable.
        Bitmap LargeBitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.mipmap.app_icon)).getBitmap();
        //前往哪个Activity
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Tapping the notification opens MainActivity; the request code and flags are both 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, 0);
        Notification notification = new NotificationCompat.Builder(getActivity())
                .setAutoCancel(true)
                .setTicker("电子书库通知")
                .setContentTitle("下载通知")
                .setContentText("下载任务暂停，内存不足200M，请清理内存后下载")
                .setSmallIcon(R.mipmap.app_icon)
                .setLargeIcon(LargeBitmap)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .build();
        // A fixed id means a new low-storage notification replaces the one already shown instead
        // of adding another.
        notificationManager.notify(100, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives clicks from the two buttons wired in DownloadingFragment_ViewBinding. Both branches
     * reload the table first, so the pause-all and start-all calls get the current rows; they do
     * nothing before the list has been built.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_pause_tv:
                dt = DownLoadBl.initDownloadingData(username);
                if (downloadListAdapter != null) {
                    downloadListAdapter.pauseAllDownload(dt);
                }
                break;
            case R.id.all_start_tv:
                dt = DownLoadBl.initDownloadingData(username);
                if (downloadListAdapter != null) {
                    downloadListAdapter.startDownloadAll(dt);
                }

                break;
        }
    }
}
