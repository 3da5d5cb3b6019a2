/*
 * Describes an image share by its path alone: the share type is 2, and content, title, URL and
 * music URL are all null, so only getImagePath carries data.
 */
package com.taldatec.mars24.ui.login.shareandlogin.c;

/**
 * An image share: the picture at imagePath (a file path or a URL that BitmapLoader can load).
 */
public class ShareImage extends ShareContent {
    private final String imagePath;

    public ShareImage(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getShareType() {
        // 2 marks an image share; WebShare reports 3.
        return 2;
    }

    @Override
    public String getURL() {
        return null;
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
