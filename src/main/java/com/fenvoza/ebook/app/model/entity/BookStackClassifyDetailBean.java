/*
 * Read-only answer holder that pairs a page of BookListBean entries with FilterResBean filter
 * groups, plus a status and a message. It only stores them, and its getters return the lists as
 * held.
 */
package com.fenvoza.ebook.app.model.entity;

import com.fenvoza.ebook.app.adapter.FilterResBean;

import java.util.List;

/**
 * One page of purchased books in a sub-library, with its filter groups.
 */
public class BookStackClassifyDetailBean {

    private int status;
    private String message;
    private List<BookListBean> booklist;
    private List<FilterResBean> choicelist;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BookListBean> getBooklist() {
        return booklist;
    }

    public List<FilterResBean> getChoicelist() {
        return choicelist;
    }
}
