/*
 * Serves a feedback screen with two independent requests whose replies are both read as
 * FeedBackTypeBean. getFeedBackList loads the list of feedback types with no caller input.
 * getCommitRes encrypts the caller's feedback JSON and submits it. Each request runs on an IO
 * thread and returns on the main thread, where status 0 goes to showFailsMsg and status 1 to the
 * method's own view call. The two share only the inherited view and the addSubscrebe registration,
 * so nothing here fixes the order in which they are called.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FeedBackTypeBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackTypePresenter extends RxPresenter<FeedBackTypeContract.View>
        implements FeedBackTypeContract.Presenter {

    @Override
    public void getFeedBackList() {
        // Needs no input beyond the literal "OpinionTitType", so it can run before any user
        // action.
        Subscription rxSubscription = ApiClient.service.getFeedBackTypeData("OpinionTitType")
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
                        Log.e("feedBackTypeBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(feedBackTypeBean.getMessage());
                                break;
                            case 1:

                                // Whatever getDatas() returns, including an empty list or null, is
                                // passed on without checks.
                                mView.showFeedBackType(feedBackTypeBean.getDatas());

                                break;

                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getCommitRes(String json) {
        final String key = "YOUR_CRYPTO_KEY";
        // Only the encrypted form of json is sent, with the literal "OpinionTit".
        String str_json = CryptoUtil.encrypt(key, json);
        Subscription rxSubscription = ApiClient.service
                .getCommitResData("OpinionTit",str_json)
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
                        Log.e("feedBackTypeBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(feedBackTypeBean.getMessage());
                                break;
                            case 1:

                                // On success the view shows the server's message, not anything
                                // from the submitted feedback.
                                mView.showCommitMsg(feedBackTypeBean.getMessage());

                                break;

                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }
}
