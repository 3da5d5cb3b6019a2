/*
 * Groups advertisements into three lists. Gson fills them from a JSON object keyed by the strings
 * on each field, and writeToParcel flattens them into a Parcel as three typed lists in the order
 * ads1, ads2, ads3.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds three lists of Ads, each tagged through SerializedName with the keys "1", "2" and "3".
 */
public class AdsObj implements Parcelable {
    @SerializedName(value ="1")
    private List<Ads> ads1;
    @SerializedName(value ="2")
    private List<Ads> ads2;
    @SerializedName(value ="3")
    private List<Ads> ads3;

    public List<Ads> getAds1() {
        return ads1;
    }

    public void setAds1(List<Ads> ads1) {
        this.ads1 = ads1;
    }

    public List<Ads> getAds2() {
        return ads2;
    }

    public void setAds2(List<Ads> ads2) {
        this.ads2 = ads2;
    }

    public List<Ads> getAds3() {
        return ads3;
    }

    public void setAds3(List<Ads> ads3) {
        this.ads3 = ads3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList marks a null list with a length of -1, and createTypedArrayList turns that
     * back into null. A list that Gson left null because its key was missing therefore stays null
     * after a round trip rather than becoming empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.ads1);
        dest.writeTypedList(this.ads2);
        dest.writeTypedList(this.ads3);
    }

    public AdsObj() {
    }

    /**
     * Reads the lists in the same order they were written, rebuilding each element through
     * Ads.CREATOR.
     */
    protected AdsObj(Parcel in) {
        this.ads1 = in.createTypedArrayList(Ads.CREATOR);
        this.ads2 = in.createTypedArrayList(Ads.CREATOR);
        this.ads3 = in.createTypedArrayList(Ads.CREATOR);
    }

    public static final Parcelable.Creator<AdsObj> CREATOR = new Parcelable.Creator<AdsObj>() {
        @Override
        public AdsObj createFromParcel(Parcel source) {
            return new AdsObj(source);
        }

        @Override
        public AdsObj[] newArray(int size) {
            return new AdsObj[size];
        }
    };
}
