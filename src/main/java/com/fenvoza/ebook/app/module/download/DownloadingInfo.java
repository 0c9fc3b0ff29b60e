package com.fenvoza.ebook.app.module.download;

/**
 * Sizes of one running download: the whole file and what arrived so far in this run.
 */
public class DownloadingInfo {
    /**
     * Both sizes are byte counts within int range, as the download sizes are.
     */
    private int fileSize;
    private int secondSize;

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getSecondSize() {
        return secondSize;
    }

    public void setSecondSize(int secondSize) {
        this.secondSize = secondSize;
    }
}
