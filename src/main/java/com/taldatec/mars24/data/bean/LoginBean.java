/*
 * A plain holder for the logged-in account's id, token, name, icon and introduction, each with a
 * getter and a setter.
 */
package com.taldatec.mars24.data.bean;

import java.io.Serializable;

/**
 * The account returned by login. Serializable, so LocalUser can be stored as a string.
 */
public class LoginBean implements Serializable {

    /**
     * No serialVersionUID is declared, so changing the fields changes the computed one, and users
     * serialised before such a change may fail to read back.
     */
    private String passportId;
    private String token;
    private String nickName;
    private String iconUrl;
    private String introduce;

    public String getPassportId() {
        return passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
