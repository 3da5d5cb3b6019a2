/*
 * Binds an author screen layout whose root is a LinearLayout. The public constructor walks the
 * inflated view tree once and collects views into a 12-slot array keyed by the id table, then
 * passes them to AuthorBinding's fields. No variables are declared, so setVariable rejects every
 * id. executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorBindingImpl extends AuthorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is the root, so
     * the ids use slots 1 to 11, and each must stay below the count of 12 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.quotes_back, 2);
        sViewsWithIds.put(R.id.quotes_collect, 3);
        sViewsWithIds.put(R.id.quotes_share, 4);
        sViewsWithIds.put(R.id.rb_original, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.fans, 8);
        sViewsWithIds.put(R.id.introduction, 9);
        sViewsWithIds.put(R.id.addCollection, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    private final LinearLayout mboundView0;

    public AuthorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AuthorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order, so bindings[10]
        // becomes the first view argument. Moving an entry without its slot gives a field the
        // wrong view, or fails the cast if the types differ.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (CircleImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RadioButton) bindings[5]
            , (XRecyclerView) bindings[11]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag marks the root with this binding.
        // invalidateAll then schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
