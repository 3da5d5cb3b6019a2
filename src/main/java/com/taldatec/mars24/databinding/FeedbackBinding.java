/*
 * Binds the feedback layout. Three ids, for the edit text, count and tip, map to slots 1 to 3, and
 * the root LinearLayout takes slot 0. The views are then passed up to AbstractFeedbackBinding.
 * There are no variables or observed fields, so a binding pass only clears the dirty flag that
 * marks it as pending.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;

public class FeedbackBinding extends AbstractFeedbackBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.et, 1);
        viewIds.put(R.id.count, 2);
        viewIds.put(R.id.tip, 3);
    }
    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the count text, goes first because the parent constructor takes count before the
        // edit field at slot 1.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (EditText) bindings[1],
                (TextView) bindings[3]);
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
            // The flag is read and cleared under the same lock that invalidateAll uses. An
            // invalidateAll that lands after the clear therefore leaves the flag set and stays
            // pending.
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
