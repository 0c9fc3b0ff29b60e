/*
 * Runs the two network calls of the trial application screen: loading the list of areas and
 * submitting an application. Both follow the same path. Each requests on the io scheduler,
 * delivers on the main thread, branches on the reply's status and registers its subscription with
 * addSubscrebe. Both replies are read as FeedBackTypeBean; the area request carries no payload,
 * while the submission encrypts the caller's JSON first.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FeedBackTypeBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyInfoPresenter extends RxPresenter<ApplyInfoContract.View> implements ApplyInfoContract.Presenter {

    @Override
    public void getDistrict() {
        // Sends only the action name, so there is nothing to encrypt; the area entries come back
        // in the reply's data list.
        Subscription subscribe = ApiClient.service
                .getDistrictData("TrialApplicationArea")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedBackTypeBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go straight to showError, and since RxJava skips onCompleted
                        // after onError, complete() is not called in that case.
                        mView.showError();
                    }

                    @Override
                    public void onNext(FeedBackTypeBean feedBackTypeBean) {
                        int code = feedBackTypeBean.getStatus();
                        // Status 1 passes the list to the view, status 0 shows the server message,
                        // and any other value produces no view call.
                        switch(code) {
                            case 0:
                                mView.showFailsMsg(feedBackTypeBean.getMessage());
                                break;
                            case 1:
                                mView.showDistrictList(feedBackTypeBean.getDatas());
                                break;
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void commitApplay(String json) {
        // The caller's JSON is encrypted as a whole before it is sent as the "TrialApplicationAdd"
        // payload.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", json);
        Subscription subscribe = ApiClient.service
                .getCommitData("TrialApplicationAdd", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedBackTypeBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(FeedBackTypeBean feedBackTypeBean) {
                        int code = feedBackTypeBean.getStatus();
                        switch(code) {
                            case 0:
                                mView.showFailsMsg(feedBackTypeBean.getMessage());
                                break;
                            case 1:
                                // On success the view shows the server's message text as the
                                // result, not a separate field.
                                mView.showApplyRes(feedBackTypeBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscribe);
    }
}
