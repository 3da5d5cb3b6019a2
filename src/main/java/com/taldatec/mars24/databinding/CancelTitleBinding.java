/*
 * Abstract holder for an app bar, a toolbar, cancel and title text views and a content frame, each
 * a public final field that subclasses fill through the constructor. The constructor passes the
 * binding component, root and local field count up to ViewDataBinding before it stores the views.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.view.View;

public abstract class CancelTitleBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final android.widget.TextView cancelText;

    public final android.widget.FrameLayout contentFrame;

    public final android.widget.TextView titleText;

    public final android.support.v7.widget.Toolbar toolbar;

  protected CancelTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppBarLayout appBar
    , android.widget.TextView cancelText
    , android.widget.FrameLayout contentFrame
    , android.widget.TextView titleText
    , android.support.v7.widget.Toolbar toolbar
  ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.cancelText = cancelText;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.toolbar = toolbar;
  }

}
