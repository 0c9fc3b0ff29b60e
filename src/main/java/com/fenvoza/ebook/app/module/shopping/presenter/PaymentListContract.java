/*
 * Declares the payment screen. The presenter can load the available payment methods and,
 * separately, generate an order whose WeChat pay data reaches the view as the whole response bean.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.PaymentListBean;
import com.fenvoza.ebook.app.model.entity.WechatPayBean;

import java.util.List;

/**
 * 支付方式
 */

public interface PaymentListContract {

    interface View extends BaseContract.BaseView {
        public void showPaymentList(List<PaymentListBean.DatasBean> paymentList);

        public void showPayMsg(WechatPayBean wechatPayBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        public void getPayment(String data);

        public void getWeChatPay(String data);
    }

}
