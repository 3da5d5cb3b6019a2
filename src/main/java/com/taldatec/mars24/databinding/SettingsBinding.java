/*
 * Abstract holder for the views of a settings screen: an app bar, a toolbar, title, logout and
 * version text views, and two RelativeLayout rows, each in a public final field. The constructor
 * sets up ViewDataBinding with the binding component, root and local field count, then stores the
 * views.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.view.View;

public abstract class SettingsBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final android.widget.TextView logoutText;

    public final android.widget.RelativeLayout modifyPasswordLayout;

    public final android.widget.RelativeLayout modifyTextSizeLayout;

    public final android.widget.TextView titleText;

    public final android.support.v7.widget.Toolbar toolbar;

    public final android.widget.TextView versionText;

  /**
   * The two RelativeLayout rows are told apart only by position: modifyPasswordLayout comes third
   * and modifyTextSizeLayout fourth.
   */
  protected SettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppBarLayout appBar
    , android.widget.TextView logoutText
    , android.widget.RelativeLayout modifyPasswordLayout
    , android.widget.RelativeLayout modifyTextSizeLayout
    , android.widget.TextView titleText
    , android.support.v7.widget.Toolbar toolbar
    , android.widget.TextView versionText
  ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.logoutText = logoutText;
        this.modifyPasswordLayout = modifyPasswordLayout;
        this.modifyTextSizeLayout = modifyTextSizeLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.versionText = versionText;
  }

}
