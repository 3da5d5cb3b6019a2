/*
 * Exposes the single rate text view of a rate layout as a final field set by the subclass
 * constructor; no bindable variable is declared.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class RateBinding extends ViewDataBinding {

    public final TextView rate;

    protected RateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView rate) {
        super(bindingComponent, root, localFieldCount);
        this.rate = rate;
    }

}
