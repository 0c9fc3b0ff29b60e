package com.fenvoza.ebook.app.model.entity;

/**
 * Answer to an SMS code request. Its status is a boolean, unlike the other answers.
 */
public class MobileMSMCodeBean {

    /**
     * A boolean, so it is false whenever it is never set.
     */
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
