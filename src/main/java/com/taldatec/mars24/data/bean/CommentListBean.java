/*
 * Holds one top-level comment, its replies, and a shortened preview of those replies for display.
 * setChildList builds childTempBeans from the first two replies and sets isHide when more than two
 * exist. It must run after replies is set, or the preview comes out empty. Parcelling carries the
 * comment and the isHide flag.
 */
package com.taldatec.mars24.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommentListBean implements Parcelable {

    /**
     * comment : {"replyNum":9,"newsId":1624,"createTime":1529839196000,"content":"efsdfdsfsd","praiseNum":3,"_id":"5b2986dc2c7259f79c833722"}
     * ifPraise : 0
     * replies : [{"ifPraise":0,"level":1,"pid":"5b305ab487a8811d2cfc1fb1","createTime":1531403860000,"content":"happy!!!!!!!!","praiseNum":0,"_id":"5b4c1b1437fe1a548b96ce53","type":2}]
     */
    public boolean isHide;//是否显示隐藏部分
    private CommentContentBean comment;
    /**
     * Public field that is also reachable through the getter; setChildList reads it to build the
     * preview.
     */
    public ArrayList<CommentChildListBean> replies;
    /**
     * Rebuilt from scratch on each setChildList call, so edits made to it directly are lost on the
     * next call.
     */
    public ArrayList<CommentChildListBean> childTempBeans;

    public ArrayList<CommentChildListBean> getChildTempBeans() {
        return childTempBeans;
    }

    public void setChildTempBeans(ArrayList<CommentChildListBean> childTempBeans) {
        this.childTempBeans = childTempBeans;
    }

    public CommentContentBean getComment() {
        return comment;
    }

    public void setComment(CommentContentBean comment) {
        this.comment = comment;
    }

    public ArrayList<CommentChildListBean> getReplies() {
        return replies;
    }

    public void setReplies(ArrayList<CommentChildListBean> replies) {
        this.replies = replies;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean isHide) {
        this.isHide = isHide;
    }

    /**
     * 原数据显示，子评论显示两条，有三条则显示更多评论
     */
    public void setChildList() {
        // A new list replaces the old one each time, so the preview never holds more than two
        // entries. With three replies it gets replies 0 and 1 and isHide becomes true. With two
        // replies it gets both and isHide becomes false. With null replies it stays empty and
        // isHide keeps its previous value.
        childTempBeans = new ArrayList<>();
        if (replies != null) {
            if (replies.size() > 0) childTempBeans.add(replies.get(0));
            if (replies.size() > 1) childTempBeans.add(replies.get(1));
            if (replies.size() > 2) this.isHide = true;
            else this.isHide = false;
        }
    }

    /**
     * Leaves every field null or false until the setters or setChildList fill them.
     */
    public CommentListBean() {
    }

    /**
     * Reads comment first and the isHide byte second, matching writeToParcel. The class loader
     * lets readParcelable resolve CommentContentBean's CREATOR.
     */
    protected CommentListBean(Parcel in) {
        comment = in.readParcelable(CommentContentBean.class.getClassLoader());
        isHide = in.readByte() != 0;
    }

    public static final Creator<CommentListBean> CREATOR = new Creator<CommentListBean>() {
        @Override
        public CommentListBean createFromParcel(Parcel in) {
            return new CommentListBean(in);
        }

        @Override
        public CommentListBean[] newArray(int size) {
            return new CommentListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, which is how readParcelable
        // knows which CREATOR to use.
        dest.writeParcelable(comment, flags);
        dest.writeByte((byte) (isHide ? 1 : 0));
    }
}
