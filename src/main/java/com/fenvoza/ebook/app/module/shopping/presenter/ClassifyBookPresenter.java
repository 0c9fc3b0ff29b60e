/*
 * Fetches the classified catalog list for a request string and pushes it into the view.
 * getClassifyData encrypts the string, sends it with the action name "ClassifiedCatalogList", runs
 * the call on the IO scheduler and delivers results on the Android main thread. The response
 * status picks the view call: 0 shows the server message, 1 shows the list, and any other value
 * shows nothing. The subscription is handed to the base presenter through addSubscrebe.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.EbookOnlineShopBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassifyBookPresenter extends RxPresenter<ClassifyBookContract.View> implements ClassifyBookContract.Presenter{
    @Override
    public void getClassifyData(String data) {
        // The plain request string is never sent; only its encrypted form goes into the request.
        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", data);
        Subscription subscription = ApiClient.service_01.getClassifyBookData("ClassifiedCatalogList", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookOnlineShopBean>() {
                    @Override
                    public void onCompleted() {
                        // Under the Rx observer contract, complete() runs only after the stream
                        // finishes and showError() only after a failure, never both for one
                        // request.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();

                    }

                    @Override
                    public void onNext(EbookOnlineShopBean ebookOnlineShopBean) {
                        int code = ebookOnlineShopBean.getStatus();
                        Log.e("ebookOnlineShopBean--", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(ebookOnlineShopBean.getMessage());
                                break;

                            case 1:
                                mView.showClassifiedBookList(ebookOnlineShopBean.getDatas());
                                break;

                            default:
                                break;

                        }


                    }


                });

        addSubscrebe(subscription);
    }
}
