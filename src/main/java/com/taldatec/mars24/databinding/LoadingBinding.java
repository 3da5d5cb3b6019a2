/*
 * Binds the shared fragment frame and exposes the content container, the progress row and the
 * error-refresh row so callers can switch which one is shown. mapBindings fills four slots, the
 * root at 0 and the three ids at 1 to 3, and the private constructor casts each slot into its
 * field. The dirty-flag cycle uses a single bit because there are no variables.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taldatec.mars24.R;

/**
 * Binding for the frame of every fragment: the content container, the loading view and the
 * retry view, all in a FrameLayout root.
 */
public class LoadingBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers 1 to 3 must match the casts in the private constructor and stay under the count
     * of 4.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.ll_progress_bar, 2);
        viewIdMap.put(R.id.ll_error_refresh, 3);
    }

    public final FrameLayout container;
    public final LinearLayout llProgressBar;
    public final LinearLayout llErrorRefresh;
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If a slot's view type does not match its cast, construction throws ClassCastException.
        this.container = (FrameLayout) bindings[1];
        this.llProgressBar = (LinearLayout) bindings[2];
        this.llErrorRefresh = (LinearLayout) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings stays true until that pass runs.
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
