/*
 * Holds one page of news results: page size, total record count, current page, page count and that
 * page's News list. It flattens into a Parcel so it can travel in an Intent or Bundle, and CREATOR
 * rebuilds it through the Parcel constructor, which must read fields in the order writeToParcel
 * writes them.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsObj implements Parcelable{

    private int pageSize;
    private int recordCount;
    private int currentPage;
    private int pageCount;
    /**
     * May be null: writeTypedList records a null list as a marker and createTypedArrayList turns
     * it back into null, while a non-null list is rebuilt element by element through News.CREATOR.
     */
    private List<News> inforList;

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

    public List<News> getInforList() {
        return inforList;
    }

    public void setInforList(List<News> inforList) {
        this.inforList = inforList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four ints go first and the list last, so swapping any two writes here without
        // changing the reads below would mix up the paging values.
        dest.writeInt(this.pageSize);
        dest.writeInt(this.recordCount);
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageCount);
        dest.writeTypedList(this.inforList);
    }

    public NewsObj() {
    }

    protected NewsObj(Parcel in) {
        this.pageSize = in.readInt();
        this.recordCount = in.readInt();
        this.currentPage = in.readInt();
        this.pageCount = in.readInt();
        this.inforList = in.createTypedArrayList(News.CREATOR);
    }

    public static final Parcelable.Creator<NewsObj> CREATOR = new Parcelable.Creator<NewsObj>() {
        @Override
        public NewsObj createFromParcel(Parcel source) {
            return new NewsObj(source);
        }

        @Override
        public NewsObj[] newArray(int size) {
            return new NewsObj[size];
        }
    };
}
