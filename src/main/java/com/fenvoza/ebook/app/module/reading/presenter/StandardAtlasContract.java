/*
 * Pairs a presenter that loads a book catalogue and a sublibrary book list with a view that
 * receives the whole catalogue bean, the book entries, the filter choices or an end-of-data state.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;

import java.util.List;

public interface StandardAtlasContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getBooksData(String json);
        void getIndexSublibBookList(String json);
    }

    interface View extends BaseContract.BaseView {
        /**
         * Receives the whole response bean, not one list taken from it.
         */
        void showBooksData(BooksBean bookData);
        void showFilterData(List<FilterResBean> fList);
        void showIndexSublibbookList(List<IndexSublitBookListBean.DatasBean> list);
        void showNoMore();

    }
}
