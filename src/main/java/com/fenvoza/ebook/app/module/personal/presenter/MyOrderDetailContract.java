/*
 * Declares the two sides of an order screen: the presenter takes a JSON request string to fetch
 * one order or to cancel it, and answers through the view.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

/**
 * Contract for one order's details and its cancellation.
 */
public interface MyOrderDetailContract {
    interface View extends BaseContract.BaseView {
        /**
         * Every order field, amount and status included, arrives as a separate String, so any
         * formatting is left to the view.
         */
        void showOrderDetail(String orderno, String logoFile, String bookCode, String goodsName, String paymentName,
                             String addTime, String orderAmount, String statusName, String orderStatus, String goodsType,
                             String goodsSpec, String obtainway, String goodsId, String productsn, String bookId);

        void showOrderCancle(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOrderDetail(String json);

        void getOrderCancleMsg(String json);
    }
}
