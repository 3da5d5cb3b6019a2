/*
 * Holds four chart series. Each series is a list of points, and each point is itself a list of
 * strings; in the sample above, each point pairs a timestamp with a numeric value written as text.
 * Getters hand out the stored lists, and the Parcelable hooks and CREATOR give the class the shape
 * Android expects.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 走势图
 */

public class GraphBean implements Parcelable {


    /**
     * market_cap : [[1531288800000,"79324805739.3478"],[1531375200000,"80041011340.4185"],[1531461600000,"84955258789.9913"],[1531548000000,"85749578909.3393"],[1531634400000,"84296429905.8087"],[1531720800000,"81989528518.8318"],[1531807200000,"84874358007.3859"]]
     * price_btc : [[1531288800000,"1.0"],[1531375200000,"1.0"],[1531461600000,"1.0"],[1531548000000,"1.0"],[1531634400000,"1.0"],[1531720800000,"1.0"],[1531807200000,"1.0"]]
     * price_usd : [[1531288800000,"79385721895.7645"],[1531375200000,"80102668524.0078"],[1531461600000,"85020324898.0687"],[1531548000000,"85814069805.2323"],[1531634400000,"84360228264.6036"],[1531720800000,"82051359745.0289"],[1531807200000,"84939025760.5678"]]
     * volume : [[1531288800000,"4395955703.78443"],[1531375200000,"3112207994.64899"],[1531461600000,"6223445803.62308"],[1531548000000,"4151547093.8819"],[1531634400000,"3548575039.75831"],[1531720800000,"3767061048.4632"],[1531807200000,"5095113584.95187"]]
     */

    private List<List<String>> market_cap;
    /**
     * Has the same nested shape as market_cap.
     */
    private List<List<String>> price_btc;
    private List<List<String>> price_usd;
    private List<List<String>> volume;

    /**
     * Returns the nested list itself, so callers read a point as get(i).get(j) and any changes
     * they make show here. Values are strings and must be parsed before numeric use.
     */
    public List<List<String>> getMarket_cap() {
        return market_cap;
    }

    public List<List<String>> getPrice_btc() {
        return price_btc;
    }

    public List<List<String>> getPrice_usd() {
        return price_usd;
    }

    public List<List<String>> getVolume() {
        return volume;
    }


    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected GraphBean(Parcel in) {

    }

    /**
     * Rebuilds instances through the protected constructor; Android finds this public static field
     * by name.
     */
    public static final Creator<GraphBean> CREATOR = new Creator<GraphBean>() {
        @Override
        public GraphBean createFromParcel(Parcel source) {
            return new GraphBean(source);
        }

        @Override
        public GraphBean[] newArray(int size) {
            return new GraphBean[size];
        }
    };
}
