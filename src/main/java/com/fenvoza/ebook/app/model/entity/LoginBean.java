/*
 * Holds a login response: two int fields, status and otherdevicelogin, which read as 0 until set,
 * and five strings for the ticket id, display name, message, zauser and zabranch, stored and
 * returned through plain getters and setters with no validation.
 */
package com.fenvoza.ebook.app.model.entity;

public class LoginBean {

    /**
     * otherdevicelogin is an int rather than a boolean, so callers test its numeric value, and an
     * unset field reads as 0.
     */
    private int otherdevicelogin;
    private int status;
    private String ticketid;
    private String showname;
    private String zauser;
    private String message;
    private String zabranch;

    public int getOtherdevicelogin() {
        return otherdevicelogin;
    }

    public void setOtherdevicelogin(int otherdevicelogin) {
        this.otherdevicelogin = otherdevicelogin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTicketid() {
        return ticketid;
    }

    public void setTicketid(String ticketid) {
        this.ticketid = ticketid;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public String getZauser() {
        return zauser;
    }

    public void setZauser(String zauser) {
        this.zauser = zauser;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getZabranch() {
        return zabranch;
    }

    public void setZabranch(String zabranch) {
        this.zabranch = zabranch;
    }
}
