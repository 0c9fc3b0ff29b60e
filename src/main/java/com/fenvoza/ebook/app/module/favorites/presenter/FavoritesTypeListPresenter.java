/*
 * Loads the user's favourites folders and moves favourites between folders. Each method encrypts
 * its request string, sends it under its own action name and handles the reply on the main thread.
 * Both report failure through showError and the end of a successful call through complete. The
 * list reply is split by status into data or a no-data signal, and the move reply into a failure
 * message or a result message.
 */
package com.fenvoza.ebook.app.module.favorites.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收藏夹列表
 *
 */
public class FavoritesTypeListPresenter extends RxPresenter<FavoritesTypeListContract.View> implements FavoritesTypeListContract.Presenter {
    @Override
    public void getFavoritesTypeListDate(String param) {
        String json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY",param); //加密
        Subscription subscription = ApiClient.service.getFavoritesTypeList("FavoritesTypeData", json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesTypeListBean>() {
                    // On success Rx calls onCompleted after onNext, so complete follows the list
                    // or the no-data call; on failure only onError runs.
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
                    public void onNext(FavoritesTypeListBean favoritesTypeListBean) {
                        // Any status other than 1, not just 0, is treated as no data; for example
                        // status 2 takes the same path as status 0 and the list is never shown.
                        int code = favoritesTypeListBean.getStatus();
                        Log.e("FavoritesTypeListBean", "code=" + code);
                        if (code != 1) {
                            mView.showNoDataListMore();
                        } else {
                            mView.showFavoritesTypeListDatas(favoritesTypeListBean.getDatas());
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Moves the favourites named in param to another folder: status 1 hands the server message to
     * the view, status 0 shows it as a failure.
     */
    @Override
    public void getFavoritesMove(String param) {
        // This call passes a different key argument from getFavoritesTypeListDate, so changing one
        // key leaves the other request untouched.
        String json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", param);
        Subscription subscription = ApiClient.service.getFavoritesMove("FavoritesMove", json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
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
                    public void onNext(FavoritesAddBean favoritesAddBean) {
                        // Only statuses 0 and 1 reach the view; any other status falls through the
                        // switch, and the view hears nothing more until complete.
                        switch (favoritesAddBean.getStatus()) {
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            case 1:
                                mView.showFavoritesMoveRes(favoritesAddBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
