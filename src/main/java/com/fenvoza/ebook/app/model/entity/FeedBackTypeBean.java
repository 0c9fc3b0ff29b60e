/*
 * Holds a status, a message and a list of name and code pairs. Each entry also carries a checked
 * flag with a setter, while name and code are read-only.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * A list of named codes (feedback types, districts). checked is a local flag.
 */
public class FeedBackTypeBean {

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
        private String code;
        /**
         * Reads as false until setChecked is called; it has the only setter in the class, so
         * selection is the one value other code changes.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
