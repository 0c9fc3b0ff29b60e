/*
 * Sends the encrypted "FavoritesTypeEdit" request on the IO scheduler and reports the result on
 * the main thread. The response is parsed into FavoritesAddBean, the same type the add presenter
 * uses, and only its status and message are read. Status 0 shows the message as a failure, and
 * status 1 passes it to showFavoritesTypeEditRes.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoritesTypeEditPresenter extends RxPresenter<FavoritesTypeEditContract.View> implements FavoritesTypeEditContract.Presenter {
    @Override
    public void getFavoritesEditRes(String json) {
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);

        Subscription subscription = ApiClient.service
                .getFavoritesTypeEdit("FavoritesTypeEdit", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The appended "" keeps the log message non-null when the exception
                        // carries no message.
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesAddBean favoritesAddBean) {
                        int code = favoritesAddBean.getStatus();
                        Log.e("favoritesAddBean", "code=" + code);
                        // Other status values fall through with no view call, and complete() still
                        // follows from onCompleted.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            case 1:
                                mView.showFavoritesTypeEditRes(favoritesAddBean.getMessage());
                                break;
                        }

                    }
                });
        addSubscrebe(subscription);
    }
}
