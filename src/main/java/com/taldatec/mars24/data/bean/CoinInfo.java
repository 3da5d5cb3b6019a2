/*
 * Holds one coin's market record and passes it between Android components as a Parcelable. The
 * parcel constructor and writeToParcel walk all 23 fields in one fixed order, and CREATOR calls
 * that constructor, so the read and write sequences must always change together. Apart from
 * ifCollect, which has a setter, every field can only be read once the object exists.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行情
 */

public class CoinInfo implements Parcelable {
    private String name;
    private String cn_name;
    private String en_name;
    private String symbol;
    private String icon;
    private String coin_id;
    /**
     * Supply counts are longs, so they hold whole numbers only and are parcelled with
     * writeLong/readLong.
     */
    private long available_supply;
    private long max_supply;
    private int rank;
    private double price_usd;
    private double price_btc;
    /**
     * Unlike the neighbouring 24-hour figures this value is a String, so it travels with
     * writeString/readString; turning it into a double means changing both parcel methods at the
     * same position.
     */
    private String volume_usd_24h;
    private double percent_change_24h;
    private double btc_usd_price;
    private double low_price_in_24h;
    private double high_price_in_24h;
    private String websites;
    private String explorer;
    private long release_time;
    private boolean mineable;
    private long marketcount;
    private String description;
    /**
     * The only field with a setter; it is written last in the parcel, after description, and read
     * last in the constructor.
     */
    private int ifCollect;

    public int getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }


    public String getName() {
        return name;
    }

    public String getCn_name() {
        return cn_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getIcon() {
        return icon;
    }

    public String getCoin_id() {
        return coin_id;
    }

    public long getAvailable_supply() {
        return available_supply;
    }

    public long getMax_supply() {
        return max_supply;
    }

    public int getRank() {
        return rank;
    }

    public double getPrice_usd() {
        return price_usd;
    }

    public double getPrice_btc() {
        return price_btc;
    }

    public String getVolume_usd_24h() {
        return volume_usd_24h;
    }

    public double getPercent_change_24h() {
        return percent_change_24h;
    }

    public double getBtc_usd_price() {
        return btc_usd_price;
    }

    public double getLow_price_in_24h() {
        return low_price_in_24h;
    }

    public double getHigh_price_in_24h() {
        return high_price_in_24h;
    }

    public String getWebsites() {
        return websites;
    }

    public String getExplorer() {
        return explorer;
    }

    public long getRelease_time() {
        return release_time;
    }

    public boolean isMineable() {
        return mineable;
    }

    public long getMarketcount() {
        return marketcount;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. A parcel carries no field
     * names, so swapping two reads of the same type, for example price_usd and price_btc, would
     * silently swap their values, and a type mismatch would shift every later field.
     */
    protected CoinInfo(Parcel in) {
        this.name = in.readString();
        this.cn_name = in.readString();
        this.en_name = in.readString();
        this.symbol = in.readString();
        this.icon = in.readString();
        this.coin_id = in.readString();
        this.available_supply = in.readLong();
        this.max_supply = in.readLong();
        this.rank = in.readInt();
        this.price_usd = in.readDouble();
        this.price_btc = in.readDouble();
        this.volume_usd_24h = in.readString();
        this.percent_change_24h = in.readDouble();
        this.btc_usd_price = in.readDouble();
        this.low_price_in_24h = in.readDouble();
        this.high_price_in_24h = in.readDouble();
        this.websites = in.readString();
        this.explorer = in.readString();
        this.release_time = in.readLong();
        // The boolean arrives as one byte, written as 1 or 0 below, so any nonzero byte reads back
        // as true.
        this.mineable = in.readByte() != 0;
        this.marketcount = in.readLong();
        this.description = in.readString();
        this.ifCollect = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.cn_name);
        dest.writeString(this.en_name);
        dest.writeString(this.symbol);
        dest.writeString(this.icon);
        dest.writeString(this.coin_id);
        dest.writeLong(this.available_supply);
        dest.writeLong(this.max_supply);
        dest.writeInt(this.rank);
        dest.writeDouble(this.price_usd);
        dest.writeDouble(this.price_btc);
        dest.writeString(this.volume_usd_24h);
        dest.writeDouble(this.percent_change_24h);
        dest.writeDouble(this.btc_usd_price);
        dest.writeDouble(this.low_price_in_24h);
        dest.writeDouble(this.high_price_in_24h);
        dest.writeString(this.websites);
        dest.writeString(this.explorer);
        dest.writeLong(this.release_time);
        dest.writeByte((byte) (this.mineable ? 1 : 0));
        dest.writeLong(this.marketcount);
        dest.writeString(this.description);
        dest.writeInt(this.ifCollect);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors, which matches the fields here:
        // strings and primitives only.
        return 0;
    }

    /**
     * Android's unparceling looks this field up by name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<CoinInfo> CREATOR = new Creator<CoinInfo>() {
        @Override
        public CoinInfo createFromParcel(Parcel source) {
            return new CoinInfo(source);
        }

        @Override
        public CoinInfo[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; the caller fills the
            // slots.
            return new CoinInfo[size];
        }
    };
}
