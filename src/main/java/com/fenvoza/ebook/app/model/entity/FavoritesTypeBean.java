package com.fenvoza.ebook.app.model.entity;

/**
 * Answer to adding a favourites folder: only a status and a message.
 */
public class FavoritesTypeBean {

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
