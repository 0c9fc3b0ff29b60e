/*
 * Loads the detail of a classified purchase item and spreads it over three view calls.
 * getClassifyList encrypts the request, posts it as "ClassifiedContentDetail" on the IO scheduler
 * and observes on the Android main thread. On status 1 the single datas object feeds
 * showClassifyDetail, then showSubLibs, then showSpecDetail, in that order. Status 0 shows the
 * server message, and any other status shows nothing. The subscription is registered with the base
 * presenter.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.ClassifyPurchaseBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassifyPurchasePresenter extends RxPresenter<ClassifyPurchaseContract.View> implements ClassifyPurchaseContract.Presenter {
    @Override
    public void getClassifyList(String data) {

        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", data);
        Subscription subscription = ApiClient.service_01.getClassifyPurchase("ClassifiedContentDetail", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassifyPurchaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message is logged; the view gets a generic showError with no
                        // detail, and complete() is not called on this path.
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();

                    }

                    @Override
                    public void onNext(ClassifyPurchaseBean classifyPurchaseBean) {
                        int code = classifyPurchaseBean.getStatus();

                        switch (code) {
                            case 0:
                                mView.showFailsMsg(classifyPurchaseBean.getMessage());
                                break;

                            case 1:
                                // Status 1 assumes datas is non-null. getDatas() is read once per
                                // field, so every argument comes from the same response object.
                                mView.showClassifyDetail(classifyPurchaseBean.getDatas().getSerialnum(),
                                        classifyPurchaseBean.getDatas().getId(),
                                        classifyPurchaseBean.getDatas().getTitle(),
                                        classifyPurchaseBean.getDatas().getLogofile(),
                                        classifyPurchaseBean.getDatas().getSummary(),
                                        classifyPurchaseBean.getDatas().getMktprice(),
                                        classifyPurchaseBean.getDatas().isIsalreadypurchased()
                                );

                               mView.showSubLibs(classifyPurchaseBean.getDatas().getSublibs());

                                // The three spec lists go in purchase, subscription, update
                                // service order, matching the parameter order of showSpecDetail.
                                mView.showSpecDetail(classifyPurchaseBean.getDatas().getPurchase(),
                                        classifyPurchaseBean.getDatas().getSubscription(),
                                        classifyPurchaseBean.getDatas().getUpdateservice());
                                break;

                            default:
                                break;

                        }


                    }


                });

        addSubscrebe(subscription);

    }
}
