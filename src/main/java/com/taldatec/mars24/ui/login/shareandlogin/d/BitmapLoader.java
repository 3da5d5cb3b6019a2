/*
 * Loads a Bitmap either by downloading an http or https URL in full or by decoding a local file at
 * half width and height in RGB_565, returning null on any failure.
 */
package com.taldatec.mars24.ui.login.shareandlogin.d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.utils.ScreenUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.WeakHashMap;

public class BitmapLoader
{

    public static WeakHashMap<String, Bitmap> cache = new WeakHashMap<String, Bitmap>();

    /**
     * RGB_565 uses two bytes per pixel with no alpha, half the memory of ARGB_8888.
     */
    private static final Bitmap.Config pixelFormat = Bitmap.Config.RGB_565;

    /**
     * 加载图片
     */
    public static Bitmap loadBitmap(String url)
    {
        Bitmap bitmap = null;
        try
        {
            // Any string starting with http, https included, is fetched over the network; every
            // other value is treated as a file path.
            if (!TextUtils.isEmpty(url) && url.startsWith("http"))
            {
                try (InputStream stream = new URL(url).openStream())
                {
                    bitmap = BitmapFactory.decodeStream(stream);
                }
            }
            else
            {
                bitmap = decodeFile(url, ScreenUtils.getScreenWidth(MarsApplication.getContext()), ScreenUtils.getScreenHeight(MarsApplication.getContext()));
            }
        }
        catch (java.lang.Throwable e)
        {
        }
        // Any exception or error, OutOfMemoryError included, is swallowed and null is returned.
        return bitmap;
    }

    public static Bitmap decodeFile(String url,int width,int height)
    {
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=false;
        // Sample size 2 keeps every second pixel in each direction, so a 1080x1920 file decodes to
        // 540x960, a quarter of the memory.
        options.inSampleSize=2;
        options.inPreferredConfig = pixelFormat;
        return BitmapFactory.decodeFile(url,options);
    }
}
