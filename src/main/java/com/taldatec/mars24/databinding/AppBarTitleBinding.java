/*
 * Abstract holder for the views of an app-bar screen: an AppBarLayout, a toolbar, two image views,
 * five text views and a spacer view, each in a public final field. A subclass finds these views
 * and passes them to the constructor, which sets up ViewDataBinding with the binding component,
 * root and local field count, then stores each view.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.view.View;

public abstract class AppBarTitleBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final android.widget.ImageView logoImage;

    public final android.widget.ImageView infoImage;

    public final android.widget.TextView appNameText;

    public final android.widget.TextView versionText;

    public final android.widget.TextView introText;

    public final android.widget.TextView contactText;

    public final android.widget.TextView titleView;

    public final android.support.v7.widget.Toolbar toolbar;

    public final View spacerView;

  /**
   * The parameter order differs from the field order: spacerView comes second here but is declared
   * last among the fields. Views arrive by position, so swapping two parameters of the same type,
   * such as two of the five TextViews, still compiles but binds the wrong view.
   */
  protected AppBarTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppBarLayout appBar
    , View spacerView
    , android.widget.ImageView logoImage
    , android.widget.ImageView infoImage
    , android.widget.TextView appNameText
    , android.widget.TextView versionText
    , android.widget.TextView introText
    , android.widget.TextView contactText
    , android.widget.TextView titleView
    , android.support.v7.widget.Toolbar toolbar
  ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.spacerView = spacerView;
        this.logoImage = logoImage;
        this.infoImage = infoImage;
        this.appNameText = appNameText;
        this.versionText = versionText;
        this.introText = introText;
        this.contactText = contactText;
        this.titleView = titleView;
        this.toolbar = toolbar;
  }

}
