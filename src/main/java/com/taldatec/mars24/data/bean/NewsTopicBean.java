/*
 * A Parcelable page of topic entries holding three paging ints and a list of NewsTopicItem. Unlike
 * NewsObj it has no current-page field, and its only constructor reads from a Parcel.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsTopicBean implements Parcelable {

    public int pageSize;
    public int recordCount;
    public int pageCount;

    /**
     * Each element is written and rebuilt through NewsTopicItem.CREATOR; a null list comes back as
     * null.
     */
    public List<NewsTopicItem> inforList;

    /**
     * Reads the three ints and then the topic list, in the order writeToParcel writes them.
     */
    protected NewsTopicBean(Parcel in) {
        pageSize = in.readInt();
        recordCount = in.readInt();
        pageCount = in.readInt();
        inforList = in.createTypedArrayList(NewsTopicItem.CREATOR);
    }

    public static final Creator<NewsTopicBean> CREATOR = new Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel in) {
            return new NewsTopicBean(in);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageSize);
        dest.writeInt(recordCount);
        dest.writeInt(pageCount);
        dest.writeTypedList(inforList);
    }
}
