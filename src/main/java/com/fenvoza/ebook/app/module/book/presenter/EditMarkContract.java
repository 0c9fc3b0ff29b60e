/*
 * Declares the contract for editing bookmarks and notes: both presenter calls take a JSON request,
 * and the view reports every result through one message method.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface EditMarkContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getEbookEditMark(String json);
        void getEbookEditNote(String json);
    }

        interface View extends BaseContract.BaseView {
            void showEditMarkToast(String msg);
        }
}
