/*
 * Represents one purchase option: an int selection flag, a product serial and a list of spec
 * entries, each holding a single spec value. The selection flag is the only value with a setter,
 * so it can change locally after the object is built.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * A purchase option. isChecked is 1 for the selected option.
 */
public class SubscriptionBean {

    /**
     * Setting this to 1 on one option does not reset the others, so keeping a single selected
     * option is up to the caller.
     */
    private int isChecked;
    private String productsn;
    private List<SpecBean> spec;

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public String getProductsn() {
        return productsn;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public static class SpecBean {

        private String specvalue;

        public String getSpecvalue() {
            return specvalue;
        }
    }
}
