/*
 * Drives the register screen's three server calls: logging in, registering and requesting an SMS
 * code. Each method encrypts its JSON argument, sends it with an action name (AppLogin,
 * AppRegister or MobileSMSCode) on an IO thread, and handles the reply on the Android main thread.
 * The methods share only the attached view; each subscription is handed to the base presenter, and
 * none depends on another having run first.
 */
package com.fenvoza.ebook.app.module.login.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.LoginBean;
import com.fenvoza.ebook.app.model.entity.MobileMSMCodeBean;
import com.fenvoza.ebook.app.model.entity.RegisterBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {
    @Override
    public void getLoginData(String json) {
        // Same request as LoginPresenter's, but a status-0 failure goes to showLoginMsg and no
        // ticket id is passed on.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", json);
        Subscription subscription = ApiClient.service.getLoginDatas("AppLogin", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", "" + e.getMessage());
                        // On failure only showError runs; complete() is not called because onError
                        // ends the stream.
                        mView.showError();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {

                        int code = loginBean.getStatus();
                        Log.e("AppRegister", "code=" + code);
                        // Status 0 shows the message, 1 passes display name, user and branch;
                        // other statuses leave the view untouched.
                        switch (code) {
                            case 0:
                                mView.showLoginMsg(loginBean.getMessage());
                                break;
                            case 1:
                                mView.showUserName(loginBean.getShowname(),
                                        loginBean.getZauser(), loginBean.getZabranch());
                                break;

                        }
                    }
                });
        // Calling a method again starts a new request; earlier ones are not cancelled here.
        addSubscrebe(subscription);
    }

    @Override
    public void getRegisterData(String json) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", json);
        Subscription subscription = ApiClient.service.getRegisterDatas("AppRegister", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(RegisterBean registerBean) {

                        int code = registerBean.getStatus();
                        Log.e("AppRegister", "code=" + code);
                        // Status 1 only signals success and no field of the reply is read; status
                        // 0 reuses showLoginMsg for the failure text.
                        switch (code) {
                            case 0:
                                mView.showLoginMsg(registerBean.getMessage());
                                break;
                            case 1:
                                mView.showRegister();
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getMobileSMSCodeData(String json) {
        Log.e("json: ", "" + json);
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", json);
        // MobileSMSCode is the same action name ModifyMobilePresenter uses, but here the reply is
        // parsed as MobileMSMCodeBean.
        Subscription subscription = ApiClient.service.getMobileSMSCodeDatas("MobileSMSCode", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MobileMSMCodeBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(MobileMSMCodeBean mobileMSMCodeBean) {

                        // This reply carries a boolean status instead of an int code, so there is
                        // no switch: the message and the flag go to the view together for every
                        // reply.
                        boolean code = mobileMSMCodeBean.isStatus();
                        Log.e("MobileSMSCode", "code=" + code);

                        mView.showMobileSMSCodeMsg(mobileMSMCodeBean.getMessage(),code);
                    }
                });
        addSubscrebe(subscription);
    }
}
