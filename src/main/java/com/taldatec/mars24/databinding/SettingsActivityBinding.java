/*
 * Binds a settings layout: an app bar, a toolbar, a title, two RelativeLayout rows with ids
 * modifyPassword and modifyTextSize, and logout and version texts. The public constructor maps the
 * tree into an eight-slot array, passes slots 1 to 7 to SettingsBinding, keeps slot 0 as the
 * LinearLayout root and marks the binding dirty. The layout declares no variables, so rebinding
 * only clears that flag.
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

import com.taldatec.mars24.R;

public class SettingsActivityBinding extends SettingsBinding  {

    private static final IncludedLayouts includedLayouts =  null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.modifyPassword, 4);
        viewIdMap.put(R.id.modifyTextSize, 5);
        viewIdMap.put(R.id.logout, 6);
        viewIdMap.put(R.id.version, 7);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The invalidateAll() call in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1;
    public SettingsActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at slot 0 plus seven ids at slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private SettingsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (R.id.logout) goes second as logoutText, and slot 7 (R.id.version) goes last as
        // versionText. Each cast must match the view's real type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind. It is called last, so all fields are already
        // assigned.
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
        // The flag is read under the same lock that invalidateAll() and executeBindings() hold when writing it.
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
