/*
 * Loads remote images into ImageViews with Glide, and adds rounded corners for topic covers.
 */
package com.taldatec.mars24.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads news covers with Glide, cropped to fill the view. A null context does nothing.
 */
public class ImageLoadUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        // The request is dropped rather than started when there is no context to bind it to.
        if (context == null) {
            return;
        }
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    /**
     * A topic cover: cropped, with 4dp rounded corners.
     */
    public static void loadTopicImage(Context context, ImageView imageView, String url) {
        if (context == null) {
            return;
        }
        // CenterCrop runs first, so the corners are rounded on the cropped image that fills the
        // view. The 4dp radius is converted to pixels on each call.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(DensityUtils.dp2px(context, 4))))
                .into(imageView);
    }
}
