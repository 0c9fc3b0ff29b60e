package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.UserCommentListBean;

import java.util.List;

/**
 * Declares a comment-list screen whose view receives comment items or an end-of-list signal, and
 * whose presenter requests comments by one id string.
 */
public interface UserCommentContract {
    interface View extends BaseContract.BaseView {
        void showUserCommentData(List<UserCommentListBean.DatasBean> datas);

        void showNoMore();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUserCommentData(String idInfo);
    }
}
