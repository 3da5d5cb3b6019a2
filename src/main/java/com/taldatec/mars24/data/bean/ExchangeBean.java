/*
 * Holds one page of exchange rows: four paging ints and a list of Exchange objects. The list is
 * parcelled as a typed list, so each element is written through Exchange.writeToParcel and rebuilt
 * through Exchange.CREATOR. The four ints must stay in the same order in the writer and the
 * reader.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 交易所
 */

public class ExchangeBean implements Parcelable {

    /**
     * pageSize : 10
     * recordCount : 1
     * currentPage : 1
     * pageCount : 1
     * inforList : [{"id":12345,"coin_id":"bitcoin","rank":1,"exchange_name":"Upbit","pair":"BTC/ETH","volume_in_24h":35781407,"price":0.997598,"volume_rate_24h":35.781,"updated":"2017-12-21_15:00:3"}]
     */


    int pageSize;
    int recordCount;
    int currentPage;
    /**
     * Fourth counter; it is written and read in fourth place, just before the list.
     */
    int pageNum;
    List<Exchange> inforList;

    protected ExchangeBean(Parcel in) {
        this.pageSize = in.readInt();
        this.recordCount = in.readInt();
        this.currentPage = in.readInt();
        this.pageNum = in.readInt();
        // createTypedArrayList pairs with writeTypedList below. A null list is written as a
        // negative count and reads back as null, not as an empty list.
        this.inforList = in.createTypedArrayList(Exchange.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageSize);
        dest.writeInt(this.recordCount);
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageNum);
        dest.writeTypedList(inforList);
    }

    public static final Creator<ExchangeBean> CREATOR = new Creator<ExchangeBean>() {
        @Override
        public ExchangeBean createFromParcel(Parcel source) {
            return new ExchangeBean(source);
        }

        @Override
        public ExchangeBean[] newArray(int size) {
            return new ExchangeBean[size];
        }
    };

    public int getPageSize() {
        return pageSize;
    }


    public int getRecordCount() {
        return recordCount;
    }


    public int getCurrentPage() {
        return currentPage;
    }


    public int getPageNum() {
        return pageNum;
    }


    /**
     * Returns the stored list itself, so callers share it with this bean.
     */
    public List<Exchange> getInforList() {
        return inforList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
