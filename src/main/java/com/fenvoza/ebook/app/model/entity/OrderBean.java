/*
 * Holds one order's identifiers, status text, goods, payment and delivery details and linked book,
 * with every value a String apart from the int status. Because status and message sit beside the
 * order fields, the same shape works both as a list element and as a standalone answer. All values
 * are readable only through getters.
 */
package com.fenvoza.ebook.app.model.entity;

/**
 * An order: a row of the order list and the answer to the order detail command.
 */
public class OrderBean {

    /**
     * This int is separate from statusname and orderstatus, which are Strings about the order
     * itself, so the three cannot be used interchangeably.
     */
    private int status;
    private String message;
    /**
     * orderid and orderno are distinct values, and neither is derived from the other here.
     */
    private String orderid;
    private String orderno;
    private String statusname;
    private String orderstatus;
    private String logofile;
    private String bookcode;
    private String goodsname;
    /**
     * The amount is a String, so any arithmetic or currency formatting must parse it first and
     * must handle null.
     */
    private String orderamount;
    private String goodsid;
    private String productsn;
    private String goodstype;
    private String addtime;
    private String paymentname;
    private String obtainway;
    private String goodsspec;
    private String bookid;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getStatusname() {
        return statusname;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getLogofile() {
        return logofile;
    }

    public String getBookcode() {
        return bookcode;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getOrderamount() {
        return orderamount;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getProductsn() {
        return productsn;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPaymentname() {
        return paymentname;
    }

    public String getObtainway() {
        return obtainway;
    }

    public String getGoodsspec() {
        return goodsspec;
    }

    public String getBookid() {
        return bookid;
    }
}
