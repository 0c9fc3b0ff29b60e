/*
 * Pairs a feedback screen's view and presenter: one call loads the feedback types for
 * showFeedBackType, and the other submits feedback JSON and reports the reply through
 * showCommitMsg.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.FeedBackTypeBean;

import java.util.List;

public interface FeedBackTypeContract {
    interface View extends BaseContract.BaseView {
        void showFeedBackType(List<FeedBackTypeBean.DatasBean> feedbackTypeBeen);
        void showCommitMsg(String message);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getFeedBackList();
        void getCommitRes(String json);

    }
}
