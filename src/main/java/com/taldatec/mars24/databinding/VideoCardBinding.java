/*
 * Gives callers the cover image, time and title of a video card as public final fields, assigned
 * once in the constructor.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the video card's views. No variables are declared, so nothing in this binding sets their
 * content.
 */
public abstract class VideoCardBinding extends ViewDataBinding {

    public final ImageView cover;
    public final TextView time;
    public final TextView title;

    /**
     * time and title are both TextViews, so a subclass must pass time second and title third;
     * swapping them still compiles but fills each field with the other view.
     */
    protected VideoCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView cover
        , TextView time
        , TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.time = time;
        this.title = title;
    }

}
