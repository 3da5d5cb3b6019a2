/*
 * Holds one news item, or an ad shown among the news, and passes it between screens as a
 * Parcelable. writeToParcel writes fourteen fields, storing each boolean as one byte (1 or 0), and
 * the Parcel constructor reads them back in the same order, treating any non-zero byte as true.
 * Only title, iconUrl, url, useType, ad and show have setters; the other fields are set only when
 * the object is filled from data or rebuilt from a parcel.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news item. coverPic is a JSON string such as {"wap_big":url,"wap_small":url} that callers
 * parse into a Cover. ad, iconUrl, url and useType are set for ads merged into the news list, and
 * show marks the checkbox of the collection list in manage mode.
 */
public class News implements Parcelable {

    private String id;
    private int channelId;
    private String title;
    private String synopsis;
    private String author;
    private int hotCounts;
    private long publishTime;
    private String coverPic;
    private int commentCount;
    private String iconUrl;
    private String url;
    private int useType;
    private boolean ad;
    private boolean show;

    public String getId() {
        return id;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getAuthor() {
        return author;
    }

    public int getHotCounts() {
        return hotCounts;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout: adding a field means writing and reading it at
        // the same position in both methods, or every later field is misread.
        dest.writeString(this.id);
        dest.writeInt(this.channelId);
        dest.writeString(this.title);
        dest.writeString(this.synopsis);
        dest.writeString(this.author);
        dest.writeInt(this.hotCounts);
        dest.writeLong(this.publishTime);
        dest.writeString(this.coverPic);
        dest.writeInt(this.commentCount);
        dest.writeString(this.iconUrl);
        dest.writeString(this.url);
        dest.writeInt(this.useType);
        // Parcel has no plain boolean write here, so true becomes byte 1 and false byte 0.
        dest.writeByte(this.ad ? (byte) 1 : (byte) 0);
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
    }

    /**
     * Creates an empty item: strings null, numbers 0, flags false.
     */
    public News() {
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    protected News(Parcel in) {
        this.id = in.readString();
        this.channelId = in.readInt();
        this.title = in.readString();
        this.synopsis = in.readString();
        this.author = in.readString();
        this.hotCounts = in.readInt();
        this.publishTime = in.readLong();
        this.coverPic = in.readString();
        this.commentCount = in.readInt();
        this.iconUrl = in.readString();
        this.url = in.readString();
        this.useType = in.readInt();
        // Any non-zero byte is read as true, matching the 1 written for true.
        this.ad = in.readByte() != 0;
        this.show = in.readByte() != 0;
    }

    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            // Allocates an array of the given size filled with nulls.
            return new News[size];
        }
    };
}
