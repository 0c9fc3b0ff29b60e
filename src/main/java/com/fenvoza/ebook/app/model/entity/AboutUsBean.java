/*
 * Read-only holder: with no setters and no constructor arguments, its fields get values only by
 * reflection, and each getter returns its field as is.
 */
package com.fenvoza.ebook.app.model.entity;

/**
 * An article shown on the about and help screens.
 */
public class AboutUsBean {

    private int status;
    private String message;
    private String title;
    private String logofile;
    private String bodytext;
    private String summary;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getLogofile() {
        return logofile;
    }

    public String getBodytext() {
        return bodytext;
    }

    public String getSummary() {
        return summary;
    }
}
