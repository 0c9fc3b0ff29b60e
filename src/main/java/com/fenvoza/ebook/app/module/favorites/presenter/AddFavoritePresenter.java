/*
 * Sends a create-folder request. The request string is encrypted and posted to the API under the
 * action name FavoritesTypeAdd. The reply is handled on the main thread, where the view gets
 * either the server's message followed by complete, or showError on failure.
 */
package com.fenvoza.ebook.app.module.favorites.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新增收藏
 *
 */
public class AddFavoritePresenter extends RxPresenter<AddFavoriteContract.View> implements AddFavoriteContract.Presenter {
    @Override
    public void getAddFavoriteDetail(String param) {
        // The caller's plain request string is encrypted here, and only the encrypted form is
        // passed to the API call.
        String json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY",param); //加密
        // The network call runs on an IO thread and its callbacks return on the Android main
        // thread, so the view methods below can touch widgets.
        Subscription subscription = ApiClient.service.getAddFavorites("FavoritesTypeAdd", json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesTypeBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Concatenating with an empty string gives a non-null text even when the
                        // exception has no message; it then becomes "null".
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesTypeBean addFavoriteBean) {
                        // Status 1 and any other status both pass the server's message to the
                        // view, so the view decides what to do from the text itself.
                        if (addFavoriteBean.getStatus() == 1){
                            mView.showAddFavoriteToast(addFavoriteBean.getMessage());
                        }else {
                            mView.showAddFavoriteToast(addFavoriteBean.getMessage());
                        }

                    }
                });
        addSubscrebe(subscription);
    }
}
