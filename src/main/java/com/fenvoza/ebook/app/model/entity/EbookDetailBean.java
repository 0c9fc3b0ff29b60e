/*
 * Holds one flat book record, with status and message beside its descriptive fields and four
 * nested lists: directory entries with page numbers, expert entries, reader comments with replies,
 * and recommended books. Most scalar fields are Strings, including dates and flags such as abolish
 * and hasreadpriv; only status and commenttotal (ints) and existpdf (a boolean) are typed
 * otherwise. The nested classes are plain read-only holders, and each list stays null unless it is
 * set.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The detail of a book with its directory, expert notes, comments and recommendations.
 */
public class EbookDetailBean {

    private int status;
    private String message;
    /**
     * A count kept apart from bookcommentlist; nothing here ties it to that list's size, so the
     * two can differ.
     */
    private int commenttotal;
    private String title;
    private String bookcode;
    private String bookresource;
    private String bookcoverpath;
    private String abolish;
    private String organization;
    private String aandatoryprovision;
    private String abstractch;
    /**
     * publishdate, implementationtime and abolishdate are Strings, so comparing or sorting them
     * needs parsing first.
     */
    private String publishdate;
    private String implementationtime;
    private String abolishdate;
    /**
     * A String, not a boolean, so callers compare its text; unset, it is null.
     */
    private String hasreadpriv;
    private String releaseinfo;
    private String replaceid;
    private String replacecode;
    private String coverreplaced;
    private String coveridcode;
    /**
     * The only boolean field; it reads as false when no value is set.
     */
    private boolean existpdf;
    private List<BookdirectorylistBean> bookdirectorylist;
    private List<ExpertinterplistBean> expertinterplist;
    private List<BookcommentlistBean> bookcommentlist;
    private List<RecommendreadlistBean> recommendreadlist;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCommenttotal() {
        return commenttotal;
    }

    public String getTitle() {
        return title;
    }

    public String getBookcode() {
        return bookcode;
    }

    public String getBookresource() {
        return bookresource;
    }

    public String getBookcoverpath() {
        return bookcoverpath;
    }

    public String getAbolish() {
        return abolish;
    }

    public String getOrganization() {
        return organization;
    }

    public String getAandatoryprovision() {
        return aandatoryprovision;
    }

    public String getAbstractch() {
        return abstractch;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getImplementationtime() {
        return implementationtime;
    }

    public String getAbolishdate() {
        return abolishdate;
    }

    public String getHasreadpriv() {
        return hasreadpriv;
    }

    public String getReleaseinfo() {
        return releaseinfo;
    }

    public String getReplaceid() {
        return replaceid;
    }

    public String getReplacecode() {
        return replacecode;
    }

    public String getCoverreplaced() {
        return coverreplaced;
    }

    public String getCoveridcode() {
        return coveridcode;
    }

    public boolean isExistpdf() {
        return existpdf;
    }

    public List<BookdirectorylistBean> getBookdirectorylist() {
        return bookdirectorylist;
    }

    public List<ExpertinterplistBean> getExpertinterplist() {
        return expertinterplist;
    }

    public List<BookcommentlistBean> getBookcommentlist() {
        return bookcommentlist;
    }

    public List<RecommendreadlistBean> getRecommendreadlist() {
        return recommendreadlist;
    }

    /**
     * Directory entry. pagenum is a String, so it must be parsed before use as a page index.
     */
    public static class BookdirectorylistBean {

        private String name;
        private String pagenum;

        public String getName() {
            return name;
        }

        public String getPagenum() {
            return pagenum;
        }
    }

    /**
     * Only id and title are kept, so nothing else about an expert entry is available from this
     * bean.
     */
    public static class ExpertinterplistBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Comment entry with an optional reply; replytime and replycontent read as null when no value
     * is set for them.
     */
    public static class BookcommentlistBean {

        private String adduser;
        private String addtime;
        private String content;
        private String replytime;
        private String replycontent;

        public String getAdduser() {
            return adduser;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }

        public String getReplytime() {
            return replytime;
        }

        public String getReplycontent() {
            return replycontent;
        }
    }

    /**
     * A separate type from HomeDataBean.RecommendreadlistBean. It has more fields and does not
     * implement Parcelable, so instances cannot be written to a Parcel as they are. Its date field
     * is named publishtime, while the outer class uses publishdate.
     */
    public static class RecommendreadlistBean {

        private String id;
        private String bookcode;
        private String title;
        private String bookcoverpath;
        private String abolish;
        private String publishtime;
        private String implementationtime;
        private String abolishdate;

        public String getId() {
            return id;
        }

        public String getBookcode() {
            return bookcode;
        }

        public String getTitle() {
            return title;
        }

        public String getBookcoverpath() {
            return bookcoverpath;
        }

        public String getAbolish() {
            return abolish;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public String getImplementationtime() {
            return implementationtime;
        }

        public String getAbolishdate() {
            return abolishdate;
        }
    }
}
