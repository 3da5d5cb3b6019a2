/*
 * Fills MarketDetailBinding from a ScrollableLayout root, a LinearLayout inside it and a nested
 * divider binding, with no data variables. mapBindings() builds a 13-slot array from viewIdMap and
 * includedLayouts. The constructor casts the slots, registers the divider binding as a child and
 * clears tags before marking everything dirty. invalidateAll(), hasPendingBindings() and
 * executeBindings() each pass through to the divider, so both bindings rebind together.
 */
package com.taldatec.mars24.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.view.ScrollableLayout;

public class MarketDetailBindingImpl extends MarketDetailBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Sized to the 13-slot bindings array; index 1, the inner LinearLayout, includes
        // layout_divider, and that include's binding lands in slot 2.
        includedLayouts = new IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[]{"layout_divider"}, new int[]{2}, new int[]{R.layout.layout_divider});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.chart, 3);
        viewIdMap.put(R.id.marketName, 4);
        viewIdMap.put(R.id.price, 5);
        viewIdMap.put(R.id.transaction_pair_text, 6);
        viewIdMap.put(R.id.transaction_pair, 7);
        viewIdMap.put(R.id.turnover_text, 8);
        viewIdMap.put(R.id.turnover, 9);
        viewIdMap.put(R.id.accounting_text, 10);
        viewIdMap.put(R.id.accounting, 11);
        viewIdMap.put(R.id.recyclerView, 12);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final FrameBinding layoutDivider;

    public MarketDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root, slots 1 and 2 come from includedLayouts, and slots 3 to 12 come
        // from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    private MarketDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (LineChart) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (XRecyclerView) bindings[12]
            , (ScrollableLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // rootLayout is slot 1, not the root; the root in slot 0 is the ScrollableLayout passed up
        // to the superclass.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Must be assigned before invalidateAll() at the end, because invalidateAll() calls layoutDivider.invalidateAll() and would
        // throw NullPointerException on a null field.
        this.layoutDivider = (FrameBinding) bindings[2];
        // Registers the divider as a child binding of this one.
        setContainedBinding(this.layoutDivider);
        this.scrollableLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the divider counts as pending for this binding too, even when this
        // binding's own flag is zero.
        if (layoutDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included divider goes to executeBindingsOn() after this binding's flags are cleared.
        executeBindingsOn(layoutDivider);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
