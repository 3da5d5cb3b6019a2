/*
 * Wraps a list of News items and parcels it as a typed list. Each item is written through News's
 * own writeToParcel and rebuilt with News.CREATOR.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsCollectionObj implements Parcelable {

    /**
     * inforList : [{"cover":{"wap_big":"...","wap_small":"..."},"updatetime":1532683175000,"link":"...","source":"...","createtime":1523531045000,"hasTemplate":1,"id":70,"approve":0,"summary":"摘要","title":"资讯新闻测试标题","catId":105,"catName":"业界资讯"}]
     */

    private List<News> inforList;

    /**
     * getList and setList read and write inforList directly, without copying.
     */
    public List<News> getList() {
        return inforList;
    }

    public void setList(List<News> inforList) {
        this.inforList = inforList;
    }

    /**
     * Static accessor that returns the same CREATOR instance defined below.
     */
    public static Parcelable.Creator<NewsCollectionObj> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeTypedList(this.inforList);
    }

    protected NewsCollectionObj(Parcel in) {

        // A null list written by writeTypedList reads back as null here, not as an empty list.
        this.inforList = in.createTypedArrayList(News.CREATOR);
    }

    public static final Parcelable.Creator<NewsCollectionObj> CREATOR = new Parcelable.Creator<NewsCollectionObj>() {
        @Override
        public NewsCollectionObj createFromParcel(Parcel source) {
            return new NewsCollectionObj(source);
        }

        @Override
        public NewsCollectionObj[] newArray(int size) {
            return new NewsCollectionObj[size];
        }
    };
}
