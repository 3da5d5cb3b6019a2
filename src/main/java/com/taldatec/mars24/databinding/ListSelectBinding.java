/*
 * Abstract holder for the views of a list-selection screen: an app bar, a toolbar, back and
 * checkbox image views, an XRecyclerView, a bottom RelativeLayout and three text views plus a
 * title text, each in a public final field. The constructor sets up ViewDataBinding with the
 * component, root and local field count, then stores each view.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class ListSelectBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final android.widget.ImageView backButton;

    /**
     * Declared as an ImageView, so it has no checked state of its own.
     */
    public final android.widget.ImageView checkBox;

    public final XRecyclerView recyclerView;

    public final android.widget.RelativeLayout bottomBar;

    public final android.widget.TextView titleText;

    public final android.support.v7.widget.Toolbar toolbar;

    public final android.widget.TextView cancelAllText;

    public final android.widget.TextView chooseAllText;

    public final android.widget.TextView finishText;

  /**
   * The last three TextViews come in the order cancelAll, chooseAll, finish. Passing them in
   * another order still compiles.
   */
  protected ListSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppBarLayout appBar
    , android.widget.ImageView backButton
    , android.widget.ImageView checkBox
    , XRecyclerView recyclerView
    , android.widget.RelativeLayout bottomBar
    , android.widget.TextView titleText
    , android.support.v7.widget.Toolbar toolbar
    , android.widget.TextView cancelAllText
    , android.widget.TextView chooseAllText
    , android.widget.TextView finishText
  ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.cancelAllText = cancelAllText;
        this.chooseAllText = chooseAllText;
        this.finishText = finishText;
  }

}
