/*
 * Pairs a phone-change screen's view and presenter in two steps: request a message code, then
 * submit the change. Each step has its own view callback for the server's reply.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface ModifyPhoneContract {
    interface View extends BaseContract.BaseView {
        void showMsgCodeMsg(String message);

        void showModifyPhoneMsg(String message);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getPersonalMsgCode(String json);

        void getPersonalModify(String json);
    }
}
