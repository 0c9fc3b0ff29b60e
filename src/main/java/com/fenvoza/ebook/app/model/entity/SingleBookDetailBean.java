/*
 * Holds the details of one book in plain mutable objects: top-level ids and flags, plus three
 * lists of nested beans for the directory entries, the comments and the e-book detail records.
 * Callers fill the objects through setters and read them back through getters; no accessor
 * validates, converts or copies anything. Only CommentlistBean and BookdirectoryBean implement
 * Parcelable, so only they can be written into an Android Parcel, for example as Intent or Bundle
 * extras. In each of these two, writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order.
 */
package com.fenvoza.ebook.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer class has no constructor logic and does not implement Parcelable. A new instance
 * therefore starts with ints at 0, booleans at false and the three lists null until the setters
 * are called, so code that reads a list must handle null.
 */
public class SingleBookDetailBean {

    private String productsn;
    private String message;
    private String goodstypealias;
    /**
     * goodsid is an int here but a String in EbookdetailBean, so matching the two needs an
     * explicit conversion such as Integer.parseInt on the nested value.
     */
    private int goodsid;
    /**
     * Defaults to false until setIsattention is called.
     */
    private boolean isattention;
    /**
     * productid is an int here but a String in EbookdetailBean, so comparing them needs the same
     * kind of conversion as goodsid.
     */
    private int productid;
    private boolean isbuyedgoods;
    private boolean showbuy;
    /**
     * Stored as given and defaults to 0; no code in this class interprets the value.
     */
    private int status;
    /**
     * Declared as a concrete ArrayList of a Parcelable type rather than List.
     * Bundle.putParcelableArrayList and Intent.putParcelableArrayListExtra accept exactly that
     * type, so the getter's result can be passed to them directly.
     */
    private ArrayList<BookdirectoryBean> bookdirectory;
    private ArrayList<CommentlistBean> commentlist;
    /**
     * Declared as the List interface with a non-Parcelable element type, so unlike the other two
     * lists it cannot be put into a Parcel as it stands.
     */
    private List<EbookdetailBean> ebookdetail;

    public String getProductsn() {
        return productsn;
    }

    public void setProductsn(String productsn) {
        this.productsn = productsn;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGoodstypealias() {
        return goodstypealias;
    }

    public void setGoodstypealias(String goodstypealias) {
        this.goodstypealias = goodstypealias;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    /**
     * The doubled prefix comes from applying the boolean "is" getter convention to a field whose
     * name already starts with "is". Renaming the field or the accessor changes the method name
     * that callers and any reflection-based mapping depend on.
     */
    public boolean isIsattention() {
        return isattention;
    }

    public void setIsattention(boolean isattention) {
        this.isattention = isattention;
    }

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    /**
     * Follows the same doubled-prefix pattern as isIsattention, for the same reason.
     */
    public boolean isIsbuyedgoods() {
        return isbuyedgoods;
    }

    public void setIsbuyedgoods(boolean isbuyedgoods) {
        this.isbuyedgoods = isbuyedgoods;
    }

    public boolean isShowbuy() {
        return showbuy;
    }

    public void setShowbuy(boolean showbuy) {
        this.showbuy = showbuy;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean's list. The result is null if the setter was never called.
     */
    public ArrayList<BookdirectoryBean> getBookdirectory() {
        return bookdirectory;
    }

    /**
     * Keeps the reference it is given. Later changes to the caller's list show up through
     * getBookdirectory, and passing null clears the field.
     */
    public void setBookdirectory(ArrayList<BookdirectoryBean> bookdirectory) {
        this.bookdirectory = bookdirectory;
    }

    /**
     * Like getBookdirectory, this hands out the live list, or null if nothing has been set.
     */
    public ArrayList<CommentlistBean> getCommentlist() {
        return commentlist;
    }

    public void setCommentlist(ArrayList<CommentlistBean> commentlist) {
        this.commentlist = commentlist;
    }

    /**
     * Returns the stored List reference unchanged; it may be null, and any kind of List given to
     * the setter comes back as is.
     */
    public List<EbookdetailBean> getEbookdetail() {
        return ebookdetail;
    }

    public void setEbookdetail(List<EbookdetailBean> ebookdetail) {
        this.ebookdetail = ebookdetail;
    }

    /**
     * One comment record in which all 28 fields are Strings, including values that look numeric,
     * such as score and the counters. Implementing Parcelable lets the comment list travel in a
     * Parcel. The readable fields are limited to those that writeToParcel sends.
     */
    public static class CommentlistBean implements Parcelable {

        private String id;
        private String relaid;
        private String catalogid;
        private String cataloginnercode;
        private String catalogtype;
        private String siteid;
        private String title;
        private String content;
        /**
         * Held as text, so a caller that needs a number must parse it. A null or non-numeric value
         * would make Integer.parseInt or Double.parseDouble throw, and nothing here checks the
         * format first.
         */
        private String score;
        private String tag;
        private String adduserip;
        private String verifyflag;
        private String verifyuser;
        private String verifytime;
        /**
         * Stored as a String like anticount, so adding or sorting counts needs parsing first. As
         * text, "10" sorts before "9".
         */
        private String supportercount;
        private String anticount;
        private String supportantiip;
        private String type;
        private String commentrefererid;
        private String prop1;
        private String prop2;
        private String prop3;
        private String prop4;
        private String userid;
        private String adduser;
        private String addtime;
        private String modifyuser;
        private String modifytime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRelaid() {
            return relaid;
        }

        public void setRelaid(String relaid) {
            this.relaid = relaid;
        }

        public String getCatalogid() {
            return catalogid;
        }

        public void setCatalogid(String catalogid) {
            this.catalogid = catalogid;
        }

        public String getCataloginnercode() {
            return cataloginnercode;
        }

        public void setCataloginnercode(String cataloginnercode) {
            this.cataloginnercode = cataloginnercode;
        }

        public String getCatalogtype() {
            return catalogtype;
        }

        public void setCatalogtype(String catalogtype) {
            this.catalogtype = catalogtype;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getAdduserip() {
            return adduserip;
        }

        public void setAdduserip(String adduserip) {
            this.adduserip = adduserip;
        }

        public String getVerifyflag() {
            return verifyflag;
        }

        public void setVerifyflag(String verifyflag) {
            this.verifyflag = verifyflag;
        }

        public String getVerifyuser() {
            return verifyuser;
        }

        public void setVerifyuser(String verifyuser) {
            this.verifyuser = verifyuser;
        }

        public String getVerifytime() {
            return verifytime;
        }

        public void setVerifytime(String verifytime) {
            this.verifytime = verifytime;
        }

        public String getSupportercount() {
            return supportercount;
        }

        public void setSupportercount(String supportercount) {
            this.supportercount = supportercount;
        }

        public String getAnticount() {
            return anticount;
        }

        public void setAnticount(String anticount) {
            this.anticount = anticount;
        }

        public String getSupportantiip() {
            return supportantiip;
        }

        public void setSupportantiip(String supportantiip) {
            this.supportantiip = supportantiip;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCommentrefererid() {
            return commentrefererid;
        }

        public void setCommentrefererid(String commentrefererid) {
            this.commentrefererid = commentrefererid;
        }

        public String getProp1() {
            return prop1;
        }

        public void setProp1(String prop1) {
            this.prop1 = prop1;
        }

        public String getProp2() {
            return prop2;
        }

        public void setProp2(String prop2) {
            this.prop2 = prop2;
        }

        public String getProp3() {
            return prop3;
        }

        public void setProp3(String prop3) {
            this.prop3 = prop3;
        }

        public String getProp4() {
            return prop4;
        }

        public void setProp4(String prop4) {
            this.prop4 = prop4;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getAdduser() {
            return adduser;
        }

        public void setAdduser(String adduser) {
            this.adduser = adduser;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getModifyuser() {
            return modifyuser;
        }

        public void setModifyuser(String modifyuser) {
            this.modifyuser = modifyuser;
        }

        public String getModifytime() {
            return modifytime;
        }

        public void setModifytime(String modifytime) {
            this.modifytime = modifytime;
        }

        /**
         * Returning 0 says the flattened content carries no file descriptors; every field is a
         * plain String.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 28 fields one after another in a fixed order and ignores flags.
         * Parcel.writeString accepts null and readString gives null back, so fields that were
         * never set come out of the round trip as null rather than as empty strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order from here down is the wire format. A Parcel stores no field names, so the
            // constructor that takes a Parcel must read the fields in this same sequence.
            dest.writeString(this.id);
            dest.writeString(this.relaid);
            dest.writeString(this.catalogid);
            dest.writeString(this.cataloginnercode);
            dest.writeString(this.catalogtype);
            dest.writeString(this.siteid);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.score);
            dest.writeString(this.tag);
            dest.writeString(this.adduserip);
            dest.writeString(this.verifyflag);
            dest.writeString(this.verifyuser);
            dest.writeString(this.verifytime);
            dest.writeString(this.supportercount);
            dest.writeString(this.anticount);
            dest.writeString(this.supportantiip);
            dest.writeString(this.type);
            dest.writeString(this.commentrefererid);
            dest.writeString(this.prop1);
            dest.writeString(this.prop2);
            dest.writeString(this.prop3);
            dest.writeString(this.prop4);
            dest.writeString(this.userid);
            dest.writeString(this.adduser);
            dest.writeString(this.addtime);
            dest.writeString(this.modifyuser);
            dest.writeString(this.modifytime);
        }

        /**
         * An explicit no-arg constructor is needed because declaring the Parcel constructor
         * removes the implicit default one. Code that builds a comment by hand uses this
         * constructor and then the setters.
         */
        public CommentlistBean() {
        }

        /**
         * Reads the values back strictly in write order. If two reads were swapped, for example
         * relaid before id, the relaid text would silently land in id with no error. A new field
         * has to be added at the same position in both methods.
         */
        protected CommentlistBean(Parcel in) {
            this.id = in.readString();
            this.relaid = in.readString();
            this.catalogid = in.readString();
            this.cataloginnercode = in.readString();
            this.catalogtype = in.readString();
            this.siteid = in.readString();
            this.title = in.readString();
            this.content = in.readString();
            this.score = in.readString();
            this.tag = in.readString();
            this.adduserip = in.readString();
            this.verifyflag = in.readString();
            this.verifyuser = in.readString();
            this.verifytime = in.readString();
            this.supportercount = in.readString();
            this.anticount = in.readString();
            this.supportantiip = in.readString();
            this.type = in.readString();
            this.commentrefererid = in.readString();
            this.prop1 = in.readString();
            this.prop2 = in.readString();
            this.prop3 = in.readString();
            this.prop4 = in.readString();
            this.userid = in.readString();
            this.adduser = in.readString();
            this.addtime = in.readString();
            this.modifyuser = in.readString();
            this.modifytime = in.readString();
        }

        /**
         * Android looks up this public static field by the exact name CREATOR when it unparcels
         * the type, so renaming it or lowering its visibility makes reading the object from a
         * Parcel fail at runtime.
         */
        public static final Parcelable.Creator<CommentlistBean> CREATOR = new Parcelable.Creator<CommentlistBean>() {
            @Override
            public CommentlistBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which consumes exactly 28 strings from
                // the current Parcel position.
                return new CommentlistBean(source);
            }

            @Override
            public CommentlistBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls. The framework uses it
                // when it rebuilds typed Parcelable arrays and then fills the slots itself.
                return new CommentlistBean[size];
            }
        };
    }

    /**
     * One entry of the book's directory, held as five Strings. It is Parcelable so that the
     * ArrayList in the outer class can be placed in a Bundle or an Intent.
     */
    public static class BookdirectoryBean implements Parcelable {

        private String directoryid;
        private String bookid;
        private String code;
        private String name;
        /**
         * The page number is kept as text, so jumping to a page requires parsing it and handling
         * null or non-numeric values.
         */
        private String pagenum;

        public String getDirectoryid() {
            return directoryid;
        }

        public void setDirectoryid(String directoryid) {
            this.directoryid = directoryid;
        }

        public String getBookid() {
            return bookid;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPagenum() {
            return pagenum;
        }

        public void setPagenum(String pagenum) {
            this.pagenum = pagenum;
        }

        /**
         * Returns 0 because there are no file descriptors among the fields.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is directoryid, bookid, code, name, pagenum. For an entry with bookid
         * "7" and pagenum "12", the Parcel holds five strings, with "7" second and "12" fifth, and
         * the reader must pick them up at those same positions.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.directoryid);
            dest.writeString(this.bookid);
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeString(this.pagenum);
        }

        /**
         * A no-arg constructor for building entries with setters; it is required alongside the
         * Parcel constructor.
         */
        public BookdirectoryBean() {
        }

        /**
         * Mirrors writeToParcel one for one. If a field were added to only one of the two methods,
         * every later read would shift by one position, and reading past the data this object
         * wrote would misalign whatever follows it in the same Parcel.
         */
        protected BookdirectoryBean(Parcel in) {
            this.directoryid = in.readString();
            this.bookid = in.readString();
            this.code = in.readString();
            this.name = in.readString();
            this.pagenum = in.readString();
        }

        /**
         * Must stay public, static and named CREATOR so the framework can rebuild
         * BookdirectoryBean instances from a Parcel.
         */
        public static final Parcelable.Creator<BookdirectoryBean> CREATOR = new Parcelable.Creator<BookdirectoryBean>() {
            @Override
            public BookdirectoryBean createFromParcel(Parcel source) {
                return new BookdirectoryBean(source);
            }

            @Override
            public BookdirectoryBean[] newArray(int size) {
                // Allocates an empty typed array for the framework to fill.
                return new BookdirectoryBean[size];
            }
        };
    }

    /**
     * Detail record for one e-book product. Every field is a String and every field has a getter
     * and a setter. The class does not implement Parcelable, so it cannot go into an Intent or
     * Bundle the way the other two nested types can.
     */
    public static class EbookdetailBean {

        private String prop1;
        private String prop2;

        private String id;
        private String title;
        private String typeid;
        /**
         * Both price and mktprice are text. Comparing them as strings gives wrong numeric results:
         * "12.50".compareTo("9.90") is negative because '1' sorts before '9'. Parse both values
         * before any price comparison.
         */
        private String price;
        /**
         * A count stored as text; it is separate from the size of the outer comment list and is
         * not kept in sync with it.
         */
        private String commentcount;
        private String sourcetype;
        private String bookcode;
        private String link;
        private String logofile;
        private String bodytext;
        /**
         * The leading underscore is kept in the accessor names get_rowno and set_rowno, so
         * references elsewhere must use those exact spellings.
         */
        private String _rowno;
        private String logo;
        /**
         * abolish, abolishdate, publishdate and implementationtime each exist alongside a
         * metavalue_-prefixed field of similar name. The two sets are fully independent, so
         * setting one never updates the other.
         */
        private String abolish;
        private String mktprice;
        private String publishdate;
        private String implementationtime;
        private String abolishdate;
        private String brandname;
        /**
         * A String version of an id that the outer class keeps as an int. A null or non-numeric
         * value here cannot be converted by Integer.parseInt without an exception.
         */
        private String productid;
        private String ordertype;
        private String store;
        private String storestatus;
        /**
         * remaintime and remaintimes are two separate fields with separate accessors; they differ
         * by a single trailing letter, so check which one is meant before changing either.
         */
        private String remaintime;
        private String remaintimes;
        /**
         * isspec is a String, not a boolean, so any flag check has to compare text. It sits
         * alongside minspecprice and maxspecprice, which are also text and need parsing before any
         * arithmetic.
         */
        private String isspec;
        private String minspecprice;
        private String maxspecprice;
        private String littlelogofile;
        private String middlelogofile;
        /**
         * The metavalue_ fields are independent Strings whose accessors keep the underscore in
         * their names, for example getMetavalue_author.
         */
        private String metavalue_editorunit;
        private String metavalue_resourcestatus;
        private String metavalue_author;
        private String metavalue_publishdate;
        private String metavalue_implementationtime;
        private String metavalue_abolishdate;
        private String metavalue_classifyname;
        private String metavalue_bookcode;
        private String metavalue_replacebookcode;
        /**
         * The field name is used exactly as spelled in both its getter and its setter, so renaming
         * it means updating every caller of those methods.
         */
        private String metavalue_aandatoryprovision;
        private String organization;
        /**
         * goodsid and productid are Strings here but ints on the outer bean, so the same value is
         * held as two different types within one response object.
         */
        private String goodsid;
        private String goodsordertype;
        private String productitemsn;
        /**
         * Held separately from price and mktprice, so formatting a price for display means joining
         * this sign with the price text.
         */
        private String currencysign;
        private String bookid;

        public String getProp1() {
            return prop1;
        }

        public void setProp1(String prop1) {
            this.prop1 = prop1;
        }

        public String getProp2() {
            return prop2;
        }

        public void setProp2(String prop2) {
            this.prop2 = prop2;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogofile() {
            return logofile;
        }

        public void setLogofile(String logofile) {
            this.logofile = logofile;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBodytext() {
            return bodytext;
        }

        public void setBodytext(String bodytext) {
            this.bodytext = bodytext;
        }

        public String getMktprice() {
            return mktprice;
        }

        public void setMktprice(String mktprice) {
            this.mktprice = mktprice;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCommentcount() {
            return commentcount;
        }

        public void setCommentcount(String commentcount) {
            this.commentcount = commentcount;
        }

        public String getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(String sourcetype) {
            this.sourcetype = sourcetype;
        }

        public String getBookcode() {
            return bookcode;
        }

        public void setBookcode(String bookcode) {
            this.bookcode = bookcode;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String get_rowno() {
            return _rowno;
        }

        public void set_rowno(String _rowno) {
            this._rowno = _rowno;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public String getStorestatus() {
            return storestatus;
        }

        public void setStorestatus(String storestatus) {
            this.storestatus = storestatus;
        }

        public String getRemaintime() {
            return remaintime;
        }

        public void setRemaintime(String remaintime) {
            this.remaintime = remaintime;
        }

        public String getRemaintimes() {
            return remaintimes;
        }

        public void setRemaintimes(String remaintimes) {
            this.remaintimes = remaintimes;
        }

        public String getGoodsordertype() {
            return goodsordertype;
        }

        public void setGoodsordertype(String goodsordertype) {
            this.goodsordertype = goodsordertype;
        }

        public String getProductitemsn() {
            return productitemsn;
        }

        public void setProductitemsn(String productitemsn) {
            this.productitemsn = productitemsn;
        }

        public String getIsspec() {
            return isspec;
        }

        public void setIsspec(String isspec) {
            this.isspec = isspec;
        }

        public String getMinspecprice() {
            return minspecprice;
        }

        public void setMinspecprice(String minspecprice) {
            this.minspecprice = minspecprice;
        }

        public String getMaxspecprice() {
            return maxspecprice;
        }

        public void setMaxspecprice(String maxspecprice) {
            this.maxspecprice = maxspecprice;
        }

        public String getCurrencysign() {
            return currencysign;
        }

        public void setCurrencysign(String currencysign) {
            this.currencysign = currencysign;
        }

        public String getLittlelogofile() {
            return littlelogofile;
        }

        public void setLittlelogofile(String littlelogofile) {
            this.littlelogofile = littlelogofile;
        }

        public String getMiddlelogofile() {
            return middlelogofile;
        }

        public void setMiddlelogofile(String middlelogofile) {
            this.middlelogofile = middlelogofile;
        }

        public String getMetavalue_editorunit() {
            return metavalue_editorunit;
        }

        public void setMetavalue_editorunit(String metavalue_editorunit) {
            this.metavalue_editorunit = metavalue_editorunit;
        }

        public String getMetavalue_resourcestatus() {
            return metavalue_resourcestatus;
        }

        public void setMetavalue_resourcestatus(String metavalue_resourcestatus) {
            this.metavalue_resourcestatus = metavalue_resourcestatus;
        }

        public String getMetavalue_author() {
            return metavalue_author;
        }

        public void setMetavalue_author(String metavalue_author) {
            this.metavalue_author = metavalue_author;
        }

        public String getMetavalue_publishdate() {
            return metavalue_publishdate;
        }

        public void setMetavalue_publishdate(String metavalue_publishdate) {
            this.metavalue_publishdate = metavalue_publishdate;
        }

        public String getMetavalue_implementationtime() {
            return metavalue_implementationtime;
        }

        public void setMetavalue_implementationtime(String metavalue_implementationtime) {
            this.metavalue_implementationtime = metavalue_implementationtime;
        }

        public String getMetavalue_abolishdate() {
            return metavalue_abolishdate;
        }

        public void setMetavalue_abolishdate(String metavalue_abolishdate) {
            this.metavalue_abolishdate = metavalue_abolishdate;
        }

        public String getMetavalue_classifyname() {
            return metavalue_classifyname;
        }

        public void setMetavalue_classifyname(String metavalue_classifyname) {
            this.metavalue_classifyname = metavalue_classifyname;
        }

        public String getMetavalue_bookcode() {
            return metavalue_bookcode;
        }

        public void setMetavalue_bookcode(String metavalue_bookcode) {
            this.metavalue_bookcode = metavalue_bookcode;
        }

        public String getMetavalue_replacebookcode() {
            return metavalue_replacebookcode;
        }

        public void setMetavalue_replacebookcode(String metavalue_replacebookcode) {
            this.metavalue_replacebookcode = metavalue_replacebookcode;
        }

        public String getMetavalue_aandatoryprovision() {
            return metavalue_aandatoryprovision;
        }

        public void setMetavalue_aandatoryprovision(String metavalue_aandatoryprovision) {
            this.metavalue_aandatoryprovision = metavalue_aandatoryprovision;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getBookid() {
            return bookid;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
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
    }

}
