package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Title bar with title, subtitle and action TextViews. All three share a type, so argument order
 * alone decides which view each field gets.
 */
public abstract class TitleBarBinding2 extends ViewDataBinding {
  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvAction;

  protected TitleBarBinding2(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      TextView tvTitle, TextView tvSubtitle, TextView tvAction) {
    super(bindingComponent, root_, localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvAction = tvAction;
  }
}
