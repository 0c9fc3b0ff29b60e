/*
 * Combines the classification tree fetch with a sublibrary book-list fetch, both driven by JSON
 * request strings and reported back to one view.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BookClassifyBean;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;

import java.util.List;

public interface BookClassifyListContract {
  interface Presenter extends BaseContract.BasePresenter<View> {

    void getClassifyData(String s);

    void getIndexSublibBookList(String s,int p);
  }

  interface View extends BaseContract.BaseView {

    void showBookClassifyData(List<BookClassifyBean.DatasBeanXXX> list);

    /**
     * Receives the book entries and the filter choices from one response together;
     * BookClassifyListPresenter calls showNoMore instead when both lists are empty.
     */
    void showIndexSublibbookList(List<IndexSublitBookListBean.DatasBean> list, List<FilterResBean> fList);

    void showNoMore();
  }
}
