/*
 * Holds a status, a message and a list of DownloadBookDirectoryDatasBean entries; all three are
 * read-only here, since no setters are declared.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The catalogue tree of the downloaded books.
 */
public class DownloadBookDirectoryBean {

    private int status;
    private String message;
    private List<DownloadBookDirectoryDatasBean> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DownloadBookDirectoryDatasBean> getDatas() {
        return datas;
    }
}
