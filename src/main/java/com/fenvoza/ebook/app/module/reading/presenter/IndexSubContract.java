/*
 * Pairs a presenter that loads a sublibrary index and a sublibrary book list with a view that
 * receives the index, the books, the filter choices or an end-of-data state.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.IndexSublibListBean;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;

import java.util.List;

public interface IndexSubContract {
  interface Presenter extends BaseContract.BasePresenter<View> {

    void getIndexSublibBookList(String json,int position);

    void getIndexSublibList(String json);
  }

  interface View extends BaseContract.BaseView {

    void showIndexSublibList(List<IndexSublibListBean.DatasBean> list);

    void showIndexSublibbookList(List<IndexSublitBookListBean.DatasBean> list);

    /**
     * Filter choices arrive through their own callback, separate from the book list;
     * IndexSubPresenter calls it right after showIndexSublibbookList.
     */
    void showFilterData(List<FilterResBean> list);

    void showNoMore();
  }
}
