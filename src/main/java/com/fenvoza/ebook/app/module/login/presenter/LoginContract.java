/*
 * Declares the login screen pair: a view that shows the result of a login request, and a presenter
 * that starts it from JSON.
 */
package com.fenvoza.ebook.app.module.login.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface LoginContract {
    interface View extends BaseContract.BaseView {
        void showLoginMsg(String msg);
        void showUserName(String user_name, String zaUser, String branch, String ticketId);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getLoginData(String json);

    }
}
