package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.view.View;

/**
 * Holds one layout's view references. Every field is final and is set only once, by the
 * constructor, from a subclass.
 */
public abstract class AppBarTitleBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final android.widget.ImageView imageLeft;

    public final android.widget.ImageView imageRight;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView priceText;

    public final android.widget.TextView changeText;

    public final android.widget.TextView titleView;

    public final android.support.v7.widget.Toolbar toolbar;

    public final View spacerView;

  /**
   * Arguments are positional, and their order differs from the field order (spacerView comes
   * second). Several share the TextView type, so a swapped argument still compiles but wires the
   * wrong view.
   */
  protected AppBarTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppBarLayout appBar
    , View spacerView
    , android.widget.ImageView imageLeft
    , android.widget.ImageView imageRight
    , android.widget.TextView titleText
    , android.widget.TextView subtitleText
    , android.widget.TextView priceText
    , android.widget.TextView changeText
    , android.widget.TextView titleView
    , android.support.v7.widget.Toolbar toolbar
  ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.spacerView = spacerView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.titleView = titleView;
        this.toolbar = toolbar;
  }

}
