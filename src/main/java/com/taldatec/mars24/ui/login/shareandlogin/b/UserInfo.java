/*
 * Profile fields read from the user-info response by the Gson converter; getters only, no setters.
 */
package com.taldatec.mars24.ui.login.shareandlogin.b;

public class UserInfo {

    /**
     * 用户的昵称
     */
    private String nickname;

    /**
     * 用户的性别
     */
    private int    sex;

    /**
     * 头像
     */
    private String headImgUrl;

    /**
     * 唯一ID
     */
    private String unionId;

    public String getNickname() {
        return nickname;
    }

    /**
     * A raw integer code, left at 0 when the response omits it.
     */
    public int getSex() {
        return sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getUnionId() {
        return unionId;
    }
}
