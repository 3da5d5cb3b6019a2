package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for youth Banner's image loader contract (not served), written from the app's loader:
 * createImageView may return null (the banner then uses a plain ImageView), and displayImage
 * shows one image path in that view.
 */
public interface ImageLoaderInterface {
    View createImageView(Context context);

    void displayImage(Context context, Object path, View view);
}
