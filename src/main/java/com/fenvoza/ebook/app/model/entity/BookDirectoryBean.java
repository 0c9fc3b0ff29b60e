/*
 * Read-only answer holder: a status, a message and a flat list of contents entries, each a name
 * with a level and a page number.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The table of contents of a book read online.
 */
public class BookDirectoryBean {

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

        private String name;
        /**
         * Level and page number are kept as strings, as received, and not parsed.
         */
        private String level;
        private String pagenum;

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public String getPagenum() {
            return pagenum;
        }
    }
}
