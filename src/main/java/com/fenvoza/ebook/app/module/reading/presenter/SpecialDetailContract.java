/*
 * Describes a detail screen that one JSON request fills, split into a text title, a book list, a
 * head image, a name and body content.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.SpecialAnalyseDetailBean;

import java.util.List;

public interface SpecialDetailContract {
  interface Presenter extends BaseContract.BasePresenter<View> {

    void getSpecialDetailData(String json);
  }

  interface View extends BaseContract.BaseView {

    void showSpecialDetailTitle(String title);//文字标题

    void showSpecialDetailData(List<SpecialAnalyseDetailBean.BookdatasBean> list);

    /**
     * SpecialDetailPresenter fills this from the response's logo file field; the expert title
     * arrives separately through showSpecialName.
     */
    void showSpecialHeadImg(String fileUrl);

    void showSpecialName(String name);

    void showSpecialDetailContent(String detailContent);
  }
}
