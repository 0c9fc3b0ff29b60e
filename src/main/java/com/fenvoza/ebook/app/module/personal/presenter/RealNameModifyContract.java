package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

/**
 * Contract for submitting a real-name edit as a JSON string and showing the server's result
 * message when it succeeds.
 */
public interface RealNameModifyContract {
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getModifyRes(String json);
    }

    interface View extends BaseContract.BaseView{
        void showModifyRes(String res);
    }
}
