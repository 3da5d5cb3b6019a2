/*
 * Declares an exchange row's divider view, its pair, price and price change text views, and the
 * Exchange being shown. Subclasses set the views once and implement setExchange to replace the
 * bound exchange.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.taldatec.mars24.data.bean.Exchange;

public abstract class ExchangeBinding extends ViewDataBinding {

    public final View line;
    public final TextView pair;
    public final TextView price;
    public final TextView priceChange;
    /**
     * Null until setExchange runs.
     */
    protected Exchange mExchange;

    protected ExchangeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View line
        , TextView pair
        , TextView price
        , TextView priceChange) {
        super(bindingComponent, root, localFieldCount);
        this.line = line;
        this.pair = pair;
        this.price = price;
        this.priceChange = priceChange;
    }
    public abstract void setExchange(Exchange exchange);

}
