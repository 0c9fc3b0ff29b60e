package com.fenvoza.ebook.app.model.entity;

/**
 * Answer to the personal book stack request: only a status and a message.
 */
public class PerBookStatckBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
