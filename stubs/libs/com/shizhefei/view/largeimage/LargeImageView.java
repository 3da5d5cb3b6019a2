package com.shizhefei.view.largeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

/**
 * Stand-in for LargeImageView (not served), written from the app's call: shows an image file
 * scaled to the view's width, scrolling vertically when it is taller than the view.
 */
public class LargeImageView extends ScrollView {
    private final ImageView imageView;
    private FileBitmapDecoderFactory factory;

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Decodes at once if the width is known, otherwise when the view gets its size. */
    public void setImage(FileBitmapDecoderFactory factory) {
        this.factory = factory;
        if (getWidth() > 0) {
            load(getWidth());
        }
    }

    @Override
    protected void onSizeChanged(final int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && factory != null) {
            // Posted, so the new image is laid out in a fresh pass rather than during this one.
            post(new Runnable() {
                @Override
                public void run() {
                    load(w);
                }
            });
        }
    }

    /**
     * The whole image is decoded as one bitmap at the view's width here, with no zoom;
     * LargeImageView decodes only the visible regions in tiles and lets the user zoom.
     */
    private void load(int width) {
        if (factory != null) {
            imageView.setImageBitmap(factory.decode(width));
        }
    }
}
