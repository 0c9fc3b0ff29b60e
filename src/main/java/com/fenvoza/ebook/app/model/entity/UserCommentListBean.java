/*
 * Wraps a status code, a message and a list of comment entries. Each entry gives the book's id,
 * code, title and cover path, the comment's content, add time and author, and an optional reply
 * time and content, all as Strings readable only through getters.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * One page of the latest comments of all users.
 */
public class UserCommentListBean {

    private int status;
    private String message;
    private List<DatasBean> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String bookid;
        private String bookcode;
        private String title;
        private String bookcoverpath;
        private String content;
        private String addtime;
        /**
         * The author is a plain String, with no user id alongside it here.
         */
        private String adduser;
        /**
         * The reply time and reply content stay null when they are unset, so a screen should check
         * them before showing a reply.
         */
        private String replytime;
        private String replycontent;

        public String getBookid() {
            return bookid;
        }

        public String getBookcode() {
            return bookcode;
        }

        public String getTitle() {
            return title;
        }

        public String getBookcoverpath() {
            return bookcoverpath;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getAdduser() {
            return adduser;
        }

        public String getReplytime() {
            return replytime;
        }

        public String getReplycontent() {
            return replycontent;
        }
    }
}
