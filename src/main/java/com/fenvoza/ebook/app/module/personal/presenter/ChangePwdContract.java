/*
 * Pairs a view that shows the password-change result with a presenter that takes the request as
 * one string.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface ChangePwdContract {
    interface View extends BaseContract.BaseView{
        void showChangeResult(String code);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getChangePwdData(String s);
    }
}
