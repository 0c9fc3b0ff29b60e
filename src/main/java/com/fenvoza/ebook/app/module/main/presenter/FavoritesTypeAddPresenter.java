/*
 * Sends the encrypted "FavoritesTypeAdd" request on the IO scheduler and reports the outcome on
 * the main thread. Status 0 sends the server's message to showFailsMsg and status 1 sends it to
 * showFavoritesAddRes. The view tells success from failure only by which method is called.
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

public class FavoritesTypeAddPresenter extends RxPresenter<FavoritesTypeAddContract.View> implements FavoritesTypeAddContract.Presenter {
    @Override
    public void getAddFovitesTypeRes(String json) {
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);

        Subscription subscription = ApiClient.service
                .getFavoritesTypeAdd("FavoritesTypeAdd", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    // Only showError is called here; no log entry is written for the exception.
                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesAddBean favoritesAddBean) {
                        int code = favoritesAddBean.getStatus();
                        // The status is logged before branching, so values other than 0 and 1
                        // appear in the log but reach no view method.
                        Log.e("favoritesAddBean", "code=:" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            case 1:
                                mView.showFavoritesAddRes(favoritesAddBean.getMessage());
                                break;
                        }

                    }
                });
        addSubscrebe(subscription);
    }
}
