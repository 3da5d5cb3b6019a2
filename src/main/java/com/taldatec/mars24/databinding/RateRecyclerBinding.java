/*
 * Binds a layout made of a root LinearLayout and one RecyclerView with id rate_rv, exposing both
 * through RateRecyclerBindingBase. mapBindings fills a two-slot array, and the constructor passes
 * both slots to the base. The only later state is the dirty flag toggled by invalidateAll and
 * executeBindings.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.taldatec.mars24.R;

public class RateRecyclerBinding extends RateRecyclerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rate_rv, 1);
    }

    public RateRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private RateRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The recycler in slot 1 comes before the root in slot 0 because the base takes rateRv
        // first.
        super(bindingComponent, view, 0, (RecyclerView) bindings[1], (LinearLayout) bindings[0]);
        // Uses the base's rootLayout field, which is set only once the super call has run.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
