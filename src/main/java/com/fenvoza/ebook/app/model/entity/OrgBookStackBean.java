/*
 * Holds a book list response with a page total: pagetotal and status as ints, a message,
 * BookListBean entries in datas and FilterResBean filter choices in choicelist, all kept through
 * plain getters and setters.
 */
package com.fenvoza.ebook.app.model.entity;

import com.fenvoza.ebook.app.adapter.FilterResBean;

import java.util.List;

public class OrgBookStackBean {

    /**
     * pagetotal is a primitive int, so a response that never sets it reports 0 pages rather than
     * null.
     */
    private int pagetotal;
    private int status;
    private String message;
    private List<BookListBean> datas;
    private List<FilterResBean> choicelist;

    public int getPagetotal() {
        return pagetotal;
    }

    public void setPagetotal(int pagetotal) {
        this.pagetotal = pagetotal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BookListBean> getDatas() {
        return datas;
    }

    public void setDatas(List<BookListBean> datas) {
        this.datas = datas;
    }

    public List<FilterResBean> getChoicelist() {
        return choicelist;
    }

    public void setChoicelist(List<FilterResBean> choicelist) {
        this.choicelist = choicelist;
    }

}
