/*
 * Binds a two-slot layout: a root FrameLayout and an inner FrameLayout with id contentFrame, which
 * is exposed as FrameContainerBinding.frameContainer. The public constructor maps the views, hands
 * slot 1 to the superclass, keeps slot 0 as a private root and marks the binding dirty. With no
 * variables, a rebind only clears that flag.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.taldatec.mars24.R;

public class ContentFrameBinding extends FrameContainerBinding  {

    private static final IncludedLayouts includedLayouts =  null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.contentFrame, 1);
    }
    // views
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;
    public ContentFrameBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers slot 0 for the root and slot 1 for contentFrame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private ContentFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        // This private rootLayout is the root from slot 0. The view with id contentFrame, from
        // slot 1, goes to the inherited frameContainer instead.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings() reports true until
        // executeBindings() runs.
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
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
