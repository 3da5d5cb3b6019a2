/*
 * Declares a news item's author and time text, checkbox, cover image and an inner RelativeLayout,
 * plus the News being shown. The constructor's root parameter is the layout root handed to
 * ViewDataBinding, while root2 becomes the public root field, so the two come in as separate
 * arguments.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldatec.mars24.data.bean.News;

public abstract class NewsItemBinding extends ViewDataBinding {

    public final TextView author;
    public final CheckBox checkbox;
    public final ImageView cover;
    public final RelativeLayout root;
    public final TextView time;

    protected News mNews;

    protected NewsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView author
        , CheckBox checkbox
        , ImageView cover
        , RelativeLayout root2
        , TextView time) {
        super(bindingComponent, root, localFieldCount);
        this.author = author;
        this.checkbox = checkbox;
        this.cover = cover;
        this.root = root2;
        this.time = time;
    }
    public abstract void setNews(News news);

}
