/*
 * Stores a title bar's three views as public final fields that callers set up directly. The
 * subclass finds the views, and this class only keeps them.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for a title bar with a back button, a toolbar and a title text.
 */
public abstract class TitleBarBindingBase extends ViewDataBinding {

    public final ImageView backButton;

    public final Toolbar toolbar;

    public final TextView tvTitle;

    /**
     * The three arguments all have different types, so passing them out of order fails to compile
     * instead of wiring the wrong view.
     */
    protected TitleBarBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView backButton
    , Toolbar toolbar
    , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

}
