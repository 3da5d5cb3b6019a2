/*
 * Exposes a toolbar screen's app bar, back button, title and one XRecyclerView as public final
 * fields. Subclasses such as ExchangeRecordBinding pass the views in the constructor's order, and
 * each is stored once.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class RecyclerToolbarBindingBase extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageView backButton;
    /**
     * Filled from the recyclerView parameter; ExchangeRecordBinding passes its rv_deal view here.
     */
    public final XRecyclerView dealRecyclerView;
    public final TextView titleText;
    public final Toolbar toolbar;

    protected RecyclerToolbarBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appbar, ImageView back, XRecyclerView recyclerView, TextView title, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appbar;
        this.backButton = back;
        this.dealRecyclerView = recyclerView;
        this.titleText = title;
        this.toolbar = toolbar;
    }
}
