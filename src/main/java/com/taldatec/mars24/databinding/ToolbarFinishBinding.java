/*
 * Binds a layout rooted in a CoordinatorLayout that holds a toolbar with back button, title and
 * finish text, plus a FrameLayout with id fragment. mapBindings gathers these into a six-slot
 * array. The private constructor hands slots 1 to 5 to ToolbarBindingBase and keeps slot 0 as the
 * root. Afterwards only the dirty flag changes, through invalidateAll and executeBindings.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldatec.mars24.R;

public class ToolbarFinishBinding extends ToolbarBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_finish, 4);
        sViewsWithIds.put(R.id.fragment, 5);
    }

    public ToolbarFinishBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots cover the root plus the five ids in the static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarFinishBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows the base parameters: back (2), fragment (5), title (3), toolbar (1),
        // finish (4). Title and finish are both TextViews, so swapping 3 and 4 would compile.
        super(bindingComponent, view, 0, (ImageView) bindings[2],
                (FrameLayout) bindings[5],
                (TextView) bindings[3],
                (Toolbar) bindings[1],
                (TextView) bindings[4]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag makes hasPendingBindings true until executeBindings zeroes it.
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
