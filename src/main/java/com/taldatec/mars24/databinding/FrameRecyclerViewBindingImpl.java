package com.taldatec.mars24.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

/**
 * Same shape as FrameRecyclerBindingImpl but typed as RecyclerViewBinding: the FrameLayout root is
 * at slot 0 and the XRecyclerView at slot 1.
 */
public class FrameRecyclerViewBindingImpl extends RecyclerViewBinding  {

    private static final b_2 includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout frameLayout;

    public FrameRecyclerViewBindingImpl(android.databinding.f bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private FrameRecyclerViewBindingImpl(android.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (XRecyclerView) bindings[1]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        b(root);
        U();
    }
    @Override
    public void U() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        X();
    }

    /**
     * Reports true while mDirtyFlags is nonzero, checked under the same lock that U() and T() use.
     */
    @Override
    public boolean V() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so V() reports false until U() runs again.
     */
    @Override
    protected void T() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
