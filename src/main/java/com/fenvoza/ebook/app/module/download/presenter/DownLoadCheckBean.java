package com.fenvoza.ebook.app.module.download.presenter;

import java.util.List;

/**
 * Answer to the download check: the books to download again, each with its end date.
 */
public class DownLoadCheckBean {

    private int status;
    private String message;
    /**
     * bookinfo is a list of entries, each pairing a book id with its end date.
     */
    private List<BookInfo> bookinfo;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BookInfo> getBookinfo() {
        return bookinfo;
    }

    public static class BookInfo {

        private String bookid;
        /**
         * enddate is kept as the server's text, unparsed.
         */
        private String enddate;

        public String getBookid() {
            return bookid;
        }

        public String getEnddate() {
            return enddate;
        }
    }
}
