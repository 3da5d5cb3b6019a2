/*
 * Holds one row of an exchange listing: identifiers, a rank, a pair label, three doubles, and a
 * RateBean that only its setter fills. Parcelling writes the nine fields from id to updated in a
 * fixed order. The protected constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易所列表
 */

public class Exchange implements Parcelable {

    /**
     * id : 12345 int id
     * coin_id : bitcoin String 币种名称
     * rank : 1 int 交易对的排名
     * exchange_name : Upbit String 交易所名称
     * pair : BTC/ETH Sring 交易对
     * volume_in_24h : 35781407 double 24小时交易量
     * price : 0.997598 double tag为usd时的价格
     * volume_rate_24h : 35.781 double volume_in_24h的百分比
     * updated : 2017-12-21_15:00:3 String
     */
    private RateBean rateBean;

    private int id;
    private String coin_id;
    private int rank;
    private String exchange_name;
    private String pair;
    private double volume_in_24h;
    private double price;
    private double volume_rate_24h;
    /**
     * Kept as the raw String it arrives as; no date parsing happens in this class.
     */
    private String updated;

    /**
     * Returns whatever setRateBean last stored, or null if it was never called.
     */
    public RateBean getRateBean() {
        return rateBean;
    }

    public void setRateBean(RateBean rateBean) {
        this.rateBean = rateBean;
    }
    /**
     * This and the getters below are read-only views; apart from rateBean, values are set only by
     * construction.
     */
    public int getId() {
        return id;
    }


    public String getCoin_id() {
        return coin_id;
    }


    public int getRank() {
        return rank;
    }


    public String getExchange_name() {
        return exchange_name;
    }


    public String getPair() {
        return pair;
    }


    public double getVolume_in_24h() {
        return volume_in_24h;
    }


    public double getPrice() {
        return price;
    }


    public double getVolume_rate_24h() {
        return volume_rate_24h;
    }


    public String getUpdated() {
        return updated;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, coin_id, rank, exchange_name, pair, the three doubles, then updated. A
        // parcel carries no field names, so the constructor must read the same types in the same
        // order.
        dest.writeInt(this.id);
        dest.writeString(this.coin_id);
        dest.writeInt(this.rank);
        dest.writeString(this.exchange_name);
        dest.writeString(this.pair);
        dest.writeDouble(this.volume_in_24h);
        dest.writeDouble(this.price);
        dest.writeDouble(this.volume_rate_24h);
        dest.writeString(this.updated);
    }

    /**
     * Mirrors writeToParcel read for read. Swapping two double reads, such as price and
     * volume_in_24h, would exchange those values without any error.
     */
    protected Exchange(Parcel in) {
        this.id = in.readInt();
        this.coin_id = in.readString();
        this.rank = in.readInt();
        this.exchange_name = in.readString();
        this.pair = in.readString();
        this.volume_in_24h = in.readDouble();
        this.price = in.readDouble();
        this.volume_rate_24h = in.readDouble();
        this.updated = in.readString();
    }

    public static final Creator<Exchange> CREATOR = new Creator<Exchange>() {
        @Override
        public Exchange createFromParcel(Parcel source) {
            return new Exchange(source);
        }

        @Override
        public Exchange[] newArray(int size) {
            // Returns an array of nulls of the given size for the caller to fill.
            return new Exchange[size];
        }
    };
}
