/*
 * Wraps a layout whose root is a FrameLayout around an XRecyclerView, exposes that recycler view
 * through AbstractListBinding, and binds no data variables. The public constructor maps the view
 * tree into a two-slot array. The private one casts the slots, clears the root's tag, registers
 * this binding on the root and marks it dirty. mDirtyFlags, its only non-final field, is set by
 * invalidateAll(), read by hasPendingBindings() and cleared by executeBindings(), each under this
 * object's lock.
 */
package com.taldatec.mars24.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

public class FrameRecyclerBindingImpl extends AbstractListBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 0 of the bindings array is the root and slot 1 the recycler view, hence the size of
        // 2 passed to mapBindings().
        viewIdMap.put(R.id.recyclerView, 1);
    }
    /**
     * Starts at -1, so the binding reads as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout frameLayout;

    public FrameRecyclerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private FrameRecyclerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (XRecyclerView) bindings[1]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
