/*
 * Holds a status, a message and a list of bookmark entries, each an id, a page number, a title and
 * an add time, all kept as Strings.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The bookmarks of a book.
 */
public class EbookReadingBookMarkListBean {

    private int status;
    private String message;
    private List<DatasBean> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String id;
        /**
         * The page number is a String, so it must be parsed to an int before it can be used to
         * jump to a page.
         */
        private String pageno;
        private String title;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getPageno() {
            return pageno;
        }

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
