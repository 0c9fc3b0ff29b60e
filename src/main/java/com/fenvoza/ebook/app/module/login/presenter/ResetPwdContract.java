/*
 * Pairs a view that shows a password-reset result with a presenter that sends the reset request.
 */
package com.fenvoza.ebook.app.module.login.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface ResetPwdContract {
    interface View extends BaseContract.BaseView {
        void showResetPwdRes(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getResetPwdRes(String json);

    }
}
