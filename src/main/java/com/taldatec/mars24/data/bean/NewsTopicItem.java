/*
 * A Parcelable topic entry with an id, a name, an image source string and an int type, carried
 * inside NewsTopicBean lists.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsTopicItem implements Parcelable {
    public String id;
    public String topicName;
    public String mImgSrc;
    public int type;

    /**
     * Reads the three strings and then type, in the order writeToParcel writes them.
     */
    protected NewsTopicItem(Parcel in) {
        id = in.readString();
        topicName = in.readString();
        mImgSrc = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, topicName, mImgSrc, type must match the reads in the Parcel constructor; a
        // null string survives the round trip as null.
        dest.writeString(id);
        dest.writeString(topicName);
        dest.writeString(mImgSrc);
        dest.writeInt(type);
    }

    public static final Creator<NewsTopicItem> CREATOR = new Creator<NewsTopicItem>() {
        @Override
        public NewsTopicItem createFromParcel(Parcel in) {
            return new NewsTopicItem(in);
        }

        @Override
        public NewsTopicItem[] newArray(int size) {
            return new NewsTopicItem[size];
        }
    };
}
