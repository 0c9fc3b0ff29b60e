/*
 * Wraps a status code, a message and a list of article entries. Each entry gives an id, a title, a
 * publish date and a logo file, all as Strings readable only through getters.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * One page of articles in a service info catalogue.
 */
public class ServiceInfoBean {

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
        private String title;
        private String publishdate;
        /**
         * The logo value is stored exactly as received, with no path or URL handling here.
         */
        private String logofile;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public String getLogofile() {
            return logofile;
        }
    }
}
