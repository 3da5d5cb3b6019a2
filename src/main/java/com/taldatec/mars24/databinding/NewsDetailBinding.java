/*
 * Declares the views of a news detail row (title, subtitle, time, hot count, cover and root
 * layout) and a protected News field that a subclass reads when it binds the views. A subclass
 * receives the six views through the constructor, which stores each in the field of the same name
 * and passes the local field count to the base class.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.taldatec.mars24.data.bean.News;

public abstract class NewsDetailBinding extends ViewDataBinding {
    public final android.widget.TextView timeView;
    public final android.widget.ImageView coverView;
    public final android.widget.TextView hotCountView;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    // variables
    protected News news;

    /**
     * Subclasses must pass the views in this parameter order.
     */
    protected NewsDetailBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView timeView
        , android.widget.ImageView coverView
        , android.widget.TextView hotCountView
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeView = timeView;
        this.coverView = coverView;
        this.hotCountView = hotCountView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
