/*
 * Declares the eight views of a coin row and the Coin it shows. Subclasses fill the final fields
 * once in the constructor and implement setCoin to replace the bound coin.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.taldatec.mars24.data.bean.Coin;

public abstract class CoinBinding extends ViewDataBinding {

    public final TextView percent;
    public final TextView name;
    public final TextView rank;
    public final ConstraintLayout container;
    public final TextView statusText;
    public final TextView changeText;
    public final TextView price;
    public final TextView volume;
    /**
     * The coin currently bound, read by the subclass's executeBindings; null until setCoin is
     * called.
     */
    protected Coin mCoin;

    protected CoinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView percent
        , TextView name
        , TextView rank
        , ConstraintLayout container
        , TextView statusText
        , TextView changeText
        , TextView price
        , TextView volume) {
        super(bindingComponent, root, localFieldCount);
        this.percent = percent;
        this.name = name;
        this.rank = rank;
        this.container = container;
        this.statusText = statusText;
        this.changeText = changeText;
        this.price = price;
        this.volume = volume;
    }
    public abstract void setCoin(Coin coin);

}
