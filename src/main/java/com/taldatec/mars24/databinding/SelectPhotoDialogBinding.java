/*
 * Looks up the views of a photo source dialog once and passes the three choice TextViews to its
 * parent. It has no variables, so its binding pass only clears the dirty flags.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.taldatec.mars24.R;

public class SelectPhotoDialogBinding extends SelectPhotoDialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The ids take slots 1 to 3. Slot 0 is the outer container, which the constructor clears of
     * its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.takePhoto, 1);
                sViewsWithIds.put(R.id.pickFromAlbum, 2);
                sViewsWithIds.put(R.id.cancel, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout containerLayout;

    public SelectPhotoDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectPhotoDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 3 (the cancel id), then slot 2 (pickFromAlbum), then slot 1
        // (takePhoto), in that order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Unlike the news bindings, invalidateAll here uses bit 0x1, the only flag this class
            // sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // No variable ids exist, so every attempt to set a variable returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
