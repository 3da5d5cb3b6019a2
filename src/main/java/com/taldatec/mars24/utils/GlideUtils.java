/*
 * Returns Glide's request manager typed as the generated GlideRequests, which the annotated app
 * module enables.
 */
package com.taldatec.mars24.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideUtils {

    public static GlideRequests getGlideApp(Context context) {
        return (GlideRequests) Glide.with(context);
    }

}
