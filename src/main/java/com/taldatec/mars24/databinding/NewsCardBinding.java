/*
 * Declares the views of a news card (title, author, time, hot count, cover and root layout) plus
 * the News value they show. A subclass supplies the views once through the constructor and
 * implements setNews to store a new News and trigger a rebind.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taldatec.mars24.data.bean.News;

public abstract class NewsCardBinding extends ViewDataBinding {
    public final android.widget.TextView authorView;
    public final ImageView coverView;
    public final android.widget.TextView hotCountView;
    public final RelativeLayout rootLayout;
    public final android.widget.TextView timeView;
    public final android.widget.TextView titleView;
    // variables
    protected News news;

    protected NewsCardBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView authorView
        , ImageView coverView
        , android.widget.TextView hotCountView
        , RelativeLayout rootLayout
        , android.widget.TextView timeView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorView = authorView;
        this.coverView = coverView;
        this.hotCountView = hotCountView;
        this.rootLayout = rootLayout;
        this.timeView = timeView;
        this.titleView = titleView;
    }
    /**
     * Callers set the News through this method. The subclass derives the card text from it on the
     * next binding pass.
     */
    public abstract void setNews(News news);
}
