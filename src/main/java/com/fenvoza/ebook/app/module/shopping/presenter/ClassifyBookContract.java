/*
 * Pairs a view that receives a list of classified books with a presenter that fetches them from a
 * request string; the presenter pushes its results into the view.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.ClassifiedlistBean;

import java.util.List;

/**
 * 分类书籍
 */

public interface ClassifyBookContract {

    interface View extends BaseContract.BaseView {
        public void showClassifiedBookList(List<ClassifiedlistBean> classifiedList);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        public void getClassifyData(String str);
    }

}
