/*
 * Pairs a presenter that requests the hot-reading list from a JSON string with a view that
 * receives its DatasBean entries.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.HotReadBean;

import java.util.List;

public interface HotReadContract {
  interface Presenter extends BaseContract.BasePresenter<View> {
    void getHotReadDaa(String json);
  }

  interface View extends BaseContract.BaseView {
    void showHotReadData(List<HotReadBean.DatasBean> list);
  }
}
