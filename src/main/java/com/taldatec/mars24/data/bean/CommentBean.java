/*
 * Holds one page of comment results: four paging counters plus a list of CommentListBean entries.
 * The Parcelable constructor and writeToParcel handle the four counters in the same order:
 * pageSize, recordCount, currentPage, pageCount.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentBean implements Parcelable {

    /**
     * pageSize : 10
     * recordCount : 34
     * currentPage : 1
     * pageCount : 0
     * inforList : [{"comment":{"replyNum":9,"newsId":1624,"createTime":1529839196000,"content":"efsdfdsfsd","praiseNum":3,"_id":"5b2986dc2c7259f79c833722"},"ifPraise":0,"replies":[{"ifPraise":0,"level":1,"pid":"5b305ab487a8811d2cfc1fb1","createTime":1531403860000,"content":"happy!!!!!!!!","praiseNum":0,"_id":"5b4c1b1437fe1a548b96ce53","type":2}]}]
     */

    private int pageSize;
    private int recordCount;
    private int currentPage;
    private int pageCount;
    /**
     * Read and written through getInfolist/setInfolist, whose spelling differs from the field
     * name.
     */
    private List<CommentListBean> inforList;

    /**
     * Reads the four ints in the order writeToParcel writes them. All four are ints, so reordering
     * either side would swap values without any error.
     */
    protected CommentBean(Parcel in) {
        pageSize = in.readInt();
        recordCount = in.readInt();
        currentPage = in.readInt();
        pageCount = in.readInt();
    }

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean.
     */
    public List<CommentListBean> getInfolist() {
        return inforList;
    }

    public void setInfolist(List<CommentListBean> inforList) {
        this.inforList = inforList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageSize);
        dest.writeInt(recordCount);
        dest.writeInt(currentPage);
        dest.writeInt(pageCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name when rebuilding the object from a parcel.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
