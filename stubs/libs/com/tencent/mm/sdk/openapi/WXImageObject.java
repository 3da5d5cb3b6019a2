package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

/** Stand-in for the legacy WeChat SDK (not served): a shared image, by file path or bitmap. */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    private String imagePath;
    private Bitmap bitmap;

    public WXImageObject() {
    }

    public WXImageObject(Bitmap bitmap) {
        // Only stored here; the real constructor compresses the bitmap into imageData.
        this.bitmap = bitmap;
    }

    public void setImagePath(String path) {
        imagePath = path;
    }
}
