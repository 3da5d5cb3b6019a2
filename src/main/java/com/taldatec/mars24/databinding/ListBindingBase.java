/*
 * Keeps two of the views it receives, the list and the date bar text, as public fields. The
 * constructor also accepts the app bar, container, title and toolbar but stores none of them, so
 * subclasses reach only recyclerView and dateBarText through this base.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Base for the app-bar-plus-list layout: a list under a date bar whose text is dateBarText.
 */
public abstract class ListBindingBase extends ViewDataBinding {

    public final TextView dateBarText;
    public final XRecyclerView recyclerView;

    protected ListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appbar, XRecyclerView recyclerView, RelativeLayout rl, TextView time
        , TextView title, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.dateBarText = time;
    }
}
