/*
 * Declares the order-check confirmation screen. The presenter takes a request string, and the view
 * gets prices and amounts as strings plus renew-product, goods and product ids.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

/**
 * 确认付款
 */

public interface ConfirmPaymentContract {

    interface View extends BaseContract.BaseView{
        public void showConfirmMsg(String discountPrice, String productName, String goodsAmount, String orderAmount, int renewProductID, int goodsID, int productID);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        public void getConfirmPayment(String str);
    }

}
