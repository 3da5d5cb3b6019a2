/*
 * Exposes a coin header's name, price and volume text views and its ConstraintLayout container as
 * final fields, set once by a subclass constructor; no bindable variable is declared.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

public abstract class CoinHeaderBinding extends ViewDataBinding {

    public final TextView coinName;
    public final TextView price;
    public final ConstraintLayout container;
    public final TextView volume;

    protected CoinHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView coinName
        , TextView price
        , ConstraintLayout container
        , TextView volume) {
        super(bindingComponent, root, localFieldCount);
        this.coinName = coinName;
        this.price = price;
        this.container = container;
        this.volume = volume;
    }

}
