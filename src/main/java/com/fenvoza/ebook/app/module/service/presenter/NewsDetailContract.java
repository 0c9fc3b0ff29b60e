/*
 * Pairs a view that receives an article's title, author, publish date, content and image as
 * strings with a presenter that loads them from JSON.
 */
package com.fenvoza.ebook.app.module.service.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface NewsDetailContract {
    interface View extends BaseContract.BaseView {
        void showNewsDetail(String title, String author, String publishdate, String content, String img);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getNewsDetail(String json);
    }
}
