/*
 * Finds the recommend-us screen's app bar, toolbar, title, two images and four texts, and hands
 * them to RecommendUsBinding in that class's parameter order. mapBindings walks the inflated tree
 * into a ten-slot array indexed by viewIdMap. The private constructor casts the slots, stores the
 * root and starts the first rebind. Since no data variable exists, each pass only clears the dirty
 * flag.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldatec.mars24.R;

/**
 * Concrete binding for the recommend-us layout. The root is a ConstraintLayout in slot 0, and nine
 * ids fill slots 1 to 9.
 */
public class RecommendUsActivityBinding extends RecommendUsBinding  {

    private static final IncludedLayouts includedLayouts =  null;
    /**
     * Ids are registered in layout order. The slot each one gets is the index the private
     * constructor reads, not its position among the superclass parameters.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.imageView, 4);
        viewIdMap.put(R.id.textView3, 5);
        viewIdMap.put(R.id.textView5, 6);
        viewIdMap.put(R.id.imageView3, 7);
        viewIdMap.put(R.id.textView6, 8);
        viewIdMap.put(R.id.textView22, 9);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The invalidateAll() call in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1;
    public RecommendUsActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus the nine mapped ids. Raise this count when adding an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private RecommendUsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot: avatarImage reads 4, arrowImage 7, valueText 9, labelText 5, nameText 6 and
        // detailText 8. These are the textView/imageView ids mapped above.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (Toolbar) bindings[2]
            );
        // Slot 0 is the root, so a cast failure here means the layout's top element is no longer a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flag; with only one bit in use, every
                // invalidation looks the same.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as a pending change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Sets the flag to 0 under the lock, so an invalidateAll that arrives after this point
        // sets it again and gets its own pass.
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
