/*
 * Lets a logged-in user pick a payment method and pay for an order through Alipay or WeChat Pay.
 * initViews reads the order figures from the launching intent and the stored display name, then
 * asks PaymentListPresenter for the available methods. showPaymentList fills the list and
 * preselects the first method, and onItemClickListener changes that selection. The buy button
 * posts an order request, and the presenter answers through showPayMsg or showFailsMsg. Alipay
 * results come back through PayThreadTask, which opens the success or fail page. The fields
 * paymentId, paymentName and paymentCode carry the current choice between these callbacks.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.PaymentAdapter;
import com.fenvoza.ebook.app.alipay.PayResult;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.PaymentListBean;
import com.fenvoza.ebook.app.model.entity.WechatPayBean;
import com.fenvoza.ebook.app.module.shopping.presenter.PaymentListContract;
import com.fenvoza.ebook.app.module.shopping.presenter.PaymentListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 选择支付方式页面
 */

public class PaymentActivity extends BaseActivity implements PaymentListContract.View,
        OnItemClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_payment_choosePaymentmethod_tv)
    TextView acPaymentChoosePaymentmethodTv;
    @BindView(R.id.ac_payment_buy_tv)
    TextView acPaymentBuyTv;
    @BindView(R.id.ac_payment_listrv)
    RecyclerView acPaymentListRv;
    ImageView headRightIv;
    /**
     * Backing list for paymentAdapter. showPaymentList refills this same instance and then
     * notifies the adapter.
     */
    List<PaymentListBean.DatasBean> mPaymentList;
    String paymentId;

    PaymentListPresenter paymentListPresenter;
    PaymentAdapter paymentAdapter;
    String userName;
    int productID;
    /**
     * orderAmount, discountPrice and goodsAmount stay as the strings received and are copied
     * unchanged into the order request.
     */
    String orderAmount;
    String discountPrice;
    String goodsAmount;

    String paymentName;
    String paymentCode;

    String orderNo;
    private IWXAPI api;
    String goodsID;
    String productSN;
    /**
     * When this is "1", the order request also carries the existing orderID.
     */
    String isSecondPay;
    /**
     * orderID comes from the launching intent and is used only for a repeat payment; orderId below
     * comes from the server's pay response.
     */
    String orderID;
    String orderId;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.payment));
        rlSearch.setVisibility(View.GONE);
        // An empty display name counts as not logged in. In that case no presenter is created and
        // no list is requested.
        userName = Config.getValue(PaymentActivity.this,"showName");
        // Defaults to 0 when the launching intent has no productID.
        productID = getIntent().getIntExtra("productID",0);
        orderAmount = getIntent().getStringExtra("orderAmount");
        discountPrice = getIntent().getStringExtra("discountPrice");
        goodsAmount =getIntent().getStringExtra("goodsAmount");
        orderID = getIntent().getStringExtra("orderID");
        productSN = getIntent().getStringExtra("productSN");
        goodsID = getIntent().getStringExtra("goodsID");
        isSecondPay = getIntent().getStringExtra("isSecondPay");
        Log.e("initViews: ","---"+productID+"  "+orderAmount+"  " +
                ""+discountPrice+"   "+goodsAmount );
        // The adapter and list are set up before any request, so showPaymentList always has a list
        // to fill.
        initPaymentListRv();
        if (TextUtils.isEmpty(userName)){
            Toast.makeText(this, "您还未登录哦", Toast.LENGTH_SHORT).show();
        }else {
            paymentListPresenter = new PaymentListPresenter();
            // The view is attached before getPayment, so the presenter's callbacks can reach this
            // activity.
            paymentListPresenter.attachView(this);
            JSONObject json = new JSONObject();
            try {
                json.put("showname",userName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog is dismissed in showPaymentList or showFailsMsg.
            showWaitingDialog(getResources().getString(R.string.dialog_text));
            paymentListPresenter.getPayment(json.toString());
        }
    }

    /**
     * 加载支付方式列表
     */
   public void initPaymentListRv(){
       mPaymentList = new ArrayList<>();
       paymentAdapter = new PaymentAdapter(mPaymentList, PaymentActivity.this);
       paymentAdapter.setOnItemClickListener(this);
       acPaymentListRv.setLayoutManager(new LinearLayoutManager(this));
       acPaymentListRv.setAdapter(paymentAdapter);

   }

    @Override
    public void showError() {

    }

    @Override
    public void showFailsMsg(String msg) {
        // Undoes what the buy click did: the button becomes clickable again and shows the selected
        // method's name instead of the in-progress text.
        dismissWaitingDialog();
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
        acPaymentBuyTv.setClickable(true);
        acPaymentBuyTv.setText(paymentName);
    }

    @Override
    public void complete() {


    }

    @Override
    public void showPaymentList(List<PaymentListBean.DatasBean> datas) {
        dismissWaitingDialog();
        // Clearing before addAll makes a repeated call replace the list instead of appending to
        // it. The code reads index 0, so it expects datas to hold at least one method.
        mPaymentList.clear();
        mPaymentList.addAll(datas);
        // The first method is preselected. For example, with a list of Alipay then WeChatPay,
        // paymentCode becomes "Alipay" and the button shows Alipay's name until the user taps
        // another row.
        mPaymentList.get(0).setCheck(true);
        paymentAdapter.changeState(0);
        paymentId = mPaymentList.get(0).getId();
        paymentName = mPaymentList.get(0).getName();
        paymentCode = mPaymentList.get(0).getCode();
        acPaymentBuyTv.setText(mPaymentList.get(0).getName());
        paymentAdapter.notifyDataSetChanged();

    }
    /**
     * 显示支付信息
     */
    @Override
    public void showPayMsg(WechatPayBean wechatPayBean) {
        // The order number and id from the response are kept for the result pages.
        orderNo = wechatPayBean.getOrderno();
        orderId = wechatPayBean.getOrderid();

        // paymentCode, set by the current selection, picks the channel. Any other code sends
        // nothing.
        if ("Alipay".equals(paymentCode)){
            String orderInfo = wechatPayBean.getPaymessage();
            // The Alipay pay call blocks, so it runs on an AsyncTask background thread with the
            // server-signed order string.
            new PayThreadTask().execute(orderInfo);
        }else if ("WeChatPay".equals(paymentCode)){
            // The order identifiers are stored in static AppContext fields, so they outlive this
            // activity.
            AppContext.orderID = orderId;
            AppContext.orderNO = orderNo;
            AppContext.goodsID = goodsID;
            AppContext.productSN = productSN;
            api = WXAPIFactory.createWXAPI(PaymentActivity.this, "YOUR_WECHAT_APP_ID");
            // Every field of the WeChat request, including the signature, is copied as given by
            // the server. None is computed here.
            final PayReq req = new PayReq();
            req.appId = wechatPayBean.getAppid();//		公众账号ID
            req.partnerId = wechatPayBean.getPartnerid();//	商户号
            req.prepayId = wechatPayBean.getPrepayid();//	预支付交易会话ID
            req.nonceStr =  wechatPayBean.getNoncestr();//	随机字符串
            req.timeStamp = wechatPayBean.getTimestamp();//		时间戳
            req.packageValue = wechatPayBean.getPackageX();//	扩展字段
            req.sign = wechatPayBean.getSign();//	签名
            api.sendReq(req);
            // No WeChat result is delivered back to this method, so the button is restored right
            // after sending.
            acPaymentBuyTv.setClickable(true);
            acPaymentBuyTv.setText(paymentName);

        }


    }

    /**
     * 开线程调用支付宝支付
     */
    private class PayThreadTask extends AsyncTask<String,Void,String>{
        @Override
        protected String doInBackground(String... params) {
            // The order string passed to execute in showPayMsg.
            String orderinfo = params[0];
            PayTask payTask = new PayTask(PaymentActivity.this);
            // Blocks until the Alipay SDK returns its raw result string. The true flag is passed
            // through to the SDK.
            String result = payTask.pay(orderinfo,true);
            Log.e("TAG", "支付结果result=:" + result);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // PayResult parses the raw string, and resultStatus selects one of the branches below.
            PayResult payResult = new PayResult(result);
            String resultStatus = payResult.getResultStatus();

            Log.i("resultStatus", resultStatus);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast toast = Toast.makeText(PaymentActivity.this, "支付成功",
                        Toast.LENGTH_SHORT);
                // 修改同样提示位置
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                acPaymentBuyTv.setClickable(true);
                acPaymentBuyTv.setText(paymentName);
                Intent intent3 = new Intent(PaymentActivity.this, PaymentSuccessActivity.class);
                // The order number from the response goes under the key "orderID", which the
                // success page displays.
                intent3.putExtra("orderID",orderNo);
                // CLEAR_TOP together with finish removes this page from the back stack.
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                finish();

            } else if (TextUtils.equals(resultStatus, "8000")) {
                acPaymentBuyTv.setClickable(true);
                acPaymentBuyTv.setText(paymentName);
                Toast toast = Toast.makeText(PaymentActivity.this, "支付结果确认中...",
                        Toast.LENGTH_SHORT);
                // 修改同样提示位置
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // A cancelled payment opens the fail page with all order identifiers, so it can
                // offer a retry.
                if (TextUtils.equals(resultStatus, "6001")) {
                    acPaymentBuyTv.setClickable(true);
                    acPaymentBuyTv.setText(paymentName);
                    Toast toast = Toast.makeText(PaymentActivity.this, "已取消支付",
                            Toast.LENGTH_SHORT);
                    // 修改同样提示位置
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    Intent intent = new Intent(PaymentActivity.this, PaymentFailActivity.class);
                    intent.putExtra("orderNO",orderNo);
                    intent.putExtra("goodsID",goodsID);
                    intent.putExtra("productSN",productSN);
                    intent.putExtra("orderID",orderId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }


        }
    }

    @Override
    public void onItemClickListener(int position) {
        // Updates the stored choice before refreshing, so a later buy click and the result
        // handlers use the tapped method.
        paymentId = mPaymentList.get(position).getId();
        paymentName = mPaymentList.get(position).getName();
        paymentCode = mPaymentList.get(position).getCode();
        // changeState is called before this row's check flag is set. The list is then redrawn with
        // notifyDataSetChanged.
        paymentAdapter.changeState(position);
        mPaymentList.get(position).setCheck(true);
        paymentAdapter.notifyDataSetChanged();
        acPaymentBuyTv.setText(mPaymentList.get(position).getName());

    }
    @OnClick({R.id.rl_back, R.id.ac_payment_buy_tv})
    public void onClick(View view) {
        JSONObject jsonObject = new JSONObject();

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.ac_payment_buy_tv:
                // Picks up the id of the last checked row. If no row is checked, paymentId keeps
                // its earlier value.
                for (int i=0; i<mPaymentList.size(); i++){
                    if (mPaymentList.get(i).isCheck()){
                        paymentId = mPaymentList.get(i).getId();
                    }
                }
                try {
                    // Only a repeat payment ("1") sends the existing orderID. The remaining fields
                    // are sent on every purchase.
                    if ("1".equals(isSecondPay)){
                        jsonObject.put("orderID",orderID);
                    }
                    jsonObject.put("showname",userName);
                    jsonObject.put("productID", productID);
                    jsonObject.put("appPaymentID",paymentId);
                    jsonObject.put("clientIP","192.168.10.3");
                    jsonObject.put("orderAmount",orderAmount);
                    jsonObject.put("discountPrice",discountPrice);
                    jsonObject.put("goodsAmount",goodsAmount);
                    Log.e("PaymentActivity: ","----"+jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The button is disabled until showFailsMsg, the WeChat branch of showPayMsg, or
                // an Alipay success, pending or cancel result restores it.
                acPaymentBuyTv.setText("支付中...");
                acPaymentBuyTv.setClickable(false);
                paymentListPresenter.getWeChatPay(jsonObject.toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter stays null when the user was not logged in, so detachView is skipped.
        if (paymentListPresenter != null){
            paymentListPresenter.detachView();
        }
    }
}
