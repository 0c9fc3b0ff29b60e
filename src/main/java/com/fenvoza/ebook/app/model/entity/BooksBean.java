/*
 * Holds a server answer whose payload is a list of BookClassBean entries, with status and message
 * beside it; no setters are declared, so other classes can only read the three values.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * A list or tree of BookClassBean entries.
 */
public class BooksBean {

    private int status;
    private String message;
    private List<BookClassBean> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BookClassBean> getDatas() {
        return datas;
    }
}
