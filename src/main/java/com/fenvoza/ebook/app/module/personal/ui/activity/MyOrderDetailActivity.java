/*
 * Shows one order and the actions allowed on it. initViews reads the order ID from the intent and
 * the stored show name, then asks the presenter for the order detail as a JSON string.
 * showOrderDetail fills the fields, stores the goods and product IDs, and picks which action
 * buttons appear from the goods type and the order status. The cancel button sends a cancel
 * request, and showOrderCancle closes the screen. The pay button and the book row open other
 * screens using the IDs saved by showOrderDetail, so those IDs are null until the detail has
 * arrived.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.personal.presenter.MyOrderDetailContract;
import com.fenvoza.ebook.app.module.personal.presenter.MyOrderDetailPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ClassifyPurchaseActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ConfirmPaymentActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.SingleBookDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class MyOrderDetailActivity extends BaseActivity implements MyOrderDetailContract.View {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_my_order_detail_payment_method_tv)
    TextView acMyOrderDetailPaymentMethodTv;
    @BindView(R.id.ac_my_order_detail_spec_tv)
    TextView acMyOrderDetailSpecTv;
    @BindView(R.id.ac_myorder_payment_ll)
    LinearLayout acMyorderPaymentLl;
    @BindView(R.id.ac_my_order_bookdetail_ll)
    LinearLayout acMyOrderBookdetailLl;
    @BindView(R.id.ac_my_orderdetail_num_tv)
    TextView acMyOrderdetailNumTv;
    @BindView(R.id.ac_my_orderdetail_status_tv)
    TextView acMyOrderdetailStatusTv;
    @BindView(R.id.ac_my_orderdetail_addtime_tv)
    TextView acMyOrderdetailAddtimeTv;
    @BindView(R.id.ac_my_orderdetail_pay_tv)
    TextView acMyOrderdetailPayTv;
    @BindView(R.id.ac_my_orderdetail_cover_iv)
    ImageView acMyOrderdetailCoverIv;
    @BindView(R.id.ac_my_orderdetail_summary)
    TextView acMyOrderdetailSummary;
    @BindView(R.id.ac_my_orderdetail_money_tv)
    TextView acMyOrderdetailMoneyTv;
    @BindView(R.id.ac_my_orderdetail_total_tv)
    TextView acMyOrderdetailTotalTv;
    @BindView(R.id.ac_my_orderdetail_tv)
    TextView acMyOrderdetailTv;
    @BindView(R.id.ac_my_orderdetail_source_tv)
    TextView acMyOrderdetailSourceTv;
    @BindView(R.id.ac_my_orderdetail_cancle_tv)
    TextView acMyOrderdetailCancleTv;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;

    MyOrderDetailPresenter myOrderDetailPresenter;
    /**
     * goodsID, productSN, bookId and goodsType are set only in showOrderDetail; showOrderDetail's
     * orderStatus parameter shadows the field of the same name, so its button logic uses the value
     * from the presenter.
     */
    private String orderStatus, showName, orderID, goodsID, goodsType, bookId,productSN;

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.order_detaile));
        rlSearch.setVisibility(View.GONE);
        orderStatus = getIntent().getStringExtra("orderStatus");
        orderID = getIntent().getStringExtra("orderID");
        showName = Config.getValue(this, "showName");
        myOrderDetailPresenter = new MyOrderDetailPresenter();
        myOrderDetailPresenter.attachView(this);
        // Request body is {"showname": ..., "orderID": ...}; the cancel click rebuilds the same
        // shape.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
            jsonObject.put("orderID", orderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("MyOrderDetail", "params--" + jsonObject.toString());
        // Closed by showOrderDetail or showFailsMsg.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        myOrderDetailPresenter.getOrderDetail(jsonObject.toString());
    }

    @Override
    public void showOrderDetail(String orderno, String logoFile, String bookCode, String goodsName, String paymentName, String addTime, String orderAmount, String statusName, String orderStatus, String goodsType, String goodsSpec, String obtainway, String goodsId,String productsn, String bookId) {
        dismissWaitingDialog();
        // Kept for the click handlers: goodsID for the book row and payment, productSN for
        // payment.
        goodsID = goodsId;
        this.productSN= productsn;
        this.bookId=bookId;
        acMyOrderdetailNumTv.setText(orderno);
        acMyOrderdetailStatusTv.setText(statusName);
        acMyOrderdetailAddtimeTv.setText(addTime);
        Glide.with(this)
                .load(logoFile) // 图片地址
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .placeholder(R.mipmap.ebook_loading)
                .error(R.mipmap.book_default)
                .into(acMyOrderdetailCoverIv);
        // Shows code and name with a full-width colon, e.g. "A01：Math"; the next check replaces
        // this with the bare name when the code is null or empty.
        acMyOrderdetailSummary.setText(bookCode + "：" + goodsName);
        if (TextUtils.isEmpty(bookCode)) {
            acMyOrderdetailSummary.setText(goodsName);
        }
        // An amount of "25.00" is shown as "￥25.00".
        acMyOrderdetailMoneyTv.setText("￥" + orderAmount);
        this.goodsType = goodsType;
        // Goods type "1" also shows the payment-method and spec rows, each prefixed with its
        // label; for other types they keep their layout visibility.
        if ("1".equals(goodsType)) {
            acMyOrderDetailPaymentMethodTv.setVisibility(View.VISIBLE);
            acMyOrderDetailSpecTv.setVisibility(View.VISIBLE);
            acMyOrderDetailPaymentMethodTv.setText(getResources().getString(R.string.payment_method) + obtainway);
            acMyOrderDetailSpecTv.setText(getResources().getString(R.string.order_spec) + goodsSpec);
            // Status "1" shows the payment row with the payment name and hides both buttons; "0"
            // hides cancel and turns pay into buy-again; any other status shows both cancel and
            // pay.
            if ("1".equals(orderStatus)) {
                //已付款
                acMyorderPaymentLl.setVisibility(View.VISIBLE);
                acMyOrderdetailCancleTv.setVisibility(View.GONE);
                acMyOrderdetailPayTv.setVisibility(View.GONE);
                acMyOrderdetailSourceTv.setText(paymentName);
            } else if ("0".equals(orderStatus)) {
                acMyOrderdetailCancleTv.setVisibility(View.GONE);
                acMyOrderdetailPayTv.setVisibility(View.VISIBLE);
                acMyOrderdetailCancleTv.setText(getResources().getString(R.string.order_del));
                acMyOrderdetailPayTv.setText(getResources().getString(R.string.buy_again));
            } else {
                acMyOrderdetailCancleTv.setVisibility(View.VISIBLE);
                acMyOrderdetailPayTv.setVisibility(View.VISIBLE);
                acMyOrderdetailCancleTv.setText(getResources().getString(R.string.order_cancle));
                acMyOrderdetailPayTv.setText(getResources().getString(R.string.order_pay));
            }
        } else {
            // Same three-way split on order status as above, without the payment-method and spec
            // rows.
            if ("1".equals(orderStatus)) {
                //已付款
                acMyorderPaymentLl.setVisibility(View.VISIBLE);
                acMyOrderdetailSourceTv.setText(paymentName);
                acMyOrderdetailCancleTv.setVisibility(View.GONE);
                acMyOrderdetailPayTv.setVisibility(View.GONE);
            } else if ("0".equals(orderStatus)) {
                acMyOrderdetailCancleTv.setVisibility(View.GONE);
                acMyOrderdetailPayTv.setVisibility(View.VISIBLE);
                acMyOrderdetailPayTv.setText(getResources().getString(R.string.buy_again));
            } else {
                acMyOrderdetailCancleTv.setVisibility(View.VISIBLE);
                acMyOrderdetailPayTv.setVisibility(View.VISIBLE);
                acMyOrderdetailCancleTv.setText(getResources().getString(R.string.order_cancle));
                acMyOrderdetailPayTv.setText(getResources().getString(R.string.order_pay));
            }
        }
    }

    @Override
    public void showOrderCancle(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        // After a cancel the toast is shown and the screen closes, so this page is never redrawn
        // with the new status.
        finish();
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.ac_my_order_bookdetail_ll, R.id.ac_my_orderdetail_cancle_tv, R.id.ac_my_orderdetail_pay_tv,R.id.rl_back,R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_my_order_bookdetail_ll:
                // Goods type "1" opens ClassifyPurchaseActivity; anything else, including null
                // before the detail arrives, opens SingleBookDetailActivity. Both receive goodsID.
                if ("1".equals(goodsType)) {
                    Intent classifyintent = new Intent(MyOrderDetailActivity.this, ClassifyPurchaseActivity.class);
                    classifyintent.putExtra("goodsID", goodsID);
                    startActivity(classifyintent);
                } else {
                    Intent bookintent = new Intent(MyOrderDetailActivity.this, SingleBookDetailActivity.class);
                    bookintent.putExtra("goodsID", goodsID);
                    startActivity(bookintent);
                }
                break;
            case R.id.ac_my_orderdetail_cancle_tv:
                // Uses the order ID from the intent, so cancelling doesn't depend on the detail
                // having loaded.
                JSONObject json = new JSONObject();
                try {
                    json.put("showname", showName);
                    json.put("orderID", orderID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("onItemClickListener: ", json.toString());
                myOrderDetailPresenter.getOrderCancleMsg(json.toString());
                break;
            case R.id.ac_my_orderdetail_pay_tv:
                // This one button serves both "pay" and "buy again", since showOrderDetail only
                // changes its text; either way it opens the payment confirmation with goodsID and
                // productSN.
                Intent payIntent = new Intent(MyOrderDetailActivity.this, ConfirmPaymentActivity.class);
                payIntent.putExtra("goodsID", goodsID);
                payIntent.putExtra("productSN",productSN);
                startActivity(payIntent);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                // rl_search is set to GONE in initViews, so this case only runs if something makes
                // it visible again.
                Intent intent = new Intent(MyOrderDetailActivity.this, HistorySearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is created only in initViews.
        if (myOrderDetailPresenter != null) {
            myOrderDetailPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_my_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-to-go-back is turned off for this page.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

}
