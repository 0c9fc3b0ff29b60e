package com.fenvoza.ebook.app.module.download.presenter;

/**
 * Answer to the update check: the comma-separated ids of the books to update.
 */
public class DownLoadUpdateBean {

    private int status;
    private String message;
    /**
     * ids is one comma-separated string, not a list, so it must be split before use.
     */
    private String ids;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getIds() {
        return ids;
    }
}
