/*
 * Holds the coin name and stats text views and the icon image of a coin stats layout, assigned
 * once by the subclass constructor; no bindable variable is declared.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CoinStatsBinding extends ViewDataBinding {

    public final TextView coinName;
    public final ImageView icon;
    public final TextView coinStats;

    protected CoinStatsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView coinName
        , ImageView icon
        , TextView coinStats) {
        super(bindingComponent, root, localFieldCount);
        this.coinName = coinName;
        this.icon = icon;
        this.coinStats = coinStats;
    }

}
