/*
 * Concrete binding for a coin list item whose root is a ConstraintLayout. The public constructor
 * maps the inflated tree into nine slots by id, and the private one casts them into the
 * NewCoinBinding fields. It then clears the root tag, attaches itself to the root and requests its
 * first pass. Because no variables exist, setVariable refuses every id and onFieldChange never
 * reports a change.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.taldatec.mars24.R;

public class NewCoinItemBinding extends NewCoinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These slot numbers are the indexes the private constructor reads, so changing one means
     * changing the matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All children are found by id; slots follow registration order.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.textView17, 2);
        sViewsWithIds.put(R.id.textView18, 3);
        sViewsWithIds.put(R.id.textView19, 4);
        sViewsWithIds.put(R.id.startTime, 5);
        sViewsWithIds.put(R.id.timeLine, 6);
        sViewsWithIds.put(R.id.endTime, 7);
        sViewsWithIds.put(R.id.textView21, 8);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;

    public NewCoinItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 root, 1 avatar, 2 to 4 textView17 to textView19, 5 start time, 6 time
        // line, 7 end time, 8 textView21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewCoinItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // endTime (slot 7) is passed before startTime (slot 5) to match the base constructor's
        // order.
        super(bindingComponent, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[6]
                );
        // Slot 0 holds the root, which mapBindings places there without an entry in sViewsWithIds.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // No variables, so 0x1 is the only bit; executeBindings just clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives
        // afterwards sets them again and is not lost. There are no bindings to apply from the
        // copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout knows no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
