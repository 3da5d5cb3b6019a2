/*
 * Binds the profile edit layout, whose LinearLayout root holds nine views: an app bar, toolbar and
 * title, a circular avatar, nickname and introduction texts, and the three RelativeLayout rows
 * that sit around them. The static table gives each id a slot, the library fills an array of views
 * from the root, and the private constructor casts and passes the slots to the base class. The
 * layout has no variables, so the only state is a dirty flag that is set on construction and
 * cleared by executeBindings.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditBinding extends UserProfileBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is the root, and the nine ids fill slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.modifyAvatar, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.modifyName, 6);
        sViewsWithIds.put(R.id.nickName, 7);
        sViewsWithIds.put(R.id.modifySign, 8);
        sViewsWithIds.put(R.id.introduce, 9);
    }

    // views
    private final LinearLayout rootLayout;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the nine ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The three RelativeLayout arguments are slots 4, 6 and 8, which are R.id.modifyAvatar,
        // R.id.modifyName and R.id.modifySign in that order. The avatar in slot 5 must really be a
        // CircleImageView, or the cast fails.
        super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (CircleImageView) bindings[5]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (Toolbar) bindings[2]
        );
        // views
        this.rootLayout = (LinearLayout) bindings[0];
        // The cast to LinearLayout requires the layout's root to be a LinearLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one synchronized block, so an invalidateAll that races
        // with this pass is either taken now or left set for the next pass; with no expressions in
        // the layout, nothing further is bound.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
