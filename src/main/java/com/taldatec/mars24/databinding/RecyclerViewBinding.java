/*
 * Holds a single final XRecyclerView reference for layouts that bind only a recycler view; a
 * subclass fills it once through the protected constructor.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  public final XRecyclerView recyclerView;

  protected RecyclerViewBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      XRecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
