/*
 * Describes one coin as market data: names, an icon, supply, rank, USD price and volume, 24-hour
 * change, a chart field and a rate, plus flags and bookkeeping fields. Gson maps JSON onto the
 * fields by their own names. coin_id accepts two keys on input, and Gson writes it back out under
 * coin_id. For passing between Android components the class implements Parcelable, where
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Coin implements Parcelable {

    /**
     * The SerializedName annotation gives this one field two names, coin_id and coinId.
     */
    @SerializedName(value = "coin_id", alternate = "coinId")
    private String coin_id;

    private long available_supply;
    private String cn_name;
    private String en_name;
    private String icon;
    private boolean mineable;
    private String name;
    private double percent_change_24h;
    private String price_chart;
    private double price_usd;
    private int rank;
    /**
     * ifCollect and isCollection are two independent fields, an int and a boolean. Setting one
     * leaves the other unchanged, and only ifCollect is carried through a Parcel.
     */
    private int ifCollect;
    private String symbol;
    private double volume_usd_24h;
    private double rate;
    private boolean isCollection;
    private String url;
    private String id;
    private long updateTime;
    private long createTime;
    private String exchangeName;

    /**
     * Gson reads and writes fields directly, so the JSON key for this flag is isCollection, not
     * the collection name that the getter and setter suggest.
     */
    public boolean isCollection() {
        return isCollection;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getCoin_id() {
        return coin_id;
    }

    public int getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }

    public void setCoin_id(String coin_id) {
        this.coin_id = coin_id;
    }

    public long getAvailable_supply() {
        return available_supply;
    }

    public void setAvailable_supply(long available_supply) {
        this.available_supply = available_supply;
    }

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isMineable() {
        return mineable;
    }

    public void setMineable(boolean mineable) {
        this.mineable = mineable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPercent_change_24h() {
        return percent_change_24h;
    }

    public void setPercent_change_24h(double percent_change_24h) {
        this.percent_change_24h = percent_change_24h;
    }

    public String getPrice_chart() {
        return price_chart;
    }

    public void setPrice_chart(String price_chart) {
        this.price_chart = price_chart;
    }

    public double getPrice_usd() {
        return price_usd;
    }

    public void setPrice_usd(double price_usd) {
        this.price_usd = price_usd;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getVolume_usd_24h() {
        return volume_usd_24h;
    }

    public void setVolume_usd_24h(double volume_usd_24h) {
        this.volume_usd_24h = volume_usd_24h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen fields, coin_id through rate. isCollection, url, id, updateTime, createTime
     * and exchangeName are not written, so a Coin rebuilt from a Parcel holds false, null or 0 in
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coin_id);
        dest.writeLong(this.available_supply);
        dest.writeString(this.cn_name);
        dest.writeString(this.en_name);
        dest.writeString(this.icon);
        // The boolean goes into the Parcel as one byte: 1 for true, 0 for false.
        dest.writeByte(this.mineable ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeDouble(this.percent_change_24h);
        dest.writeString(this.price_chart);
        dest.writeDouble(this.price_usd);
        dest.writeInt(this.rank);
        dest.writeInt(this.ifCollect);
        dest.writeString(this.symbol);
        dest.writeDouble(this.volume_usd_24h);
        dest.writeDouble(this.rate);
    }

    public Coin() {
    }

    /**
     * Reads in the exact order of writeToParcel. A mismatch in type or position shifts every later
     * value; for example, reading rank before price_usd would take the bytes of a double as an
     * int.
     */
    protected Coin(Parcel in) {
        this.coin_id = in.readString();
        this.available_supply = in.readLong();
        this.cn_name = in.readString();
        this.en_name = in.readString();
        this.icon = in.readString();
        // Any nonzero byte reads back as true, so the 1 written for true gives true and the 0
        // gives false.
        this.mineable = in.readByte() != 0;
        this.name = in.readString();
        this.percent_change_24h = in.readDouble();
        this.price_chart = in.readString();
        this.price_usd = in.readDouble();
        this.rank = in.readInt();
        this.ifCollect = in.readInt();
        this.symbol = in.readString();
        this.volume_usd_24h = in.readDouble();
        this.rate = in.readDouble();
    }

    /**
     * Android looks up this static field by name whenever a Coin is read back from a Parcel.
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Coin> CREATOR = new Parcelable.Creator<Coin>() {
        @Override
        public Coin createFromParcel(Parcel source) {
            return new Coin(source);
        }

        @Override
        public Coin[] newArray(int size) {
            return new Coin[size];
        }
    };
}
