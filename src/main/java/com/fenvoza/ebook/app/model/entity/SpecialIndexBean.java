/*
 * Holds a status code and message plus a topic's name, logo and memo, and two lists of
 * BookClassBean entries: the newest books and the other topics. All of these are readable only
 * through getters.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * A topic with its newest books and the other topics.
 */
public class SpecialIndexBean {

    private int status;
    private String message;
    private String name;
    private String logo1;
    private String memo;
    private List<BookClassBean> newbooklist;
    /**
     * This list reuses BookClassBean as its element type, so topic entries and book entries share
     * one shape.
     */
    private List<BookClassBean> otherspeciallist;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getLogo1() {
        return logo1;
    }

    public String getMemo() {
        return memo;
    }

    public List<BookClassBean> getNewbooklist() {
        return newbooklist;
    }

    public List<BookClassBean> getOtherspeciallist() {
        return otherspeciallist;
    }
}
