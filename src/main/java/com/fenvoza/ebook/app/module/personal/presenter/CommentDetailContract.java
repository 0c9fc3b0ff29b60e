/*
 * Pairs a presenter that loads one comment by its discuss id with a view that receives the
 * comment's time, content, book code, title, abolish value and book id as separate strings.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface CommentDetailContract {
    interface Presenter extends BaseContract.BasePresenter<CommentDetailContract.View> {
        void getCommentDetail(String discussId);
    }

    interface View extends BaseContract.BaseView {
        //返回评论详情的信息
        void showCommentDetail(String addTime,String content,String bookCode,String title,String abolish,String bookId);
    }
}
