/*
 * Loads the book stack overview with the encrypted "UserBookLibAll" request, run on the IO
 * scheduler with results delivered on the main thread. On status 1, the classify list and the
 * single list from one response go to the view together in a single call. Status 0 shows the
 * server message, and a transport error shows the error state.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.BookStackResBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookStackPresenter extends RxPresenter<BookStatckContract.View> implements BookStatckContract.Presenter {


    @Override
    public void getBookStackResData(String json) {
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);

        Subscription subscription = ApiClient.service
                .getBookStackResList("UserBookLibAll", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookStackResBean>() {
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
                    public void onNext(BookStackResBean bookStackResBean) {
                        // Only 0 and 1 are handled; other status values reach no view method, and
                        // onCompleted still calls complete().
                        int code = bookStackResBean.getStatus();
                        Log.e("bookStackResBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(bookStackResBean.getMessage());
                                break;
                            case 1:
                                // Neither list is null-checked here, so the view receives each one
                                // exactly as the bean returns it.
                                mView.showBookStackClassifyResData(bookStackResBean.getClassifylist(), bookStackResBean.getSinglelist());
                                break;
                        }

                    }
                });
        addSubscrebe(subscription);
    }
}
