/*
 * Holds a status code and a list of records whose values are all strings, with a getter and setter
 * for each field. RecommendReadBean wraps the list, and its nested DatasBean carries the values
 * for one record. Neither class checks, copies or derives anything. Each setter stores its
 * argument as given, and each getter hands back that same reference. A field that was never set
 * reads back as null, or as 0 for status.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

public class RecommendReadBean {
    private int status;
    /**
     * Starts as null, not as an empty list, until setDatas is called, so code that loops over
     * getDatas() must check for null first.
     */
    private List<DatasBean> datas;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Keeps the caller's own list rather than a copy, so later adds or removes on that list show
     * up through getDatas().
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Static nested type, so a record exists without an enclosing RecommendReadBean.
     * SearchBookListBean has a nested type with the same simple name, so imports must pick the
     * intended one.
     */
    public static class DatasBean {
        /**
         * All thirteen fields are Strings, including those named for times and dates. Any parsing
         * or format check is left to whoever reads them.
         */
        private String ID;
        private String Title;
        private String BookCode;
        private String BookCoverPath;
        private String PublishTime;
        private String ImplementationTime;
        private String Abolish;
        private String AbolishDate;
        private String AbstractCH;
        private String Keyword;
        private String readID;
        private String contentID;
        private String AbolishName;
        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }


        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * readID and contentID are separate fields, and nothing here ties either one to ID.
         */
        public String getReadID() {
            return readID;
        }

        public void setReadID(String readID) {
            this.readID = readID;
        }

        public String getContentID() {
            return contentID;
        }

        public void setContentID(String contentID) {
            this.contentID = contentID;
        }

        public String getBookCoverPath() {
            return BookCoverPath;
        }

        public void setBookCoverPath(String BookCoverPath) {
            this.BookCoverPath = BookCoverPath;
        }

        public String getBookCode() {
            return BookCode;
        }

        public void setBookCode(String BookCode) {
            this.BookCode = BookCode;
        }

        public String getImplementationTime() {
            return ImplementationTime;
        }

        public void setImplementationTime(String ImplementationTime) {
            this.ImplementationTime = ImplementationTime;
        }

        public String getAbstractCH() {
            return AbstractCH;
        }

        public void setAbstractCH(String AbstractCH) {
            this.AbstractCH = AbstractCH;
        }

        public String getKeyword() {
            return Keyword;
        }

        public void setKeyword(String Keyword) {
            this.Keyword = Keyword;
        }

        public String getAbolish() {
            return Abolish;
        }

        public void setAbolish(String Abolish) {
            this.Abolish = Abolish;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public String getAbolishDate() {
            return AbolishDate;
        }

        public void setAbolishDate(String AbolishDate) {
            this.AbolishDate = AbolishDate;
        }

        public String getAbolishName() {
            return AbolishName;
        }

        public void setAbolishName(String AbolishName) {
            this.AbolishName = AbolishName;
        }
    }
}
