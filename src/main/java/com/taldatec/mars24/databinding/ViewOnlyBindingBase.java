/*
 * Adds no fields and passes the binding component, root and field count straight to
 * ViewDataBinding, for subclasses such as SingleViewBinding that expose no child views.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ViewOnlyBindingBase extends ViewDataBinding {

    protected ViewOnlyBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
