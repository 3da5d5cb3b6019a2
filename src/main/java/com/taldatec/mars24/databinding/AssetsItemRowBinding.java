/*
 * Binds the asset row layout. At construction it maps the views of the inflated tree into a
 * ten-slot array, passes them to the parent as named fields and schedules a first binding pass. It
 * has no variables, so executeBindings only clears the dirty flags and writes nothing to the
 * views.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.taldatec.mars24.R;

public class AssetsItemRowBinding extends AssetsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0, the root layout, is not listed
     * here; it is the view whose tag the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_icon_name, 2);
        sViewsWithIds.put(R.id.tv_assets_percentage, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_currTotalAmount, 5);
        sViewsWithIds.put(R.id.tv_increase_price, 6);
        sViewsWithIds.put(R.id.tv_cost, 7);
        sViewsWithIds.put(R.id.tv_costTotalAmount, 8);
        sViewsWithIds.put(R.id.tv_increase_cost, 9);
    }
    /**
     * All bits start set, so hasPendingBindings reports true until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public AssetsItemRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 10 must equal the highest slot index plus one (9 plus one), or the cast of
        // bindings[9] below would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AssetsItemRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                );
        // Clearing the tag of the root layout at slot 0 comes before setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
