/*
 * Declares the e-book list screen. One request string drives a book list, a catalog list and a
 * filter choice list, and showNoMore signals that the book list came back empty.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.BookListBean;

import java.util.List;

/**
 * EBook订单列表
 */

public interface EBookOrderListContract {

    interface View extends BaseContract.BaseView{
        public void showEBookList(List<BookListBean> bookList);
        public void showCatalogList(List<BookClassBean> catalogList);
        public void showChoiceList(List<FilterResBean> choiceList);
        public void showNoMore();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        public void getEBookList(String str);
    }

}
