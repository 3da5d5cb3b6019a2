/*
 * Fills SearchBinding from a LinearLayout root with nine id-mapped views, and binds no data. The
 * public constructor has mapBindings() build a 10-slot array. The private one casts slots 1 to 9
 * into the superclass's parameter order, clears the root's tag, stores itself as the root's tag
 * and marks itself dirty. mDirtyFlags, guarded by this object's lock, is the only state the rebind
 * methods share.
 */
package com.taldatec.mars24.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

public class SearchBindingImpl extends SearchBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.et_search, 1);
        viewIdMap.put(R.id.cancel, 2);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.tip, 4);
        viewIdMap.put(R.id.ll_search_root, 5);
        viewIdMap.put(R.id.ll_hot_root, 6);
        viewIdMap.put(R.id.ll_search_history, 7);
        viewIdMap.put(R.id.iv_clear, 8);
        viewIdMap.put(R.id.ll_history_root, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public SearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 for the root, and 1 to 9 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private SearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast out of order to match the superclass parameters: cancel is slot 2,
        // etSearch 1, ivClear 8, llHistoryRoot 9, llHotRoot 6, llSearchHistory 7, llSearchRoot 5,
        // recyclerView 3 and tip 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (XRecyclerView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the dirty flag and the rebind request follow full construction.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
