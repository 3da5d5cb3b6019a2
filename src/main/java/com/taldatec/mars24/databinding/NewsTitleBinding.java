/*
 * Declares the title and cover views of a news title row together with the News they display, and
 * leaves it to a subclass to decide how setNews turns that News into view state.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.taldatec.mars24.data.bean.News;

public abstract class NewsTitleBinding extends ViewDataBinding {
    public final android.widget.TextView titleView;
    public final ImageView coverView;
    // variables
    protected News news;

    protected NewsTitleBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , ImageView coverView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.coverView = coverView;
    }
    public abstract void setNews(News news);
}
