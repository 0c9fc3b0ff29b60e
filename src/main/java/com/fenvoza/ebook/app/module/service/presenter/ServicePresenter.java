/*
 * Sends the caller's JSON in encrypted form as a CatalogArticleList request and gives the returned
 * list of service info items to the view. The call runs on the io scheduler and its callbacks on
 * the main thread, so the mView methods run on the UI thread. The subscription goes to
 * addSubscrebe from RxPresenter.
 */
package com.fenvoza.ebook.app.module.service.presenter;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.ServiceInfoBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServicePresenter extends RxPresenter<ServiceContract.View> implements ServiceContract.Presenter{

    @Override
    public void getServiceInfo(String json) {
        // The JSON is encrypted with CryptoUtil under a fixed key literal, and only the result is
        // sent.
        String str_json = CryptoUtil.encrypt("AES_KEY_PLACEHOLDER", json);
        Subscription rxSubscription = ApiClient.service.getServiceInfoList("CatalogArticleList",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceInfoBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only showError reaches the view, and complete does not follow, because
                        // RxJava ends with either onError or onCompleted.
                        mView.showError();
                    }

                    @Override
                    public void onNext(ServiceInfoBean serviceInfoBean) {
                        int code = serviceInfoBean.getStatus();
                        // Status 0 shows getMessage. Status 1 passes getDatas to
                        // showServiceInfoList as it is, even when the list is empty. Other values
                        // make no view call, and complete still follows.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(serviceInfoBean.getMessage());
                                break;
                            case 1:
                                mView.showServiceInfoList(serviceInfoBean.getDatas());
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
