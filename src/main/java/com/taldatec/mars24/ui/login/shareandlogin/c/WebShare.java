/*
 * Carries the four values of a web page share, fixed at construction, and reports share type 3;
 * the music URL is always null.
 */
package com.taldatec.mars24.ui.login.shareandlogin.c;

/**
 * A web page share: the page's URL with its title, description and thumbnail image.
 */
public class WebShare extends ShareContent {
    private final String content;
    private final String url;
    private final String title;
    private final String imagePath;

    /**
     * Arguments come in the order content, url, title, imagePath; all are Strings, so swapping two
     * still compiles but shares the wrong value.
     */
    public WebShare(String content, String url, String title, String imagePath) {
        this.content = content;
        this.url = url;
        this.title = title;
        this.imagePath = imagePath;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getShareType() {
        return 3;
    }

    @Override
    public String getURL() {
        return url;
    }

    @Override
    public String getMusicUrl() {
        return null;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }
}
