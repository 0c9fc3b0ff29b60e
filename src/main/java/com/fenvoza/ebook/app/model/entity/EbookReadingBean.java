package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The pages of a book read online, the last read page and the page count.
 */
public class EbookReadingBean {

    private int status;
    private String message;
    /**
     * position and count read 0 when absent, so page 0 can't be told apart from a missing last
     * read page.
     */
    private int position;
    private int count;
    /**
     * Null until filled. Nothing here keeps its size equal to count.
     */
    private List<DatasBean> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
