/*
 * Binds a comment screen rooted in a CoordinatorLayout: an app bar, toolbar, title, back button,
 * comment count, an XRecyclerView list, an empty-result layout, and an input row with an EditText
 * and a send layout. mapBindings fills a thirteen-slot array. The private constructor casts slots
 * 1 to 12 into CommentBindingBase's parameter order and keeps slot 0 as the root. Afterwards only
 * the dirty flag changes.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

public class CommentBinding extends CommentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.ll, 5);
        sViewsWithIds.put(R.id.tv_comment_count, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.ll_no_result, 9);
        sViewsWithIds.put(R.id.rl_comment_root, 10);
        sViewsWithIds.put(R.id.et_comment_dialog_input, 11);
        sViewsWithIds.put(R.id.ll_comment_dialog_send, 12);
    }

    public CommentBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 13 is one root slot plus the twelve ids in sViewsWithIds; adding an id to the
        // static block needs this count raised to match.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private CommentBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes views in its own order: slot 11 (the EditText) comes right after the app
        // bar, and slot 7 (the plain View with id view) comes last. Slots 5, 12 and 9 are all
        // LinearLayouts, so a wrong index among them compiles but swaps layouts.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1],
                (EditText) bindings[11],
                (ImageView) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[9],
                (XRecyclerView) bindings[8],
                (RelativeLayout) bindings[10],
                (Toolbar) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (View) bindings[7]
        );
        // Slot 0 is the root CoordinatorLayout. Its tag is cleared before setRootTag stores this
        // binding on view.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value tells hasPendingBindings that a rebind is due; requestRebind asks
            // the library to run executeBindings.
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
            // Clearing the flag inside the lock pairs with invalidateAll setting it under the same
            // lock, so hasPendingBindings sees one or the other, never a torn value.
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
        // No observable fields are registered (localFieldCount is 0), so there is never a change
        // to report.
        return false;
    }
}
