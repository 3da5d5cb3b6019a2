/*
 * Binds a CoordinatorLayout root holding a toolbar, a title text and a finish text, and passes
 * them to its base class through the slot array that the data binding library fills from the root.
 * No variables or observed fields exist, so setVariable and onFieldChange reject everything, and
 * the dirty flag only marks a pending pass.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.taldatec.mars24.R;

public class TitleBarFinishBinding extends TitleBarFinishBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // These ids use R.id.toolBar with a capital B, which is a different id from the
        // R.id.toolbar used by the other layouts; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_finish, 3);
    }

    // views
    private final CoordinatorLayout rootLayout;

    public TitleBarFinishBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleBarFinishBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base order is title, toolbar, finish, which are slots 2, 1 and 3.
        super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (Toolbar) bindings[1]
        , (TextView) bindings[3]
        );
        // views
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
