/*
 * Holds the five views of a layout with an app bar, a search image and a list as public final
 * fields. A subclass fills them once, in its constructor. Callers read the fields directly instead
 * of looking the views up.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class AbstractAppBarSearchListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final XRecyclerView recyclerView;
    public final ImageView searchView;
    public final TextView title;
    public final Toolbar toolbar;


    protected AbstractAppBarSearchListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, XRecyclerView recyclerView, ImageView search, TextView title,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        // The constructor's search parameter is stored in searchView, so the argument's position
        // decides which field gets which view, not its name.
        this.searchView = search;
        this.title = title;
        this.toolbar = toolbar;
    }

}
