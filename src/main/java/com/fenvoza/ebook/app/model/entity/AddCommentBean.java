package com.fenvoza.ebook.app.model.entity;

/**
 * Answer to adding a book comment: only a status and a message.
 */
public class AddCommentBean {

    /**
     * Fields take their JSON keys' names; renaming one leaves it unset.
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
