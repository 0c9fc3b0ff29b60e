package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

/**
 * Contract for displaying the article loaded by getUserProtol: its title, author, publish date,
 * body and logo file.
 */
public interface UserProtolContract {

    interface View extends BaseContract.BaseView{
        void showUserProtol(String title,
                              String author,
                              String publishDate,
                              String bodyText,
                              String logoFile);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getUserProtol();
    }
}
