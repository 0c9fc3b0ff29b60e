/*
 * Models a response that pairs an integer status with a list of entries, each entry being a flat
 * record of text-valued attributes held by the nested DatasBean. Both classes are plain mutable
 * holders with no logic: values go in through setters or reflection and come back out unchanged
 * through getters. Nothing is computed, checked or converted on the way, so the caller that fills
 * or reads these objects must enforce any rule about which values are allowed. No member is
 * synchronized, so an instance shared between threads needs coordination from outside.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 *
 * 功能描述：阅读分类
 */
public class ReadClassBean {

    /**
     * Primitive int, so it reads 0 until set. A missing value therefore cannot be told apart from
     * an explicit 0 by looking at this field alone.
     */
    private int status;
    /**
     * Stays null until setDatas is called, so code that iterates over getDatas() has to guard
     * against null as well as against an empty list.
     */
    private List<DatasBean> datas;

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, negative values included. No range is enforced and the previous value is
     * simply overwritten.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * returned reference changes this object's contents directly.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * show up here too. Passing null returns the field to its unset state.
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Static nested, so instances need no enclosing ReadClassBean and can be created on their own.
     * Only the implicit no-argument constructor exists, so a fresh instance has every field null
     * until a setter runs. Nothing overrides equals, hashCode or toString, so two entries holding
     * identical values compare unequal, and a list of them cannot be deduplicated by content.
     */
    public static class DatasBean {

        /**
         * Every field in this class is a String, including those whose names suggest sizes,
         * counts, prices or dates. No field is parsed or checked, so null, empty text, whitespace
         * or non-numeric text are all stored exactly as given.
         */
        private String id;
        private String siteid;
        private String instanceid;
        private String title;
        private String titleabbrev;
        private String subtitle;
        private String etitle;
        private String etitleabbrev;
        private String esubtitle;
        private String fileref;
        private String annotation;
        private String abstractch;
        private String abstracten;
        /**
         * Held as text, so code that needs a number must parse it itself. For example,
         * Integer.parseInt("12px") or Integer.parseInt(null) throws NumberFormatException, so a
         * parsing caller should be ready for that.
         */
        private String height;
        private String width;
        private String printing;
        private String pheiclasscode;
        private String highpdf;
        private String scanpic;
        private String epub;
        /**
         * Stored without any check, so null, relative or malformed text is kept as given. A caller
         * that builds a java.net.URI from this or the other URL-like fields has to handle a
         * URISyntaxException at that point.
         */
        private String bookcoverpath;
        private String standardtype;
        private String productinfo;
        private String isorganizbook;
        private String booktype;
        private String bookothertype;
        private String standardbooktype;
        private String standardnumber;
        private String standnuminstruction;
        private String historicalstandnum;
        private String historicalstandnumins;
        private String equalstandnum;
        private String equalstandnuminstruction;
        private String volumenum;
        /**
         * This and the other date or time fields, such as the add, modify and publish times, are
         * plain text with no enforced format. A caller that parses them must choose the pattern
         * itself, and a mismatch only shows up when it parses.
         */
        private String checkdate;
        private String releaseinfo;
        private String copyrightbegindate;
        private String copyrightyear;
        private String allrightreserved;
        private String registrationdate;
        private String deries;
        /**
         * Both price fields are text. Comparing them as strings orders them character by
         * character, so "10" sorts before "9". Numeric ordering or arithmetic needs parsing first.
         */
        private String ebookprice;
        private String entityprice;
        /**
         * Text-valued, unlike the outer class's int field of the same name. The two are separate
         * fields and nothing copies a value from one to the other, so code moving between the two
         * levels must not assume they share a type.
         */
        private String status;
        private String flag;
        private String formattype;
        private String isbn;
        private String isrn;
        private String issn;
        private String xmlid;
        private String othernumber;
        private String othernumbertype;
        private String language;
        private String legalnotice;
        private String other;
        private String otheredition;
        private String othertitle;
        private String otherseditors;
        private String themeword;
        private String paralleltitle;
        private String presscorrector;
        private String publisharea;
        private String publishdate;
        private String publisher;
        private String printnum;
        private String relation;
        private String source;
        private String type;
        private String updatedate;
        private String size;
        private String format;
        private String words;
        private String sheets;
        private String impressions;
        private String relatedcontracts;
        /**
         * Independent of pdfpagecount and totalpage. Nothing keeps these three consistent, so each
         * can hold a different value, or be null while another is set.
         */
        private String maxpageno;
        private String pdfpagecount;
        private String bindingformat;
        private String hitcount;
        private String topmark;
        private String publishtime;
        private String implementationtime;
        private String importrevnumber;
        private String doi;
        private String productseries;
        private String executivedept;
        private String projectmngr;
        private String prop1;
        private String indexstatus;
        private String prop2;
        private String prop3;
        private String prop4;
        private String branchinnercode;
        private String adduser;
        private String addtime;
        private String modifyuser;
        private String modifytime;
        private String zhkeywords;
        private String enkeywords;
        private String logoid;
        private String pdfid;
        private String orderflag;
        private String recommend;
        private String publishtimes;
        private String authorinfos;
        private String seriesname;
        private String isconvert;
        private String watermarkstatus;
        private String oldstatus;
        /**
         * Kept as plain text. Nothing in this class looks up or links to another entry using this
         * value.
         */
        private String replacebyid;
        private String fileurl;
        private String totalpage;
        private String bookcode;
        private String version;
        private String abolish;
        private String abolishdate;
        private String abolishdoc;
        private String organization;
        private String bookstate;
        private String purchaseurl;
        private String relations;
        private String available;
        private String sortid;
        private String recommendsort;
        private String htmlurl;
        private String aandatoryprovision;
        private String conversionstarttime;
        private String conversionendtime;
        private String titlepinyin;
        private String publishdoc;
        private String sampleshapter;
        private String versionmemo;
        private String isincrementalmigration;
        private String abolishname;

        /**
         * Returns whatever setId last stored, null included. Nothing here makes ids unique among
         * the entries of one list, so lookups by id must decide how to treat duplicates.
         */
        public String getId() {
            return id;
        }

        /**
         * Accepts any value without validation, including null, empty text or an id already used
         * by another entry.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getSiteid() {
            return siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getInstanceid() {
            return instanceid;
        }

        public void setInstanceid(String instanceid) {
            this.instanceid = instanceid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleabbrev() {
            return titleabbrev;
        }

        public void setTitleabbrev(String titleabbrev) {
            this.titleabbrev = titleabbrev;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getEtitle() {
            return etitle;
        }

        public void setEtitle(String etitle) {
            this.etitle = etitle;
        }

        public String getEtitleabbrev() {
            return etitleabbrev;
        }

        public void setEtitleabbrev(String etitleabbrev) {
            this.etitleabbrev = etitleabbrev;
        }

        public String getEsubtitle() {
            return esubtitle;
        }

        public void setEsubtitle(String esubtitle) {
            this.esubtitle = esubtitle;
        }

        public String getFileref() {
            return fileref;
        }

        public void setFileref(String fileref) {
            this.fileref = fileref;
        }

        public String getAnnotation() {
            return annotation;
        }

        public void setAnnotation(String annotation) {
            this.annotation = annotation;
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

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getPrinting() {
            return printing;
        }

        public void setPrinting(String printing) {
            this.printing = printing;
        }

        public String getPheiclasscode() {
            return pheiclasscode;
        }

        public void setPheiclasscode(String pheiclasscode) {
            this.pheiclasscode = pheiclasscode;
        }

        public String getHighpdf() {
            return highpdf;
        }

        public void setHighpdf(String highpdf) {
            this.highpdf = highpdf;
        }

        public String getScanpic() {
            return scanpic;
        }

        public void setScanpic(String scanpic) {
            this.scanpic = scanpic;
        }

        public String getEpub() {
            return epub;
        }

        public void setEpub(String epub) {
            this.epub = epub;
        }

        public String getBookcoverpath() {
            return bookcoverpath;
        }

        public void setBookcoverpath(String bookcoverpath) {
            this.bookcoverpath = bookcoverpath;
        }

        public String getStandardtype() {
            return standardtype;
        }

        public void setStandardtype(String standardtype) {
            this.standardtype = standardtype;
        }

        public String getProductinfo() {
            return productinfo;
        }

        public void setProductinfo(String productinfo) {
            this.productinfo = productinfo;
        }

        public String getIsorganizbook() {
            return isorganizbook;
        }

        public void setIsorganizbook(String isorganizbook) {
            this.isorganizbook = isorganizbook;
        }

        public String getBooktype() {
            return booktype;
        }

        public void setBooktype(String booktype) {
            this.booktype = booktype;
        }

        public String getBookothertype() {
            return bookothertype;
        }

        public void setBookothertype(String bookothertype) {
            this.bookothertype = bookothertype;
        }

        public String getStandardbooktype() {
            return standardbooktype;
        }

        public void setStandardbooktype(String standardbooktype) {
            this.standardbooktype = standardbooktype;
        }

        public String getStandardnumber() {
            return standardnumber;
        }

        public void setStandardnumber(String standardnumber) {
            this.standardnumber = standardnumber;
        }

        public String getStandnuminstruction() {
            return standnuminstruction;
        }

        public void setStandnuminstruction(String standnuminstruction) {
            this.standnuminstruction = standnuminstruction;
        }

        public String getHistoricalstandnum() {
            return historicalstandnum;
        }

        public void setHistoricalstandnum(String historicalstandnum) {
            this.historicalstandnum = historicalstandnum;
        }

        public String getHistoricalstandnumins() {
            return historicalstandnumins;
        }

        public void setHistoricalstandnumins(String historicalstandnumins) {
            this.historicalstandnumins = historicalstandnumins;
        }

        public String getEqualstandnum() {
            return equalstandnum;
        }

        public void setEqualstandnum(String equalstandnum) {
            this.equalstandnum = equalstandnum;
        }

        public String getEqualstandnuminstruction() {
            return equalstandnuminstruction;
        }

        public void setEqualstandnuminstruction(String equalstandnuminstruction) {
            this.equalstandnuminstruction = equalstandnuminstruction;
        }

        public String getVolumenum() {
            return volumenum;
        }

        public void setVolumenum(String volumenum) {
            this.volumenum = volumenum;
        }

        public String getCheckdate() {
            return checkdate;
        }

        public void setCheckdate(String checkdate) {
            this.checkdate = checkdate;
        }

        public String getReleaseinfo() {
            return releaseinfo;
        }

        public void setReleaseinfo(String releaseinfo) {
            this.releaseinfo = releaseinfo;
        }

        public String getCopyrightbegindate() {
            return copyrightbegindate;
        }

        public void setCopyrightbegindate(String copyrightbegindate) {
            this.copyrightbegindate = copyrightbegindate;
        }

        public String getCopyrightyear() {
            return copyrightyear;
        }

        public void setCopyrightyear(String copyrightyear) {
            this.copyrightyear = copyrightyear;
        }

        public String getAllrightreserved() {
            return allrightreserved;
        }

        public void setAllrightreserved(String allrightreserved) {
            this.allrightreserved = allrightreserved;
        }

        public String getRegistrationdate() {
            return registrationdate;
        }

        public void setRegistrationdate(String registrationdate) {
            this.registrationdate = registrationdate;
        }

        public String getDeries() {
            return deries;
        }

        public void setDeries(String deries) {
            this.deries = deries;
        }

        public String getEbookprice() {
            return ebookprice;
        }

        public void setEbookprice(String ebookprice) {
            this.ebookprice = ebookprice;
        }

        public String getEntityprice() {
            return entityprice;
        }

        public void setEntityprice(String entityprice) {
            this.entityprice = entityprice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFormattype() {
            return formattype;
        }

        public void setFormattype(String formattype) {
            this.formattype = formattype;
        }

        public String getIsbn() {
            return isbn;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public String getIsrn() {
            return isrn;
        }

        public void setIsrn(String isrn) {
            this.isrn = isrn;
        }

        public String getIssn() {
            return issn;
        }

        public void setIssn(String issn) {
            this.issn = issn;
        }

        public String getXmlid() {
            return xmlid;
        }

        public void setXmlid(String xmlid) {
            this.xmlid = xmlid;
        }

        public String getOthernumber() {
            return othernumber;
        }

        public void setOthernumber(String othernumber) {
            this.othernumber = othernumber;
        }

        public String getOthernumbertype() {
            return othernumbertype;
        }

        public void setOthernumbertype(String othernumbertype) {
            this.othernumbertype = othernumbertype;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getLegalnotice() {
            return legalnotice;
        }

        public void setLegalnotice(String legalnotice) {
            this.legalnotice = legalnotice;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getOtheredition() {
            return otheredition;
        }

        public void setOtheredition(String otheredition) {
            this.otheredition = otheredition;
        }

        public String getOthertitle() {
            return othertitle;
        }

        public void setOthertitle(String othertitle) {
            this.othertitle = othertitle;
        }

        public String getOtherseditors() {
            return otherseditors;
        }

        public void setOtherseditors(String otherseditors) {
            this.otherseditors = otherseditors;
        }

        public String getThemeword() {
            return themeword;
        }

        public void setThemeword(String themeword) {
            this.themeword = themeword;
        }

        public String getParalleltitle() {
            return paralleltitle;
        }

        public void setParalleltitle(String paralleltitle) {
            this.paralleltitle = paralleltitle;
        }

        public String getPresscorrector() {
            return presscorrector;
        }

        public void setPresscorrector(String presscorrector) {
            this.presscorrector = presscorrector;
        }

        public String getPublisharea() {
            return publisharea;
        }

        public void setPublisharea(String publisharea) {
            this.publisharea = publisharea;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getPrintnum() {
            return printnum;
        }

        public void setPrintnum(String printnum) {
            this.printnum = printnum;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getSheets() {
            return sheets;
        }

        public void setSheets(String sheets) {
            this.sheets = sheets;
        }

        public String getImpressions() {
            return impressions;
        }

        public void setImpressions(String impressions) {
            this.impressions = impressions;
        }

        public String getRelatedcontracts() {
            return relatedcontracts;
        }

        public void setRelatedcontracts(String relatedcontracts) {
            this.relatedcontracts = relatedcontracts;
        }

        public String getMaxpageno() {
            return maxpageno;
        }

        public void setMaxpageno(String maxpageno) {
            this.maxpageno = maxpageno;
        }

        public String getPdfpagecount() {
            return pdfpagecount;
        }

        public void setPdfpagecount(String pdfpagecount) {
            this.pdfpagecount = pdfpagecount;
        }

        public String getBindingformat() {
            return bindingformat;
        }

        public void setBindingformat(String bindingformat) {
            this.bindingformat = bindingformat;
        }

        public String getHitcount() {
            return hitcount;
        }

        public void setHitcount(String hitcount) {
            this.hitcount = hitcount;
        }

        public String getTopmark() {
            return topmark;
        }

        public void setTopmark(String topmark) {
            this.topmark = topmark;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public String getImplementationtime() {
            return implementationtime;
        }

        public void setImplementationtime(String implementationtime) {
            this.implementationtime = implementationtime;
        }

        public String getImportrevnumber() {
            return importrevnumber;
        }

        public void setImportrevnumber(String importrevnumber) {
            this.importrevnumber = importrevnumber;
        }

        public String getDoi() {
            return doi;
        }

        public void setDoi(String doi) {
            this.doi = doi;
        }

        public String getProductseries() {
            return productseries;
        }

        public void setProductseries(String productseries) {
            this.productseries = productseries;
        }

        public String getExecutivedept() {
            return executivedept;
        }

        public void setExecutivedept(String executivedept) {
            this.executivedept = executivedept;
        }

        public String getProjectmngr() {
            return projectmngr;
        }

        public void setProjectmngr(String projectmngr) {
            this.projectmngr = projectmngr;
        }

        public String getProp1() {
            return prop1;
        }

        public void setProp1(String prop1) {
            this.prop1 = prop1;
        }

        public String getIndexstatus() {
            return indexstatus;
        }

        public void setIndexstatus(String indexstatus) {
            this.indexstatus = indexstatus;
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

        public String getBranchinnercode() {
            return branchinnercode;
        }

        public void setBranchinnercode(String branchinnercode) {
            this.branchinnercode = branchinnercode;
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

        public String getZhkeywords() {
            return zhkeywords;
        }

        public void setZhkeywords(String zhkeywords) {
            this.zhkeywords = zhkeywords;
        }

        public String getEnkeywords() {
            return enkeywords;
        }

        public void setEnkeywords(String enkeywords) {
            this.enkeywords = enkeywords;
        }

        public String getLogoid() {
            return logoid;
        }

        public void setLogoid(String logoid) {
            this.logoid = logoid;
        }

        public String getPdfid() {
            return pdfid;
        }

        public void setPdfid(String pdfid) {
            this.pdfid = pdfid;
        }

        public String getOrderflag() {
            return orderflag;
        }

        public void setOrderflag(String orderflag) {
            this.orderflag = orderflag;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getPublishtimes() {
            return publishtimes;
        }

        public void setPublishtimes(String publishtimes) {
            this.publishtimes = publishtimes;
        }

        public String getAuthorinfos() {
            return authorinfos;
        }

        public void setAuthorinfos(String authorinfos) {
            this.authorinfos = authorinfos;
        }

        public String getSeriesname() {
            return seriesname;
        }

        public void setSeriesname(String seriesname) {
            this.seriesname = seriesname;
        }

        public String getIsconvert() {
            return isconvert;
        }

        public void setIsconvert(String isconvert) {
            this.isconvert = isconvert;
        }

        public String getWatermarkstatus() {
            return watermarkstatus;
        }

        public void setWatermarkstatus(String watermarkstatus) {
            this.watermarkstatus = watermarkstatus;
        }

        public String getOldstatus() {
            return oldstatus;
        }

        public void setOldstatus(String oldstatus) {
            this.oldstatus = oldstatus;
        }

        public String getReplacebyid() {
            return replacebyid;
        }

        public void setReplacebyid(String replacebyid) {
            this.replacebyid = replacebyid;
        }

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public String getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(String totalpage) {
            this.totalpage = totalpage;
        }

        /**
         * Like every getter here, it has no side effects and performs no lazy initialization, so
         * calling it on a fresh instance returns null.
         */
        public String getBookcode() {
            return bookcode;
        }

        public void setBookcode(String bookcode) {
            this.bookcode = bookcode;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getAbolish() {
            return abolish;
        }

        public void setAbolish(String abolish) {
            this.abolish = abolish;
        }

        public String getAbolishdate() {
            return abolishdate;
        }

        public void setAbolishdate(String abolishdate) {
            this.abolishdate = abolishdate;
        }

        public String getAbolishdoc() {
            return abolishdoc;
        }

        public void setAbolishdoc(String abolishdoc) {
            this.abolishdoc = abolishdoc;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getBookstate() {
            return bookstate;
        }

        public void setBookstate(String bookstate) {
            this.bookstate = bookstate;
        }

        public String getPurchaseurl() {
            return purchaseurl;
        }

        public void setPurchaseurl(String purchaseurl) {
            this.purchaseurl = purchaseurl;
        }

        public String getRelations() {
            return relations;
        }

        public void setRelations(String relations) {
            this.relations = relations;
        }

        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public String getSortid() {
            return sortid;
        }

        public void setSortid(String sortid) {
            this.sortid = sortid;
        }

        public String getRecommendsort() {
            return recommendsort;
        }

        public void setRecommendsort(String recommendsort) {
            this.recommendsort = recommendsort;
        }

        public String getHtmlurl() {
            return htmlurl;
        }

        public void setHtmlurl(String htmlurl) {
            this.htmlurl = htmlurl;
        }

        public String getAandatoryprovision() {
            return aandatoryprovision;
        }

        public void setAandatoryprovision(String aandatoryprovision) {
            this.aandatoryprovision = aandatoryprovision;
        }

        public String getConversionstarttime() {
            return conversionstarttime;
        }

        public void setConversionstarttime(String conversionstarttime) {
            this.conversionstarttime = conversionstarttime;
        }

        public String getConversionendtime() {
            return conversionendtime;
        }

        public void setConversionendtime(String conversionendtime) {
            this.conversionendtime = conversionendtime;
        }

        public String getTitlepinyin() {
            return titlepinyin;
        }

        public void setTitlepinyin(String titlepinyin) {
            this.titlepinyin = titlepinyin;
        }

        public String getPublishdoc() {
            return publishdoc;
        }

        public void setPublishdoc(String publishdoc) {
            this.publishdoc = publishdoc;
        }

        public String getSampleshapter() {
            return sampleshapter;
        }

        public void setSampleshapter(String sampleshapter) {
            this.sampleshapter = sampleshapter;
        }

        public String getVersionmemo() {
            return versionmemo;
        }

        public void setVersionmemo(String versionmemo) {
            this.versionmemo = versionmemo;
        }

        public String getIsincrementalmigration() {
            return isincrementalmigration;
        }

        public void setIsincrementalmigration(String isincrementalmigration) {
            this.isincrementalmigration = isincrementalmigration;
        }

        /**
         * Under JavaBeans naming, this accessor pair exposes a property called abolishname.
         * Renaming either the getter or the setter changes that property name for any tool that
         * finds properties through the get and set prefixes.
         */
        public String getAbolishname() {
            return abolishname;
        }

        /**
         * Like every setter in this class, it overwrites the field without comparing it to the old
         * value and returns void, so calls cannot be chained.
         */
        public void setAbolishname(String abolishname) {
            this.abolishname = abolishname;
        }
    }
}
