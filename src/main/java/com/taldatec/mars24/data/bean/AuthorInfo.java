/*
 * Holds an author profile: counts of news items and followers, an int named ifCollect, an
 * identifier, a nickname, an icon link and a realAuth string.
 */
package com.taldatec.mars24.data.bean;

/**
 * Implements neither Serializable nor Parcelable, so unlike the asset beans it cannot be passed to
 * putSerializable or putParcelable as it stands. Every field is a plain value with a matching
 * getter and setter.
 */
public class AuthorInfo {
    private int newsCount;
    private int followCount;
    private int ifCollect;
    private String passportId;
    private String nickName;
    private String iconUrl;
    private String realAuth;

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }

    public int getIfCollect() {
        return ifCollect;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getPassportId() {
        return passportId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setRealAuth(String realAuth) {
        this.realAuth = realAuth;
    }

    public String getRealAuth() {
        return realAuth;
    }
}
