/*
 * Carries two groups of exchange rates, each held as text: coin rates with BTC and ETH, and
 * legal-currency rates with CNY and USD. The outer class and both nested classes are Parcelable
 * and Serializable, so the whole object can pass through either mechanism. In Parcel form each
 * group is nested with writeParcelable. Only getters are offered, and every constructor here reads
 * from a Parcel.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 里面包含了美元和比特币的汇率兑换列表
 */

public class RateBean implements Parcelable, Serializable {

    /**
     * RateBean is Serializable and these fields are not transient, so their classes must also be
     * Serializable, which both nested classes are.
     */
    private CoinRate coin_rate;
    private legalRate legal_rate;

    public CoinRate getCoin_rate() {
        return coin_rate;
    }

    public legalRate getLegal_rate() {
        return legal_rate;
    }

    public static class CoinRate implements Parcelable, Serializable {

        public String BTC;
        public String ETH;

        /**
         * Reads BTC then ETH, matching the write order in writeToParcel below.
         */
        protected CoinRate(Parcel in) {
            BTC = in.readString();
            ETH = in.readString();
        }

        public static final Creator<CoinRate> CREATOR = new Creator<CoinRate>() {
            @Override
            public CoinRate createFromParcel(Parcel in) {
                return new CoinRate(in);
            }

            @Override
            public CoinRate[] newArray(int size) {
                return new CoinRate[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(BTC);
            dest.writeString(ETH);
        }
    }

    public static class legalRate implements Parcelable, Serializable {

        public String CNY;
        public String USD;

        protected legalRate(Parcel in) {
            CNY = in.readString();
            USD = in.readString();
        }

        public static final Creator<legalRate> CREATOR = new Creator<legalRate>() {
            @Override
            public legalRate createFromParcel(Parcel in) {
                return new legalRate(in);
            }

            @Override
            public legalRate[] newArray(int size) {
                return new legalRate[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(CNY);
            dest.writeString(USD);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each group's class name before its content, so the reads must
        // pass a class loader that can find CoinRate and legalRate; a null group is written as
        // null and read back as null.
        dest.writeParcelable(this.coin_rate, flags);
        dest.writeParcelable(this.legal_rate, flags);
    }

    protected RateBean(Parcel in) {
        // Read order must follow the write order: coin rates first, then legal rates.
        this.coin_rate = in.readParcelable(CoinRate.class.getClassLoader());
        this.legal_rate = in.readParcelable(legalRate.class.getClassLoader());
    }

    public static final Parcelable.Creator<RateBean> CREATOR = new Parcelable.Creator<RateBean>() {
        @Override
        public RateBean createFromParcel(Parcel source) {
            return new RateBean(source);
        }

        @Override
        public RateBean[] newArray(int size) {
            return new RateBean[size];
        }
    };
}
