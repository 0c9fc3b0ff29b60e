/*
 * Fetches the service info aliases with the fixed request name ServiceInfoCatalogList and no
 * request body, then reports the outcome to the attached view. The network call runs on the io
 * scheduler, results arrive on the main thread, and the subscription is passed to addSubscrebe
 * from RxPresenter.
 */
package com.fenvoza.ebook.app.module.service.presenter;

import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.ServiceInfoAliasBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceInfoPresenter extends RxPresenter<ServiceInfoContract.View> implements ServiceInfoContract.Presenter{
    @Override
    public void getServiceInfoAlais() {
        // No JSON argument is taken, so nothing is encrypted before this request.
        Subscription rxSubscription = ApiClient.service.getServiceAlias("ServiceInfoCatalogList")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceInfoAliasBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is dropped, so the view learns only that an error
                        // happened. complete is not called on this path.
                        mView.showError();
                    }

                    @Override
                    public void onNext(ServiceInfoAliasBean serviceInfoAliasBean) {
                        int code = serviceInfoAliasBean.getStatus();
                        // Status 0 shows the server message, status 1 passes getDatas to the view
                        // unchanged, and any other code produces no view call before onCompleted.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(serviceInfoAliasBean.getMessage());
                                break;
                            case 1:
                                mView.showServiceInfoAlias(serviceInfoAliasBean.getDatas());
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
