/*
 * Finds the web page screen's views in an inflated layout and hands them to
 * ShareFragmentBindingBase. mapBindings fills twelve slots by id, with the root in slot 0. The
 * private constructor casts slots 1 to 11 into the base's parameter order, which differs from slot
 * order, and keeps the root to itself. With no variables, the flag methods only tell whether a
 * rebind pass is still pending.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;

/**
 * Concrete binding for the web page screen, with a LinearLayout root kept private.
 */
public class ShareFragmentBinding extends ShareFragmentBindingBase {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * The constructor follows the base's parameters, not these slots; e.g. slot 9 (R.id.circle) is
     * passed second and slot 4 (R.id.container) third.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.container, 4);
        viewIdMap.put(R.id.ll_share_root, 5);
        viewIdMap.put(R.id.ll_back, 6);
        viewIdMap.put(R.id.share, 7);
        viewIdMap.put(R.id.wechat, 8);
        viewIdMap.put(R.id.circle, 9);
        viewIdMap.put(R.id.copy, 10);
        viewIdMap.put(R.id.save, 11);
    }

    private final LinearLayout rootLayout;
    /**
     * -1 until invalidateAll sets it to 1; both values mean a pass is pending.
     */
    private long dirtyFlags = -1;

    public ShareFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is one more than the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    /**
     * The casts throw ClassCastException if a layout's view at an id has another type; circle,
     * copy, save, share and wechat must be TextViews here.
     */
    private ShareFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
