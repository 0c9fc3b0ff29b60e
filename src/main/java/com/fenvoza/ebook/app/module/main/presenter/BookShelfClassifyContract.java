/*
 * Declares how the personal download page and its presenter talk to each other: each Presenter
 * request takes a JSON string, and its answer comes back through the matching show method of View.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BookStackClassifyBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;

import java.util.List;

/**
 * Contract for the user's purchased sublibraries, offered for download, and their catalog.
 */
public interface BookShelfClassifyContract {
    interface View extends BaseContract.BaseView {
        void showPersonalBookStack(List<BookStackClassifyBean> bookStackClassifyBean);

        void showBookShelfStackCatalog(BooksBean booksBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getPersonalBookStack(String json);

        void getBookShelfStackCatalog(String json);
    }
}
