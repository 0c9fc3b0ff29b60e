/*
 * Pairs a presenter that sends note and bookmark requests, each from one token string, with a view
 * that gets the result text through showAddNoteToast, on top of BaseContract's base types.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

/**
 * 添加笔记
 */

public interface AddNoteContract {

    interface Presenter extends BaseContract.BasePresenter<AddNoteContract.View> {
        /**
         * 添加笔记
         * @param token
         */
        void getEbookAddNoteDetail(String token);

        /**
         * 添加书签
         *  @param token
         *
         */
        void getEbookAddBookMark(String token);
    }

    interface View extends BaseContract.BaseView {
        /**
         * 添加笔记结果
         * @param msg
         */
        void showAddNoteToast(String msg);

    }
}
