/*
 * Shows the failed-payment page. It offers a way back to the shop, or a retry using the order
 * identifiers passed in by PaymentActivity. Swipe-back is turned off in onCreate, so the user
 * leaves through the buttons. The view fields are filled by PaymentFailActivity_ViewBinding, which
 * routes taps to onClick.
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

/**
 * 支付失败页面
 */

public class PaymentFailActivity extends BaseActivity {
    RelativeLayout applyRlBack;
    MarqueeTextView applyTvTitle;
    TextView applyHeadRightTv;
    RelativeLayout applyRlSearch;
    TextView acPaymentFailRepaymentTv;

    String orderNo;
    String productSN;
    String goodsId;
    String orderId;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_payment_fail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disables the swipe-to-go-back gesture and lets this page keep the touch events.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);

    }

    @Override
    protected void initViews() {
        applyTvTitle.setText(getResources().getString(R.string.payment_fail));
        applyHeadRightTv.setText(getResources().getString(R.string.finish));
        // The keys match the extras PaymentActivity puts on a cancelled payment, including the
        // capitalised "orderNO".
        orderNo = getIntent().getStringExtra("orderNO");
        productSN = getIntent().getStringExtra("productSN");
        goodsId = getIntent().getStringExtra("goodsID");
        orderId = getIntent().getStringExtra("orderID");

    }

    /**
     * Both back and finish return to the shop with CLEAR_TOP and do not call finish here. Retry
     * opens ConfirmPaymentActivity, marked with isSecondPay "1" and the same orderID, and then
     * closes this page.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_rl_back:
                Intent intent = new Intent(PaymentFailActivity.this, EbookOnlineShopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.apply_head_right_tv:
                Intent intent1 = new Intent(PaymentFailActivity.this, EbookOnlineShopActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
            case R.id.ac_payment_fail_repayment_tv:
                Intent intent2 = new Intent(PaymentFailActivity.this, ConfirmPaymentActivity.class);
                intent2.putExtra("goodsID",goodsId);
                intent2.putExtra("productSN",productSN);
                intent2.putExtra("orderID",orderId);
                intent2.putExtra("isSecondPay","1");
                startActivity(intent2);
                finish();
                break;
        }
    }

}
