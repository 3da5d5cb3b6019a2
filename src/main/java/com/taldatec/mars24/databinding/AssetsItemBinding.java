/*
 * Holds direct references to the ten views of an asset row, so callers can reach them without
 * looking each one up, on top of the data binding base class that tracks pending rebinds. A
 * concrete subclass finds the views once and passes them to the constructor. After that the fields
 * are final and do not change.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AssetsItemBinding extends ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView percentageView;
    public final android.widget.TextView costView;
    public final android.widget.TextView costTotalView;
    public final android.widget.TextView currTotalView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView increaseCostView;
    public final android.widget.TextView increasePriceView;
    public final android.widget.TextView priceView;

    /**
     * The local field count goes straight to the base class. The view parameters must arrive in
     * exactly this order, because each one is stored in the field of the same name.
     */
    protected AssetsItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView percentageView
        , android.widget.TextView costView
        , android.widget.TextView costTotalView
        , android.widget.TextView currTotalView
        , android.widget.TextView nameView
        , android.widget.TextView increaseCostView
        , android.widget.TextView increasePriceView
        , android.widget.TextView priceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.percentageView = percentageView;
        this.costView = costView;
        this.costTotalView = costTotalView;
        this.currTotalView = currTotalView;
        this.nameView = nameView;
        this.increaseCostView = increaseCostView;
        this.increasePriceView = increasePriceView;
        this.priceView = priceView;
    }
}
