package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * One page of the orders of the user.
 */
public class MyOrderListBean {

    private int status;
    private String message;
    /**
     * Rows use the shared OrderBean. Each row also carries status and message fields, which matter
     * only for the detail answer.
     */
    private List<OrderBean> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OrderBean> getDatas() {
        return datas;
    }
}
