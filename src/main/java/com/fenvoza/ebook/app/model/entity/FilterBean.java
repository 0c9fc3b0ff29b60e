/*
 * Holds a status, a message and a list of ChoiceListBean filter groups; with no setters, no code
 * outside the class can replace the list reference.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The filter groups of a keyword search.
 */
public class FilterBean {

    private int status;
    private String message;
    private List<ChoiceListBean> choicelist;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ChoiceListBean> getChoicelist() {
        return choicelist;
    }
}
