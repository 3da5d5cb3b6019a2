/*
 * Finds the eleven views of the holding form inside a ScrollView root and passes them to
 * CoinTradeBindingBase. The public constructor has mapBindings walk the inflated tree into a
 * 12-slot array, with slot 0 the root and slots 1 to 11 from viewIdMap. The private constructor
 * then casts each slot into its base parameter. With no data variables, the rebind cycle only sets
 * and clears one dirty bit: invalidateAll marks it and requests a rebind, and executeBindings
 * clears it.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taldatec.mars24.R;

/**
 * Concrete binding for the holding form, with a ScrollView root kept private.
 */
public class CoinTradeBinding extends CoinTradeBindingBase {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each layout id to its slot in the array mapBindings returns; every slot number must
     * stay below the count of 12 passed in the constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.chooseCoin, 1);
        viewIdMap.put(R.id.tv_choose_coin, 2);
        viewIdMap.put(R.id.et_coin_number, 3);
        viewIdMap.put(R.id.et_buy_price, 4);
        viewIdMap.put(R.id.ll_coin_from, 5);
        viewIdMap.put(R.id.tv_coin_from, 6);
        viewIdMap.put(R.id.ll_coin_status, 7);
        viewIdMap.put(R.id.tv_coin_status, 8);
        viewIdMap.put(R.id.rl_exchange, 9);
        viewIdMap.put(R.id.tv_exchange_coin, 10);
        viewIdMap.put(R.id.et_note, 11);
    }

    private final ScrollView rootLayout;
    private long dirtyFlags = -1;

    public CoinTradeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private CoinTradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 1 (chooseCoin)
        // becomes contentLayout, and etBuyPrice takes slot 4 before etCoinNumber's slot 3.
        // Swapping two slots of the same view type would still compile and cast without error.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            );
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
