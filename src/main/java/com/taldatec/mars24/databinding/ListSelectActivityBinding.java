/*
 * Binds a list-selection layout with an app bar, a toolbar, back and checkbox image views, an
 * XRecyclerView, a bottom bar and four text views. The public constructor maps the view tree into
 * an eleven-slot array with viewIdMap and passes slots 1 to 10 to ListSelectBinding in that
 * class's parameter order. It keeps slot 0 as the RelativeLayout root and requests a first rebind.
 * There are no variables or observed fields, so rebinding only clears the dirty flag.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

public class ListSelectActivityBinding extends ListSelectBinding  {

    private static final IncludedLayouts includedLayouts =  null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.back, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.tv_finish, 5);
        viewIdMap.put(R.id.recyclerView, 6);
        viewIdMap.put(R.id.rl_bottom, 7);
        viewIdMap.put(R.id.checkBox, 8);
        viewIdMap.put(R.id.tv_choose_all, 9);
        viewIdMap.put(R.id.tv_cancal_all, 10);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The invalidateAll() call in the constructor replaces this with 1 before the
     * constructor returns.
     */
    private long dirtyFlags = -1;
    public ListSelectActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private ListSelectActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots. For example, R.id.checkBox
        // is slot 8 and goes third as checkBox, while R.id.tv_cancal_all (slot 10) goes eighth as
        // cancelAllText.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (XRecyclerView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[4]
            , (Toolbar) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                // This stays true from construction until the first executeBindings() clears the
                // flag.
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
            // Reset under the lock, so a later invalidateAll() sets the flag again instead of
            // being lost.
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
