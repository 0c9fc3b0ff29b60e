/*
 * Holds a status code, a message and a list of entries, each giving a book's id, code, title, note
 * count and abolish value as Strings. Callers can only read these values through getters.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * One page of the books the user has notes in.
 */
public class MyNoteAllListBean {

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
        private String bookcode;
        private String title;
        /**
         * The note count is stored as a String, not a number, so converting it is up to the
         * caller, who must also cope with null or non-numeric text.
         */
        private String notecount;
        private String abolish;

        public String getId() {
            return id;
        }

        public String getBookcode() {
            return bookcode;
        }

        public String getTitle() {
            return title;
        }

        public String getNotecount() {
            return notecount;
        }

        public String getAbolish() {
            return abolish;
        }
    }
}
