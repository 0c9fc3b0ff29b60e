/*
 * Pairs a WeChat payment view, which adds nothing to the base view, with a presenter whose only
 * operation takes a params string.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface WeChatPayContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getWeChatPay(String params);
    }
}
