/*
 * Declares the view callbacks and presenter calls for a screen that loads one resource's book list
 * by an index string and runs a download check on it.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BookClassBean;

import java.util.List;

public interface SingleBookStackContract {
    interface View extends BaseContract.BaseView {
        void showSingleRs(List<BookClassBean> bookList);

        void showNoMore();

        void showDownloadCheckResult(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSingleRes(String pIndex);

        void getDownloadCheck(String pIndex);
    }
}
