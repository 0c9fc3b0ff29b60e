/*
 * Holds a status code and message plus one analysis's title, expert logo and title, and body text,
 * together with a list of related book entries. Each book entry gives only an id, a code and a
 * title, all readable only through getters.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * One expert analysis with the books it covers.
 */
public class SpecialAnalyseDetailBean {

    private int status;
    private String message;
    private String title;
    private String expertlogofile;
    private String experttitle;
    private String bodytext;
    /**
     * Entries here carry fewer fields than book entries elsewhere, with no cover path and no
     * dates, so anything that needs those values cannot get them from this list.
     */
    private List<BookdatasBean> bookdatas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getExpertlogofile() {
        return expertlogofile;
    }

    public String getExperttitle() {
        return experttitle;
    }

    public String getBodytext() {
        return bodytext;
    }

    public List<BookdatasBean> getBookdatas() {
        return bookdatas;
    }

    public static class BookdatasBean {
        private String id;
        private String bookcode;
        private String title;

        public String getId() {
            return id;
        }

        public String getBookcode() {
            return bookcode;
        }

        public String getTitle() {
            return title;
        }
    }
}
