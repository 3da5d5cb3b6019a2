/*
 * Binds an exchange record screen rooted in a LinearLayout, handing its app bar, toolbar, back
 * button, title and XRecyclerView to RecyclerToolbarBindingBase. mapBindings fills a six-slot
 * array from the ids in the static block. The private constructor casts each slot and stores the
 * root. The dirty flag set by invalidateAll is cleared by executeBindings without any view update.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

public class ExchangeRecordBinding extends RecyclerToolbarBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5, and slot 0 is the root, giving the count of 6 below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.exchange_back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rv_deal, 5);
    }

    public ExchangeRecordBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private ExchangeRecordBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base order is app bar, back, recycler, title, toolbar, so slots 1, 3, 5, 4, 2 are
        // passed in that sequence.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1],
                (ImageView) bindings[3],
                (XRecyclerView) bindings[5],
                (TextView) bindings[4],
                (Toolbar) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last so every field is assigned before a rebind is requested.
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
            // Reset to zero so hasPendingBindings reports false until the next invalidateAll.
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
