/*
 * Ads is a mutable record of one advertisement entry: an id, a place code, a link, an image link,
 * several int codes, a remark and two long timestamps. Parcelable support lets an instance pass
 * between Android components. writeToParcel flattens the ten fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Ads implements Parcelable {
    private String id;
    private int adPlace;
    private String url;
    private int type;
    private int useType;
    private String img_url;
    private int status;
    private String remake;
    private long createTime;
    private long updateTime;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setAdPlace(int adPlace) {
        this.adPlace = adPlace;
    }

    public int getAdPlace() {
        return adPlace;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getUseType() {
        return useType;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getRemake() {
        return remake;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten fields in declaration order. Null Strings are allowed, because Parcel records
     * a null and readString returns it. The sequence of types must match the Parcel constructor
     * exactly, though: swapping two writes here without swapping the matching reads shifts every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.adPlace);
        dest.writeString(this.url);
        dest.writeInt(this.type);
        dest.writeInt(this.useType);
        dest.writeString(this.img_url);
        dest.writeInt(this.status);
        dest.writeString(this.remake);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
    }

    public Ads() {
    }

    /**
     * Reads values by position, so each read must line up with the write at the same position in
     * writeToParcel. For example, the second read takes the int that was written from adPlace.
     */
    protected Ads(Parcel in) {
        this.id = in.readString();
        this.adPlace = in.readInt();
        this.url = in.readString();
        this.type = in.readInt();
        this.useType = in.readInt();
        this.img_url = in.readString();
        this.status = in.readInt();
        this.remake = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
    }

    /**
     * Android looks up this static field by name whenever an Ads is read back from a Parcel.
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<Ads> CREATOR = new Parcelable.Creator<Ads>() {
        @Override
        public Ads createFromParcel(Parcel source) {
            return new Ads(source);
        }

        @Override
        public Ads[] newArray(int size) {
            return new Ads[size];
        }
    };
}
