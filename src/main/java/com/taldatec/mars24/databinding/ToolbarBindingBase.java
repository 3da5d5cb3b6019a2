/*
 * Exposes a toolbar with a back button, title and finish text, plus a FrameLayout for hosting
 * content, as public final fields set once in the constructor.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ToolbarBindingBase extends ViewDataBinding {

    public final ImageView backButton;
    public final FrameLayout fragmentContainer;
    public final TextView titleText;
    public final TextView finishText;
    public final Toolbar toolbar;

    protected ToolbarBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView back, FrameLayout fragmentContainer, TextView title, Toolbar toolbar, TextView tvFinish) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = back;
        this.fragmentContainer = fragmentContainer;
        this.titleText = title;
        this.toolbar = toolbar;
        this.finishText = tvFinish;
    }
}
