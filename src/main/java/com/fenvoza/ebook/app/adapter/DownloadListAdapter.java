/*
 * RecyclerView adapter over a DataTable of download rows, keyed by their "url" column. In the
 * downloading type, each bound row registers its progress bar and status text under its url in
 * holders, and reloadUI repaints that row from AppContext's downLoadMessageMap; a status of 2 also
 * sends MESSAGE_RELOAD to this adapter's handler and to AppContext.handler so both lists refresh.
 * Taps and the pause-all and start-all calls go to the DownloadUtil kept in AppContext, created on
 * first use. In the downloaded type rows show only the title and a fixed label.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.module.download.DownLoadMessage;
import com.fenvoza.ebook.app.module.download.DownlaodSqlTool;
import com.fenvoza.ebook.app.module.download.DownloadUtil;
import com.fenvoza.ebook.app.module.download.Holder;
import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The downloads list, shared by the downloading page (type "Downloading": progress, pause and
 * resume) and the downloaded page (type "Downloaded").
 */
public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.ItemHolder> {
    private static final int MESSAGE_RELOAD = 1;
    private final Context context;
    private final Handler handler;
    private final String type;
    private DataTable dt;
    private final Map<String, Holder> holders = new HashMap<String, Holder>();

    public DownloadListAdapter(Context context, DataTable dt, Handler handler, String type) {
        this.context = context;
        // A null table becomes empty so getItemCount works before data arrives.
        this.dt = dt == null ? new DataTable() : dt;
        this.handler = handler;
        this.type = type;
    }

    /**
     * The table is taken as given; getItemCount reads it directly, so it is expected to be
     * non-null.
     */
    public void reload(DataTable dt) {
        this.dt = dt;
        notifyDataSetChanged();
    }

    /**
     * Shows the latest state of url's download; a finished one reloads both lists.
     */
    public void reloadUI(String url) {
        DownLoadMessage message = AppContext.getInstance().downLoadMessageMap.get(url);
        Holder holder = holders.get(url);
        // Without a bound row for the url nothing is repainted, but a finished download still
        // triggers the reload below.
        if (message != null && holder != null) {
            show(holder, url, message);
        }
        // Status 2 is the finished state, shown as download complete in show.
        if (message != null && message.getStatus() == 2) {
            handler.sendEmptyMessage(MESSAGE_RELOAD);
            if (AppContext.handler != null) {
                AppContext.handler.sendEmptyMessage(MESSAGE_RELOAD);
            }
        }
    }

    /**
     * A tap pauses a running download and resumes a stopped one.
     */
    public void onItemClick(int position) {
        // position indexes the table last given to this adapter, so it must match what is on
        // screen.
        String url = dt.get(position).getString("url");
        DownloadUtil downloadUtil = downloadUtil();
        if (downloadUtil.isRunning(url)) {
            downloadUtil.pause(url);
        } else {
            downloadUtil.start(url);
        }
    }

    public void pauseAllDownload(DataTable dt) {
        downloadUtil().pauseAll(urls(dt));
    }

    public void startDownloadAll(DataTable dt) {
        downloadUtil().prepareAllStart(urls(dt));
    }

    /**
     * Created lazily and stored in AppContext, so every screen using this adapter drives the same
     * DownloadUtil.
     */
    private DownloadUtil downloadUtil() {
        if (AppContext.getInstance().downloadUtil == null) {
            AppContext.getInstance().downloadUtil = DownloadUtil.getInstance(context);
        }
        return AppContext.getInstance().downloadUtil;
    }

    private static List<String> urls(DataTable dt) {
        List<String> urls = new ArrayList<String>();
        for (DataRow row : dt) {
            urls.add(row.getString("url"));
        }
        return urls;
    }

    private void show(Holder holder, String url, DownLoadMessage message) {
        ProgressBar bar = holder.getProgressBar();
        TextView text = holder.getTextView();
        int fileSize = message.getFileSize();
        // The bar only changes once the size is known; before that it keeps its earlier values.
        if (fileSize > 0) {
            bar.setMax(fileSize);
            bar.setProgress(message.getDownloadedSize());
        }
        // 0 is waiting, 1 running with a percentage, 2 complete, 3 starting, 4 paused; any other
        // status shows the message's own text, or a failure label when it has none.
        switch (message.getStatus()) {
            case 0:
                text.setText("等待下载");
                break;
            case 1:
                text.setText(percent(message.getDownloadedSize(), fileSize));
                break;
            case 2:
                text.setText("下载完成");
                break;
            case 3:
                text.setText("开始下载");
                break;
            case 4:
                text.setText("已暂停");
                break;
            default:
                text.setText(message.getMessage() == null ? "下载失败" : message.getMessage());
                break;
        }
    }

    private static String percent(int done, int size) {
        // Multiplying in long avoids int overflow past about 21 MB; for example 30000000 of
        // 60000000 bytes gives 50%. A size of zero gives "" instead of dividing by zero.
        return size > 0 ? (int) (done * 100L / size) + "%" : "";
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_download_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        DataRow row = dt.get(position);
        String url = row.getString("url");
        // The title line is the book code, a full-width colon, then the title.
        holder.titleTv.setText(row.getString("bookcode") + "：" + row.getString("title"));
        // Downloaded rows register no holder, so reloadUI never repaints them.
        if ("Downloaded".equals(type)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.statusTv.setText("已下载");
            return;
        }
        Holder views = new Holder(holder.progressBar, holder.statusTv);
        // A recycled ItemHolder still holds its old url; that entry is removed only if it still
        // points at this holder's bar, so a row that has since taken over the url keeps its entry.
        Holder previous = holder.url == null ? null : holders.get(holder.url);
        if (previous != null && previous.getProgressBar() == holder.progressBar) {
            holders.remove(holder.url);
        }
        holder.url = url;
        // Replaces any earlier entry for the same url, so updates go to the row bound last.
        holders.put(url, views);
        DownLoadMessage message = AppContext.getInstance().downLoadMessageMap.get(url);
        // A message from the current run takes precedence over saved progress.
        if (message != null) {
            show(views, url, message);
            return;
        }
        // Not started in this run: the saved progress, if any, shows it as paused.
        int[] info = DownlaodSqlTool.getInstance(context).getInfo(url);
        // info[0] is the total and info[1] the done amount, as passed to percent; with nothing
        // saved, max 1 and progress 0 show an empty bar.
        holder.progressBar.setMax(info == null ? 1 : info[0]);
        holder.progressBar.setProgress(info == null ? 0 : info[1]);
        holder.statusTv.setText(info == null ? "未开始" : "已暂停 " + percent(info[1], info[0]));
    }

    @Override
    public int getItemCount() {
        return dt.getRowCount();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * The url this holder was bound to last, used on rebinding to clear its stale entry in
         * holders.
         */
        String url;
        TextView titleTv;
        TextView statusTv;
        ProgressBar progressBar;

        ItemHolder(View view) {
            super(view);
            titleTv = (TextView) view.findViewById(R.id.item_download_title_tv);
            statusTv = (TextView) view.findViewById(R.id.item_download_status_tv);
            progressBar = (ProgressBar) view.findViewById(R.id.item_download_pb);
        }
    }
}
