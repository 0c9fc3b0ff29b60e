/*
 * Holds a status, a message and one page of hits, each pairing a page number with the matched
 * content text, both as Strings.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * One page of in-book search hits.
 */
public class EbookReadingSearchListBean {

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

        /**
         * Parse pageno to an int before jumping to the page of the hit.
         */
        private String pageno;
        private String content;

        public String getPageno() {
            return pageno;
        }

        public String getContent() {
            return content;
        }
    }
}
