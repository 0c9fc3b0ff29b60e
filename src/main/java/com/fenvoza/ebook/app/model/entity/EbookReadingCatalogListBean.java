package com.fenvoza.ebook.app.model.entity;

/**
 * Answer to a reading catalogue request: only a status and a message.
 */
public class EbookReadingCatalogListBean {

    /**
     * Reads 0 until filled, because nothing in this class assigns it.
     */
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
