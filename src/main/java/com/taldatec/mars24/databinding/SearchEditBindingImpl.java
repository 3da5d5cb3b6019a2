/*
 * Fills SearchEditBinding from a LinearLayout root with four id-mapped views and no data
 * variables. mapBindings() builds a five-slot array. The constructor casts slots 1 to 4 into the
 * superclass's order, clears the root's tag, registers on the root and calls invalidateAll(). The
 * rebind methods then share one dirty flag under this object's lock: invalidateAll() sets it,
 * hasPendingBindings() tests it and executeBindings() clears it.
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

public class SearchEditBindingImpl extends SearchEditBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.et_search, 1);
        viewIdMap.put(R.id.clear, 2);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.tip, 4);
    }
    /**
     * Stays nonzero from construction until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public SearchEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private SearchEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters: clear is slot 2, etSearch 1,
        // recyclerView 3 and tip 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (EditText) bindings[1]
            , (XRecyclerView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root's tag, so the binding can be found again from the root
        // view.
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
        // No variables are declared, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
