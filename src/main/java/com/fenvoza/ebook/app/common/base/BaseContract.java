package com.fenvoza.ebook.app.common.base;

/**
 * What every screen's view and presenter share.
 */
public interface BaseContract {

    /**
     * Tied to one view of type T at a time.
     */
    interface BasePresenter<T> {
        void attachView(T view);

        void detachView();
    }

    /**
     * Calls a presenter makes on its view.
     */
    interface BaseView {
        void showFailsMsg(String msg);

        void showError();

        void complete();
    }
}
