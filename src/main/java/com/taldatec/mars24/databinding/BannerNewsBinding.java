/*
 * Binds a layout whose root LinearLayout holds a Banner, a MyRecyclerView and a TextView, handing
 * those three views to BannerBinding and keeping the root itself. The public constructor has
 * mapBindings scan the view into a four-slot array, and the private constructor casts each slot.
 * After that the dirty flag is the only state: invalidateAll raises it, hasPendingBindings reads
 * it and executeBindings clears it.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.view.MyRecyclerView;
import com.youth.banner.Banner;

public class BannerNewsBinding extends BannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 holds the root, so ids 1
     * to 3 need an array of 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.todayNews, 3);
    }

    public BannerNewsBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private BannerNewsBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 2 and 3 must match the ids in the static block, because a view of another type
        // would make the cast throw ClassCastException.
        super(bindingComponent, view, 0, (Banner) bindings[1], (MyRecyclerView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this binding accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
