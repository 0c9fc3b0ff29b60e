package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * One page of search results, with the filter groups of an advanced search.
 */
public class SearchDetailBean {

    private int status;
    private String message;
    private List<BookClassBean> datas;
    /**
     * Filled for advanced searches. Otherwise it may be null even when datas has rows.
     */
    private List<ChoiceListBean> choicelist;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BookClassBean> getDatas() {
        return datas;
    }

    public List<ChoiceListBean> getChoicelist() {
        return choicelist;
    }
}
