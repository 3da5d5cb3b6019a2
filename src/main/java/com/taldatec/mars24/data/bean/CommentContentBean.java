/*
 * Holds one comment and passes it between components as a Parcelable. writeToParcel writes id,
 * nickname, content, time and icon, and the Parcel constructor reads them back in that same order.
 * CREATOR is the entry point Android uses to rebuild it from a parcel.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A top-level comment. createTime is in milliseconds.
 */
public class CommentContentBean implements Parcelable {

    /**
     * The comment id; also read from "_id", the name used by some responses.
     */
    @SerializedName(value = "id", alternate = "_id")
    private String id;
    private String userNickName;
    private String content;
    private long createTime;
    private String userIcon;

    public String getId() {
        return id;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly; a field added in one place
        // but not at the same position in the other shifts every later value.
        dest.writeString(this.id);
        dest.writeString(this.userNickName);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeString(this.userIcon);
    }

    /**
     * A public no-argument constructor for an empty comment, separate from the Parcel constructor.
     */
    public CommentContentBean() {
    }

    /**
     * Reads string, string, string, long, string, mirroring the writes above.
     */
    protected CommentContentBean(Parcel in) {
        this.id = in.readString();
        this.userNickName = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.userIcon = in.readString();
    }

    public static final Creator<CommentContentBean> CREATOR = new Creator<CommentContentBean>() {
        @Override
        public CommentContentBean createFromParcel(Parcel source) {
            return new CommentContentBean(source);
        }

        @Override
        public CommentContentBean[] newArray(int size) {
            // newArray only allocates an array of the given size filled with nulls.
            return new CommentContentBean[size];
        }
    };
}
