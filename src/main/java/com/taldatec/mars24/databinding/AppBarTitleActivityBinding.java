/*
 * A data binding class that finds the layout's views once and hands them to AppBarTitleBinding.
 * mapBindings walks the root view, puts the root in slot 0 and each view whose id appears in
 * viewIdMap into its mapped slot; the constructor then passes those slots to the superclass
 * fields. The layout has no variables, so setVariable accepts none and executeBindings only clears
 * the dirty flag.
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

import com.taldatec.mars24.R;

/**
 * Concrete binding for activity_about_us: a LinearLayout root with the app bar, the app header
 * (logo, name, version, info icon), a divider and two text blocks in slots 1 to 10.
 */
public class AppBarTitleActivityBinding extends AppBarTitleBinding {

    /**
     * null because this layout includes no other binding layouts.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.iv_logo, 4);
        viewIdMap.put(R.id.tv_app_name, 5);
        viewIdMap.put(R.id.tv_version, 6);
        viewIdMap.put(R.id.iv_info, 7);
        viewIdMap.put(R.id.divider, 8);
        viewIdMap.put(R.id.tv_intro, 9);
        viewIdMap.put(R.id.tv_contact, 10);
    }
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to the single flag.
     */
    private long dirtyFlags = -1;

    public AppBarTitleActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 11 slots: slot 0 for the root plus the ten mapped views, so a slot number
        // above 10 in viewIdMap would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private AppBarTitleActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields the binding watches; there are none,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (View) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (Toolbar) bindings[2]
            );
        // The root's binding tag from inflation is cleared, and setRootTag then marks the root as
        // belonging to this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag bit: invalidateAll sets it, requestRebind schedules
            // executeBindings, which resets it to 0, so hasPendingBindings is true only between
            // those two steps.
            dirtyFlags = 0x1L;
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false tells the caller that this layout does not handle the variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
