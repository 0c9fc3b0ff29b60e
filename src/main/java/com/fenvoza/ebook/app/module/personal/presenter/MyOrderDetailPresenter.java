/*
 * Fetches one order's detail and cancels an order: each method encrypts the JSON with CryptoUtil
 * and calls ApiClient.service_01, not the ApiClient.service used by the note and comment
 * presenters, with the action "UserOrderDetail" or "OrderCancel". Work runs on the io scheduler
 * and replies arrive on the main thread, where status 0 shows the server message as a failure and
 * status 1 feeds the view.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;
import com.fenvoza.ebook.app.model.entity.OrderBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOrderDetailPresenter extends RxPresenter<MyOrderDetailContract.View> implements MyOrderDetailContract.Presenter {
    @Override
    public void getOrderDetail(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service_01.getMyOrderDetail("UserOrderDetail", str_json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or decoding failure ends in showError; the RxJava contract
                        // rules out complete afterwards.
                        mView.showError();
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        int code = orderBean.getStatus();
                        Log.e("myOrderListBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(orderBean.getMessage());
                                break;
                            case 1:
                                // The fifteen OrderBean values are passed by position, so their
                                // order must match the parameters of
                                // MyOrderDetailContract.View.showOrderDetail; swapping two
                                // arguments of the same type would still compile but show wrong
                                // values.
                                mView.showOrderDetail(orderBean.getOrderno(), orderBean.getLogofile(), orderBean.getBookcode(),
                                        orderBean.getGoodsname(), orderBean.getPaymentname(), orderBean.getAddtime(), orderBean.getOrderamount(),
                                        orderBean.getStatusname(), orderBean.getOrderstatus(), orderBean.getGoodstype(),
                                        orderBean.getGoodsspec(), orderBean.getObtainway(), orderBean.getGoodsid(), orderBean.getProductsn(),
                                        orderBean.getBookid());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
    @Override
    public void getOrderCancleMsg(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        // The cancel reply is decoded as FavoritesAddBean, of which only the status and message
        // getters are read; MyOrderListPresenter.getOrderCancleMsg makes the same request.
        Subscription subscription = ApiClient.service_01.getOrderCancle("OrderCancel", str_json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesAddBean favoritesAddBean) {
                        int code =favoritesAddBean.getStatus();
                        Log.e("getOrderCancle", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            case 1:
                                // On status 1 the server's own message, not a fixed text, is what
                                // showOrderCancle receives.
                                mView.showOrderCancle(favoritesAddBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
