/*
 * Carries one book's id, code, title and three date strings, and can be flattened into an Android
 * Parcel and rebuilt from it. writeToParcel writes the six strings in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR is the entry point Android uses
 * to call that constructor and to allocate arrays.
 */
package com.fenvoza.ebook.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A book of the latest implemented, published or abolished lists on the home page.
 */
public class NewsBean implements Parcelable {

    private String id;
    private String bookcode;
    private String title;
    private String publishdate;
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

    public String getPublishdate() {
        return publishdate;
    }

    public String getImplementationtime() {
        return implementationtime;
    }

    public String getAbolishdate() {
        return abolishdate;
    }

    /**
     * Needed so instances can be built without a Parcel; every field then starts as null.
     */
    public NewsBean() {
    }

    /**
     * The reads must match the order in writeToParcel exactly. All six values are Strings, so
     * swapping any two lines on either side would not fail but would silently put values in the
     * wrong fields.
     */
    protected NewsBean(Parcel in) {
        this.id = in.readString();
        this.bookcode = in.readString();
        this.title = in.readString();
        this.publishdate = in.readString();
        this.implementationtime = in.readString();
        this.abolishdate = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.bookcode);
        dest.writeString(this.title);
        dest.writeString(this.publishdate);
        dest.writeString(this.implementationtime);
        dest.writeString(this.abolishdate);
    }

    /**
     * This must be public, static, final and named CREATOR for Android to find it. newArray only
     * allocates an array of the requested size, with every slot set to null.
     */
    public static final Parcelable.Creator<NewsBean> CREATOR = new Parcelable.Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel source) {
            return new NewsBean(source);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };
}
