package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.module.login.presenter.LoginContract;

/**
 * Contract for keeping the sign-in alive: the ticket is renewed on a timer, and a failed renewal
 * either signs in again or signs out (when another device has signed in).
 */
public interface AppRenewalContract {
    /**
     * Extends the login view so that a silent sign-in can report to the same screen.
     */
    interface View extends LoginContract.View {
        void showRenewalRes(String message);

        /**
         * otherDeviceLogin is the server's flag that picks between signing in again and signing
         * out.
         */
        void showFailRes(String message, int otherDeviceLogin);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getLoginData(String json);

        void getRenewalRes(String json);
    }
}
