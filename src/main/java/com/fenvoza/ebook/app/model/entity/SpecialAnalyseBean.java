/*
 * Wraps a status code, a message and a list of analysis entries. Each entry gives its id, title,
 * summary and cover path, plus the expert's id, logo, title and summary, all as Strings readable
 * only through getters.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * One page of expert analyses.
 */
public class SpecialAnalyseBean {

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
         * The expert details are flattened into every entry, so two analyses by the same expert
         * each carry their own copy, and nothing here keeps those copies consistent.
         */
        private String expertid;
        private String title;
        private String summary;
        private String bookcoverpath;
        private String expertlogofile;
        private String experttitle;
        private String expertsummary;

        public String getId() {
            return id;
        }

        public String getExpertid() {
            return expertid;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getBookcoverpath() {
            return bookcoverpath;
        }

        public String getExpertlogofile() {
            return expertlogofile;
        }

        public String getExperttitle() {
            return experttitle;
        }

        public String getExpertsummary() {
            return expertsummary;
        }
    }
}
