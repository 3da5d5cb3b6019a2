/*
 * Exposes an app bar, toolbar, title and four RelativeLayout rows of a contact-style screen as
 * public final fields. The constructor fills them once from the views a subclass passes.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ToolbarLayoutBindingBase extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final RelativeLayout businessCooperationLayout;
    public final RelativeLayout qqGroupLayout;
    /**
     * Every final field is assigned here, including the four declared after the constructor; Java
     * requires each one to be set exactly once on this path.
     */
    protected ToolbarLayoutBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout, RelativeLayout bcRl, RelativeLayout qqGroupRl, TextView title, Toolbar toolbar
        , RelativeLayout wcPublicNumRl, RelativeLayout weiboRl) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBarLayout;
        this.businessCooperationLayout = bcRl;
        this.qqGroupLayout = qqGroupRl;
        this.titleText = title;
        this.toolbar = toolbar;
        this.wechatPublicNumLayout = wcPublicNumRl;
        this.weiboLayout = weiboRl;
    }
    /**
     * Declared after the constructor but still final, so its only assignment is the one in the
     * constructor.
     */
    public final TextView titleText;
    public final Toolbar toolbar;
    public final RelativeLayout wechatPublicNumLayout;
    public final RelativeLayout weiboLayout;
}
