/*
 * Holds a status code and message plus one article's title, author, publish date, body text and
 * logo file. All of these are read-only through getters.
 */
package com.fenvoza.ebook.app.model.entity;

/**
 * One article: title, author, date, HTML body and logo.
 */
public class NewsDetailBean {

    private int status;
    private String message;
    private String title;
    private String author;
    private String publishdate;
    /**
     * The whole body is held as one string, and no formatting or sanitising is done here.
     */
    private String bodytext;
    private String logofile;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getBodytext() {
        return bodytext;
    }

    public String getLogofile() {
        return logofile;
    }
}
