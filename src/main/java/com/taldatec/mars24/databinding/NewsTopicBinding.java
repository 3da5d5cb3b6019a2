/*
 * Binds a news topic item whose root RelativeLayout holds a cover ImageView and a name TextView.
 * Unlike most bindings here it keeps no root field of its own: slot 0 goes to NewsTopicBindingBase
 * as rootLayout. setItem stores a NewsTopicItem in the base's protected field, and the dirty flag
 * is the only other state.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.data.bean.NewsTopicItem;

public class NewsTopicBinding extends NewsTopicBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    public NewsTopicBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private NewsTopicBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, sits between the cover (slot 1) and the name (slot 2) to match the
        // base parameter order.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        // rootLayout is the base field set by the super call just above, so this line can only
        // come after it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setItem(NewsTopicItem item) {
        // Stores the reference only; the dirty flag and requestRebind are not touched.
        this.item = item;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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
