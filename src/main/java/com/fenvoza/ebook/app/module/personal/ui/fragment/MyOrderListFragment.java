/*
 * Shows one paged list of the user's orders for a single order type. newInstance stores the type
 * in the arguments, and onCreate copies it into orderType. initViews builds the list and attaches
 * the presenter only when a login name is stored. A pull-to-refresh handler requests page 0 and
 * loadMore requests the next page, ten orders each. The shared page counter decides whether a
 * presenter reply replaces the list or is appended to it. Row buttons cancel an order, open
 * payment, open order details or open the product page.
 */
package com.fenvoza.ebook.app.module.personal.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.MyOrderListAdapter;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.SpecialOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.model.entity.OrderBean;
import com.fenvoza.ebook.app.module.personal.presenter.MyOrderListContract;
import com.fenvoza.ebook.app.module.personal.presenter.MyOrderListPresenter;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyOrderDetailActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ClassifyPurchaseActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ConfirmPaymentActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.EbookOnlineShopActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.SingleBookDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

public class MyOrderListFragment extends BaseLazyFragment implements MyOrderListContract.View,
        OnLoadMoreListener,
        RecyclerAdapterWithHF.OnItemClickListener, OnItemClickListener, FavoritesOnItemClickListener, SpecialOnItemClickListener {

    @BindView(R.id.ac_myorderlist_data_ptr)
    PtrClassicFrameLayout acMyorderlistDataPtr;
    @BindView(R.id.ac_myorderlist_data_rv)
    RecyclerView acMyorderlistDataRv;
    MyOrderListAdapter myOrderListAdapter;
    List<OrderBean> orderList;
    @BindView(R.id.nosource_iv)
    ImageView nosourceIv;
    @BindView(R.id.nomsg_tv)
    TextView nomsgTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.fm_my_order_nosource_ll)
    LinearLayout fmMyOrderNosourceLl;

    /**
     * Header/footer wrapper set on the RecyclerView; the data changes themselves are signalled on
     * the inner myOrderListAdapter.
     */
    RecyclerAdapterWithHF mAdapter;
    private String showName;

    String goodsType;

    MyOrderListPresenter myOrderListPresenter;
    private String type;
    /**
     * Zero-based index of the most recent page request; 0 means a refresh, so the reply replaces
     * the list instead of extending it.
     */
    private int page = 0;

    /**
     * Arguments key under which newInstance stores the order type.
     */
    private static final String ORDERTYPE = "param1";

    /**
     * Stays as the literal "orderType" when the fragment is created without arguments.
     */
    private String orderType = "orderType";


    public static MyOrderListFragment newInstance(String type) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle args = new Bundle();
        args.putString(ORDERTYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getString(ORDERTYPE);
        }
    }

    @Override
    protected void initViews() {
        showName = Config.getValue(getActivity(), "showName");
        // Without a stored login name only a toast appears: no presenter is created, the list gets
        // no adapter and no order request is made.
        if (TextUtils.isEmpty(showName)) {
            Toast.makeText(getActivity(), "您还没登录哦", Toast.LENGTH_SHORT).show();
        } else {
            myOrderListPresenter = new MyOrderListPresenter();
            myOrderListPresenter.attachView(this);
            showWaitingDialog();
            initOrderListRv();
        }
    }

    public void initOrderListRv() {
        acMyorderlistDataRv.setHasFixedSize(true);
        acMyorderlistDataRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        acMyorderlistDataRv.setLayoutManager(manager);
        acMyorderlistDataRv.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL));
        orderList = new ArrayList<>();
        myOrderListAdapter = new MyOrderListAdapter(orderList, getActivity());
        myOrderListAdapter.setOnItemClickListener(this);
        myOrderListAdapter.setFavoritesOnItemClickListener(this);
        myOrderListAdapter.setSpecialOnItemClickListener(this);
        mAdapter = new RecyclerAdapterWithHF(myOrderListAdapter);
        acMyorderlistDataRv.setAdapter(mAdapter);
        acMyorderlistDataPtr.setAutoLoadMoreEnable(true);
        acMyorderlistDataPtr.disableWhenHorizontalMove(true);
        // The automatic refresh fires after 150 ms, which triggers onRefreshBegin for the first
        // load; the handler set just below is already in place by then because both run on the
        // main thread.
        acMyorderlistDataPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acMyorderlistDataPtr.autoRefresh(true);
            }
        }, 150);
        acMyorderlistDataPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Refreshing always restarts from the first page.
                page = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("showname", showName);
                    jsonObject.put("pageIndex", page);
                    // The page size of 10 matches the "fewer than 10" checks in showOrderList that
                    // detect the last page.
                    jsonObject.put("pageSize", 10);
                    jsonObject.put("type", orderType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("json--", "json---" + jsonObject.toString());
                myOrderListPresenter.getOrderList(jsonObject.toString());
            }
        });
        acMyorderlistDataPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showOrderList(List<OrderBean> orderBean) {
        dismissWaitingDialog();
        Log.e("showOrderList:== ", "" + page);
        // A reply for page 0 replaces the list and toggles the empty view; any later page is
        // appended.
        if (page == 0) {
            // An empty first page hides the list and shows the empty view, whose buy button opens
            // the online shop.
            if (orderBean.size() != 0) {

                fmMyOrderNosourceLl.setVisibility(View.GONE);
                acMyorderlistDataPtr.setVisibility(View.VISIBLE);
                orderList.clear();
                orderList.addAll(orderBean);
                myOrderListAdapter.notifyDataSetChanged();
                acMyorderlistDataPtr.refreshComplete();

                // A short first page means there is nothing more to load: for example, 7 orders
                // turn load-more off, while exactly 10 keep it on so the next scroll requests page
                // 1.
                if ((orderBean != null && orderBean.size() < 10) || orderBean == null) {
                    acMyorderlistDataPtr.setLoadMoreEnable(false);
                } else {
                    acMyorderlistDataPtr.setLoadMoreEnable(true);
                }

            } else {

                acMyorderlistDataPtr.setVisibility(View.GONE);
                fmMyOrderNosourceLl.setVisibility(View.VISIBLE);
                nosourceIv.setImageResource(R.mipmap.nosource_bg);
                nomsgTv.setText(getResources().getString(R.string.no_order));
                buyTv.setVisibility(View.VISIBLE);
                buyTv.setText(getResources().getString(R.string.buy_text));
                buyTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EbookOnlineShopActivity.class);
                        startActivity(intent);
                    }
                });
            }
        } else {
            orderList.addAll(orderBean);
            myOrderListAdapter.notifyDataSetChanged();
            // Likewise for later pages: for example, page 2 returning 3 orders ends loading with
            // no more to fetch, while a full 10 leaves load-more active.
            if ((orderBean != null && orderBean.size() < 10) || orderBean == null) {
                acMyorderlistDataPtr.loadMoreComplete(false);
            } else {
                acMyorderlistDataPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showNoMoreOrder() {
        dismissWaitingDialog();
        // Ends whichever kind of load is pending, the refresh for page 0 or the load-more for
        // later pages, and in both cases marks that no more data is available.
        if (page == 0) {
            acMyorderlistDataPtr.refreshComplete();
            acMyorderlistDataPtr.setLoadMoreEnable(false);
        } else {
            acMyorderlistDataPtr.loadMoreComplete(false);
        }
        Toast.makeText(getActivity(), "已加载全部数据!", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showOrderCancle(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Posts Event(7) on the RxBus for other subscribers, then silently reloads page 0 so that
        // the reply replaces the list.
        RxBus.getInstance().post(new Event(7));
        //重新刷新列表
        page = 0;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 10);
            jsonObject.put("type", orderType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myOrderListPresenter.getOrderList(jsonObject.toString());
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMore() {
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
            jsonObject.put("pageIndex", page);
            jsonObject.put("pageSize", 10);
            jsonObject.put("type", orderType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myOrderListPresenter.getOrderList(jsonObject.toString());
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(getActivity(), getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
        // On failure the pending indicator is closed; load-more stays enabled so the user can
        // retry.
        if (page == 0) {
            acMyorderlistDataPtr.refreshComplete();
        } else {
            acMyorderlistDataPtr.loadMoreComplete(true);
        }
        // Rolls back the increment made in loadMore, so that a retry asks for the same page: a
        // failed request for page 2 sets page back to 1, and the next loadMore asks for 2 again.
        if (page > 0) {
            page = page - 1;
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // Cancel request with the login name and the row's order ID; the reply arrives in
        // showOrderCancle.
        JSONObject json = new JSONObject();
        try {
            json.put("showname", showName);
            json.put("orderID", orderList.get(position).getOrderid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("onItemClickListener: ", json.toString());
        myOrderListPresenter.getOrderCancleMsg(json.toString());
    }

    @Override
    public void favoritesOnItemClickListener(int position) {
        // An order with status "0" opens payment with only the goods and product IDs; any other
        // status also passes the order ID and isSecondPay "1".
        if ("0".equals(orderList.get(position).getOrderstatus())) {
            Intent intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
            intent.putExtra("goodsID", orderList.get(position).getGoodsid());
            intent.putExtra("productSN", orderList.get(position).getProductsn());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
            intent.putExtra("goodsID", orderList.get(position).getGoodsid());
            intent.putExtra("productSN", orderList.get(position).getProductsn());
            intent.putExtra("orderID", orderList.get(position).getOrderid());
            intent.putExtra("isSecondPay", "1");
            startActivity(intent);
        }

    }

    @Override
    public void specialOnItemClickListener(int position) {
        // The list's order type is passed to the detail page as "orderStatus".
        Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
        intent.putExtra("orderStatus", orderType);
        intent.putExtra("orderID", orderList.get(position).getOrderid());
        startActivity(intent);
    }

    @Override
    public void articleOnItemClickListener(int position) {
        // Goods type "1" opens the classified purchase page; any other value, including null,
        // opens the single-book page.
        goodsType = orderList.get(position).getGoodstype();
        if ("1".equals(goodsType)) {
            Intent intent = new Intent(getActivity(), ClassifyPurchaseActivity.class);
            intent.putExtra("goodsID", orderList.get(position).getGoodsid());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SingleBookDetailActivity.class);
            intent.putExtra("goodsID", orderList.get(position).getGoodsid());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only if initViews found a login name, hence the null check.
        if (myOrderListPresenter != null) {
            myOrderListPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_my_order_list;
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void loadData() {
    }

}
