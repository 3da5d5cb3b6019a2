/*
 * Maps an inflated share-preview layout onto the fields of LargeImageBinding. mapBindings fills a
 * 12-slot array by id, with the root in slot 0. The private constructor casts each slot and passes
 * it to the parent in the order the parent's constructor takes, which is not slot order. The flag
 * methods only record whether a rebind pass is pending, since no variables exist.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shizhefei.view.largeimage.LargeImageView;
import com.taldatec.mars24.R;

/**
 * Concrete binding for activity_share_preview: a LinearLayout root with the app bar, the large
 * image and the share bar (wechat, circle, copy, save, back) in slots 1 to 11.
 */
public class ShareDialogBinding extends LargeImageBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers here must match the indexes cast in the private constructor; e.g. R.id.copy is
     * slot 9, and bindings[9] is the parent's third view argument.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.large_image, 4);
        viewIdMap.put(R.id.ll_share_root, 5);
        viewIdMap.put(R.id.share, 6);
        viewIdMap.put(R.id.wechat, 7);
        viewIdMap.put(R.id.circle, 8);
        viewIdMap.put(R.id.copy, 9);
        viewIdMap.put(R.id.save, 10);
        viewIdMap.put(R.id.ll_back, 11);
    }
    private final LinearLayout rootLayout;
    /**
     * -1 means a pass is pending from construction until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public ShareDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    /**
     * Each slot is cast to the type the parent declares, so a layout whose view at one of these
     * ids has another type fails here with ClassCastException.
     */
    private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order of the parent: appBar, circle, copy, largeImage, ll_back,
        // ll_share_root, save, share, title, toolbar, wechat.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LargeImageView) bindings[4]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (Toolbar) bindings[2]
            , (LinearLayout) bindings[7]
            );
        // The root stays in this class only and is not passed up; its tag is cleared before
        // setRootTag records the binding on it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass.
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
