/*
 * Shows the user's single bought books in pages of 10 and queues the ticked ones for download.
 * Loading runs through the pull-to-refresh handler, which resets page to 0, and the load-more
 * listener, which adds 1. Both end in getData and the presenter's getSingleRes, and the answer
 * comes back through showSingleRs, showNoMore, showError or showFailsMsg. These use the shared
 * page field to choose between replacing and appending. Row taps and select-all store ticks on the
 * BookClassBean objects of mBookList. The download button gathers the ticked beans into
 * checkedList and sends a download check, and showDownloadCheckResult starts each gathered book
 * and closes the screen.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.SingleBookStatckDownloadAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.module.download.DownloadUtil;
import com.fenvoza.ebook.app.module.main.presenter.SingleBookStackContract;
import com.fenvoza.ebook.app.module.main.presenter.SingleBookStatckPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 单本资源下载: the single books the user bought (UserLibSingleRrc), opened from
 * PersonalBookStackActivity for the row named "单本资源" with "subLibID" and "subLibName", as a
 * checkable list.
 * On the download button the checked books are checked with the server (DownloadCheck); on
 * success each one is stored as downloading with the returned offline-reading end date and handed
 * to the download engine.
 */
public class SingleBookStackDownloadActivity extends BaseActivity implements SingleBookStackContract.View, OnLoadMoreListener,
        RecyclerAdapterWithHF.OnItemClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.ac_book_stack_download_all_tv)
    TextView acBookStackDownloadAllTv;
    @BindView(R.id.ac_book_stack_download_ptr)
    PtrClassicFrameLayout acBookStackDownloadPtr;
    @BindView(R.id.ac_book_stack_download_rv)
    RecyclerView acBookStackDownloadRv;
    @BindView(R.id.ac_book_stack_download_nomsg_tv)
    TextView acBookStackDownloadNomsgTv;

    SingleBookStatckPresenter singleBookStatckPresenter;
    SingleBookStatckDownloadAdapter singleBookStatckDownloadAdapter;
    RecyclerAdapterWithHF adapterWithHF;
    List<BookClassBean> mBookList;
    /**
     * The books whose download is being checked; they are stored and started once the check
     * succeeds.
     */
    List<BookClassBean> checkedList = new ArrayList<>();
    String showName, subLibId;
    int page = 0;
    /**
     * true when the next tap on "select all" checks every loaded row.
     */
    boolean isCheckAll = true;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_book_stack_download;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        showName = Config.getValue(this, "showName");
        // subLibID is sent as sublibID in every page request and stays fixed for the life of the
        // screen.
        subLibId = getIntent().getStringExtra("subLibID");
        tvTitle.setText(getIntent().getStringExtra("subLibName"));
        singleBookStatckPresenter = new SingleBookStatckPresenter();
        singleBookStatckPresenter.attachView(this);
        acBookStackDownloadRv.setHasFixedSize(true);
        acBookStackDownloadRv.setLayoutManager(new LinearLayoutManager(this));
        acBookStackDownloadRv.addItemDecoration(new RecycleViewDivider(this, 0));
        mBookList = new ArrayList<>();
        singleBookStatckDownloadAdapter = new SingleBookStatckDownloadAdapter(mBookList, this);
        adapterWithHF = new RecyclerAdapterWithHF(singleBookStatckDownloadAdapter);
        acBookStackDownloadRv.setAdapter(adapterWithHF);
        acBookStackDownloadPtr.setAutoLoadMoreEnable(true);
        acBookStackDownloadPtr.disableWhenHorizontalMove(true);
        // The first load is a simulated pull after 150 ms, so it passes through onRefreshBegin and
        // gets the same page reset as a manual pull.
        acBookStackDownloadPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acBookStackDownloadPtr.autoRefresh(true);
            }
        }, 150);
        acBookStackDownloadPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page before the request is what makes showSingleRs clear the list
                // instead of appending to it.
                page = 0;
                getData();
            }
        });
        acBookStackDownloadPtr.setOnLoadMoreListener(this);
        adapterWithHF.setOnItemClickListener(this);
    }

    @Override
    public void loadMore() {
        // The counter moves before the request; on a network failure showError moves it back, so
        // the same page is retried.
        page++;
        getData();
    }

    public void getData() {
        // This request sends no orderBy key. pageSize 10 has to agree with the 10 used in
        // showSingleRs to judge whether another page exists. A JSONException is only logged, and
        // the request still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
            jsonObject.put("sublibID", subLibId);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        singleBookStatckPresenter.getSingleRes(jsonObject.toString());
    }

    /**
     * Page 0 replaces the list, later pages are appended; a page of fewer than 10 is the last.
     */
    @Override
    public void showSingleRs(List<BookClassBean> books) {
        dismissWaitingDialog();
        if (page == 0) {
            mBookList.clear();
        }
        mBookList.addAll(books);
        singleBookStatckDownloadAdapter.notifyDataSetChanged();
        acBookStackDownloadNomsgTv.setVisibility(View.GONE);
        if (page == 0) {
            acBookStackDownloadPtr.refreshComplete();
            // A full first page of 10 or more leaves load-more on; a page of, say, 6 books
            // switches it off, because nothing follows a short page.
            acBookStackDownloadPtr.setLoadMoreEnable(books.size() >= 10);
        } else {
            // After a later page, true allows another load-more and false ends it, using the same
            // 10-item rule.
            acBookStackDownloadPtr.loadMoreComplete(books.size() >= 10);
        }
    }

    @Override
    public void showNoMore() {
        // When there is no data, page 0 empties the list and shows the no-single-resource text; a
        // later page simply closes load-more.
        dismissWaitingDialog();
        if (page == 0) {
            mBookList.clear();
            singleBookStatckDownloadAdapter.notifyDataSetChanged();
            acBookStackDownloadPtr.refreshComplete();
            acBookStackDownloadPtr.setLoadMoreEnable(false);
            acBookStackDownloadNomsgTv.setVisibility(View.VISIBLE);
            acBookStackDownloadNomsgTv.setText(getResources().getString(R.string.no_singleres_tip));
        } else {
            acBookStackDownloadPtr.loadMoreComplete(false);
        }
    }

    /**
     * A tap on a row checks or unchecks it for download.
     */
    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // The tick is kept on the bean itself, so it survives rebinding; position is used directly
        // as an index into mBookList.
        BookClassBean bean = mBookList.get(position);
        bean.setCheck(!bean.isCheck());
        singleBookStatckDownloadAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_back, R.id.ac_book_stack_download_cancle, R.id.ac_book_stack_download_all_tv, R.id.ac_book_stack_download_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
            case R.id.ac_book_stack_download_cancle:
                finish();
                break;
            case R.id.ac_book_stack_download_all_tv:
                // All loaded rows are set to isCheckAll and then the flag is inverted, so taps
                // alternate between tick-all and untick-all, whatever ticks were made by hand in
                // between.
                for (BookClassBean bean : mBookList) {
                    bean.setCheck(isCheckAll);
                }
                isCheckAll = !isCheckAll;
                singleBookStatckDownloadAdapter.notifyDataSetChanged();
                break;
            case R.id.ac_book_stack_download_ok:
                // Cleared first so repeated taps never stack duplicates; showDownloadCheckResult
                // later relies on this list staying unchanged.
                checkedList.clear();
                StringBuilder ids = new StringBuilder();
                for (BookClassBean bean : mBookList) {
                    if (bean.isCheck()) {
                        checkedList.add(bean);
                        // The first id gets no comma and later ones are prefixed with one, so ids
                        // 4 and 9 become "4,9".
                        ids.append(ids.length() == 0 ? "" : ",").append(bean.getId());
                    }
                }
                // An empty selection stops here with a hint, before any waiting dialog or request.
                if (checkedList.isEmpty()) {
                    Toast.makeText(this, getResources().getString(R.string.download_choose_tip), Toast.LENGTH_SHORT).show();
                    break;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("showname", showName);
                    jsonObject.put("bookID", ids.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Shown before the request and dismissed by whichever callback answers.
                showWaitingDialog(getResources().getString(R.string.dialog_text));
                singleBookStatckPresenter.getDownloadCheck(jsonObject.toString());
                break;
        }
    }

    /**
     * The check succeeded: endDate is the offline-reading end date of the books.
     */
    @Override
    public void showDownloadCheckResult(String endDate) {
        dismissWaitingDialog();
        for (BookClassBean book : checkedList) {
            // Each gathered book is started with the single endDate returned by the check; on this
            // bean type the publish date comes from getPublishdate.
            DownloadUtil.startBook(this, book.getId(), showName, book.getTitle(), book.getBookcode(), book.getPublishdate(),
                    book.getImplementationtime(), book.getAbolishdate(), book.getAbolish(), endDate);
        }
        Toast.makeText(this, getResources().getString(R.string.download_added), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showFailsMsg(String msg) {
        // Stops the refresh indicator and shows the server message; concatenating with "" makes a
        // null msg display as "null".
        dismissWaitingDialog();
        acBookStackDownloadPtr.refreshComplete();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        // A failed first page only stops the spinner; a failed later page keeps load-more open and
        // rolls page back by one.
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        if (page == 0) {
            acBookStackDownloadPtr.refreshComplete();
        } else {
            acBookStackDownloadPtr.loadMoreComplete(true);
            page--;
        }
    }

    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that happens before the presenter was built; detachView undoes
        // the attachView done in initViews.
        if (singleBookStatckPresenter != null) {
            singleBookStatckPresenter.detachView();
        }
    }
}
