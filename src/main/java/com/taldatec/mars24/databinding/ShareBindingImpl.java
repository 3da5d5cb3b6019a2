/*
 * Fills ShareBinding from a LinearLayout root with five id-mapped views, and binds no data.
 * mapBindings() builds a six-slot array. The constructor casts each slot into the superclass's
 * order, clears the root's tag, registers on the root and marks itself dirty. Rebind state is a
 * single flag held under this object's lock.
 */
package com.taldatec.mars24.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;

public class ShareBindingImpl extends ShareBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.wechat, 1);
        viewIdMap.put(R.id.circle, 2);
        viewIdMap.put(R.id.copy, 3);
        viewIdMap.put(R.id.save, 4);
        viewIdMap.put(R.id.complete, 5);
    }
    /**
     * Set to 0x1 by invalidateAll() in the constructor and cleared by executeBindings().
     */
    private long mDirtyFlags = -1L;

    public ShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes to the superclass as rootLayout, so this class keeps no private
        // root field; the others are circle 2, complete 5, copy 3, save 4 and wechat 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            );
        // rootLayout is read from the superclass field, which the super call has just assigned.
        this.rootLayout.setTag(null);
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
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
