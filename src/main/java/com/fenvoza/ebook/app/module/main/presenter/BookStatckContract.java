/*
 * Pairs the book stack view and presenter: the presenter's getBookStackResData fills the view
 * through showBookStackClassifyResData.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BookStackClassifyBean;
import com.fenvoza.ebook.app.model.entity.BookStackResBean;

import java.util.List;

public interface BookStatckContract {

    interface View extends BaseContract.BaseView {
        /**
         * Receives both lists from one response in a single call.
         */
        void showBookStackClassifyResData(List<BookStackClassifyBean> bookStackClassifyList,List<BookStackResBean.SinglelistBean> singlelistBeanList);

        void showNoMore();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookStackResData(String json);
    }

}
