/*
 * Finds the list view in an inflated layout and exposes it, with no variables to bind. The public
 * constructor has mapBindings scan the root into a two-slot array, and the private constructor
 * takes the root and the list out of that array. After that, the dirty flag only records whether a
 * rebind pass is still pending.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

/**
 * Binding for fragment_concept: a FrameLayout root holding one list, R.id.recyclerView in slot 1.
 */
public class RecyclerOnlyBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so the size
     * passed to mapBindings must be one more than the highest slot.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.recyclerView, 1);
    }
    public final XRecyclerView recyclerView;
    private final FrameLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings is true from construction until the first
     * pass resets the flag.
     */
    private long dirtyFlags = -1;

    public RecyclerOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count: the root in 0 and recyclerView in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private RecyclerOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (XRecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass.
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
        synchronized(this) {
            dirtyFlags = 0;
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
