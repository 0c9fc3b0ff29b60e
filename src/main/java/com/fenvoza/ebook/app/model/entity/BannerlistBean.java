/*
 * Holds one path string, read-only, with no setter.
 */
package com.fenvoza.ebook.app.model.entity;

/**
 * One carousel image.
 */
public class BannerlistBean {

    private String path;

    public String getPath() {
        return path;
    }
}
