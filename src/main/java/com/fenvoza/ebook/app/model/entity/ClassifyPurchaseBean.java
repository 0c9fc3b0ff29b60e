/*
 * Wraps a status, a message and one DatasBean that describes a package: its serial number, id,
 * title, logo, summary, price and purchase flag, plus a list of sub-libraries and three lists of
 * priced options. Callers read status first and then datas, which stays null unless it is set.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * A purchasable package with its sub-libraries and purchase options.
 */
public class ClassifyPurchaseBean {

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

    /**
     * The purchase, subscription and updateservice lists share the SubscriptionBean element type,
     * so one piece of code can handle all three kinds of option alike.
     */
    public static class DatasBean {

        private String serialnum;
        private int id;
        private String title;
        private String logofile;
        private String summary;
        /**
         * The price is a double, so binary rounding applies; format it to a fixed number of
         * decimals before showing it instead of printing the raw value.
         */
        private double mktprice;
        private boolean isalreadypurchased;
        private List<SublibsBean> sublibs;
        private List<SubscriptionBean> purchase;
        private List<SubscriptionBean> subscription;
        private List<SubscriptionBean> updateservice;

        public String getSerialnum() {
            return serialnum;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogofile() {
            return logofile;
        }

        public String getSummary() {
            return summary;
        }

        public double getMktprice() {
            return mktprice;
        }

        /**
         * The getter keeps the field's own is prefix, which gives the doubled name
         * isIsalreadypurchased.
         */
        public boolean isIsalreadypurchased() {
            return isalreadypurchased;
        }

        public List<SublibsBean> getSublibs() {
            return sublibs;
        }

        public List<SubscriptionBean> getPurchase() {
            return purchase;
        }

        public List<SubscriptionBean> getSubscription() {
            return subscription;
        }

        public List<SubscriptionBean> getUpdateservice() {
            return updateservice;
        }
    }
}
