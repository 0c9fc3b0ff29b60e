package com.fenvoza.ebook.app.model.entity;

/**
 * Answer to a registration: only a status and a message.
 */
public class RegisterBean {

    /**
     * Unlike MobileMSMCodeBean, this status is an int, so check it against a number, not true or
     * false.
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
