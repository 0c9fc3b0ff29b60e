/*
 * Pairs a view showing a mobile-change result with a presenter that requests an SMS code for a
 * phone number.
 */
package com.fenvoza.ebook.app.module.login.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface ModifyMobileContract {
    interface View extends BaseContract.BaseView {
        void showModifyRes(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getMsgCode(String json_phoneNum);

    }
}
