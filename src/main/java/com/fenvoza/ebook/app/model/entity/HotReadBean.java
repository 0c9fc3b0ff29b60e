/*
 * Holds a three-level result: a status code and message, a list of groups that each carry a name,
 * a logo and their own book list, and for each book its identifiers, cover path, abolish value and
 * three date strings. Every field is private and has only a getter, so callers can read the values
 * but never change them.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The most read books, grouped by sub-library.
 */
public class HotReadBean {

    private int status;
    private String message;
    /**
     * When the result has no groups, this stays null rather than becoming an empty list, so
     * callers must check it before iterating.
     */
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

        private String sublibname;
        private String subliblogo;
        private List<BooklistBean> booklist;

        public String getSublibname() {
            return sublibname;
        }

        public String getSubliblogo() {
            return subliblogo;
        }

        public List<BooklistBean> getBooklist() {
            return booklist;
        }

        /**
         * Every value here is a String, including the abolish value and all three dates, so any
         * parsing, date comparison or null handling is left to the reader.
         */
        public static class BooklistBean {

            private String id;
            private String bookcode;
            private String title;
            private String bookcoverpath;
            private String abolish;
            private String publishdate;
            private String implementationtime;
            private String abolishdate;

            public String getId() {
                return id;
            }

            public String getBookcode() {
                return bookcode;
            }

            public String getTitle() {
                return title;
            }

            public String getBookcoverpath() {
                return bookcoverpath;
            }

            public String getAbolish() {
                return abolish;
            }

            public String getPublishdate() {
                return publishdate;
            }

            public String getImplementationtime() {
                return implementationtime;
            }

            public String getAbolishdate() {
                return abolishdate;
            }
        }
    }
}
