/*
 * Finds a title bar's toolbar, back button and title in an inflated layout and hands them to
 * TitleBarBindingBase. The public constructor scans four slots by id, and the private constructor
 * casts them into the base's order: back button, toolbar, then title. With no variables, the flag
 * only records whether a rebind pass is pending.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;

/**
 * Concrete binding for activity_signup: a LinearLayout root with the toolbar, its back button and
 * title in slots 1 to 3.
 */
public class TitleBarBinding extends TitleBarBindingBase {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * R.id.back is slot 2 but is the base's first argument, so the constructor passes bindings[2]
     * first and bindings[1] second.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.tv_title, 3);
    }
    private final LinearLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until the first pass resets it.
     */
    private long dirtyFlags = -1;

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root in 0 and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            );
        // The root stays in this class; its tag is cleared before setRootTag records the binding
        // on it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
