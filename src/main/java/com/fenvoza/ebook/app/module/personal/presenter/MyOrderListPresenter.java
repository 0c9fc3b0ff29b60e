/*
 * Loads the user's orders and cancels an order: each method encrypts its JSON with CryptoUtil,
 * calls ApiClient.service_01 on the io scheduler and maps the reply on the main thread to the
 * MyOrderListContract view. Status 0 shows the server message via showFailsMsg, status 1 shows the
 * data or a cancel message, and other statuses reach no view method.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;
import com.fenvoza.ebook.app.model.entity.MyOrderListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOrderListPresenter extends RxPresenter<MyOrderListContract.View> implements MyOrderListContract.Presenter {
    @Override
    public void getOrderList(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service_01.getMyOrderList("UserOrderList", str_json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyOrderListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed list request calls showError; complete is not called after an
                        // error under the RxJava contract.
                        mView.showError();
                    }

                    @Override
                    public void onNext(MyOrderListBean myOrderListBean) {
                        int code = myOrderListBean.getStatus();
                        // The status is logged at error level before it is dispatched.
                        Log.e("myOrderListBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(myOrderListBean.getMessage());
                                break;
                            case 1:
                                // Only a null list counts as no more orders; an empty but non-null
                                // list still goes to showOrderList, so a reply with 0 orders does
                                // not call showNoMoreOrder, unlike the comment list, which also
                                // checks size.
                                if (myOrderListBean.getDatas() != null) {
                                    mView.showOrderList(myOrderListBean.getDatas());
                                } else {
                                    mView.showNoMoreOrder();
                                }
                                break;
                        }
                    }
                });
        // The Subscription for the already started request is registered through the inherited
        // addSubscrebe.
        addSubscrebe(subscription);
    }

    @Override
    public void getOrderCancleMsg(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        // Sends the same "OrderCancel" action and handles the FavoritesAddBean reply exactly as
        // MyOrderDetailPresenter.getOrderCancleMsg does.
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
                        int code = favoritesAddBean.getStatus();
                        Log.e("getOrderCancle", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            case 1:
                                mView.showOrderCancle(favoritesAddBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
