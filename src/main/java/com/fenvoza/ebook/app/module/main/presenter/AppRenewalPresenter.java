/*
 * Renews the sign-in ticket and, when asked, signs in again by lending its attached view to a
 * LoginPresenter. getRenewalRes encrypts the JSON request and sends it on the io scheduler. Back
 * on the main thread, status 0 goes to showFailRes with the other-device flag, status 1 goes to
 * showRenewalRes, and other codes are only followed by complete. Subscriptions are kept through
 * addSubscrebe, and detachView also detaches the inner LoginPresenter.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.LoginBean;
import com.fenvoza.ebook.app.module.login.presenter.LoginPresenter;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the main screen's sign-in upkeep: "AppRenewal" renews the ticket, and a silent
 * sign-in goes through the same "AppLogin" command as the login screen.
 */
public class AppRenewalPresenter extends RxPresenter<AppRenewalContract.View> implements AppRenewalContract.Presenter {

    /**
     * Created on the first getLoginData and reused after that.
     */
    private LoginPresenter loginPresenter;

    @Override
    public void getLoginData(String json) {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter();
        }
        // The view is attached on every call, so the inner presenter always reports to the current
        // mView.
        loginPresenter.attachView(mView);
        loginPresenter.getLoginData(json);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
    }

    @Override
    public void getRenewalRes(String json) {
        // The request JSON is encrypted before it is sent as the command's parameter.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", json);
        Subscription subscription = ApiClient.service.getAppRenewal("AppRenewal", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Concatenating with "" turns a null message into the text "null", so Log
                        // always gets a string.
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        int code = loginBean.getStatus();
                        Log.e("AppRenewal", "code=" + code);
                        // Codes other than 0 and 1 show nothing here.
                        switch (code) {
                            case 0:
                                mView.showFailRes(loginBean.getMessage(), loginBean.getOtherdevicelogin());
                                break;
                            case 1:
                                mView.showRenewalRes(loginBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
