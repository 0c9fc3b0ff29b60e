/*
 * Requests an SMS verification code for a phone number and reports the reply to the view. The
 * argument is encrypted, sent as the MobileSMSCode action on an IO thread, and the reply, parsed
 * as a FavoritesAddBean, is handled on the Android main thread.
 */
package com.fenvoza.ebook.app.module.login.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyMobilePresenter extends RxPresenter<ModifyMobileContract.View> implements ModifyMobileContract.Presenter {
    @Override
    public void getMsgCode(String phoneNum) {
        // The whole argument is encrypted as given and becomes the request payload.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", phoneNum);
        Subscription subscription = ApiClient.service.getMsgCodeData("MobileSMSCode", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", "" + e.getMessage());
                        // An error ends the stream, so the view gets showError but not complete().
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesAddBean favoritesAddBean) {

                        int code = favoritesAddBean.getStatus();
                        Log.e("AboutUsBean", "code="+code);
                        // Both branches pass on the server's message: status 0 as a failure, 1 as
                        // the modify result; other statuses are ignored.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            case 1:
                                mView.showModifyRes(favoritesAddBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
