/*
 * Holds the four views of a list screen's top bar and list as public final fields, set once in the
 * constructor, so that a concrete subclass only has to find the views and pass them in; nothing
 * here sets their content or reacts to data.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Base for a list screen under a toolbar with a back button and a title.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final ImageView back;
    public final XRecyclerView recyclerView;
    public final TextView title;
    public final Toolbar toolbar;

    protected RecyclerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView back, XRecyclerView recyclerView, TextView title, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.recyclerView = recyclerView;
        this.title = title;
        this.toolbar = toolbar;
    }
}
