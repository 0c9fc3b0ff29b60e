/*
 * Wraps a status code, a message and a list of BookStackClassifyBean entries. The fields have only
 * getters, so callers can read the list but not replace it.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The purchased sub-libraries of the personal download page.
 */
public class PerBookStatckBean {

    private int status;
    private String message;
    private List<BookStackClassifyBean> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BookStackClassifyBean> getDatas() {
        return datas;
    }
}
