/*
 * Exposes the web page screen's eleven views as public final fields, set once in the constructor
 * from arguments given in alphabetical order of field name. Subclasses find the views, and this
 * class binds nothing itself.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base for the web page screen: app bar, the container the web view goes into, and the share bar
 * with its back button.
 */
public abstract class ShareFragmentBindingBase extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final TextView circle;
    public final FrameLayout container;
    public final TextView copy;
    public final LinearLayout llBack;
    public final LinearLayout llShareRoot;
    public final TextView save;
    public final TextView share;
    public final TextView title;
    public final Toolbar toolbar;
    public final TextView wechat;

    /**
     * Six of the arguments are TextViews, so a subclass that swaps two of them, e.g. circle and
     * copy, still compiles but wires the wrong view to each field; argument position is the only
     * thing that matches views to fields.
     */
    protected ShareFragmentBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, TextView circle, FrameLayout container, TextView copy
        , LinearLayout llBack, LinearLayout llShareRoot, TextView save, TextView share
        , TextView title, Toolbar toolbar, TextView wechat) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.circle = circle;
        this.container = container;
        this.copy = copy;
        this.llBack = llBack;
        this.llShareRoot = llShareRoot;
        this.save = save;
        this.share = share;
        this.title = title;
        this.toolbar = toolbar;
        this.wechat = wechat;
    }
}
