/*
 * Pairs a view and a presenter for binding an email address. The presenter sends a request for a
 * verification code and a request for the bind itself, each as a single string. The view receives
 * the code result, the bind success or failure message, and the shared base callbacks.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface BindEmailContract {

    interface View extends BaseContract.BaseView {
        //绑定邮箱结果
        void showBindEmailCodeResult(String code);

        //绑定邮箱成功
        void showBindEmailSuccess(String msg);

        //绑定邮箱失败
        void showBindEmailFail(String msg);

    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        //绑定邮箱结果
        void getBindEmailData(String s);

        //获取邮箱验证码结果
        void getEmailVerificationCodeData(String s);

    }
}
