/*
 * Binds a FrameLayout root and the XRecyclerView inside it, exposes the recycler view through
 * RecyclerViewBinding's public field, and binds no data. Construction maps the view tree into two
 * slots, casts them, clears the root's tag, stores this binding as the root's tag and marks itself
 * dirty. One dirty flag drives the rebind cycle: invalidateAll() sets it and asks for a rebind,
 * and executeBindings() clears it.
 */
package com.taldatec.mars24.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

public class FrameRecyclerViewBindingImpl extends RecyclerViewBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout frameLayout;

    public FrameRecyclerViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks root and fills a two-slot array: slot 0 with the root view, and slot
        // 1 with the view whose id viewIdMap maps to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private FrameRecyclerViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (XRecyclerView) bindings[1]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and asks for a rebind, so a first pass runs even though nothing is
        // bound.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while mDirtyFlags is nonzero, checked under the same lock that invalidateAll() and executeBindings() use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so hasPendingBindings() reports false until invalidateAll() runs again.
     */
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
