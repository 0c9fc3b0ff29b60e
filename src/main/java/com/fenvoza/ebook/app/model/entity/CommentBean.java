/*
 * Serves both as one comment record and as the reply envelope, so status and message sit beside
 * the comment fields in one flat object, and only getters are declared.
 */
package com.fenvoza.ebook.app.model.entity;

/**
 * A comment of the user, also the answer to the comment detail and delete commands.
 */
public class CommentBean {

    private int status;
    private String message;
    private String id;
    private String bookid;
    private String bookcode;
    private String booktitle;
    private String title;
    private String content;
    /**
     * publishtime and addtime are Strings, so any ordering or comparison by date needs parsing
     * first; abolish is a String as well, not a boolean.
     */
    private String publishtime;
    private String addtime;
    private String abolish;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getBookid() {
        return bookid;
    }

    public String getBookcode() {
        return bookcode;
    }

    public String getBooktitle() {
        return booktitle;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAbolish() {
        return abolish;
    }
}
