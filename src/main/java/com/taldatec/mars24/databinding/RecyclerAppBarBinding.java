/*
 * Binds an app bar list layout. Six ids map to slots 1 to 6: app bar, toolbar, title, a
 * RelativeLayout, a time text and an XRecyclerView. The root LinearLayout takes slot 0. The
 * private constructor casts the views and reorders them for the ListBindingBase constructor. No
 * variables or observed fields exist, so the remaining methods only manage a one-bit pending flag.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

public class RecyclerAppBarBinding extends ListBindingBase {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.rl, 4);
        viewIds.put(R.id.time, 5);
        viewIds.put(R.id.recyclerView, 6);
    }
    public RecyclerAppBarBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private RecyclerAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order passed up is slots 1, 6, 4, 5, 3, 2: app bar, recycler view, RelativeLayout,
        // time text, title, toolbar. The two TextViews are adjacent here, so swapping slots 5 and
        // 3 would compile but mix up the time and the title.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (XRecyclerView) bindings[6],
                (RelativeLayout) bindings[4],
                (TextView) bindings[5],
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
