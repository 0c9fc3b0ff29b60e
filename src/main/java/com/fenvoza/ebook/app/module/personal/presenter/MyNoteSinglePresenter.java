/*
 * Loads and deletes notes of a single book: both methods encrypt the JSON with CryptoUtil, call
 * ApiClient.service with their action name on the io scheduler, and handle replies on the main
 * thread. Both requests decode into MyNoteSingleBean, so the delete reply is read with the same
 * status and message getters as the list reply.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.MyNoteSingleBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyNoteSinglePresenter extends RxPresenter<MyNoteSingleContract.View> implements MyNoteSingleContract.Presenter {
    @Override
    public void getMyNoteSingleData(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service.getMyNoteSingleData("UserNoteSingleBookList", str_json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyNoteSingleBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(MyNoteSingleBean myNoteSingleBean) {
                        int code = myNoteSingleBean.getStatus();
                        Log.e("myNoteSingleBean", "code=" + code);
                        switch (code) {
                            case 0:
                                // Status 0 shows the server message; values other than 0 and 1
                                // reach no view method.
                                mView.showFailsMsg(myNoteSingleBean.getMessage());
                                break;
                            // Status 1 fills the screen with four calls from one reply: list, note
                            // count, cover path, then title with book code; the list is passed
                            // without a null check.
                            case 1:
                                mView.showNoteList(myNoteSingleBean.getDatas());
                                mView.showNoteCount(myNoteSingleBean.getNotecount());
                                mView.showBookCover(myNoteSingleBean.getBookcoverpath());
                                mView.showBookTitle(myNoteSingleBean.getTitle(),myNoteSingleBean.getBookcode());
                                break;
                        }
                    }
                });
        // The running request's Subscription is registered through the inherited addSubscrebe.
        addSubscrebe(subscription);
    }

    @Override
    public void getNoteDelMsg(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service.getNoteDelRes("UserNoteDel", str_json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyNoteSingleBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request, such as a network error, goes to showError, and by the
                        // RxJava contract complete is then not called.
                        mView.showError();
                    }

                    @Override
                    public void onNext(MyNoteSingleBean myNoteSingleBean) {
                        int code = myNoteSingleBean.getStatus();
                        Log.e("UserNoteDel", "code=" + code);
                        switch (code) {
                            // Only status 1 is handled, showing the server message through
                            // showResMsg; a status 0 reply calls no view method from onNext.
                            case 1:
                                mView.showResMsg(myNoteSingleBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
