/*
 * Abstract holder for the views of a large-image screen: an app bar with a toolbar and title text,
 * a LargeImageView and seven LinearLayouts, all in public final fields. A subclass finds these
 * views and passes them to the constructor. The constructor sets up ViewDataBinding with the
 * binding component, root and local field count, then stores each view in the field of the same
 * name. No view is created or changed here.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.shizhefei.view.largeimage.LargeImageView;

public abstract class LargeImageBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final android.widget.LinearLayout circleLayout;

    public final android.widget.LinearLayout copyLayout;

    /**
     * A view type from the com.shizhefei largeimage library, held as it is passed in.
     */
    public final LargeImageView largeImage;

    public final android.widget.LinearLayout backLayout;

    public final android.widget.LinearLayout shareRootLayout;

    public final android.widget.LinearLayout saveLayout;

    public final android.widget.LinearLayout shareLayout;

    public final android.widget.TextView titleText;

    public final android.support.v7.widget.Toolbar toolbar;

    public final android.widget.LinearLayout wechatLayout;

  /**
   * Seven LinearLayout parameters appear, with largeImage between copyLayout and backLayout. Their
   * positions are the only thing telling them apart, so callers must keep this exact order.
   */
  protected LargeImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppBarLayout appBar
    , android.widget.LinearLayout circleLayout
    , android.widget.LinearLayout copyLayout
    , LargeImageView largeImage
    , android.widget.LinearLayout backLayout
    , android.widget.LinearLayout shareRootLayout
    , android.widget.LinearLayout saveLayout
    , android.widget.LinearLayout shareLayout
    , android.widget.TextView titleText
    , android.support.v7.widget.Toolbar toolbar
    , android.widget.LinearLayout wechatLayout
  ) {
        // The superclass is set up first, and then each final field is assigned exactly once.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.circleLayout = circleLayout;
        this.copyLayout = copyLayout;
        this.largeImage = largeImage;
        this.backLayout = backLayout;
        this.shareRootLayout = shareRootLayout;
        this.saveLayout = saveLayout;
        this.shareLayout = shareLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.wechatLayout = wechatLayout;
  }

}
