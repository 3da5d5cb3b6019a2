/*
 * Binds a coin detail layout rooted in a RelativeLayout whose fifteen child views all go to
 * CoinInfoBindingBase. mapBindings fills a sixteen-slot array, and the private constructor casts
 * the slots and reorders them into the base constructor's parameter order. setCoinInfo stores a
 * CoinInfo in the base class's protected field. The dirty flag is the only other state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings resets it to zero.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.data.bean.CoinInfo;

public class CoinInfoBinding2 extends CoinInfoBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids occupy slots 1 to 15, with slot 0 left for the root, hence the count of 16
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.top_layout_line2, 5);
        sViewsWithIds.put(R.id.tv_release_time, 6);
        sViewsWithIds.put(R.id.tv_project_loc, 7);
        sViewsWithIds.put(R.id.tv_block_loc, 8);
        sViewsWithIds.put(R.id.tv_white_book, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
        sViewsWithIds.put(R.id.tv_d_name, 11);
        sViewsWithIds.put(R.id.tv_ico_allot, 12);
        sViewsWithIds.put(R.id.tv_investor_scale, 13);
        sViewsWithIds.put(R.id.tv_ico_count, 14);
        sViewsWithIds.put(R.id.tv_ico_sell, 15);
    }

    public CoinInfoBinding2(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }
    private CoinInfoBinding2(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in base-parameter order, not slot order. For example tv_block_loc (slot
        // 8) fills tvBlockLoc early, while tv_release_time (slot 6) appears near the end. Most
        // slots are TextViews, so a wrong index compiles and silently swaps which text a field
        // points to.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[4], (Toolbar) bindings[2],
                (LinearLayout) bindings[5],
                (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[13],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[10],
                (TextView) bindings[9]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero flag, so hasPendingBindings returns true until executeBindings clears
            // it.
            mDirtyFlags = 2L;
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
    public void setCoinInfo(CoinInfo coinInfo) {
        // Only stores the reference, for code that reads the protected coinInfo field; mDirtyFlags
        // and requestRebind are left untouched.
        this.coinInfo = coinInfo;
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
        // No variable ids are accepted, so callers must use setCoinInfo directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
