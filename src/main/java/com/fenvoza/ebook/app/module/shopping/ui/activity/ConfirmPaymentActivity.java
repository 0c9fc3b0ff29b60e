/*
 * Shows the payment confirmation for one product and then hands the order on to PaymentActivity.
 * initViews reads the goods id, product SN, second-pay flag and order id from the launching
 * intent. It sends a JSON request through ConfirmPaymentPresenter and shows a waiting dialog. The
 * presenter answers through showConfirmMsg, which stores the prices and fills the labels, or
 * through showFailsMsg, which shows the message as a toast; both close the dialog. onClick
 * forwards the stored values and the incoming extras to PaymentActivity, and onDestroy detaches
 * the presenter.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.shopping.presenter.ConfirmPaymentContract;
import com.fenvoza.ebook.app.module.shopping.presenter.ConfirmPaymentPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmPaymentActivity extends BaseActivity implements ConfirmPaymentContract.View{


    LinearLayout acConfirmPaymentNoticeLl;
    TextView acConfirmPaymentOrdernameTv;
    TextView acConfirmPaymentPriceTv;
    TextView acConfirmPaymentTv;
    TextView acConfirmPaymentTotalTv;
    RelativeLayout acConfirmPaymentRl;
    RelativeLayout rlBack;
    MarqueeTextView tvTitle;
    ImageView headRightIv;
    RelativeLayout rlSearch;
    LinearLayout acComfirmPaymentHeadLl;

    /**
     * These four values come from the launching intent; any extra the caller did not supply stays
     * null and is passed on to PaymentActivity as null.
     */
    String goodsID;
    String productSN;
    String isSecondPay;
    String orderID;
    String userName ;
    /**
     * productID and the three amount strings are set only by showConfirmMsg. Until that reply
     * arrives, productID is 0 and the amounts are null, and onClick forwards them as they are.
     */
    int productID;
    String orderAmount;
    String goodsAmount;
    String discountPrice;

    ConfirmPaymentPresenter confirmPaymentPresenter;

    @Override
    protected void initViews() {
        // tvTitle and rlSearch must already be bound to views when this runs, or these calls throw
        // NullPointerException.
        tvTitle.setText(getResources().getString(R.string.confirm_payment));//标题
        rlSearch.setVisibility(View.GONE); //隐藏搜索
        goodsID = getIntent().getStringExtra("goodsID");
        productSN = getIntent().getStringExtra("productSN");
        isSecondPay = getIntent().getStringExtra("isSecondPay");
        orderID = getIntent().getStringExtra("orderID");

        // The presenter is attached before the request is sent, so it has a view to answer through
        // showConfirmMsg or showFailsMsg.
        confirmPaymentPresenter = new ConfirmPaymentPresenter();
        confirmPaymentPresenter.attachView(this);

        userName =  Config.getValue(this, "showName");

        // Builds a body such as {"showname":…,"productSN":…,"goodsID":…}. org.json removes a key
        // when its value is put as null, so a missing intent extra leaves that key out of the
        // request instead of sending null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname",userName);
            jsonObject.put("productSN",productSN);
            jsonObject.put("goodsID",goodsID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The dialog stays up until showConfirmMsg or showFailsMsg dismisses it.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        Log.e("initViews: ","--"+jsonObject.toString());

        confirmPaymentPresenter.getConfirmPayment(jsonObject.toString());
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }



    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this,""+msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showConfirmMsg(String disCountPrice, String productName, String goodsAmount, String orderAmount,int renewProductID,int goodsID,int productId) {
        dismissWaitingDialog();
        this.productID = productId;
        this.orderAmount = orderAmount;
        this.goodsAmount = goodsAmount;
        this.discountPrice = disCountPrice;
        acConfirmPaymentOrdernameTv.setText(productName);
        acConfirmPaymentPriceTv.setText("￥"+goodsAmount);
        acConfirmPaymentTotalTv.setText("合计："+orderAmount);
    }

    /**
     * Handles taps on the confirm button and the back layout; any other id falls through the
     * switch and does nothing.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ac_confirm_payment_tv:
                Intent intent = new Intent(ConfirmPaymentActivity.this,PaymentActivity.class);
                intent.putExtra("productID",productID);
                intent.putExtra("orderAmount",orderAmount);
                intent.putExtra("discountPrice",discountPrice);
                intent.putExtra("goodsAmount",goodsAmount);
                intent.putExtra("isSecondPay",isSecondPay);
                intent.putExtra("orderID",orderID);
                intent.putExtra("productSN",productSN);
                intent.putExtra("goodsID",goodsID);
                startActivity(intent);
                // Finishing here removes the confirm screen, so Back from PaymentActivity does not
                // return to it.
                finish();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created only in initViews, so it can still be null here.
        if(confirmPaymentPresenter != null){
            confirmPaymentPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_confirm_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);//禁用滑动侧滑屏幕退出
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }
}
