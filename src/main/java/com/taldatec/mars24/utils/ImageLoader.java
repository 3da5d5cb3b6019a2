/*
 * Wraps Glide requests for the app's ImageViews in two families. The cached family and the
 * uncached family each have an overload with placeholder and error drawables. Every method returns
 * early on a null context, and each call replaces whatever request the view already had.
 */
package com.taldatec.mars24.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images with Glide. load uses Glide's caches (icons, banners, list avatars); loadImage
 * fetches the image again every time, for URLs whose image changes while the URL stays the same
 * (the sign-up picture code, the user's own avatar). A null context does nothing.
 */
public class ImageLoader {

    public static void load(Context context, ImageView imageView, String url) {
        if (context == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, ImageView imageView, String url, int placeholder, int error) {
        if (context == null) {
            return;
        }
        // placeholder shows while the request runs; error shows if the load fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (context == null) {
            return;
        }
        // Skipping both the disk and the memory cache makes each call fetch the URL again instead
        // of reusing a stored copy.
        Glide.with(context).load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder, int error) {
        if (context == null) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imageView);
    }

    /**
     * Shows a drawable resource, replacing any load still running into the view.
     */
    public static void loadDrawable(Context context, ImageView imageView, int resId) {
        if (context == null) {
            return;
        }
        // Sending the resource id through Glide, rather than setting it directly, is what cancels
        // a pending load on the view.
        Glide.with(context).load(resId).into(imageView);
    }
}
