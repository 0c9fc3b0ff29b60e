/*
 * Describes one node of a tree: a name, a type, an id, an int count and a list of child nodes of
 * the same type. Walking the tree is therefore recursive and must stop when sublibs is null or
 * empty.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * A sub-library in a purchasable package, with its children.
 */
public class SublibsBean {

    private String name;
    private String sublibtype;
    private String sublibid;
    /**
     * An int, so it reads as 0 when unset rather than null.
     */
    private int count;
    private List<SublibsBean> sublibs;

    public String getName() {
        return name;
    }

    public String getSublibtype() {
        return sublibtype;
    }

    public String getSublibid() {
        return sublibid;
    }

    public int getCount() {
        return count;
    }

    public List<SublibsBean> getSublibs() {
        return sublibs;
    }
}
