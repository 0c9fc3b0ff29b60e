/*
 * Holds one book's header (cover path, title, code and an int note count) together with a list of
 * note entries. Each note entry has an id, a page number, an add time and content, all stored as
 * Strings and readable only through getters.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The notes of the user in one book, with the book cover and title.
 */
public class MyNoteSingleBean {

    private int status;
    private String message;
    /**
     * This count is an int, so it reads as 0 when unset rather than null. It is stored separately,
     * and nothing here derives it from the size of datas, so the two can differ.
     */
    private int notecount;
    private String bookcoverpath;
    private String title;
    private String bookcode;
    private List<DatasBean> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getNotecount() {
        return notecount;
    }

    public String getBookcoverpath() {
        return bookcoverpath;
    }

    public String getTitle() {
        return title;
    }

    public String getBookcode() {
        return bookcode;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String noteid;
        /**
         * The page number is a String, so it must be parsed before it can be used for navigation
         * or sorting.
         */
        private String pageno;
        private String addtime;
        private String content;

        public String getNoteid() {
            return noteid;
        }

        public String getPageno() {
            return pageno;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }
    }
}
