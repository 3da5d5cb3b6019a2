/*
 * Keeps a rate list's RecyclerView and its root LinearLayout as public final fields. The
 * constructor stores them, and its rateLayout parameter becomes rootLayout.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class RateRecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView rateRecyclerView;
    public final LinearLayout rootLayout;

    protected RateRecyclerBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView rateRv, LinearLayout rateLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rateRecyclerView = rateRv;
        this.rootLayout = rateLayout;
    }
}
