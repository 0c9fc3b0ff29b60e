/*
 * Wraps a status code, a message and a list of recommended book entries. Each entry gives an id, a
 * code, a title, publish and implementation times and abolish values, all as Strings readable only
 * through getters.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * One page of recommended books.
 */
public class RecommendReadListBean {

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
         * This field is named publishtime, whereas NewsBean and HotReadBean use publishdate for
         * the same kind of value, so code that copies between these types must map the names by
         * hand.
         */
        private String publishtime;
        private String implementationtime;
        /**
         * abolish and abolishdate are independent Strings, and nothing here keeps them consistent
         * with each other.
         */
        private String abolish;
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

        public String getPublishtime() {
            return publishtime;
        }

        public String getImplementationtime() {
            return implementationtime;
        }

        public String getAbolish() {
            return abolish;
        }

        public String getAbolishdate() {
            return abolishdate;
        }
    }
}
