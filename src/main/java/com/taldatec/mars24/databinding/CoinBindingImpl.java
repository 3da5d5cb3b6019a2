/*
 * Fills a coin row from a Coin. setCoin stores the coin and marks bit 0x1 dirty. The later
 * executeBindings pass reads rank, 24-hour change, USD price and rate, formats them through string
 * resources, and writes them into the percent, rank and price views. invalidateAll marks bit 0x2,
 * so a full rebind takes the same path; the other views are only exposed as fields.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.data.bean.Coin;

public class CoinBindingImpl extends CoinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids take slots 4 to 7. Slots 1 to 3 (rank, price, percent) are found by their
        // layout tags instead, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.textView4, 6);
        sViewsWithIds.put(R.id.volume, 7);
    }

    public CoinBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.percent.setTag(null);
        this.rank.setTag(null);
        this.container.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // Runs after the views are wired, so the first pass writes the text even if setCoin is
        // never called, using zero for every number.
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
    public void setCoin(Coin Coin) {
        this.mCoin = Coin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable id 1 changed. requestRebind then defers the view
        // update rather than running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taldatec.mars24.data.bean.Coin coin = mCoin;
        java.lang.String coinPercent = null;
        java.lang.String coinRank = null;
        java.lang.String coinRmb = null;
        double coinPercentChange24h = 0.0;
        int coinRank1 = 0;
        double coinPriceUsd = 0.0;
        double coinRate = 0.0;

        // Mask 0x3 covers both a new coin and a full rebind; with neither bit set, the pass writes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null coin leaves rate, change, price and rank at zero, so the strings are
                // still formatted, with zeros, rather than left unset.
                if (coin != null) {
                    coinRate = coin.getRate();
                    coinPercentChange24h = coin.getPercent_change_24h();
                    coinPriceUsd = coin.getPrice_usd();
                    coinRank1 = coin.getRank();
                }

                // Each resource formats one value. For example, a USD price of 2.5 and a rate of 7
                // pass 17.5 to the price_cny format.
                coinPercent = percent.getResources().getString(R.string.percent, coinPercentChange24h);
                coinRank = rank.getResources().getString(R.string.rank, coinRank1);
                // USD price converted with the coin's exchange rate
                coinRmb = price.getResources().getString(R.string.price_cny, coinPriceUsd * coinRate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.percent, coinPercent);
            TextViewBindingAdapter.setText(this.rank, coinRank);
            TextViewBindingAdapter.setText(this.price, coinRmb);
        }
    }
    // dirty flags: 0x1 = coin changed, 0x2 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is handled, and a value that is not a Coin fails the cast. Any other
        // id returns false.
        if (1 == variableId) {
            setCoin((Coin) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
