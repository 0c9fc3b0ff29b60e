/*
 * Presenter for a user's comment list and comment deletion: each method encrypts the caller's JSON
 * with CryptoUtil, sends it to ApiClient.service under an action name, and routes the reply to the
 * MyCommentContract view. Requests run on the Rx io scheduler and callbacks on the Android main
 * thread, so every mView call happens on the UI thread.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.CommentBean;
import com.fenvoza.ebook.app.model.entity.MyCommentBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCommentPresenter extends RxPresenter<MyCommentContract.View> implements MyCommentContract.Presenter {
    @Override
    public void getCommentData(String json) {
        // The plain JSON is never passed to the service; only the CryptoUtil.encrypt output under
        // the fixed key string goes out as the second argument.
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        // "UserCommentList" selects the server action; subscribeOn(io) keeps the call off the main
        // thread and observeOn(mainThread) brings results back where the view may be touched.
        Subscription subscription = ApiClient.service.getMyCommentData("UserCommentList", str_json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCommentBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava onError and onCompleted are exclusive terminal events, so a
                        // failed request reaches showError and never complete.
                        mView.showError();
                    }

                    @Override
                    public void onNext(MyCommentBean myCommentBean) {
                        int code = myCommentBean.getStatus();
                        Log.e("myCommentBean", "code=" + code);
                        // Status 0 shows the server's message as a failure and status 1 shows the
                        // list; any other status triggers no view method here.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(myCommentBean.getMessage());
                                break;
                            case 1:
                                // A null or empty datas list on status 1 is treated as the end of
                                // the list, e.g. a reply with 0 items calls showNoMore rather than
                                // showComment.
                                if (myCommentBean.getDatas() != null && myCommentBean.getDatas().size() != 0) {
                                    mView.showComment(myCommentBean.getDatas());
                                } else {
                                    mView.showNoMore();
                                }
                                break;
                        }
                    }
                });
        // subscribe() has already started the request; the returned Subscription is registered
        // through the inherited addSubscrebe.
        addSubscrebe(subscription);
    }

    @Override
    public void getDelCommentData(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service.getDelCommentMsg("UserCommentDel", str_json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(CommentBean commentBean) {
                        int code = commentBean.getStatus();
                        Log.e("myCommentBean", "code=" + code);
                        // Only status 1 is handled, passing the deletion message to showDelMsg; a
                        // status of 0 or any other value reaches no view method from onNext.
                        switch (code) {
                            case 1:
                                mView.showDelMsg(commentBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
