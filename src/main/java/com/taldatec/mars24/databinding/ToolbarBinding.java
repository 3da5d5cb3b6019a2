/*
 * Holds one typed Toolbar reference for a layout whose only bound view is its toolbar; a subclass
 * passes the view into the protected constructor, which stores it after setting up the data
 * binding base.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ToolbarBinding extends ViewDataBinding {

    protected ToolbarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ,Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.toolbar = toolbar;
    }

    public final Toolbar toolbar;

}
