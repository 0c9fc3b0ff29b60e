/*
 * Wraps a status code, a message and a list of payment entries, each with an id, a name and a
 * code. The only value that can change after creation is the check flag, which the UI uses to mark
 * which entry is selected.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The payment methods. check is a local selection flag.
 */
public class PaymentListBean {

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

        private String id;
        private String name;
        private String code;
        /**
         * Defaults to false. setCheck changes only this entry, so keeping a single selection
         * across the list is the caller's job.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
