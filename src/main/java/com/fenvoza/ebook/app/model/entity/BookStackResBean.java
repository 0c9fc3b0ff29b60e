/*
 * Read-only answer holder with two lists, one of BookStackClassifyBean entries and one of
 * SinglelistBean entries, plus a status and a message.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The personal book stack: purchased sub-libraries and single books.
 */
public class BookStackResBean {

    private int status;
    private String message;
    private List<BookStackClassifyBean> classifylist;
    private List<SinglelistBean> singlelist;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BookStackClassifyBean> getClassifylist() {
        return classifylist;
    }

    public List<SinglelistBean> getSinglelist() {
        return singlelist;
    }

    /**
     * One single book: two identifier strings, a title, the abolish value and three dates, all
     * kept as strings.
     */
    public static class SinglelistBean {

        /**
         * bookid and bookcode are separate values, and neither is checked here.
         */
        private String bookid;
        private String bookcode;
        private String title;
        private String abolish;
        /**
         * The dates are strings as received; no format is checked or parsed here.
         */
        private String publishdate;
        private String implementationtime;
        private String abolishdate;

        public String getBookid() {
            return bookid;
        }

        public String getBookcode() {
            return bookcode;
        }

        public String getTitle() {
            return title;
        }

        public String getAbolish() {
            return abolish;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public String getImplementationtime() {
            return implementationtime;
        }

        public String getAbolishdate() {
            return abolishdate;
        }
    }
}
