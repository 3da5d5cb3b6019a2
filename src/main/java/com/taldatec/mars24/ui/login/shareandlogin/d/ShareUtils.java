/*
 * Small helpers for sharing: a picture directory under external storage, time-based transaction
 * ids and PNG encoding of bitmaps.
 */
package com.taldatec.mars24.ui.login.shareandlogin.d;

import android.graphics.Bitmap;
import android.os.Environment;

import com.taldatec.mars24.utils.LogUtils;

import java.io.ByteArrayOutputStream;

public class ShareUtils {

    public static final String picDir = Environment.getExternalStorageDirectory() + "/mars/pic/";

    public static String generateId(String prefix) {
        // For example prefix "img" at millisecond 12345 gives "img12345" and a null prefix gives
        // "12345", so two calls within the same millisecond return the same id.
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }
    /**
     * Bitmap转换成为字节数组
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        byte[] value = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the encoder ignores the quality value of 80.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
            value = baos.toByteArray();
            LogUtils.log("缩略的大小 --- " + value.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when the bitmap is null or compression throws.
        return value;
    }
}
