/*
 * Shows the signed-in user's purchased resources as two lists, sublibrary categories and single
 * books, loaded one page at a time through BookStackPresenter. initViews attaches the presenter
 * and builds both lists. When a display name is stored and the login is not IP-based, it wires
 * pull-to-refresh and load-more, each of which sends a request for the shared page counter. The
 * presenter answers through showBookStackClassifyResData, showError and showNoMore, which use page
 * to choose between replacing and appending rows and to pick which spinner to stop. RxBus events 1
 * and 2 reload from page 0, and taps open the category or book detail screen.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.BookAdapter;
import com.fenvoza.ebook.app.adapter.BookStackClassifyResaAdapter;
import com.fenvoza.ebook.app.adapter.BookStackSimpleBookAdapter;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.BookStackClassifyBean;
import com.fenvoza.ebook.app.model.entity.BookStackResBean;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.main.presenter.BookStackPresenter;
import com.fenvoza.ebook.app.module.main.presenter.BookStatckContract;
import com.fenvoza.ebook.app.module.main.ui.activity.BookStackClassifyActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.EbookOnlineShopActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;

public class PersonalBookStackFragment extends BaseLazyFragment implements BookStatckContract.View, OnItemClickListener, BookAdapter.OnItemClickListener, HeaderAndFooterRecyclerViewAdapter.OnItemClickListener {
    private static final String TAG = "PersonalBookStack";
    ImageView nosourceIv;
    TextView nomsgTv;
    TextView buyTv;
    LinearLayout fmPersonalBookStatckLl;
    LinearLayout fmBookstackClassifysourNameTv;
    LinearLayout fmBookstackSinglesourTv;
    PtrClassicFrameLayout fmBookstackSimplebookPtr;
    RecyclerViewFinal fmBookstackClassifysourRv;
    RecyclerViewFinal fmBookstackSimplebookRv;

    List<BookStackClassifyBean> bookStackClassifyList;
    private List<BookStackClassifyBean> classifyResList;
    private List<BookStackResBean.SinglelistBean> simpleResList;
    BookStackClassifyResaAdapter bookStackClassifyResaAdapter;
    BookStackSimpleBookAdapter bookStackSimpleBookAdapter;

    Subscription subscription;

    BookStackPresenter bookStackPresenter;
    /**
     * Zero-based page index shared by the request, refresh, load-more and result callbacks; 0
     * means the lists are being replaced, not appended to.
     */
    int page = 0;
    String bID;
    String userName;
    boolean isIPLogin;

    @Override
    protected void initViews() {
        // The view is attached before any request so presenter callbacks reach this fragment;
        // onDestroy detaches it.
        bookStackPresenter = new BookStackPresenter();
        bookStackPresenter.attachView(this);
        initSimpleRv();
        initClassifyRv();
        getBookStackData();
        updateBookStackData();
    }

    public void updateBookStackData() {
        // The Subscription is kept so onDestroy can unsubscribe; bus errors reach the empty
        // onError and are dropped.
        subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Event event) {
                switch (event.getEventCode()) {
                    // Event 1 reloads from the first page with the saved user name and does not
                    // read the stored login values again.
                    case 1:
                        page = 0;
                        getBookStackRes(page);
                        break;
                    case 2:
                        // Event 2 reads the stored login values again, then reloads only under the
                        // same condition getBookStackData uses.
                        userName = Config.getValue(getActivity(), "showName");
                        bID = Config.getValue(getActivity(), "BID");
                        isIPLogin = Config.getBooleanValue(getActivity(), "isIPLogin");
                        if (!TextUtils.isEmpty(userName) && !isIPLogin) {
                            page = 0;
                            getBookStackRes(page);
                        }
                        break;
                }

            }
        });
    }

    public void getBookStackData() {
        userName = Config.getValue(getActivity(), "showName");
        bID = Config.getValue(getActivity(), "BID");
        isIPLogin = Config.getBooleanValue(getActivity(), "isIPLogin");
        if (!TextUtils.isEmpty(userName) && !isIPLogin) {
            setSwipeRefreshInfo();
        }
    }

    public void getBookStackRes(int pageNo) {
        // For page 0 the body sent is {"showname":<userName>,"pageIndex":0,"pageSize":10}; the
        // page size of 10 is what the "< 10" checks in showBookStackClassifyResData compare
        // against.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", userName);
            jsonObject.put("pageIndex", pageNo);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            // If a put fails, the partly filled object is still sent.
            e.printStackTrace();
        }
        Log.e(TAG, "params=: " + jsonObject.toString());
        bookStackPresenter.getBookStackResData(jsonObject.toString());
    }

    private void initClassifyRv() {
        classifyResList = new ArrayList<>();
        // Category rows use a vertical LinearLayoutManager with a horizontal divider between
        // items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        fmBookstackClassifysourRv.setLayoutManager(linearLayoutManager);
        fmBookstackClassifysourRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));

        fmBookstackClassifysourRv.setHasFixedSize(true);
        fmBookstackClassifysourRv.setNestedScrollingEnabled(false);
        bookStackClassifyResaAdapter = new BookStackClassifyResaAdapter(classifyResList, getActivity());
        bookStackClassifyResaAdapter.setOnItemClickListener(this);
        fmBookstackClassifysourRv.setAdapter(bookStackClassifyResaAdapter);
    }

    private void initSimpleRv() {
        fmBookstackSimplebookRv.setHasFixedSize(true);
        fmBookstackSimplebookRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        fmBookstackSimplebookRv.setLayoutManager(manager);
        fmBookstackSimplebookRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));

        simpleResList = new ArrayList<>();
        bookStackSimpleBookAdapter = new BookStackSimpleBookAdapter(simpleResList, getActivity());
        // Taps on single books arrive at onItemClick(ViewHolder, int) through the
        // HeaderAndFooterRecyclerViewAdapter listener, not at onItemClickListener(int).
        fmBookstackSimplebookRv.setOnItemClickListener(this);
        fmBookstackSimplebookRv.setAdapter(bookStackSimpleBookAdapter);

        fmBookstackSimplebookPtr.autoRefresh();
    }

    private void setSwipeRefreshInfo() {
        // A refresh always restarts from page 0.
        fmBookstackSimplebookPtr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                page = 0;
                getBookStackRes(page);
            }
        });
        fmBookstackSimplebookPtr.setLastUpdateTimeRelateObject(this);

        // Load-more moves page forward before requesting; for example, after page 0 is shown, the
        // first load-more asks for pageIndex 1.
        fmBookstackSimplebookRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                Log.e(TAG, "loadMore===: 1111111");
                page++;
                getBookStackRes(page);
            }
        });
        // Starts the first load through the refresh listener set just above.
        fmBookstackSimplebookPtr.autoRefresh();
    }


    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(getActivity(), getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        // page shows which request just failed: 0 means pull-to-refresh, anything higher means
        // load-more, so the matching spinner is stopped.
        if (page == 0) {
            fmBookstackSimplebookPtr.onRefreshComplete();
        } else {
            fmBookstackSimplebookRv.onLoadMoreComplete();
        }

        // Undoes the load-more increment so the next attempt asks for the same page; for example,
        // page 1 to 2 fails, page returns to 1, and the next load-more requests 2 again. Page 0
        // stays 0.
        if (page > 0) {
            page = page - 1;
        }
    }

    @Override
    public void showBookStackClassifyResData(List<BookStackClassifyBean> datas, List<BookStackResBean.SinglelistBean> singlelist) {
        // The first page replaces both lists; later pages only append single books.
        if (page == 0) {
            // The empty-store view appears only when both lists are empty or both are null; one
            // null and one empty goes to the else branch, which hides each part on its own.
            if ((datas != null && singlelist != null && datas.size() == 0 && singlelist.size() == 0) || (datas == null && singlelist == null)) {
                fmBookstackSimplebookPtr.setVisibility(View.GONE);
                fmPersonalBookStatckLl.setVisibility(View.VISIBLE);
                nosourceIv.setImageResource(R.mipmap.nores_bg);
                nomsgTv.setText("您未购买过资源，可去商城购买");
                buyTv.setVisibility(View.VISIBLE);
                buyTv.setText("去商城购买");

                buyTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EbookOnlineShopActivity.class);
                        // The flag is set before opening the shop, as the other navigation
                        // handlers here do.
                        AppContext.isBookStackLogin = true;
                        startActivity(intent);
                    }
                });
            } else {
                fmPersonalBookStatckLl.setVisibility(View.GONE);
                if (datas == null || datas.size() == 0) {
                    fmBookstackClassifysourNameTv.setVisibility(View.GONE);
                } else {
                    fmBookstackClassifysourNameTv.setVisibility(View.VISIBLE);
                    fmBookstackSimplebookPtr.setVisibility(View.VISIBLE);
                    bookStackClassifyList = new ArrayList<>();
                    bookStackClassifyList = datas;
                    // classifyResList is the adapter's backing list, so it is refilled in place
                    // rather than replaced.
                    classifyResList.clear();
                    classifyResList.addAll(datas);
                    bookStackClassifyResaAdapter.notifyDataSetChanged();
                }

                if (singlelist == null || singlelist.size() == 0) {
                    fmBookstackSimplebookPtr.setVisibility(View.VISIBLE);
                    fmBookstackSinglesourTv.setVisibility(View.GONE);
                    simpleResList.clear();
                    bookStackSimpleBookAdapter.notifyDataSetChanged();
                } else {
                    fmBookstackSimplebookPtr.setVisibility(View.VISIBLE);
                    fmBookstackSinglesourTv.setVisibility(View.VISIBLE);
                    simpleResList.clear();
                    simpleResList.addAll(singlelist);
                    bookStackSimpleBookAdapter.notifyDataSetChanged();
                }
                fmBookstackSimplebookPtr.onRefreshComplete();
                // With a page size of 10, a full page of 10 keeps load-more on, while 7 items or a
                // null list turns it off.
                if ((singlelist != null && singlelist.size() < 10) || singlelist == null) {
                    // 加载结束了，显示没有更多
                    fmBookstackSimplebookRv.setHasLoadMore(false);
                } else {
                    // 还有数据，启动上拉加载更多功能
                    fmBookstackSimplebookRv.setHasLoadMore(true);
                }
            }

        } else {
            // A null page adds no rows, but the adapter is still notified and load-more is
            // switched off below.
            if (singlelist != null) {
                simpleResList.addAll(singlelist);
            }
            bookStackSimpleBookAdapter.notifyDataSetChanged();
            if ((singlelist != null && singlelist.size() < 10) || singlelist == null) {
                // 加载结束了，显示没有更多
                fmBookstackSimplebookRv.setHasLoadMore(false);
            } else {
                // 还有数据，启动上拉加载更多功能
                fmBookstackSimplebookRv.setHasLoadMore(true);
            }
        }
    }

    @Override
    public void showNoMore() {
        // The server reported nothing more, so only the spinner for the current kind of request is
        // stopped.
        if (page == 0) {
            fmBookstackSimplebookPtr.onRefreshComplete();
        } else {
            fmBookstackSimplebookRv.onLoadMoreComplete();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_personal_book_stack;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created only in initViews, so it is null if the views were never
        // initialised.
        if (bookStackPresenter != null) {
            bookStackPresenter.detachView();
        }

        // Unsubscribing keeps later RxBus events from sending requests for a destroyed fragment.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onItemClickListener(int position) {
        Intent intent = new Intent(getActivity(), BookStackClassifyActivity.class);
        // position indexes classifyResList, the list backing the category adapter.
        intent.putExtra("subLibID", classifyResList.get(position).getSublibid());
        intent.putExtra("bookName", classifyResList.get(position).getSublibname());
        AppContext.isBookStackLogin = true;
        startActivity(intent);
    }

    @Override
    public void catalogClick(BookClassBean bookClassBean, BookAdapter.ItemHolder viewHolder, int position) {

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
        Intent intent = new Intent(getActivity(), EbookDetailActivity.class);
        // i indexes simpleResList, and the book id is passed unchanged as the "bookid" extra.
        intent.putExtra("bookid", simpleResList.get(i).getBookid());
        AppContext.isBookStackLogin = true;
        startActivity(intent);
    }

    @Override
    public void showFailsMsg(String msg) {
        // Shows the presenter's message as given; the spinners and the page counter are left as
        // they are.
        dismissWaitingDialog();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
