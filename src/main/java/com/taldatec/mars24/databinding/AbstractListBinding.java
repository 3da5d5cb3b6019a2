/*
 * Wraps a layout whose only exposed view is an XRecyclerView. The view is kept as a public final
 * field, set once in the constructor alongside the ViewDataBinding base state.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {
    public final XRecyclerView recyclerView;


    protected AbstractListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, XRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
