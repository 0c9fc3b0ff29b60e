/*
 * Handles email binding through two separate requests: asking for a verification code, and
 * submitting the bind. Each encrypts the caller's string and sends it under its own action name on
 * the io scheduler. The reply is handled on the main thread, and the subscription is kept through
 * addSubscrebe. The bind reply branches on its status, while every code reply goes to the same
 * view method.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.BindEmailBean;
import com.fenvoza.ebook.app.model.entity.EmailVerificationCodeBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindEmailPresenter extends RxPresenter<BindEmailContract.View> implements BindEmailContract.Presenter {
    @Override
    public void getBindEmailData(String s) {
        // The whole input string is encrypted and sent as the "BindEmail" payload.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", s);
        Subscription subscribe = ApiClient.service
                .getBindEmailData("BindEmail", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindEmailBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only showError runs on a transport or parsing error; complete() does not
                        // follow, because onCompleted is not called after onError.
                        mView.showError();
                    }

                    @Override
                    public void onNext(BindEmailBean bindEmailBean) {
                        int code = bindEmailBean.getStatus();
                        Log.e("bindEmailBean", "code=" + code);
                        // Status 1 reports success with the server message, status 0 sends that
                        // message to showFailsMsg, and any other status gets no view call.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(bindEmailBean.getMessage());
                                break;
                            case 1:
                                mView.showBindEmailSuccess(bindEmailBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void getEmailVerificationCodeData(String s) {
        Log.e("json", s);
        // The input is encrypted whole and sent under the "EmailVerificationCode" action.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", s);
        Subscription subscribe = ApiClient.service
                .getEmailVerificationCodeData("EmailVerificationCode", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmailVerificationCodeBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(EmailVerificationCodeBean emailVerificationCodeBean) {
                        int code = emailVerificationCodeBean.getStatus();
                        Log.e("emailVerificationCode", "code=" + code);
                        // For this request every status, success or not, ends in
                        // showBindEmailCodeResult with the server message, so the view gets the
                        // text in both cases.
                        if (code == 1) {
                            mView.showBindEmailCodeResult(emailVerificationCodeBean.getMessage());
                        } else {
                            mView.showBindEmailCodeResult(emailVerificationCodeBean.getMessage());
                        }
                    }
                });
        addSubscrebe(subscribe);
    }
}
