/*
 * Sends a password-reset request and routes the reply to the view. The JSON argument is encrypted,
 * sent under the action name ResetPassord on an IO thread, and the FavoritesAddBean reply is
 * handled on the Android main thread.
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

public class ResetPwdPresenter extends RxPresenter<ResetPwdContract.View> implements ResetPwdContract.Presenter {
    @Override
    public void getResetPwdRes(String json) {
        // The encrypted string, not the raw JSON, becomes the request payload.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", json);
        Subscription subscription = ApiClient.service.resetPwd("ResetPassord", str_json)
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
                        // onError replaces onCompleted, so a failed request calls showError
                        // without complete().
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesAddBean favoritesAddBean) {

                        int code = favoritesAddBean.getStatus();
                        Log.e("AboutUsBean", "code=" + code);
                        // Status 0 shows the message as a failure and 1 as the reset result; any
                        // other status shows nothing, though complete() still follows.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            case 1:
                                mView.showResetPwdRes(favoritesAddBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
