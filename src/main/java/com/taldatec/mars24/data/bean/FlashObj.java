/*
 * Holds one page of flash news items, with paging counters and a timestamp, and parcels them. The
 * writer emits four ints, a long, then the list through writeList, and the reader consumes the
 * same sequence. The order and the int/long types must therefore line up. The no-argument
 * constructor leaves the list null until setInforList is called.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 快讯
 */

public class FlashObj implements Parcelable {

    /**
     * pageSize : 20
     * recordCount : 1000
     * currentPage : 1
     * pageCount : 50
     * currentTime : 1523529577
     * inforList : [{"cover":{"wap_big":"...","wap_small":"..."},"updatetime":1523529647000,"tags":[],"approve":0,"summary":"...","castudio":"...","link":"...","cood":0,"source":"...","createtime":1523529647000,"hasTemplate":1,"id":13312,"title":"..."}]
     */

    private int pageSize;
    private int recordCount;
    private int currentPage;
    private int pageCount;
    /**
     * Stored as a long and parcelled with writeLong/readLong; changing its type on one side only
     * would corrupt the list read that follows.
     */
    private long currentTime;
    private List<Flash> inforList;


    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public List<Flash> getInforList() {
        return inforList;
    }

    public void setInforList(List<Flash> inforList) {
        this.inforList = inforList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageSize);
        dest.writeInt(this.recordCount);
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageCount);
        dest.writeLong(this.currentTime);
        // writeList writes each element through writeValue, so every entry must be a type a Parcel
        // can write, such as a Parcelable, or the write throws.
        dest.writeList(this.inforList);
    }

    public FlashObj() {
    }

    protected FlashObj(Parcel in) {
        this.pageSize = in.readInt();
        this.recordCount = in.readInt();
        this.currentPage = in.readInt();
        this.pageCount = in.readInt();
        this.currentTime = in.readLong();
        // readList appends into an existing list, so a fresh ArrayList is made first. A null list
        // written by writeList comes back as this empty list, not as null.
        this.inforList = new ArrayList<Flash>();
        // readList uses the Flash class loader to resolve the element classes named in the parcel.
        in.readList(this.inforList, Flash.class.getClassLoader());
    }

    public static final Creator<FlashObj> CREATOR = new Creator<FlashObj>() {
        @Override
        public FlashObj createFromParcel(Parcel source) {
            return new FlashObj(source);
        }

        @Override
        public FlashObj[] newArray(int size) {
            return new FlashObj[size];
        }
    };
}
