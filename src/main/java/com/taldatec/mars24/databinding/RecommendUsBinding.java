/*
 * Gives the recommend-us screen's code typed access to its app bar, toolbar, title and the image
 * and text views around it. A concrete subclass locates each view and passes it to the protected
 * constructor. The constructor assigns the fields after ViewDataBinding has been set up with the
 * root and the local field count.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.view.View;

/**
 * View references for the recommend-us layout. Each is final and is set once in the constructor.
 */
public abstract class RecommendUsBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final android.widget.ImageView avatarImage;

    public final android.widget.ImageView arrowImage;

    public final android.widget.TextView valueText;

    public final android.widget.TextView labelText;

    public final android.widget.TextView nameText;

    public final android.widget.TextView detailText;

    /**
     * The subclass fills titleText from R.id.title, passed as the eighth view argument.
     */
    public final android.widget.TextView titleText;

    /**
     * toolbar comes last in the parameter list, although its slot, 2, is one of the lowest.
     */
    public final android.support.v7.widget.Toolbar toolbar;

  /**
   * Parameter names differ from the ids they come from. For example, avatarImage is filled from
   * R.id.imageView and valueText from R.id.textView22. Check the subclass's slot before moving an
   * argument.
   */
  protected RecommendUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppBarLayout appBar
    , android.widget.ImageView avatarImage
    , android.widget.ImageView arrowImage
    , android.widget.TextView valueText
    , android.widget.TextView labelText
    , android.widget.TextView nameText
    , android.widget.TextView detailText
    , android.widget.TextView titleText
    , android.support.v7.widget.Toolbar toolbar
  ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
        this.valueText = valueText;
        this.labelText = labelText;
        this.nameText = nameText;
        this.detailText = detailText;
        this.titleText = titleText;
        this.toolbar = toolbar;
  }

}
