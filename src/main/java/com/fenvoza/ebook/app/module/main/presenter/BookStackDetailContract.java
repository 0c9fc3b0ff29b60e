/*
 * Pairs a view that receives a book list, filter groups, a catalog, an end-of-list signal and a
 * download-check result with a presenter whose three requests each take a JSON string. The
 * presenter is tied to its view through BasePresenter.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BookListBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;

import java.util.List;

/**
 * Contract for the books of one purchased sublibrary: the list, its filters, its catalog and the
 * download check.
 */
public interface BookStackDetailContract {
    interface View extends BaseContract.BaseView {
        void showBookStackDetail(List<BookListBean> bookListBeans);

        void showChoiceList(List<FilterResBean> filterResBeans);

        void showNoMore();

        void showBookStackCatlog(BooksBean booksBean);

        /**
         * The check result arrives as a raw string; the view decides what it means.
         */
        void showDownloadCheckResult(String isDownload);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookStackDetail(String json);

        void getBookStackCatalog(String json);

        void getDownloadCheck(String json);
    }
}
