/*
 * Sends bookmark and note edits to the server. Each method encrypts its JSON request with
 * CryptoUtil and posts it through ApiClient.service with its own action, BookEditMark or
 * BookEditNote. Both run on an io thread and deliver on the main thread, and both read the reply
 * as EditMarkBean. The server message goes to showEditMarkToast whatever the status,
 * mView.complete follows a normal reply and mView.showError follows any error.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.EditMarkBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditMarkPresenter extends RxPresenter<EditMarkContract.View>
        implements EditMarkContract.Presenter {


    @Override
    public void getEbookEditMark(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service.getEditMark("BookEditMark", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EditMarkBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs after a normal reply only; onError replaces it when the request
                        // fails.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adding an empty string turns a null message into the text null before it
                        // is logged.
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(EditMarkBean editMarkBean) {
                        // Both branches show the server message, so the message text alone tells
                        // the user whether the edit worked.
                        if (editMarkBean.getStatus() != 1) {
                            mView.showEditMarkToast(editMarkBean.getMessage());
                        } else {
                            mView.showEditMarkToast(editMarkBean.getMessage());
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getEbookEditNote(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        // Note edits reuse the EditMarkBean reply type and the same view message method as
        // bookmark edits.
        Subscription subscription = ApiClient.service.getEditNote("BookEditNote", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EditMarkBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(EditMarkBean editMarkBean) {
                        // As with bookmark edits, the status does not change what the view
                        // receives.
                        if (editMarkBean.getStatus() != 1) {
                            mView.showEditMarkToast(editMarkBean.getMessage());
                        } else {
                            mView.showEditMarkToast(editMarkBean.getMessage());
                        }
                    }
                });
        addSubscrebe(subscription);
    }

}
