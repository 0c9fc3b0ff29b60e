/*
 * Carries a server reply for one order: a status and message, the order number and id, a pay
 * message, and the strings appid, partnerid, prepayid, noncestr, timestamp, packageX and sign.
 * Every field is private and has only a getter, so values can be set only by reflection, such as a
 * JSON parser.
 */
package com.fenvoza.ebook.app.model.entity;

/**
 * A generated order with the values the Alipay and WeChat SDKs need. Its status is a String.
 */
public class WechatPayBean {

    /**
     * Unlike the int status in UserInfoDropDownBean, this status must be compared as a string.
     */
    private String status;
    private String message;
    private String orderno;
    private String orderid;
    private String paymessage;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageX;
    private String sign;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPaymessage() {
        return paymessage;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
