/*
 * Holds one sub-library entry: its book count and name as text, its id, and a check flag read by
 * isCheck and set by setCheck.
 */
package com.fenvoza.ebook.app.model.entity;

public class BookStackClassifyBean {

    private String booknum;
    private String sublibname;
    private String sublibid;
    /**
     * Starts false on every new instance.
     */
    private boolean check;

    public String getBooknum() {
        return booknum;
    }

    public void setBooknum(String booknum) {
        this.booknum = booknum;
    }

    public String getSublibname() {
        return sublibname;
    }

    public void setSublibname(String sublibname) {
        this.sublibname = sublibname;
    }

    public String getSublibid() {
        return sublibid;
    }

    public void setSublibid(String sublibid) {
        this.sublibid = sublibid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
