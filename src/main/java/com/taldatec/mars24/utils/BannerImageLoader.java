/*
 * Adapts the banner widget's image loading to the app's ImageLoader by casting each banner item to
 * an ImageView and its path to a String before loading.
 */
package com.taldatec.mars24.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface {

    @Override
    public void displayImage(Context context, Object path, View view) {
        // A view that is not an ImageView, or a path that is not a String, throws
        // ClassCastException here or in loadImage.
        loadImage(context, path, (ImageView) view);
    }

    public void loadImage(Context context, Object path, ImageView imageView) {
        ImageLoader.load(context, imageView, (String) path);
    }

    @Override
    public ImageView createImageView(Context context) {
        return null;
    }

}
