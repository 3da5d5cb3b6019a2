package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.shizhefei.view.largeimage.LargeImageView;

/**
 * View references for the large-image layout. largeImage is a LargeImageView from the
 * com.shizhefei library, and most of the others are LinearLayouts.
 */
public abstract class LargeImageBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final android.widget.LinearLayout firstLayout;

    public final android.widget.LinearLayout secondLayout;

    public final LargeImageView largeImage;

    public final android.widget.LinearLayout thirdLayout;

    public final android.widget.LinearLayout fourthLayout;

    public final android.widget.LinearLayout fifthLayout;

    public final android.widget.LinearLayout sixthLayout;

    public final android.widget.TextView titleText;

    public final android.support.v7.widget.Toolbar toolbar;

    public final android.widget.LinearLayout lastLayout;

  /**
   * Seven LinearLayout parameters appear, with largeImage between the second and third. Their
   * positions are the only thing telling them apart, so callers must keep this exact order.
   */
  protected LargeImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppBarLayout appBar
    , android.widget.LinearLayout firstLayout
    , android.widget.LinearLayout secondLayout
    , LargeImageView largeImage
    , android.widget.LinearLayout thirdLayout
    , android.widget.LinearLayout fourthLayout
    , android.widget.LinearLayout fifthLayout
    , android.widget.LinearLayout sixthLayout
    , android.widget.TextView titleText
    , android.support.v7.widget.Toolbar toolbar
    , android.widget.LinearLayout lastLayout
  ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.largeImage = largeImage;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.lastLayout = lastLayout;
  }

}
