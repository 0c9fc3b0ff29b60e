/*
 * Declares the register screen pair: a presenter with login, registration and SMS-code requests,
 * and a view with a callback for each outcome plus a shared message callback.
 */
package com.fenvoza.ebook.app.module.login.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {
        void showLoginMsg(String msg);
        void showUserName(String user_name, String zaUser, String branch);
        void showRegister();
        void showMobileSMSCodeMsg(String msg, boolean status);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getLoginData(String json);
        void getRegisterData(String json);
        void getMobileSMSCodeData(String json);
    }
}
