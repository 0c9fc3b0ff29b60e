/*
 * Holds one book entry for a list, with identity, dates, summary, price and purchase fields plus a
 * selection flag, all exposed through plain getters and setters. Unlike BookClassBean, it
 * implements neither Parcelable nor Serializable.
 */
package com.fenvoza.ebook.app.model.entity;

public class BookListBean {

    private String id;
    private String title;
    private String bookcode;
    private String abolishname;
    private String bookcoverpath;

    /**
     * Getter for the bought flag, named after the field as isIsbuyeddoods; it returns false until
     * setIsbuyeddoods is called with true.
     */
    public boolean isIsbuyeddoods() {
        return isbuyeddoods;
    }

    public void setIsbuyeddoods(boolean isbuyeddoods) {
        this.isbuyeddoods = isbuyeddoods;
    }

    public String getLogofile() {
        return logofile;
    }

    public void setLogofile(String logofile) {
        this.logofile = logofile;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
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

    public String getProductitemsn() {
        return productitemsn;
    }

    public void setProductitemsn(String productitemsn) {
        this.productitemsn = productitemsn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * These fields are declared after some of their accessors; the order has no effect, since
     * nothing here writes them out field by field.
     */
    private String publishdate; //发布时间
    private String implementationtime; //实施时间
    private String abolishdate; //废止时间
    private String abstractch;
    private String abolish;
    private String logofile;
    private String goodsid;
    private String bodytext;
    /**
     * Prices are held as text; nothing here parses or compares them, so callers must convert them
     * before any arithmetic.
     */
    private String mktprice;       //价格
    private String productitemsn;  //书籍数量
    private String price;           //价格数量
    private boolean isbuyeddoods;   //是否是以及购买的书籍
    private boolean isCheck;        //是否选中
    private String publishtime;     //出版时间
    private String sublibraryid;    //知识库分类——规范 分类id


    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getSublibraryid() {
        return sublibraryid;
    }

    public void setSublibraryid(String sublibraryid) {
        this.sublibraryid = sublibraryid;
    }

    /**
     * isCheck and setCheck work on the selection flag, which starts false on every new bean.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getAbolishname() {
        return abolishname;
    }

    public void setAbolishname(String abolishname) {
        this.abolishname = abolishname;
    }

    public String getBookcoverpath() {
        return bookcoverpath;
    }

    public void setBookcoverpath(String bookcoverpath) {
        this.bookcoverpath = bookcoverpath;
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

    public String getAbstractch() {
        return abstractch;
    }

    public void setAbstractch(String abstractch) {
        this.abstractch = abstractch;
    }

    public String getAbolish() {
        return abolish;
    }

    public void setAbolish(String abolish) {
        this.abolish = abolish;
    }
}
