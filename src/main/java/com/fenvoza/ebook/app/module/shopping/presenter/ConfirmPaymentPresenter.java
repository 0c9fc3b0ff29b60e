/*
 * Runs an order check and passes the confirmed order figures to the view. getConfirmPayment
 * encrypts the request, sends it as "OrderCheck" on the IO scheduler and delivers the result on
 * the main thread. Status 1 unpacks datas into seven arguments for showConfirmMsg, and status 0
 * shows the server message. Any other status reaches only complete().
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.ConfirmPaymentBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmPaymentPresenter extends RxPresenter<ConfirmPaymentContract.View> implements ConfirmPaymentContract.Presenter{
    @Override
    public void getConfirmPayment(String data) {

        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", data);
        Subscription subscription = ApiClient.service_01.getOrderCheck("OrderCheck", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfirmPaymentBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is logged here: the throwable is dropped and only showError is
                        // called.
                        mView.showError();

                    }

                    @Override
                    public void onNext(ConfirmPaymentBean confirmPaymentBean) {
                        int code = confirmPaymentBean.getStatus();

                        switch (code) {
                            case 0:
                                mView.showFailsMsg(confirmPaymentBean.getMessage());
                                break;

                            case 1:
                                // The amounts stay as strings from the response. The three ids are
                                // ints, passed in renew-product, goods, product order; status 1
                                // assumes datas is non-null.
                                mView.showConfirmMsg(confirmPaymentBean.getDatas().getDiscountPrice(),
                                        confirmPaymentBean.getDatas().getProductName(),
                                        confirmPaymentBean.getDatas().getGoodsAmount(),
                                        confirmPaymentBean.getDatas().getOrderAmount(),
                                        confirmPaymentBean.getDatas().getRenewProductID(),
                                        confirmPaymentBean.getDatas().getGoodsID(),
                                        confirmPaymentBean.getDatas().getProductID());
                                break;

                            default:
                                break;

                        }


                    }


                });

        // The subscription is passed to the base class's addSubscrebe rather than kept in this
        // presenter.
        addSubscrebe(subscription);
    }
}
