/*
 * A single DatasBean type covers several answers, so each entry exposes the union of their fields:
 * a catalogue name and alias, and a trial card's number, product, activation and end dates and
 * duration. Any field that a given answer leaves out stays null, so callers should read only the
 * fields that belong to the answer they asked for.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * Service info catalogues, trial cards or a trial application answer.
 */
public class ServiceInfoAliasBean {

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

        private String name;
        private String alias;
        private String cardno;
        private String productname;
        private String activatedate;
        private String enddate;
        /**
         * The duration is a String with no unit attached here, so the caller has to interpret it.
         */
        private String tryduration;

        public String getName() {
            return name;
        }

        public String getAlias() {
            return alias;
        }

        public String getCardno() {
            return cardno;
        }

        public String getProductname() {
            return productname;
        }

        public String getActivatedate() {
            return activatedate;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getTryduration() {
            return tryduration;
        }
    }
}
