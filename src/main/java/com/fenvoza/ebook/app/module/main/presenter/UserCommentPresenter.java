/*
 * Fetches a list of book comments. The id string is encrypted with CryptoUtil, sent as
 * "BookCommentList" on an io thread, and the UserCommentListBean reply is read on the main thread.
 * Status 0 shows the server's message, status 1 shows the comments or the end-of-list state, and
 * any other status shows nothing.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.UserCommentListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCommentPresenter extends RxPresenter<UserCommentContract.View> implements UserCommentContract.Presenter {

    @Override
    public void getUserCommentData(String idInfo) {
        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", idInfo);
        Subscription subscription = ApiClient.service
                .getMoreCommentList("BookCommentList", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserCommentListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only showError() runs on failure; complete() is skipped because an
                        // RxJava stream ends with either onError or onCompleted, never both.
                        mView.showError();

                    }

                    @Override
                    public void onNext(UserCommentListBean myDeskBean) {
                        int code = myDeskBean.getStatus();
                        Log.e("UserCommentPresenter", "code=:" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(myDeskBean.getMessage());
                                break;
                            case 1:
                                // A null list and an empty list both call showNoMore, so
                                // showUserCommentData always receives at least one item. The null
                                // test must come first to avoid calling size() on null.
                                if (myDeskBean.getDatas() == null || myDeskBean.getDatas().size() == 0) {
                                    mView.showNoMore();
                                } else {
                                    mView.showUserCommentData(myDeskBean.getDatas());
                                }
                                break;
                        }
                    }
                });
        // Keeps a handle on the request through the inherited addSubscrebe.
        addSubscrebe(subscription);
    }
}
