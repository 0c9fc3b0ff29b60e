package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

/**
 * Contract for activating a trial card from a JSON request and showing the server's success
 * message as a string.
 */
public interface TrialCardActivatingContract {
    interface View extends BaseContract.BaseView{
        void showTrailCardActivating(String res);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getTrailCardActivating(String json);
    }
}
