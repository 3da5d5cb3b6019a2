/*
 * Binds a contact screen rooted in a ScrollView, passing the app bar, toolbar, title and four
 * RelativeLayout rows to ToolbarLayoutBindingBase. The public constructor collects the views into
 * an eight-slot array through mapBindings, and the private one casts each slot to its type. After
 * that the dirty flag is the only state: invalidateAll raises it and executeBindings clears it
 * without touching any view.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taldatec.mars24.R;

public class BusinessContactBinding extends ToolbarLayoutBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 1 to 7 and slot 0 is the root, which is why mapBindings is asked for 8
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ScrollView scrollView;

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.wechatPublicNum, 4);
        sViewsWithIds.put(R.id.weibo, 5);
        sViewsWithIds.put(R.id.qqGroup, 6);
        sViewsWithIds.put(R.id.businessCooperation, 7);
    }

    public BusinessContactBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private BusinessContactBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 7
        // (businessCooperation) comes second, and slots 4 and 5 (wechatPublicNum, weibo) come
        // last. Swapping two RelativeLayout slots would compile but wire the wrong row.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[6],
                (TextView) bindings[3],
                (Toolbar) bindings[2],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[5]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it; requestRebind then asks the library to schedule that run.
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
            // The read and the reset happen under the same lock that invalidateAll and
            // hasPendingBindings use, so the 64-bit flag is never seen half written.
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
