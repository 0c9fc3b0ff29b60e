/*
 * Pairs the view and presenter for the user's comment list. getCommentData loads comments for
 * showComment, getDelCommentData sends a delete request whose reply goes to showDelMsg, and
 * showNoMore is a separate view signal that takes no arguments.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.CommentBean;

import java.util.List;

public interface MyCommentContract {
    interface View extends BaseContract.BaseView {
        void showComment(List<CommentBean> myCommentBean);
        void showDelMsg(String message);
        void showNoMore();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCommentData(String json);
        void getDelCommentData(String json);
    }
}
