/*
 * The same DatasBean serves both kinds of entry, with folder fields (id, favoritename) and item
 * fields (favoritetypeid and the book fields) side by side. id, favoritename and favoritetypeid
 * are read-only, while the book fields and dates have setters, so code can fill or change them
 * after construction. A checked flag, kept apart from the data fields, lets each entry be
 * selected.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * Favourites folders or favourite items. isChecked is a local selection flag.
 */
public class FavoritesTypeListBean {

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
        private String favoritename;
        /**
         * The folder id an item belongs to, kept as a String like every other id in this class.
         */
        private String favoritetypeid;
        private String bookid;
        private String bookcode;
        private String title;
        private String abolish;
        private String publishdate;
        private String implementationtime;
        private String abolishdate;
        private String addtime;
        /**
         * Public and also exposed through isChecked and setChecked, so it can be read or written
         * either way; it starts false.
         */
        public boolean isChecked;

        public String getId() {
            return id;
        }

        public String getFavoritename() {
            return favoritename;
        }

        public String getFavoritetypeid() {
            return favoritetypeid;
        }

        public String getBookid() {
            return bookid;
        }

        /**
         * One of the setters on the book fields, which allow an entry to be filled or altered
         * after it is built.
         */
        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public String getBookcode() {
            return bookcode;
        }

        public void setBookcode(String bookcode) {
            this.bookcode = bookcode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAbolish() {
            return abolish;
        }

        public void setAbolish(String abolish) {
            this.abolish = abolish;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }

        public String getImplementationtime() {
            return implementationtime;
        }

        public void setImplementationtime(String implementationtime) {
            this.implementationtime = implementationtime;
        }

        public String getAbolishdate() {
            return abolishdate;
        }

        public void setAbolishdate(String abolishdate) {
            this.abolishdate = abolishdate;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * The parameter name shadows the field, so this.isChecked is needed to write the field
         * rather than the parameter.
         */
        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }
}
