/*
 * Holds one node of a book directory tree as a flat set of mostly string fields plus two nested
 * lists of the same type, datas and childdata, so a node can carry whole subtrees. Instances are
 * filled through setters and passed between Android components as a Parcelable. writeToParcel
 * writes a fixed subset of fields in one order, and the Parcel constructor reads them back in that
 * same order, recursing through the nested lists. Only that subset survives a parcel round trip.
 * Every other field, including the isCheck flag, comes back null or false on the receiving side.
 */
package com.fenvoza.ebook.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍下载信息对象
 */
public class DownloadBookDirectoryDatasBean implements Parcelable {
    /**
     * Identifier, written first to the parcel. Every scalar field here except level and isCheck is
     * a String, so count-like or flag-like values such as booknum or isleaf are kept as text and
     * never parsed or checked in this class.
     */
    private String id;
    private String name;
    private String alias;
    private String parentid;
    private int level;
    private String isleaf;
    private String innercode;
    private String sublibtype;
    private String logo1;
    private String aandatoryprovision;
    private String abstractch;
    private String abstracten;
    private String abolish;
    private String abolishclass;
    private String abolishdate;
    private String abolishname;
    private String addtime;
    private String bookcode;
    private String bookcoverpath;
    private String bookids;
    private String booknum;
    private String bookid;
    private String contentcount;
    private String contenttype;
    private String content;
    /**
     * Nested nodes of the same type. The list is written with writeList, so each element is
     * parceled in turn through its own writeToParcel. This lets a tree of any depth travel in one
     * parcel.
     */
    private List<DownloadBookDirectoryDatasBean> datas;
    /**
     * Second nested list, parceled right after datas. On read, both lists are rebuilt into fresh
     * ArrayLists, so after unparceling neither list is null, and a null list on the sending side
     * arrives as an empty one.
     */
    private List<DownloadBookDirectoryDatasBean> childdata;
    private String isbn;
    private String issn;
    private String implementationtime;
    private String modifytime;
    private String publishdate;
    private String sublibid;
    private String sublibname;
    private String sublibinnercodes;
    private String sourcetype;
    private String status;
    private String sortpublishdate;
    private String sortimplementationtime;
    private String sortabolishdate;
    private String sortupdatetime;
    private String title;
    private String titlebookcode;
    private String keyword;
    private String dyflinnercode;
    private String zbflinnercode;
    private String xyflinnercode;
    private String zyflinnercode;
    private String zxflinnercode;
    private String zylxinnercode;
    private String branchids;
    private String sortid;
    private String isorganizbook;
    private String titlepinyin;
    private String organization;
    private String index;
    /**
     * Not written to the parcel, so it resets to false on the receiving side, just as every other
     * unparceled field arrives as null.
     */
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getIsleaf() {
        return isleaf;
    }

    public void setIsleaf(String isleaf) {
        this.isleaf = isleaf;
    }

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public String getSublibtype() {
        return sublibtype;
    }

    public void setSublibtype(String sublibtype) {
        this.sublibtype = sublibtype;
    }

    public String getLogo1() {
        return logo1;
    }

    public void setLogo1(String logo1) {
        this.logo1 = logo1;
    }

    public String getBookids() {
        return bookids;
    }

    public void setBookids(String bookids) {
        this.bookids = bookids;
    }

    public String getBooknum() {
        return booknum;
    }

    public void setBooknum(String booknum) {
        this.booknum = booknum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentcount() {
        return contentcount;
    }

    public void setContentcount(String contentcount) {
        this.contentcount = contentcount;
    }

    public String getSublibname() {
        return sublibname;
    }

    public void setSublibname(String sublibname) {
        this.sublibname = sublibname;
    }

    public String getSublibid() {
        return sublibid;
    }

    public void setSublibid(String sublibid) {
        this.sublibid = sublibid;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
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

    /**
     * Reports the local isCheck flag. Because the flag is not parceled, a copy received from
     * another component reads false here until setCheck is called on it.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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

    public String getTitlebookcode() {
        return titlebookcode;
    }

    public void setTitlebookcode(String titlebookcode) {
        this.titlebookcode = titlebookcode;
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

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getAbolishname() {
        return abolishname;
    }

    public void setAbolishname(String abolishname) {
        this.abolishname = abolishname;
    }

    public String getAbolishclass() {
        return abolishclass;
    }

    public void setAbolishclass(String abolishclass) {
        this.abolishclass = abolishclass;
    }

    public List<DownloadBookDirectoryDatasBean> getDatas() {
        return datas;
    }

    /**
     * Stores the caller's list reference as is, so edits to that list after this call show through
     * getDatas and are parceled with this node.
     */
    public void setDatas(List<DownloadBookDirectoryDatasBean> datas) {
        this.datas = datas;
    }

    public List<DownloadBookDirectoryDatasBean> getChilddata() {
        return childdata;
    }

    /**
     * Stores the reference directly, like setDatas; no copy is taken.
     */
    public void setChilddata(List<DownloadBookDirectoryDatasBean> childdata) {
        this.childdata = childdata;
    }

    /**
     * Returns the same CREATOR instance that the Android parcel machinery finds through the public
     * static field below.
     */
    public static Creator<DownloadBookDirectoryDatasBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * The Parcelable contract needs this public static field: the Android parcel machinery reads
     * it to rebuild single instances and arrays of them.
     */
    public static final Creator<DownloadBookDirectoryDatasBean> CREATOR = new Creator<DownloadBookDirectoryDatasBean>() {
        @Override
        public DownloadBookDirectoryDatasBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads fields in writeToParcel's
            // order.
            return new DownloadBookDirectoryDatasBean(source);
        }

        @Override
        public DownloadBookDirectoryDatasBean[] newArray(int size) {
            // Returns an array of nulls of the requested length. The caller fills it.
            return new DownloadBookDirectoryDatasBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means none of the parceled values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is a contract with the Parcel constructor. Reads are positional, so
        // adding, removing or reordering a write without the same change there shifts every later
        // value into the wrong field. For example, inserting one writeString before level would
        // make the readInt for level read that string's data instead.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.alias);
        dest.writeString(this.parentid);
        // level is the only int written, and its readInt must stay at this same position among the
        // reads.
        dest.writeInt(this.level);
        dest.writeString(this.isleaf);
        dest.writeString(this.innercode);
        dest.writeString(this.sublibtype);
        dest.writeString(this.logo1);
        // booknum follows logo1 directly, so fields declared between them, such as bookids and the
        // abstract and abolish fields, are skipped entirely.
        dest.writeString(this.booknum);
        dest.writeString(this.title);
        // bookcode and bookcoverpath are the last two strings written. bookid, content, isbn and
        // the date fields are not among them.
        dest.writeString(this.bookcode);
        dest.writeString(this.bookcoverpath);
        // writeList stores the element count, then each element with its class name, which is why
        // the reader needs a class loader.
        dest.writeList(this.datas);
        dest.writeList(this.childdata);
    }

    /**
     * Empty constructor for building a node through setters. All fields start null, level starts
     * at 0 and isCheck starts false.
     */
    public DownloadBookDirectoryDatasBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Fields not written there keep their
     * defaults.
     */
    protected DownloadBookDirectoryDatasBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.alias = in.readString();
        this.parentid = in.readString();
        this.level = in.readInt();
        this.isleaf = in.readString();
        this.innercode = in.readString();
        this.sublibtype = in.readString();
        this.logo1 = in.readString();
        this.booknum = in.readString();
        this.title = in.readString();
        this.bookcode = in.readString();
        this.bookcoverpath = in.readString();
        // A fresh list is created first because readList appends into the list it is given instead
        // of returning one.
        this.datas = new ArrayList<>();
        // Element class names are resolved with the class loader taken from BookClassBean. That
        // loader has to be able to load DownloadBookDirectoryDatasBean for nested nodes to come
        // back.
        in.readList(this.datas, BookClassBean.class.getClassLoader());
        this.childdata = new ArrayList<>();
        in.readList(this.childdata, BookClassBean.class.getClassLoader());
    }
}
