package com.fenvoza.ebook.app.model.entity;

/**
 * Answer to saving the reading position: only a status and a message.
 */
public class ReadPositionSaveBean {

    /**
     * An int, so a bean that was never filled reads as 0.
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
