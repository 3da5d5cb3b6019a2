/*
 * Holds one flash item and passes it as a Parcelable; writeToParcel and the Parcel constructor
 * move the six fields in the same order: id, content, url, time, up votes and down votes. Only the
 * two vote counts have setters, so everything else is fixed once the object is filled.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One flash item. createdTime is in milliseconds. The vote counts are changed in place by the
 * adapter when the user votes.
 */
public class Flash implements Parcelable {

    private String id;
    private String content;
    private String url;
    private long createdTime;
    private int upCounts;
    private int downCounts;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getUpCounts() {
        return upCounts;
    }

    public void setUpCounts(int upCounts) {
        this.upCounts = upCounts;
    }

    public int getDownCounts() {
        return downCounts;
    }

    public void setDownCounts(int downCounts) {
        this.downCounts = downCounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings, one long and two ints, in this order; the Parcel constructor must read
        // the same types in the same order, or the values come back shifted.
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeLong(this.createdTime);
        dest.writeInt(this.upCounts);
        dest.writeInt(this.downCounts);
    }

    public Flash() {
    }

    /**
     * A mismatch with writeToParcel does not fail loudly; for example, swapping the two int reads
     * would exchange the up and down counts.
     */
    protected Flash(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.createdTime = in.readLong();
        this.upCounts = in.readInt();
        this.downCounts = in.readInt();
    }

    public static final Creator<Flash> CREATOR = new Creator<Flash>() {
        @Override
        public Flash createFromParcel(Parcel source) {
            return new Flash(source);
        }

        @Override
        public Flash[] newArray(int size) {
            // Only allocates an array of nulls of the given size.
            return new Flash[size];
        }
    };
}
