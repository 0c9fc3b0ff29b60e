/*
 * Serves two independent requests for the payment screen; each encrypts its input, runs on the IO
 * scheduler and reports on the main thread. getPayment posts "AppPaymentList" and hands the datas
 * list to showPaymentList. getWeChatPay posts "OrderGenerate" and hands the whole response to
 * showPayMsg. Both map status 0 to showFailsMsg, ignore other statuses and register their
 * subscription with the base presenter. The two calls share no state, so each ends in its own
 * complete() or showError().
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.PaymentListBean;
import com.fenvoza.ebook.app.model.entity.WechatPayBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentListPresenter extends RxPresenter<PaymentListContract.View> implements PaymentListContract.Presenter {
    @Override
    public void getPayment(String data) {

        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", data);
        Subscription subscription = ApiClient.service_01.getPaymentList("AppPaymentList", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaymentListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();

                    }

                    @Override
                    public void onNext(PaymentListBean paymentListBean) {
                        int code = paymentListBean.getStatus();
                        Log.e("paymentListBean--","code="+code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(paymentListBean.getMessage());
                                break;

                            case 1:
                                // Status 1 passes the datas list unchanged; an empty list gets no
                                // special handling here, unlike the e-book list.
                                mView.showPaymentList(paymentListBean.getDatas());
                                break;

                            default:
                                break;

                        }


                    }


                });

        addSubscrebe(subscription);
    }

    @Override
    public void getWeChatPay(String data) {
        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", data);
        Subscription subscription = ApiClient.service_01.getOrderGenerate("OrderGenerate", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPayBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();

                    }

                    @Override
                    public void onNext(WechatPayBean wechatPayBean) {
                        // The pay response carries its status as a string, so it is parsed here. A
                        // non-numeric value throws NumberFormatException inside onNext before the
                        // switch is reached. For example, "1" becomes 1 and shows the pay data.
                        int code = Integer.parseInt(wechatPayBean.getStatus());
                        Log.e("paymentListBean--","code="+code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(wechatPayBean.getMessage());
                                break;

                            case 1:
                                // The full bean is passed rather than just its datas, so the view
                                // reads the pay fields itself.
                                mView.showPayMsg(wechatPayBean);
                                break;

                            default:
                                break;

                        }


                    }


                });

        addSubscrebe(subscription);
    }
}
