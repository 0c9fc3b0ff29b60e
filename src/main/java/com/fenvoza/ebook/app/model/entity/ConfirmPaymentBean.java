/*
 * Wraps a status, a message and one DatasBean holding the product name, the three amounts and the
 * product, goods and renew-product ids needed to confirm an order.
 */
package com.fenvoza.ebook.app.model.entity;

/**
 * The order summary shown before payment.
 */
public class ConfirmPaymentBean {

    private int status;
    private String message;
    private DatasBean datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String productName;
        /**
         * The goods, discount and order amounts are Strings, so they must be parsed before any
         * arithmetic on them.
         */
        private String goodsAmount;
        private String discountPrice;
        private String orderAmount;
        /**
         * The three ids are ints, so an id that is never set reads as 0, not as null.
         */
        private int productID;
        private int goodsID;
        private int renewProductID;

        public String getProductName() {
            return productName;
        }

        public String getGoodsAmount() {
            return goodsAmount;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public int getProductID() {
            return productID;
        }

        public int getGoodsID() {
            return goodsID;
        }

        public int getRenewProductID() {
            return renewProductID;
        }
    }
}
