package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * One page of the comments of the user.
 */
public class MyCommentBean {

    private int status;
    private String message;
    /**
     * Rows use the shared CommentBean type. The list stays null until set.
     */
    private List<CommentBean> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<CommentBean> getDatas() {
        return datas;
    }
}
