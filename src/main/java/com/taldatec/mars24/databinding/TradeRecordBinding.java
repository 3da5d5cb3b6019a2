/*
 * Declares ten views of a trade record row so that callers can fill them directly: a separator
 * line and nine TextViews for name, quantity, price, cost, profit, ratio, total, header and title.
 * A subclass passes the views to the constructor once, and the fields then stay fixed.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TradeRecordBinding extends ViewDataBinding {
    public final android.view.View lineView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView quantityView;
    public final android.widget.TextView priceView;
    public final android.widget.TextView costView;
    public final android.widget.TextView profitView;
    public final android.widget.TextView ratioView;
    public final android.widget.TextView totalView;
    public final android.widget.TextView headerView;
    public final android.widget.TextView titleView;

    /**
     * The line view is a plain View, not a TextView, and it takes the first parameter position.
     * Each argument is stored in the field of the same name.
     */
    protected TradeRecordBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.view.View lineView
        , android.widget.TextView nameView
        , android.widget.TextView quantityView
        , android.widget.TextView priceView
        , android.widget.TextView costView
        , android.widget.TextView profitView
        , android.widget.TextView ratioView
        , android.widget.TextView totalView
        , android.widget.TextView headerView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = lineView;
        this.nameView = nameView;
        this.quantityView = quantityView;
        this.priceView = priceView;
        this.costView = costView;
        this.profitView = profitView;
        this.ratioView = ratioView;
        this.totalView = totalView;
        this.headerView = headerView;
        this.titleView = titleView;
    }
}
