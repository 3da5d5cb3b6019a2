/*
 * Holds final references to a TextView and five LinearLayouts of one layout, one of which is the
 * layout root; a subclass assigns them once through the protected constructor.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ShareBinding extends ViewDataBinding {
  public final LinearLayout circle;

  public final TextView complete;

  public final LinearLayout copy;

  public final LinearLayout save;

  /**
   * The subclass passes slot 0 here, so this field is the layout's root view.
   */
  public final LinearLayout rootLayout;

  public final LinearLayout wechat;

  protected ShareBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      LinearLayout circle, TextView complete, LinearLayout copy, LinearLayout save,
      LinearLayout rootLayout, LinearLayout wechat) {
    super(bindingComponent, root_, localFieldCount);
    this.circle = circle;
    this.complete = complete;
    this.copy = copy;
    this.save = save;
    this.rootLayout = rootLayout;
    this.wechat = wechat;
  }
}
