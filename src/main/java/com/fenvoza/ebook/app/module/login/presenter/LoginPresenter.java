/*
 * Sends a login request and routes the server's reply to the login view. The JSON argument is
 * encrypted, sent under the action name AppLogin on an IO thread, and the parsed LoginBean is
 * delivered on the Android main thread, so every view call happens there.
 */
package com.fenvoza.ebook.app.module.login.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.LoginBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    @Override
    public void getLoginData(String json) {
        // The encrypted string, not the raw JSON, becomes the request payload.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", json);
        Subscription subscription = ApiClient.service.getLoginDatas("AppLogin", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {
                        // RxJava ends a stream with either onCompleted or onError, never both, so
                        // complete() is skipped when the request fails.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {

                        int code = loginBean.getStatus();
                        Log.e("AppLogin", "code=" + code);
                        // Status 0 shows the server's message as a failure, and 1 passes display
                        // name, user, branch and ticket id to the view; any other status shows
                        // nothing, though complete() still follows.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(loginBean.getMessage());
                                break;
                            case 1:
                                mView.showUserName(loginBean.getShowname(),
                                        loginBean.getZauser(),loginBean.getZabranch(),loginBean.getTicketid());
                                break;

                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
