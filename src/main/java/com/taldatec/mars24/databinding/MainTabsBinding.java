/*
 * Binds a CoordinatorLayout root holding a view pager and a bottom navigation view. The static
 * table assigns their slots, the library fills the array from the root, and the private
 * constructor passes both views to the base fields. A single dirty bit tracks whether a pass is
 * pending; with no variables, that pass only clears the bit.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.view.NoScrollViewPager;

public class MainTabsBinding extends BottomTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 holds the root CoordinatorLayout, the pager takes slot 1 and the bottom view slot
        // 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.bottomView, 2);
    }

    // views
    private final CoordinatorLayout rootLayout;

    public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base constructor takes the navigation view first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
        , (BottomNavigationView) bindings[2]
        , (NoScrollViewPager) bindings[1]
        );
        // views
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0 under the same lock executeBindings uses, then asks the library to schedule a
        // pass that will clear it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flag, and true again after each
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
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
