/*
 * Holds one classification with an int id, a name, an alias and a logo path, plus two lists of
 * nested BooktypelistBean entries. The outer class and the nested one both implement Parcelable,
 * each with a writeToParcel and a Parcel constructor that must read values in the order they were
 * written. The outer writeToParcel sends only id, name, alias and logofile, so a copy rebuilt from
 * a Parcel has booktypelist and content set to null.
 */
package com.fenvoza.ebook.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings("all")
public class ClassifiedlistBean implements Parcelable {

    /**
     * An int here, while the nested entries keep their id as a String; it is parceled with
     * writeInt and read with readInt.
     */
    private int id;
    private String name;
    private ArrayList<BooktypelistBean> booktypelist;   //"id": 3, "name": "新闻时政", "alias": "新闻时政",  "logofile": null

    /**
     * Second list of the same entry type; like booktypelist, it is not written to the parcel.
     */
    private ArrayList<BooktypelistBean> content;


    private String alias;
    private String logofile;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLogofile() {
        return logofile;
    }

    public void setLogofile(String logofile) {
        this.logofile = logofile;
    }


    /**
     * Returns the stored list itself, so callers that edit it change this bean.
     */
    public ArrayList<BooktypelistBean> getContent() {
        return content;
    }

    public void setContent(ArrayList<BooktypelistBean> content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<BooktypelistBean> getBooktypelist() {
        return booktypelist;
    }

    public void setBooktypelist(ArrayList<BooktypelistBean> booktypelist) {
        this.booktypelist = booktypelist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four values in this order: the int id, then name, alias and logofile as strings; the
        // Parcel constructor reads the same four in the same order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.alias);
        dest.writeString(this.logofile);
    }

    /**
     * Leaves every field at its default: id 0, and the strings and lists null.
     */
    public ClassifiedlistBean() {

    }

    /**
     * Reads only the four values writeToParcel wrote, so booktypelist and content stay null on the
     * rebuilt object.
     */
    protected ClassifiedlistBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.alias = in.readString();
        this.logofile = in.readString();
    }


    /**
     * One entry in a classification's lists: five strings, parceled one after another in
     * declaration order.
     */
    public static class BooktypelistBean implements Parcelable {

        /**
         * id : 3
         * title : 财富论坛
         * logofile : /logo.jhtml
         * goodsid : a20a5d97e6ea4e90972a52c79e82d96b
         * haverenew : 0
         */

        private String id;
        private String title;
        private String logofile;
        private String goodsid;
        private String haverenew;


        /**
         * The class's only constructor; it reads id, title, logofile, goodsid and haverenew in the
         * same order writeToParcel writes them.
         */
        protected BooktypelistBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            logofile = in.readString();
            goodsid = in.readString();
            haverenew = in.readString();
        }

        /**
         * Lets Android rebuild entries from a Parcel; its newArray gives a typed array of null
         * slots.
         */
        public static final Creator<BooktypelistBean> CREATOR = new Creator<BooktypelistBean>() {
            @Override
            public BooktypelistBean createFromParcel(Parcel in) {
                return new BooktypelistBean(in);
            }

            @Override
            public BooktypelistBean[] newArray(int size) {
                return new BooktypelistBean[size];
            }
        };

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

        public String getHaverenew() {
            return haverenew;
        }

        public void setHaverenew(String haverenew) {
            this.haverenew = haverenew;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must stay in step with the Parcel constructor above; swapping two writes would
            // swap those fields on the rebuilt entry.
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(logofile);
            dest.writeString(goodsid);
            dest.writeString(haverenew);
        }
    }

    /**
     * Found by name when Android unpacks a ClassifiedlistBean; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<ClassifiedlistBean> CREATOR = new Parcelable.Creator<ClassifiedlistBean>() {
        @Override
        public ClassifiedlistBean createFromParcel(Parcel source) {
            return new ClassifiedlistBean(source);
        }

        @Override
        public ClassifiedlistBean[] newArray(int size) {
            return new ClassifiedlistBean[size];
        }
    };


}
