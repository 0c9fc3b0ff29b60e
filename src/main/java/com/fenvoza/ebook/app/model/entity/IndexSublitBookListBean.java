/*
 * Holds a book list response: an int status and a message, two separate lists of DatasBean entries
 * (booklist and datas), and a list of FilterResBean filter choices. The class only stores and
 * returns what its setters are given, with no checks, copies or conversions. Every field stays
 * null, or 0 for status, until set, and each getter returns the same list object that was stored.
 */
package com.fenvoza.ebook.app.model.entity;

import com.fenvoza.ebook.app.adapter.FilterResBean;

import java.util.List;

public class IndexSublitBookListBean {

    /**
     * booklist and datas share the DatasBean element type but are set and read independently;
     * nothing here fills one from the other, so a caller must know which list a given response
     * populates.
     */
    private List<DatasBean> booklist;

    /**
     * status is a primitive int, so a response that never sets it reads back as 0 rather than
     * null.
     */
    private int status;
    private String message;
    private List<DatasBean> datas;
    private List<FilterResBean> choicelist;

    public List<DatasBean> getBooklist() {
        return booklist;
    }

    public void setBooklist(List<DatasBean> booklist) {
        this.booklist = booklist;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public List<FilterResBean> getChoicelist() {
        return choicelist;
    }

    public void setChoicelist(List<FilterResBean> choicelist) {
        this.choicelist = choicelist;
    }

    /**
     * Every field of an entry is a String, the dates included, so no date format is parsed or
     * checked here; a caller that compares or sorts by date must parse the text itself and handle
     * null or malformed values.
     */
    public static class DatasBean {

        private String publishtime;
        private String sublibraryid;
        private String title;
        private String id;
        private String bookcode;
        private String abolishname;
        private String bookcoverpath;

        private String publishdate;//公布日期
        private String implementationtime;//实施日期
        private String abolishdate;//废除日期
        private String abstractch;//内容简介
        /**
         * The abolished flag is kept as text, not a boolean, so any yes/no test has to compare
         * strings; abolishname is a separate field and is set on its own.
         */
        private String abolish;//是否废止

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public String getSublibraryid() {
            return sublibraryid;
        }

        public void setSublibraryid(String sublibraryid) {
            this.sublibraryid = sublibraryid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBookcode() {
            return bookcode;
        }

        public void setBookcode(String bookcode) {
            this.bookcode = bookcode;
        }

        public String getAbolishname() {
            return abolishname;
        }

        public void setAbolishname(String abolishname) {
            this.abolishname = abolishname;
        }

        public String getBookcoverpath() {
            return bookcoverpath;
        }

        public void setBookcoverpath(String bookcoverpath) {
            this.bookcoverpath = bookcoverpath;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }

        public String getImplementationtime() {
            return implementationtime;
        }

        public void setImplementationtime(String implementationtime) {
            this.implementationtime = implementationtime;
        }

        public String getAbolishdate() {
            return abolishdate;
        }

        public void setAbolishdate(String abolishdate) {
            this.abolishdate = abolishdate;
        }

        public String getAbstractch() {
            return abstractch;
        }

        public void setAbstractch(String abstractch) {
            this.abstractch = abstractch;
        }

        public String getAbolish() {
            return abolish;
        }

        public void setAbolish(String abolish) {
            this.abolish = abolish;
        }
    }
}
