package com.fenvoza.ebook.app.model.entity;

/**
 * Plain answer shared by many commands: only a status and a message.
 */
public class FavoritesAddBean {

    /**
     * Reused by many commands, so its two fields must stay generic.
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
