/*
 * Binds the app bar search list layout. Five ids map to slots 1 to 5, and mapBindings fills a
 * six-entry array with the root LinearLayout at slot 0. The private constructor casts each slot
 * and passes the views to AbstractAppBarSearchListBinding. The layout has no variables or
 * observables, so a binding pass only resets the dirty flag.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

public class SearchAppBarListBinding extends AbstractAppBarSearchListBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.search, 4);
        viewIds.put(R.id.recyclerView, 5);
    }
    public SearchAppBarListBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five ids. The largest slot, 5, must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private SearchAppBarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 5, 4, 3, 2 to fit the parent's order: app bar, recycler view,
        // search image, title, toolbar.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (XRecyclerView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[3],
                (Toolbar) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the initial -1 and the 1 set by
            // invalidateAll report a pass still to run.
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
