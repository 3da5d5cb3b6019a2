/*
 * Keeps three title bar views as public final fields assigned once in the constructor. It binds
 * nothing and leaves finding the views to subclasses.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Base for a title bar with a title, a toolbar and a finish text. Subclasses supply all three
 * views.
 */
public abstract class TitleBarFinishBindingBase extends ViewDataBinding {

    /**
     * title and finishText are both TextViews, so only argument position decides which view each
     * of these fields gets.
     */
    protected TitleBarFinishBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
    ,TextView title, Toolbar toolbar, TextView finishText) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.title = title;
        this.toolbar = toolbar;
        this.finishText = finishText;
    }

    public final TextView title;
    public final Toolbar toolbar;
    public final TextView finishText;

}
