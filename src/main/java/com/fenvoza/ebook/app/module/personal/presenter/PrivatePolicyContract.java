package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

/**
 * Pairs a view that renders an article's title, author, publish date, body and logo file with a
 * presenter that loads the privacy policy through one call that takes no arguments.
 */
public interface PrivatePolicyContract {
    interface View extends BaseContract.BaseView{
        void showPrivatePolicy(String title,
                        String author,
                        String publishDate,
                        String bodyText,
                        String logoFile);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getPrivatePolicy();
    }
}
