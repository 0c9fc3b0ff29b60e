/*
 * Shows the payment-complete page with the order number passed in by PaymentActivity, and posts an
 * event so other pages learn that the payment succeeded. Swipe-back is disabled in onCreate, so
 * the user leaves through one of the buttons. Each button finishes this page after starting either
 * the shop or the order list with CLEAR_TOP. The views are filled by
 * PaymentSuccessActivity_ViewBinding, which routes taps to onClick.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyOrderListActivity;

/**
 * 支付成功页面
 */

public class PaymentSuccessActivity extends BaseActivity {
    RelativeLayout applyRlBack;
    MarqueeTextView applyTvTitle;
    TextView applyHeadRightTv;
    RelativeLayout applyRlSearch;
    TextView acPaymentSuccessOrdernoTv;
    TextView acPaymentSuccessCheckorderTv;
    TextView acPaymentSuccessCheckhomeTv;

    String orderID;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_payment_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the back-swipe gesture and lets this page keep its touch events.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);

    }

    @Override
    protected void initViews() {
        applyTvTitle.setText(getResources().getString(R.string.paymentcomplete));
        applyHeadRightTv.setText(getResources().getString(R.string.finish));
        // PaymentActivity sends the order number under this key, so the value shown here is that
        // number.
        orderID = getIntent().getStringExtra("orderID");
        acPaymentSuccessOrdernoTv.setText(orderID);
        // 通知其他页面支付成功
        RxBus.getInstance().post(new Event(1));

    }

    /**
     * Back, finish and go-home all lead to the shop. Check-order opens MyOrderListActivity. Every
     * branch finishes this page, so it never stays underneath.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_rl_back:
                Intent intent = new Intent(PaymentSuccessActivity.this, EbookOnlineShopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.apply_head_right_tv:
                Intent intent2 = new Intent(PaymentSuccessActivity.this, EbookOnlineShopActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                finish();
                break;
            case R.id.ac_payment_success_checkorder_tv:
                Intent intent1 = new Intent(PaymentSuccessActivity.this, MyOrderListActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
                break;
            case R.id.ac_payment_success_checkhome_tv:
                Intent intent3 = new Intent(PaymentSuccessActivity.this, EbookOnlineShopActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                finish();
                break;
        }
    }
}
