/*
 * Holds two image address strings and carries them through a Parcel, writing wap_big then
 * wap_small and reading them back in that order through CREATOR.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Cover implements Parcelable {


    private String wap_big;
    private String wap_small;

    public String getWap_big() {
        return wap_big;
    }

    public void setWap_big(String wap_big) {
        this.wap_big = wap_big;
    }

    public String getWap_small() {
        return wap_small;
    }

    public void setWap_small(String wap_small) {
        this.wap_small = wap_small;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wap_big);
        dest.writeString(this.wap_small);
    }

    /**
     * Leaves both strings null. A parcel round trip keeps nulls as nulls, since writeString and
     * readString both carry null.
     */
    public Cover() {
    }

    protected Cover(Parcel in) {
        this.wap_big = in.readString();
        this.wap_small = in.readString();
    }

    public static final Parcelable.Creator<Cover> CREATOR = new Parcelable.Creator<Cover>() {
        @Override
        public Cover createFromParcel(Parcel source) {
            return new Cover(source);
        }

        @Override
        public Cover[] newArray(int size) {
            return new Cover[size];
        }
    };
}
