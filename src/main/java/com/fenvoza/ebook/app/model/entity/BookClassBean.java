/*
 * Holds one catalogue record, a category or a book, mostly as string fields. It can nest further
 * records of the same type in two lists, so a whole tree travels as one object. It implements
 * Android's Parcelable: writeToParcel flattens the fields, the two lists and a check flag into a
 * Parcel, and the Parcel constructor reads them back. The CREATOR field lets the framework call
 * that constructor when the object is unpacked on the other side. The getters and setters only
 * store and return values; the parcel pair is the one place where field order carries meaning.
 */
package com.fenvoza.ebook.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookClassBean implements Parcelable {

    private String id;
    private String name;
    private String alias;
    private String parentid;
    /**
     * The only int among the record's fields; it is parceled with writeInt and read with readInt,
     * so changing its type means changing both calls.
     */
    private int level;
    private String isleaf;
    private String innercode;
    private String sublibtype;
    private String logo1;
    /**
     * A count held as text; nothing here parses it, so any arithmetic has to convert it first.
     */
    private String booknum; //图书的数量
    private String title;
    private String bookcode;
    private String bookcoverpath;
    /**
     * Nested records of this same class; when parceled, each element is flattened by its own
     * writeToParcel, so lists deep in the tree are carried along with their parent.
     */
    private List<BookClassBean> datas;  //存储分类信息的集合
    /**
     * A second nested list, parceled right after datas and read back at the same position.
     */
    private List<BookClassBean> childdata;

    /**
     * From here to abolishclass the strings are parceled after both lists, one value per field, in
     * the order they are declared.
     */
    private String isbn;
    private String issn;
    private String contenttype;
    private String addtime;
    private String modifytime;
    private String sortpublishdate;
    private String sortimplementationtime;
    private String sortabolishdate;
    private String sortupdatetime;
    private String sublibinnercodes;
    private String keyword;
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
    private String titlebookcode;
    private String sourcetype;
    private String status;
    private String branchids;
    private String sortid;
    private String isorganizbook;
    private String titlepinyin;
    private String organization;
    private String index;
    private String abolishname;
    private String abolishclass;
    /**
     * Written to the parcel as a byte, so a parceled copy keeps its checked state.
     */
    private boolean isCheck;
    private String publishdate;         // 发布时间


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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Accessor pair for isCheck; a bean from the no-arg constructor starts unchecked, since the
     * boolean defaults to false.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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

    public String getAbolish() {
        return abolish;
    }

    public void setAbolish(String abolish) {
        this.abolish = abolish;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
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

    public String getContentcount() {
        return contentcount;
    }

    public void setContentcount(String contentcount) {
        this.contentcount = contentcount;
    }

    /**
     * These fields are declared after their accessors. Order does not matter to Java, and they are
     * written to the parcel after the child lists.
     */
    private String implementationtime; //实施时间
    private String abolishdate;        //废止时间
    private String abolish;            //是否废止	system-bool
    private String bookid;
    private String sublibname;
    private String sublibid;
    private String contentcount;     //该子书库书籍的数量


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBookcode() {
        return bookcode;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public String getBookcoverpath() {
        return bookcoverpath;
    }

    public void setBookcoverpath(String bookcoverpath) {
        this.bookcoverpath = bookcoverpath;
    }

    public String getBooknum() {
        return booknum;
    }

    public void setBooknum(String booknum) {
        this.booknum = booknum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes children changes this bean;
     * it is null on a bean built with the no-arg constructor until set, and non-null right after a
     * rebuild from a Parcel.
     */
    public List<BookClassBean> getChilddata() {
        return childdata;
    }

    /**
     * Keeps the caller's list by reference with no copy, so later changes to that list show up in
     * this bean.
     */
    public void setChilddata(List<BookClassBean> childdata) {
        this.childdata = childdata;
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

    /**
     * Same sharing as getChilddata: the live datas list is returned, and it is null until set on a
     * bean created directly.
     */
    public List<BookClassBean> getDatas() {
        return datas;
    }

    public void setDatas(List<BookClassBean> datas) {
        this.datas = datas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is parceled: id through bookcoverpath, the two child lists, then the remaining
     * fields, including isbn, publishdate and isCheck. The write order here
     * must match the read order in BookClassBean(Parcel) exactly. Adding a field means inserting
     * it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go out in a fixed order with no names or tags; the reader knows which value is
        // which only by position.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.alias);
        dest.writeString(this.parentid);
        // level is the one value written as an int; every other value here is a string or list,
        // except the check flag.
        dest.writeInt(this.level);
        dest.writeString(this.isleaf);
        dest.writeString(this.innercode);
        dest.writeString(this.sublibtype);
        dest.writeString(this.logo1);
        dest.writeString(this.booknum);
        dest.writeString(this.title);
        dest.writeString(this.bookcode);
        dest.writeString(this.bookcoverpath);
        // writeList writes the size, then each element through writeValue, which for a Parcelable
        // records its class name and calls its writeToParcel, so children are flattened
        // recursively.
        dest.writeList(this.datas);
        dest.writeList(this.childdata);
        dest.writeString(this.isbn);
        dest.writeString(this.issn);
        dest.writeString(this.contenttype);
        dest.writeString(this.addtime);
        dest.writeString(this.modifytime);
        dest.writeString(this.sortpublishdate);
        dest.writeString(this.sortimplementationtime);
        dest.writeString(this.sortabolishdate);
        dest.writeString(this.sortupdatetime);
        dest.writeString(this.sublibinnercodes);
        dest.writeString(this.keyword);
        dest.writeString(this.content);
        dest.writeString(this.abstractch);
        dest.writeString(this.abstracten);
        dest.writeString(this.dyflinnercode);
        dest.writeString(this.zyflinnercode);
        dest.writeString(this.xyflinnercode);
        dest.writeString(this.zbflinnercode);
        dest.writeString(this.zxflinnercode);
        dest.writeString(this.zylxinnercode);
        dest.writeString(this.aandatoryprovision);
        dest.writeString(this.titlebookcode);
        dest.writeString(this.sourcetype);
        dest.writeString(this.status);
        dest.writeString(this.branchids);
        dest.writeString(this.sortid);
        dest.writeString(this.isorganizbook);
        dest.writeString(this.titlepinyin);
        dest.writeString(this.organization);
        dest.writeString(this.index);
        dest.writeString(this.abolishname);
        dest.writeString(this.abolishclass);
        // The flag goes out as a single byte, 1 for true and 0 for false, matching the readByte in
        // the constructor.
        dest.writeByte((byte) (this.isCheck ? 1 : 0));
        // publishdate and the block of fields declared after the accessors close the record, in
        // the same sequence as the reads that end the constructor.
        dest.writeString(this.publishdate);
        dest.writeString(this.implementationtime);
        dest.writeString(this.abolishdate);
        dest.writeString(this.abolish);
        dest.writeString(this.bookid);
        dest.writeString(this.sublibname);
        dest.writeString(this.sublibid);
        dest.writeString(this.contentcount);
    }

    /**
     * Used to build a bean field by field through setters; every string and both lists start as
     * null, level as 0 and isCheck as false.
     */
    public BookClassBean() {
    }

    /**
     * Rebuilds a bean by reading values in exactly the order writeToParcel wrote them; reading one
     * slot early or late shifts every later field, for example a missing readString before level
     * would make readInt consume bytes meant for a string.
     */
    protected BookClassBean(Parcel in) {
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
        // readList appends into the list it is given rather than returning one, so a fresh list is
        // created first; as a result both lists are non-null on every rebuilt bean.
        this.datas = new ArrayList<BookClassBean>();
        // This class's loader is passed so that the element class names stored by writeList can be
        // resolved and nested beans rebuilt through their CREATOR.
        in.readList(this.datas, BookClassBean.class.getClassLoader());
        this.childdata = new ArrayList<BookClassBean>();
        in.readList(this.childdata, BookClassBean.class.getClassLoader());
        this.isbn = in.readString();
        this.issn = in.readString();
        this.contenttype = in.readString();
        this.addtime = in.readString();
        this.modifytime = in.readString();
        this.sortpublishdate = in.readString();
        this.sortimplementationtime = in.readString();
        this.sortabolishdate = in.readString();
        this.sortupdatetime = in.readString();
        this.sublibinnercodes = in.readString();
        this.keyword = in.readString();
        this.content = in.readString();
        this.abstractch = in.readString();
        this.abstracten = in.readString();
        this.dyflinnercode = in.readString();
        this.zyflinnercode = in.readString();
        this.xyflinnercode = in.readString();
        this.zbflinnercode = in.readString();
        this.zxflinnercode = in.readString();
        this.zylxinnercode = in.readString();
        this.aandatoryprovision = in.readString();
        this.titlebookcode = in.readString();
        this.sourcetype = in.readString();
        this.status = in.readString();
        this.branchids = in.readString();
        this.sortid = in.readString();
        this.isorganizbook = in.readString();
        this.titlepinyin = in.readString();
        this.organization = in.readString();
        this.index = in.readString();
        this.abolishname = in.readString();
        this.abolishclass = in.readString();
        // Any non-zero byte reads back as true, so the 1 written for a checked bean restores it as
        // checked.
        this.isCheck = in.readByte() != 0;
        this.publishdate = in.readString();
        this.implementationtime = in.readString();
        this.abolishdate = in.readString();
        this.abolish = in.readString();
        this.bookid = in.readString();
        this.sublibname = in.readString();
        this.sublibid = in.readString();
        // Last value read; a field added at the end must also be written last in writeToParcel.
        this.contentcount = in.readString();
    }

    /**
     * Android looks up this public static field by name when it unpacks a Parcelable;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<BookClassBean> CREATOR = new Parcelable.Creator<BookClassBean>() {
        @Override
        public BookClassBean createFromParcel(Parcel source) {
            return new BookClassBean(source);
        }

        @Override
        public BookClassBean[] newArray(int size) {
            return new BookClassBean[size];
        }
    };
}
