package com.fenvoza.ebook.app.adapter;

import com.fenvoza.ebook.app.model.entity.ChoiceListBean;

import java.util.List;

/**
 * A filter group: its name and its items.
 */
public class FilterResBean {

    /**
     * There is no setter or constructor here, so both fields start null.
     */
    private String name;
    private List<ChoiceListBean> list;

    public String getName() {
        return name;
    }

    public List<ChoiceListBean> getList() {
        return list;
    }
}
