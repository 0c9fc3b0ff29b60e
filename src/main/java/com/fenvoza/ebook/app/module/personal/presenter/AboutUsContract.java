/*
 * Pairs a presenter and a view for the about-us screen. The presenter's getAboutUs takes a uuid,
 * and AboutUsPresenter answers it by calling the view's four show methods, one for each field of
 * the response.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface AboutUsContract {
    interface Presenter extends BaseContract.BasePresenter<AboutUsContract.View> {
        void getAboutUs(String uuid);
    }

    interface View extends BaseContract.BaseView {
        // 显示标题
        void showTitle(String title);

        //显示头部图片
        void showLogoFile(String logoFile);

        //显示正文信息
        void showBodyText(String bodyText);

        //显示简介信息
        void showSummary(String summary);
    }

}
