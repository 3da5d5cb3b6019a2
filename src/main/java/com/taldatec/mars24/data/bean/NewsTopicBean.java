package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsTopicBean implements Parcelable {

    public int pageSize;
    public int recordCount;
    public int pageCount;

    public List<NewsTopicItem> inforList;

    /**
     * Reads the three ints in the order writeToParcel writes them. Only these three fields travel
     * in the parcel.
     */
    protected NewsTopicBean(Parcel in) {
        pageSize = in.readInt();
        recordCount = in.readInt();
        pageCount = in.readInt();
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
    }
}
