/*
 * Holds the cover image, root layout and name text of a news topic item as public final fields,
 * and leaves setItem to subclasses.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldatec.mars24.data.bean.NewsTopicItem;

public abstract class NewsTopicBindingBase extends ViewDataBinding {

    public final ImageView coverImage;
    /**
     * Protected and not final so setItem can replace it; it is null until the first call.
     */
    protected NewsTopicItem item;
    public final RelativeLayout rootLayout;
    public final TextView nameText;

    protected NewsTopicBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView coverImage, RelativeLayout rootLayout, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }

    public abstract void setItem(NewsTopicItem item);
}
