/*
 * Holds the whole home-page answer in one object: status, message and eleven lists, one per
 * section. Three of the lists share NewsBean. BannerlistBean and NewsBean are other types in this
 * package, and the remaining section types are nested here. Book entries in the newest,
 * recommended and sub-library sections implement Parcelable, so they can be written to a Parcel
 * and rebuilt through their CREATOR fields; special, expert, comment and real-time title entries
 * cannot. Every list stays null unless it is set.
 */
package com.fenvoza.ebook.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * All sections of the home page.
 */
public class HomeDataBean {

    private int status;
    private String message;
    /**
     * Same BannerlistBean element type as the shop answer uses, so banner handling can be shared.
     */
    private List<BannerlistBean> bannerlist;
    private List<NewsestbooklistBean> newsestbooklist;
    private List<RecommendreadlistBean> recommendreadlist;
    private List<SpeciallistBean> speciallist;
    private List<ExpertslistBean> expertslist;
    private List<CommentlistBean> commentlist;
    private List<ReltimetitlistBean> reltimetitlist;
    /**
     * newsestimpllist, newsestpublishlist and newsestabolishlist share NewsBean, so one piece of
     * code can serve the implemented, published and abolished sections.
     */
    private List<NewsBean> newsestimpllist;
    private List<NewsBean> newsestpublishlist;
    private List<NewsBean> newsestabolishlist;
    private List<SublibboollistBean> sublibboollist;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BannerlistBean> getBannerlist() {
        return bannerlist;
    }

    public List<NewsestbooklistBean> getNewsestbooklist() {
        return newsestbooklist;
    }

    public List<RecommendreadlistBean> getRecommendreadlist() {
        return recommendreadlist;
    }

    public List<SpeciallistBean> getSpeciallist() {
        return speciallist;
    }

    public List<ExpertslistBean> getExpertslist() {
        return expertslist;
    }

    public List<CommentlistBean> getCommentlist() {
        return commentlist;
    }

    public List<ReltimetitlistBean> getReltimetitlist() {
        return reltimetitlist;
    }

    public List<NewsBean> getNewsestimpllist() {
        return newsestimpllist;
    }

    public List<NewsBean> getNewsestpublishlist() {
        return newsestpublishlist;
    }

    public List<NewsBean> getNewsestabolishlist() {
        return newsestabolishlist;
    }

    public List<SublibboollistBean> getSublibboollist() {
        return sublibboollist;
    }

    /**
     * Parcelable book entry. The Parcel constructor and writeToParcel must keep id, bookcode,
     * title and bookcoverpath in the same order, or the fields come back swapped after reading.
     */
    public static class NewsestbooklistBean implements Parcelable {

        private String id;
        private String bookcode;
        private String title;
        private String bookcoverpath;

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

        /**
         * Explicit no-argument constructor. Declaring the Parcel constructor removes the implicit
         * default one, so this keeps creation possible without a Parcel.
         */
        public NewsestbooklistBean() {
        }

        protected NewsestbooklistBean(Parcel in) {
            this.id = in.readString();
            this.bookcode = in.readString();
            this.title = in.readString();
            this.bookcoverpath = in.readString();
        }

        @Override
        public int describeContents() {
            // 0 because only strings are written and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so an unset field comes back as null through readString.
            dest.writeString(this.id);
            dest.writeString(this.bookcode);
            dest.writeString(this.title);
            dest.writeString(this.bookcoverpath);
        }

        /**
         * Android finds this public static CREATOR by name when reading the object back;
         * createFromParcel delegates to the protected constructor.
         */
        public static final Parcelable.Creator<NewsestbooklistBean> CREATOR = new Parcelable.Creator<NewsestbooklistBean>() {
            @Override
            public NewsestbooklistBean createFromParcel(Parcel source) {
                return new NewsestbooklistBean(source);
            }

            @Override
            public NewsestbooklistBean[] newArray(int size) {
                return new NewsestbooklistBean[size];
            }
        };
    }

    /**
     * Same four fields and Parcel layout as NewsestbooklistBean but a separate type, so the two
     * cannot stand in for each other. It is also distinct from the non-Parcelable
     * EbookDetailBean.RecommendreadlistBean of the same simple name.
     */
    public static class RecommendreadlistBean implements Parcelable {

        private String id;
        private String bookcode;
        private String title;
        private String bookcoverpath;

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

        public RecommendreadlistBean() {
        }

        /**
         * Reads in the order writeToParcel writes: id, bookcode, title, bookcoverpath.
         */
        protected RecommendreadlistBean(Parcel in) {
            this.id = in.readString();
            this.bookcode = in.readString();
            this.title = in.readString();
            this.bookcoverpath = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.bookcode);
            dest.writeString(this.title);
            dest.writeString(this.bookcoverpath);
        }

        /**
         * CREATOR for this class; newArray returns an array of nulls of the requested size for the
         * framework to fill.
         */
        public static final Parcelable.Creator<RecommendreadlistBean> CREATOR = new Parcelable.Creator<RecommendreadlistBean>() {
            @Override
            public RecommendreadlistBean createFromParcel(Parcel source) {
                return new RecommendreadlistBean(source);
            }

            @Override
            public RecommendreadlistBean[] newArray(int size) {
                return new RecommendreadlistBean[size];
            }
        };
    }

    /**
     * Special-topic entry. It does not implement Parcelable, unlike the book entries, so it cannot
     * be written to a Parcel as it is.
     */
    public static class SpeciallistBean {

        private String id;
        private String name;
        private String logo1;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo1() {
            return logo1;
        }
    }

    /**
     * Expert entry pairing an expert (expertid, experttitle, expertlogofile) with a book
     * (booktitle, bookcoverpath) and a summary. id is a separate value from expertid.
     */
    public static class ExpertslistBean {

        private String id;
        private String expertid;
        private String experttitle;
        private String booktitle;
        private String summary;
        private String bookcoverpath;
        private String expertlogofile;

        public String getId() {
            return id;
        }

        public String getExpertid() {
            return expertid;
        }

        public String getExperttitle() {
            return experttitle;
        }

        public String getBooktitle() {
            return booktitle;
        }

        public String getSummary() {
            return summary;
        }

        public String getBookcoverpath() {
            return bookcoverpath;
        }

        public String getExpertlogofile() {
            return expertlogofile;
        }
    }

    /**
     * Comment entry that carries the book's id, code, title and cover beside the comment text and
     * its author, so the book is identified within the entry itself.
     */
    public static class CommentlistBean {

        private String bookid;
        private String bookcode;
        private String title;
        private String bookcoverpath;
        private String content;
        private String adduser;

        public String getBookid() {
            return bookid;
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

        public String getContent() {
            return content;
        }

        public String getAdduser() {
            return adduser;
        }
    }

    /**
     * Real-time title entry. publishdate is a String, so sorting by date needs parsing.
     */
    public static class ReltimetitlistBean {

        private String id;
        private String title;
        private String publishdate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishdate() {
            return publishdate;
        }
    }

    /**
     * Groups books by sub-library. sublibid is an int while the book ids are Strings, and datas
     * refers to the DatasBean nested inside this class, not to any outer type.
     */
    public static class SublibboollistBean {

        private int sublibid;
        private String sublibname;
        private String alias;
        private List<DatasBean> datas;

        public int getSublibid() {
            return sublibid;
        }

        public String getSublibname() {
            return sublibname;
        }

        public String getAlias() {
            return alias;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        /**
         * Parcelable book entry of five strings, and the only Parcelable type in this class that
         * carries abstractch.
         */
        public static class DatasBean implements Parcelable {

            private String bookid;
            private String bookcode;
            private String title;
            private String bookcoverpath;
            private String abstractch;

            public String getBookid() {
                return bookid;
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

            public String getAbstractch() {
                return abstractch;
            }

            public DatasBean() {
            }

            /**
             * Reads bookid, bookcode, title, bookcoverpath and abstractch in exactly the order
             * writeToParcel writes them; adding a field means adding it at the same position in
             * both methods.
             */
            protected DatasBean(Parcel in) {
                this.bookid = in.readString();
                this.bookcode = in.readString();
                this.title = in.readString();
                this.bookcoverpath = in.readString();
                this.abstractch = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.bookid);
                dest.writeString(this.bookcode);
                dest.writeString(this.title);
                dest.writeString(this.bookcoverpath);
                dest.writeString(this.abstractch);
            }

            /**
             * CREATOR typed with this nested DatasBean. Android uses it to rebuild entries, and
             * newArray returns a sized array of nulls.
             */
            public static final Parcelable.Creator<DatasBean> CREATOR = new Parcelable.Creator<DatasBean>() {
                @Override
                public DatasBean createFromParcel(Parcel source) {
                    return new DatasBean(source);
                }

                @Override
                public DatasBean[] newArray(int size) {
                    return new DatasBean[size];
                }
            };
        }
    }
}
