/*
 * Holds a search response: an int count, an int status and a list of records, where each record is
 * a set of strings with plain getters and setters. SearchBookListBean wraps the list, and its
 * nested DatasBean carries one record's values. Nothing is computed, checked or copied, and no
 * field depends on another, so any relation between them must be kept by the code that fills the
 * object. Unset fields read back as null, and count and status read back as 0.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

public class SearchBookListBean {
    /**
     * Stored apart from datas, and nothing here ties it to datas.size(). A count of 25 with a list
     * of 10 records is accepted as is, so do not use count as the loop bound over the list.
     */
    private int count;
    private int status;
    /**
     * Starts as null until setDatas is called, and setDatas keeps the caller's list itself. Check
     * for null before looping over it.
     */
    private List<DatasBean> datas;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Static nested type that shares its simple name with RecommendReadBean.DatasBean. The two are
     * unrelated classes with different fields and accessor spellings, such as getId here versus
     * getID there and getBookcode versus getBookCode, so copying from one to the other must map
     * each field by hand.
     */
    public static class DatasBean {
        /**
         * Kept as a String. If it holds numbers, ordering records with String.compareTo is
         * lexical: "9" sorts after "10" because '9' > '1'. Parse it to a number before ranking.
         */
        private String _score;
        private String id;
        private String siteid;
        private String title;
        private String isbn;
        private String issn;
        private String contenttype;
        private String addtime;
        private String modifytime;
        private String publishdate;
        private String implementationtime;
        private String abolishdate;
        /**
         * Each sort* field is set on its own, apart from its plain counterpart such as
         * publishdate. Nothing here keeps the pair in step, so a setter must be called for each
         * one.
         */
        private String sortpublishdate;
        private String sortimplementationtime;
        private String sortabolishdate;
        private String sortupdatetime;
        /**
         * Plural in name but a single String, as is branchids. Splitting it into several values is
         * left to whoever reads it.
         */
        private String sublibinnercodes;
        private String keyword;
        /**
         * One String with no length limit or trimming, and content and the two abstract fields are
         * held side by side without any link between them.
         */
        private String content;
        private String abstractch;
        private String abstracten;
        private String dyflinnercode;
        private String zyflinnercode;
        private String xyflinnercode;
        private String zbflinnercode;
        private String zxflinnercode;
        private String zylxinnercode;
        private String aandatoryprovision;
        private String bookcode;
        private String sourcetype;
        private String abolish;
        /**
         * A String here, unlike the int status of the enclosing SearchBookListBean. The two are
         * independent values, and setting one never changes the other.
         */
        private String status;
        private String bookcoverpath;
        private String branchids;
        private String sortid;
        private String isorganizbook;
        private String titlepinyin;
        /**
         * Separate from id. Nothing here requires the two to match, so pick the one the caller
         * actually uses as the key.
         */
        private String index_id;
        private String abolishname;

        /**
         * The underscore from the field name carries into the accessor names, as it does in
         * get_index_id's pair below. Renaming the field or the accessor changes that spelling for
         * any code that matches on it.
         */
        public String get_score() {
            return _score;
        }

        public void set_score(String _score) {
            this._score = _score;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSiteid() {
            return siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIsbn() {
            return isbn;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public String getIssn() {
            return issn;
        }

        public void setIssn(String issn) {
            this.issn = issn;
        }

        public String getContenttype() {
            return contenttype;
        }

        public void setContenttype(String contenttype) {
            this.contenttype = contenttype;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getModifytime() {
            return modifytime;
        }

        public void setModifytime(String modifytime) {
            this.modifytime = modifytime;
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

        public String getSortpublishdate() {
            return sortpublishdate;
        }

        public void setSortpublishdate(String sortpublishdate) {
            this.sortpublishdate = sortpublishdate;
        }

        public String getSortimplementationtime() {
            return sortimplementationtime;
        }

        public void setSortimplementationtime(String sortimplementationtime) {
            this.sortimplementationtime = sortimplementationtime;
        }

        public String getSortabolishdate() {
            return sortabolishdate;
        }

        public void setSortabolishdate(String sortabolishdate) {
            this.sortabolishdate = sortabolishdate;
        }

        public String getSortupdatetime() {
            return sortupdatetime;
        }

        public void setSortupdatetime(String sortupdatetime) {
            this.sortupdatetime = sortupdatetime;
        }

        public String getSublibinnercodes() {
            return sublibinnercodes;
        }

        public void setSublibinnercodes(String sublibinnercodes) {
            this.sublibinnercodes = sublibinnercodes;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAbstractch() {
            return abstractch;
        }

        public void setAbstractch(String abstractch) {
            this.abstractch = abstractch;
        }

        public String getAbstracten() {
            return abstracten;
        }

        public void setAbstracten(String abstracten) {
            this.abstracten = abstracten;
        }

        public String getDyflinnercode() {
            return dyflinnercode;
        }

        public void setDyflinnercode(String dyflinnercode) {
            this.dyflinnercode = dyflinnercode;
        }

        public String getZyflinnercode() {
            return zyflinnercode;
        }

        public void setZyflinnercode(String zyflinnercode) {
            this.zyflinnercode = zyflinnercode;
        }

        public String getXyflinnercode() {
            return xyflinnercode;
        }

        public void setXyflinnercode(String xyflinnercode) {
            this.xyflinnercode = xyflinnercode;
        }

        public String getZbflinnercode() {
            return zbflinnercode;
        }

        public void setZbflinnercode(String zbflinnercode) {
            this.zbflinnercode = zbflinnercode;
        }

        public String getZxflinnercode() {
            return zxflinnercode;
        }

        public void setZxflinnercode(String zxflinnercode) {
            this.zxflinnercode = zxflinnercode;
        }

        public String getZylxinnercode() {
            return zylxinnercode;
        }

        public void setZylxinnercode(String zylxinnercode) {
            this.zylxinnercode = zylxinnercode;
        }

        public String getAandatoryprovision() {
            return aandatoryprovision;
        }

        public void setAandatoryprovision(String aandatoryprovision) {
            this.aandatoryprovision = aandatoryprovision;
        }

        public String getBookcode() {
            return bookcode;
        }

        public void setBookcode(String bookcode) {
            this.bookcode = bookcode;
        }

        public String getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(String sourcetype) {
            this.sourcetype = sourcetype;
        }

        public String getAbolish() {
            return abolish;
        }

        public void setAbolish(String abolish) {
            this.abolish = abolish;
        }

        /**
         * Returns this record's String status, not the response-level int returned by
         * SearchBookListBean.getStatus().
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBookcoverpath() {
            return bookcoverpath;
        }

        public void setBookcoverpath(String bookcoverpath) {
            this.bookcoverpath = bookcoverpath;
        }

        public String getBranchids() {
            return branchids;
        }

        public void setBranchids(String branchids) {
            this.branchids = branchids;
        }

        public String getSortid() {
            return sortid;
        }

        public void setSortid(String sortid) {
            this.sortid = sortid;
        }

        public String getIsorganizbook() {
            return isorganizbook;
        }

        public void setIsorganizbook(String isorganizbook) {
            this.isorganizbook = isorganizbook;
        }

        public String getTitlepinyin() {
            return titlepinyin;
        }

        public void setTitlepinyin(String titlepinyin) {
            this.titlepinyin = titlepinyin;
        }

        public String getIndex_id() {
            return index_id;
        }

        public void setIndex_id(String index_id) {
            this.index_id = index_id;
        }

        public String getAbolishname() {
            return abolishname;
        }

        /**
         * Stores the argument as given, whether it is null, empty or padded. No defaulting happens
         * here, so callers that display it must handle those cases themselves.
         */
        public void setAbolishname(String abolishname) {
            this.abolishname = abolishname;
        }
    }
}
