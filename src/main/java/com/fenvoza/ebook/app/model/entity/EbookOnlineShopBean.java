/*
 * Holds the shop answer: status, message, banners, classified entries, single-book sections and a
 * datas list of the same ClassifiedlistBean type as classifiedlist. Only the single-book section
 * type is declared here. Its book items implement Parcelable, so they can be packed into a Parcel
 * and rebuilt through CREATOR.
 */
package com.fenvoza.ebook.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-book shop front page, also the answer to the classified catalogue list.
 */
public class EbookOnlineShopBean {

    private int status;
    private String message;
    private List<BannerlistBean> bannerlist;
    private List<ClassifiedlistBean> classifiedlist;
    private List<SinglebooklistBean> singlebooklist;
    /**
     * Shares ClassifiedlistBean with classifiedlist, so one piece of code can show either list.
     */
    private List<ClassifiedlistBean> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BannerlistBean> getBannerlist() {
        return bannerlist;
    }

    public List<ClassifiedlistBean> getClassifiedlist() {
        return classifiedlist;
    }

    public List<SinglebooklistBean> getSinglebooklist() {
        return singlebooklist;
    }

    public List<ClassifiedlistBean> getDatas() {
        return datas;
    }

    public static class SinglebooklistBean {

        private int id;
        private String name;
        /**
         * Declared as an ArrayList of Parcelable items, the concrete type that Android's Bundle
         * and Intent parcelable-list methods accept.
         */
        private ArrayList<BooklistBean> booklist;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<BooklistBean> getBooklist() {
            return booklist;
        }

        public static class BooklistBean implements Parcelable {

            private String id;
            private String bookcode;
            private String title;
            private String logofile;

            public String getId() {
                return id;
            }

            public String getBookcode() {
                return bookcode;
            }

            public String getTitle() {
                return title;
            }

            public String getLogofile() {
                return logofile;
            }

            public BooklistBean() {
            }

            /**
             * Reads the four strings in the same order that writeToParcel writes them. Changing
             * either order without the other mixes up the fields, for example putting the title
             * into bookcode.
             */
            protected BooklistBean(Parcel in) {
                this.id = in.readString();
                this.bookcode = in.readString();
                this.title = in.readString();
                this.logofile = in.readString();
            }

            @Override
            public int describeContents() {
                // 0 because only strings are written and no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null, so an unset field survives the round trip as null.
                dest.writeString(this.id);
                dest.writeString(this.bookcode);
                dest.writeString(this.title);
                dest.writeString(this.logofile);
            }

            /**
             * Android looks up this public static CREATOR field by name to rebuild instances.
             * createFromParcel delegates to the protected constructor, and newArray returns a
             * sized array of nulls.
             */
            public static final Parcelable.Creator<BooklistBean> CREATOR = new Parcelable.Creator<BooklistBean>() {
                @Override
                public BooklistBean createFromParcel(Parcel source) {
                    return new BooklistBean(source);
                }

                @Override
                public BooklistBean[] newArray(int size) {
                    return new BooklistBean[size];
                }
            };
        }
    }
}
