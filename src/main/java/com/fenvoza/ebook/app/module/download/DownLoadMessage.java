/*
 * Holds the mutable state of one download, keyed by its url: a status code, the file size, the
 * bytes downloaded so far, a length and a message. Each has a plain setter, and all but length
 * have a getter. The setters store values as given, with no range or status check.
 */
package com.fenvoza.ebook.app.module.download;

/**
 * The latest state of one download, as the downloads list shows it. Status: 0 waiting,
 * 1 downloading, 2 finished, 3 started, 4 paused, 5 error.
 */
public class DownLoadMessage {
    private String url;
    private int status;
    /**
     * fileSize and downloadedSize are int, so each can hold at most 2147483647 bytes.
     */
    private int fileSize;
    private int downloadedSize;
    private int length;
    private String message;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(int downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
