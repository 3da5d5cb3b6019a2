/*
 * Holds typed references to a banner layout's Banner, MyRecyclerView and header TextView, so
 * callers reach them without looking views up. A concrete subclass supplies the views and the
 * local field count to the ViewDataBinding base.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.taldatec.mars24.view.MyRecyclerView;
import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {

    public final Banner banner;
    public final MyRecyclerView recyclerView;
    public final TextView headerTitle;

    protected BannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Banner banner
        , MyRecyclerView recyclerView
        , TextView headerTitle) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.recyclerView = recyclerView;
        this.headerTitle = headerTitle;
    }

}
