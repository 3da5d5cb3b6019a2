/*
 * Binds a layout that has an app bar, a toolbar, cancel and title texts, a content frame and one
 * included divider layout. The public constructor maps the view tree into a seven-slot array. It
 * gives slots 2 to 6 to the CancelTitleBinding fields, keeps slot 0 as the root and slot 1 as the
 * included binding, then marks everything dirty. Invalidation, pending checks and rebinding are
 * each passed on to the included binding too, because this layout has no variables of its own.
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

public class CancelTitleActivityBinding extends CancelTitleBinding  {

    /**
     * Seven slots. The view in slot 0 includes the layout named layout_divider, and that layout's
     * binding goes in slot 1.
     */
    private static final IncludedLayouts includedLayouts =  new IncludedLayouts(7);
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        includedLayouts.setIncludes(0,  new String[] {"layout_divider"},  new int[] {1},  new int[] {R.layout.layout_divider});
        // Maps each resource id to a slot. For example, R.id.cancel lands in slot 4, which the
        // constructor casts to TextView and passes second, as cancelText.
        viewIdMap.put(R.id.appbar, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.cancel, 4);
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.contentFrame, 6);
    }
    // views
    private final LinearLayout rootLayout;
    private final FrameBinding layoutDivider;
    private long dirtyFlags = -1;
    public CancelTitleActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private CancelTitleActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[5]
            , (Toolbar) bindings[3]
            );
        // This must be assigned before the invalidateAll() call below, which calls
        // layoutDivider.invalidateAll() and would throw a NullPointerException on a null field.
        this.layoutDivider = (FrameBinding) bindings[1];
        setContainedBinding(this.layoutDivider);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        layoutDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (layoutDivider.hasPendingBindings()) {
            return true;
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
        // Runs the included binding's pending bindings as part of this binding's pass.
        executeBindingsOn(layoutDivider);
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
