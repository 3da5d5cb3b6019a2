/*
 * Binds the article layout to its views. The static table gives each view id a slot, the public
 * constructor has the data binding library fill an array of views from the root, and the private
 * constructor passes those slots on to the base class fields. The layout declares no variables or
 * observed fields, so the dirty flag only marks that a pass is pending, and executeBindings just
 * clears it.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;

public class ArticleBinding extends ArticleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is kept for the root layout, so the ten ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.fl_container, 4);
        sViewsWithIds.put(R.id.comment, 5);
        sViewsWithIds.put(R.id.et_input_comment, 6);
        sViewsWithIds.put(R.id.iv_collect, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
        sViewsWithIds.put(R.id.iv_comment, 9);
        sViewsWithIds.put(R.id.tv_comment_count, 10);
    }

    // views
    private final RelativeLayout rootLayout;

    public ArticleBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 11 is the ten mapped ids plus the root slot; a new id needs the next free
        // slot, and this count must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ArticleBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. R.id.iv_comment sits in
        // slot 9 and goes in as commentIcon, while slot 8, R.id.iv_share, goes in as shareIcon;
        // swapping two slots of the same type would bind the wrong view with no error.
        super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[7]
        , (ImageView) bindings[9]
        , (ImageView) bindings[8]
        , (TextView) bindings[3]
        , (Toolbar) bindings[2]
        , (TextView) bindings[10]
        );
        // views
        this.rootLayout = (RelativeLayout) bindings[0];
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
