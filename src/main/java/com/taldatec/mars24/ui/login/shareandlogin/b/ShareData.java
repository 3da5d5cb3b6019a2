/*
 * Serializable description of one share: title, description, link, image URL and an integer type
 * fixed by the constructor, plus the sharer's user id, login flag and a local file path that are
 * filled in later through setters.
 */
package com.taldatec.mars24.ui.login.shareandlogin.b;

import java.io.Serializable;

public class ShareData implements Serializable {

    private String  userId;
    private boolean loggedIn;
    /**
     * Local file path kept apart from imageUrl; nothing here keeps the two in step.
     */
    private String filePath;

    private String title;
    private String description;
    private String url;
    private String imageUrl;
    private int    type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean logged) {
        this.loggedIn = logged;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    /**
     * userId, loggedIn and filePath start as null, false and null until their setters are called.
     */
    public ShareData(String title, String description, String url, String imageUrl, int type) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
