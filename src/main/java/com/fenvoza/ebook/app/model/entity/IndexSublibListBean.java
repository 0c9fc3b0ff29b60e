/*
 * Wraps a status code, a message and a list of DatasBean entries. The nested DatasBean declares no
 * members, so no entry carries readable data.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The sub-libraries of the home page.
 */
public class IndexSublibListBean {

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

    }
}
