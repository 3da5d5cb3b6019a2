/*
 * Shows an Exchange in a row. setExchange stores it and raises bit 0x1, and the deferred
 * executeBindings pass copies the exchange name into the pair view. invalidateAll raises 0x2, so a
 * full rebind takes the same path. Only the pair view is written; the line, price and priceChange
 * views are only exposed as fields.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.data.bean.Exchange;

public class ExchangeBindingImpl extends ExchangeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pair, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
    // views
    private final RelativeLayout mboundView0;

    public ExchangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.pair.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExchange(Exchange Exchange) {
        this.mExchange = Exchange;
        synchronized(this) {
            // The flag is set under the lock executeBindings takes, so a pass either sees this
            // change or leaves the bit set for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 3, the same id setVariable accepts, before scheduling
        // the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exchangeName = null;
        com.taldatec.mars24.data.bean.Exchange exchange = mExchange;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null exchange leaves the name null, so the pair view's earlier text is
                // replaced with null instead of being kept.
                if (exchange != null) {
                    exchangeName = exchange.getExchange_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.pair, exchangeName);
        }
    }
    // dirty flags: 0x1 = exchange changed, 0x2 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 3 returns false; a value of the wrong type for id 3 fails the cast.
        if (3 == variableId) {
            setExchange((Exchange) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
