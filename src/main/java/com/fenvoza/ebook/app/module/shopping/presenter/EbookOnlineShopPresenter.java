/*
 * Loads the shop home data and fans it out to three view lists. getEbookShopData sends the action
 * "ShopIndexData" with no request body, runs on the IO scheduler and observes on the main thread.
 * Status 1 pushes banners, categories and single books in that order, and status 0 shows the
 * server message.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import android.util.Log;

import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.EbookOnlineShopBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EbookOnlineShopPresenter extends RxPresenter<EbookOnlineShopContract.View> implements EbookOnlineShopContract.Presenter{
    @Override
    public void getEbookShopData() {
        // There is no CryptoUtil step: the request carries only the action name.
        Subscription subscription = ApiClient.service_01.getEbookShopData("ShopIndexData")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookOnlineShopBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();

                    }

                    @Override
                    public void onNext(EbookOnlineShopBean ebookOnlineShopBean) {
                        int code = ebookOnlineShopBean.getStatus();
                        Log.e("ebookOnlineShopBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(ebookOnlineShopBean.getMessage());
                                break;

                            case 1:
                                // The lists are read from the top level of the response, not from
                                // a datas object, and are passed on as they come, whether null or
                                // empty.
                                mView.showBannerList(ebookOnlineShopBean.getBannerlist());
                                mView.showClassifiedList(ebookOnlineShopBean.getClassifiedlist());
                                mView.singleBooklist(ebookOnlineShopBean.getSinglebooklist());
                                break;

                            default:
                                break;

                        }


                    }


                });
        addSubscrebe(subscription);
    }
}
