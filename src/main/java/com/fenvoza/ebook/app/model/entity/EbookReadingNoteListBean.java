/*
 * Holds a status, a message and a list of note entries, each an id, a page number, the note text
 * and an add time, all kept as Strings.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The notes of a book.
 */
public class EbookReadingNoteListBean {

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
         * jump to the noted page.
         */
        private String pageno;
        private String content;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getPageno() {
            return pageno;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
