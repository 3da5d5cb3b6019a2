/*
 * Holds one reply's nickname, text and icon; only the icon can be changed after the object is
 * filled.
 */
package com.taldatec.mars24.data.bean;

/**
 * A reply to a comment, shown as "nickname: content" under it.
 */
public class CommentChildListBean {

    private String userNickName;
    private String content;
    private String userIcon;

    public String getUserNickName() {
        return userNickName;
    }

    public String getContent() {
        return content;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
