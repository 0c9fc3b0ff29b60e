/*
 * Shows the current user's downloaded books in a list and opens the reader for a tapped entry.
 * initViews first runs initData, which reads the user name from Config, loads rows through
 * DownLoadBl, builds the adapter and chooses between the list and the empty view; it then runs
 * initHandler, which installs the app-wide handler. A message with what == 1 sent to that handler
 * reloads the rows and makes the list-or-empty choice again. Such messages are sent when the page
 * becomes visible and after a successful clear-all.
 */
package com.fenvoza.ebook.app.module.download.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.DownloadListAdapter;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.module.book.ui.activity.EBookReadingActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.framework.data.DataTable;

public class DownloadedFragment extends BaseLazyFragment implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener {
    /**
     * Argument key under which newInstance stores the type string.
     */
    private static final String TYPE = "type";
    @BindView(R.id.nosource_iv)
    ImageView nosourceIv;
    @BindView(R.id.nomsg_tv)
    TextView nomsgTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.fm_download_content_rv)
    RecyclerView fmDownloadContentRv;
    Unbinder unbinder;
    private RecyclerAdapterWithHF mAdapter;
    private String type;
    /**
     * Set in onCreate; setUserVisibleHint ignores visibility until then, because the hint can
     * arrive before the fragment is created.
     */
    private boolean isCreate = false;
    String username;
    View downloadOperate, noResView;
    /**
     * Rows behind the list; onItemClick reads from it by adapter position, and initData and the
     * handler replace it on each reload.
     */
    DataTable dt = new DataTable();

    /**
     * The type goes into the arguments bundle, so it is kept if the system recreates the fragment.
     */
    public static DownloadedFragment newInstance(String type) {
        DownloadedFragment fragment = new DownloadedFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
        if (getArguments() != null) {
            // A missing key gives an empty string instead of null.
            type = getArguments().getString(TYPE, "");
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initViews() {
        downloadOperate = findViewById(R.id.download_operate);
        // The operation bar in this layout is hidden for the downloaded list.
        downloadOperate.setVisibility(View.GONE);
        noResView = findViewById(R.id.nosource_view);
        // initData has to run after the lookups above because it toggles noResView.
        initData();
        initHandler();
    }

    // Reloads the downloaded list when a message with what == 1 arrives
    private void initHandler() {
        // Replaces the single static handler on AppContext, so only the fragment that called this
        // last receives what == 1 messages.
        AppContext.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    dt = DownLoadBl.initDownloadedData(username);
                    // Null or zero rows switch to the empty view with its download prompt; the
                    // adapter is not reloaded in that case.
                    if (dt == null || dt.getRowCount() == 0) {
                        fmDownloadContentRv.setVisibility(View.GONE);
                        noResView.setVisibility(View.VISIBLE);
                        nomsgTv.setText("暂无下载内容");
                        buyTv.setText("去书库下载");
                        nosourceIv.setImageResource(R.mipmap.nosource);
                    } else {
                        // Non-empty rows are pushed into the shared adapter before the list is
                        // shown.
                        AppContext.getInstance().downloadListAdapter.reload(dt);
                        fmDownloadContentRv.setVisibility(View.VISIBLE);
                        noResView.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips the hint when onCreate has not run yet.
        if (isVisibleToUser && isCreate) {
            // The adapter is created in initViews; while it is null, neither the reload nor the
            // clear-all listener is set up.
            if (AppContext.getInstance().downloadListAdapter != null) {
                Message msg = new Message();
                msg.what = 1;

                // The reload is posted through the handler, so the list is refreshed each time
                // this page becomes visible.
                AppContext.handler.sendMessage(msg);
                // The shared header button is bound again to this page's clear-all action every
                // time the page is shown.
                AppContext.applyHeadRightTv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // dt holds the rows from the last load; with zero rows a toast is shown
                        // instead of the confirmation dialog.
                        if (dt.getRowCount() > 0) {
                            new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(
                                    "确定删除所有已完成任务？").setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Clears using the same showName value that the list
                                            // is loaded with; on success, a what == 1 message
                                            // reloads the rows and shows the empty view if none
                                            // are left.
                                            boolean isSuccess = DownLoadBl.clearDownLoadedData(Config.getValue(getActivity(), "showName"));
                                            if (isSuccess) {
                                                Message msg = new Message();
                                                msg.what = 1;

                                                AppContext.handler.sendMessage(msg);
                                            }
                                        }

                                    }).setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            Toast.makeText(getActivity(), "没有下载任务", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * There is no paging; the whole list comes from one load.
     */
    @Override
    public void loadMore() {
    }

    public void showFailsMsg(String msg) {
    }

    public void initData() {
        // Only the button text is set here; its click listener is attached in setUserVisibleHint.
        AppContext.applyHeadRightTv.setText(getResources().getString(R.string.clearall));
        username = Config.getValue(getActivity(), "showName");

        // Rows must be loaded before initNewsRv, because initNewsRv passes dt to the adapter.
        dt = DownLoadBl.initDownloadedData(username);
        initNewsRv();

        if (dt == null || dt.getRowCount() == 0) {
            fmDownloadContentRv.setVisibility(View.GONE);
            noResView.setVisibility(View.VISIBLE);
            nomsgTv.setText("暂无下载内容");
            buyTv.setText("去书库下载");
            nosourceIv.setImageResource(R.mipmap.nosource);
        } else {
            fmDownloadContentRv.setVisibility(View.VISIBLE);
            noResView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_download_list;
    }

    private void initNewsRv() {
        fmDownloadContentRv.setHasFixedSize(true);
        // Nested scrolling is off, and auto-measure lets the layout manager size the list to its
        // content.
        fmDownloadContentRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        fmDownloadContentRv.setLayoutManager(manager);
        fmDownloadContentRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        // The adapter is kept on AppContext so the handler and setUserVisibleHint can reach it.
        // RecyclerAdapterWithHF wraps it and sends item taps to onItemClick.
        AppContext.getInstance().downloadListAdapter = new DownloadListAdapter(getActivity(), dt, AppContext.handler, "Downloaded");
        mAdapter = new RecyclerAdapterWithHF(AppContext.getInstance().downloadListAdapter);
        fmDownloadContentRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view; onDestroyView releases the returned
        // Unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and sets the bound view fields back to null.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, final int position) {
        // position is used directly as an index into dt, so dt must hold the same rows in the same
        // order as the adapter.
        final String bookID = dt.get(position).getString("id");
        String bookCode = dt.get(position).getString("bookcode");
        String bookTitle = dt.get(position).getString("title");
        String bookStatus = dt.get(position).getString("status");

        Intent readIntent = new Intent(getActivity(), EBookReadingActivity.class);
        readIntent.putExtra("bookId", bookID);
        // Joins code and title with a colon; for example, code B12 and title Sea give B12:Sea.
        readIntent.putExtra("bookInfo", bookCode + ":" + bookTitle);
        // The flags are passed as strings: access is granted and reading is offline.
        readIntent.putExtra("hasReadPriv", "true");
        readIntent.putExtra("onLineRead", "false");
        readIntent.putExtra("bookStatus", bookStatus);
        readIntent.putExtra("title", bookTitle);
        // The reader opens only when both the content file and the book directory exist; if either
        // is missing, the user is asked to download the book again.
        if (DownLoadBl.localContentFileIsExist(username, bookID) && DownLoadBl.localDirectoryIsExist(username, bookID)) {
            startActivity(readIntent);
        } else {// local files are missing: reload the list and offer to download again
            dt = DownLoadBl.initDownloadedData(username);
            AppContext.getInstance().downloadListAdapter.notifyDataSetChanged();
            new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(
                    "文件丢失，阅读失败，前往重新下载").setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            Intent ebookdetailIntent = new Intent(getActivity(),
                                    EbookDetailActivity.class);
                            // The detail screen reads the lowercase key bookid, while the reader
                            // reads bookId.
                            ebookdetailIntent.putExtra("bookid", bookID);
                            getActivity().startActivity(ebookdetailIntent);
                        }

                    }).setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    public void showError() {

    }

    public void complete() {

    }
}
