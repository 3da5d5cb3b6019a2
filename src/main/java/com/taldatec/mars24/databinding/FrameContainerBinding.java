/*
 * Abstract base that holds one FrameLayout in the public final field frameContainer. The
 * constructor sets up ViewDataBinding with the binding component, root and local field count, then
 * stores the frame.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class FrameContainerBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameContainer;

  protected FrameContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.FrameLayout frameContainer
  ) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
  }

}
