/*
 * Holds the current News item, the next one and an int flag, and parcels them in that order. Each
 * News is written with writeParcelable, which records its class name before its contents, so
 * readParcelable with News's class loader can find the matching CREATOR.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsDetailBean implements Parcelable{

    /**
     * current : {"cover":{"wap_big":"","wap_small":"..."},"updatetime":1529483307000,"tags":[],"approve":0,"summary":"...","castudio":"...","link":"","cood":0,"source":"","createtime":1529483307000,"hasTemplate":0,"id":11530,"title":"..."}
     * next : {"cover":{"wap_big":"","wap_small":""},"updatetime":1529476768000,"tags":[],"approve":0,"castudio":"...","link":"","cood":0,"source":"","createtime":1529476768000,"hasTemplate":0,"id":11528,"title":"..."}
     */

    private News current;
    private News next;
    /**
     * Int flag that travels last in the parcel, after both News items.
     */
    private int ifCollect;

    /**
     * Reads current, next, then ifCollect, in writer order. Both items are News, so swapping the
     * first two reads would exchange them without any error.
     */
    protected NewsDetailBean(Parcel in) {
        current = in.readParcelable(News.class.getClassLoader());
        next = in.readParcelable(News.class.getClassLoader());
        ifCollect = in.readInt();
    }
    public News getCurrent() {
        return current;
    }

    public void setCurrent(News current) {
        this.current = current;
    }

    public News getNext() {
        return next;
    }

    public void setNext(News next) {
        this.next = next;
    }

    public int getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and readParcelable then returns null, so a missing next
        // item survives the round trip.
        dest.writeParcelable(current, flags);
        dest.writeParcelable(next, flags);
        dest.writeInt(ifCollect);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsDetailBean> CREATOR = new Creator<NewsDetailBean>() {
        @Override
        public NewsDetailBean createFromParcel(Parcel in) {
            return new NewsDetailBean(in);
        }

        @Override
        public NewsDetailBean[] newArray(int size) {
            return new NewsDetailBean[size];
        }
    };
}
