/*
 * Holds a list response: an int status and a message, a list of DatasBean records, a two-level
 * date tree of DatelistBean groups that each hold MonthlistBean months, and a list of
 * ChoicelistBean filter groups. Only MonthlistBean implements Parcelable, so month entries can be
 * written into an Android Parcel and rebuilt, while the other types here cannot. Apart from the
 * top-level int status, every value in the nested types, counts and dates included, is stored as a
 * String and returned unchanged.
 */
package com.fenvoza.ebook.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LatestAtlasBean {

    private String message;
    /**
     * status is a primitive int, so it reads as 0 until set, unlike the String status inside each
     * DatasBean record.
     */
    private int status;
    private List<DatasBean> datas;
    /**
     * datelist is declared as ArrayList rather than List, so setDatelist accepts only an ArrayList
     * and getDatelist returns that concrete type to callers.
     */
    private ArrayList<DatelistBean> datelist;
    /**
     * choicelist here uses the nested ChoicelistBean type, whereas the other response beans in
     * this package hold FilterResBean choices.
     */
    private List<ChoicelistBean> choicelist;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public ArrayList<DatelistBean> getDatelist() {
        return datelist;
    }

    public void setDatelist(ArrayList<DatelistBean> datelist) {
        this.datelist = datelist;
    }

    public List<ChoicelistBean> getChoicelist() {
        return choicelist;
    }

    public void setChoicelist(List<ChoicelistBean> choicelist) {
        this.choicelist = choicelist;
    }

    /**
     * One record; every field is a String, including status, which is independent of the outer int
     * status, and the score, so no numeric or date conversion happens here and callers parse what
     * they need.
     */
    public static class DatasBean {

        /**
         * _score and index_id keep their underscores, so their accessors are get_score/set_score
         * and getIndex_id/setIndex_id rather than plain camel case.
         */
        private String _score;
        private String aandatoryprovision;
        private String abolish;

        private String abolishdate;
        private String abolishname;
        private String abstractch;

        private String abstracten;
        /**
         * addtime and modifytime are plain text like the other dates, so ordering records by them
         * needs parsing by the caller.
         */
        private String addtime;
        private String bookcode;
        private String bookcoverpath;
        private String branchids;

        private String contenttype;
        /**
         * The several innercode fields are returned exactly as set; no splitting or lookup of the
         * codes is done in this class.
         */
        private String dyflinnercode;
        private String id;
        private String implementationtime;
        private String index_id;

        /**
         * isbn and issn are held as two separate strings, and either may be null when a record
         * carries only one of them.
         */
        private String isbn;
        private String isorganizbook;
        private String issn;
        private String keyword;
        private String modifytime;

        private String organization;
        private String publishdate;
        private String siteid;//资源分组
        private String sortabolishdate;
        private String sortid;

        /**
         * The sort-prefixed dates are stored beside the display dates (publishdate,
         * implementationtime, abolishdate) and nothing here keeps the two sets in step, so
         * updating one does not change the other.
         */
        private String sortimplementationtime;
        private String sortpublishdate;
        private String sortupdatetime;
        private String sourcetype;
        /**
         * This String status belongs to a single record and is separate from the response-level
         * int status.
         */
        private String status;

        private String sublibinnercodes;
        private String title;
        private String titlepinyin;
        private String xyflinnercode;
        private String zbflinnercode;

        private String zxflinnercode;
        private String zylxinnercode;
        private String zyflinnercode;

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

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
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

        public void setAbolishname(String abolishname) {
            this.abolishname = abolishname;
        }
    }

    /**
     * One top-level date group: a key and value pair plus the months under it; monthlist is again
     * a concrete ArrayList, matching its setter and getter types.
     */
    public static class DatelistBean {

        private String key;
        private String value;
        private ArrayList<MonthlistBean> monthlist;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public ArrayList<MonthlistBean> getMonthlist() {
            return monthlist;
        }

        public void setMonthlist(ArrayList<MonthlistBean> monthlist) {
            this.monthlist = monthlist;
        }

        /**
         * A month entry that implements Parcelable; its parcel form holds only key and value, so
         * isChecked is not carried across a Parcel and reads as null on the rebuilt object.
         */
        public static class MonthlistBean implements Parcelable {
            //是否是选中的月
            private String isChecked;
            private String key;
            private String value;

            public String getIsChecked() {
                return isChecked;
            }

            public void setIsChecked(String isChecked) {
                this.isChecked = isChecked;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public int describeContents() {
                // Returning 0 declares that the parceled contents include no special objects such
                // as file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order is key then value; the Parcel constructor reads in the same order,
                // and changing one side alone would swap the two strings on the rebuilt object.
                dest.writeString(this.key);
                dest.writeString(this.value);
            }

            /**
             * Declaring the Parcel constructor removes the implicit no-argument one, so this
             * explicit empty constructor is what lets callers create a month with new and fill it
             * through setters.
             */
            public MonthlistBean() {
            }

            /**
             * Rebuilds a month from a Parcel produced by writeToParcel, reading key then value;
             * isChecked keeps its default of null.
             */
            protected MonthlistBean(Parcel in) {
                this.key = in.readString();
                this.value = in.readString();
            }

            /**
             * Android looks up this public static field by the name CREATOR when it recreates
             * MonthlistBean objects from a Parcel; renaming or removing it breaks unparceling.
             */
            public static final Parcelable.Creator<MonthlistBean> CREATOR = new Parcelable.Creator<MonthlistBean>() {
                @Override
                public MonthlistBean createFromParcel(Parcel source) {
                    // Delegates to the protected Parcel constructor, so the read order lives in
                    // one place.
                    return new MonthlistBean(source);
                }

                @Override
                public MonthlistBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null, for the
                    // framework to fill.
                    return new MonthlistBean[size];
                }
            };
        }
    }

    /**
     * One named filter group with a _Status string and a list of choice entries; the accessors
     * keep the underscore as get_Status and set_Status.
     */
    public static class ChoicelistBean {

        private String _Status;
        private String name;
        private List<ChoiceListBean> list;

        public String get_Status() {
            return _Status;
        }

        public void set_Status(String _Status) {
            this._Status = _Status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChoiceListBean> getList() {
            return list;
        }

        public void setList(List<ChoiceListBean> list) {
            this.list = list;
        }

        /**
         * A single choice with name, code and count; count is a String, so a caller that needs a
         * number must parse it and handle null or non-numeric text itself.
         */
        public static class ListBean {

            private String name;
            private String code;
            private String count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }


}
