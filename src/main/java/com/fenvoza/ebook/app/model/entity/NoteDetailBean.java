/*
 * Holds a status code and message plus one note's page number, add time and content, together with
 * its book's cover path, title, code and id. All of these are plain Strings readable only through
 * getters.
 */
package com.fenvoza.ebook.app.model.entity;

/**
 * One note of the user with its book.
 */
public class NoteDetailBean {

    private int status;
    private String message;
    /**
     * The page number and add time are stored as unparsed Strings, so converting them is up to the
     * caller.
     */
    private String pageno;
    private String addtime;
    private String content;
    private String bookcoverpath;
    private String title;
    private String bookcode;
    /**
     * bookid and bookcode are separate fields, and nothing here computes one from the other.
     */
    private String bookid;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPageno() {
        return pageno;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public String getBookcoverpath() {
        return bookcoverpath;
    }

    public String getTitle() {
        return title;
    }

    public String getBookcode() {
        return bookcode;
    }

    public String getBookid() {
        return bookid;
    }
}
