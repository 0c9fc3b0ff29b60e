/*
 * Contract for a trial application: the presenter sends a JSON request and the view shows the
 * resulting message through showApplyMsg.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface PersonalApplyContract {
    interface View extends BaseContract.BaseView {

        void showApplyMsg(String mobile);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getApplyRes(String json);
    }
}
