/*
 * Describes one filter entry that may carry its own sub-items in list. Only the status fields have
 * setters, so selection is the one value code outside the class can change, while names, items,
 * values and codes stay as they were filled.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * A filter group or a filter item. Its status is "1" when the item is selected.
 */
public class ChoiceListBean {

    private String id;
    private String name;
    private String itemname;
    private String item;
    private String itemvalue;
    private String value;
    private String code;
    /**
     * Selection is held as a String rather than a boolean, so it must be compared by text with
     * equals, not by reference with ==, and an unset status is null.
     */
    private String status;
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getItemname() {
        return itemname;
    }

    public String getItem() {
        return item;
    }

    public String getItemvalue() {
        return itemvalue;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Nested sub-item of list. It repeats the outer name, itemname, item, value and status, but
     * has no id, itemvalue, code or further list, so it cannot nest deeper. Its own setStatus lets
     * each sub-item be selected apart from its group.
     */
    public static class ListBean {

        private String name;
        private String itemname;
        private String item;
        private String value;
        private String status;

        public String getName() {
            return name;
        }

        public String getItemname() {
            return itemname;
        }

        public String getItem() {
            return item;
        }

        public String getValue() {
            return value;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
