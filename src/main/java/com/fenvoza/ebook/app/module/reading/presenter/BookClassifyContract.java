/*
 * Pairs a presenter that fetches the classification tree from a JSON request string with a view
 * that receives the DatasBeanXXX entries of the result.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BookClassifyBean;

import java.util.List;

public interface BookClassifyContract {
  interface Presenter extends BaseContract.BasePresenter<View> {

    void getClassifyData(String s);
  }

  interface View extends BaseContract.BaseView {

    void showBookClassifyData(List<BookClassifyBean.DatasBeanXXX> list);
  }
}
