/*
 * Fills LoginPromptBinding from a LinearLayout root holding five id-mapped views, and binds no
 * data. The public constructor has mapBindings() place the root in slot 0 and each id-mapped view
 * in the slot viewIdMap names. The private one casts those slots into the superclass constructor's
 * parameters, clears the root's tag and registers itself on the root before marking itself dirty.
 * The dirty flag is the only non-final field and is read and written under this object's lock.
 */
package com.taldatec.mars24.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

public class LoginPromptBindingImpl extends LoginPromptBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.notLogin, 2);
        viewIdMap.put(R.id.login, 3);
        viewIdMap.put(R.id.noOptional, 4);
        viewIdMap.put(R.id.goMarket, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public LoginPromptBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 for the root, plus 1 to 5 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private LoginPromptBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a fixed order, so the slots are cast out of sequence:
        // goMarket is slot 5, login 3, noOptional 4, notLogin 2 and recyclerView 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (XRecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must stay last, so that it sets mDirtyFlags to 0x1 and calls requestRebind() only after every field
        // is assigned.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
