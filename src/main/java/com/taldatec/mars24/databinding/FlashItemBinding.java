/*
 * Fills a flash item row from a Flash object: setFlash stores it and marks it dirty, and the next
 * binding pass formats its vote counts and creation time into three TextViews. Dirty bit 0x1 means
 * the Flash changed and bit 0x2 means a full refresh. executeBindings reads and clears both bits
 * under the lock, then recomputes every string when either bit is set. The views are looked up
 * once in the constructor: four by id and four through their binding tags.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.data.bean.Flash;

public class FlashItemBinding extends FlashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 4 to 7 are found by id. Slots 0 to 3 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl, 4);
        sViewsWithIds.put(R.id.currenttime, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.share, 7);
    }
    private long mDirtyFlags = -1L;

    public FlashItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FlashItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                );
        // Only the views at slots 0 to 3, which are not in sViewsWithIds, have their tags cleared.
        this.badCountView.setTag(null);
        this.goodCountView.setTag(null);
        this.actionsLayout.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones flags with bit 0x2 and schedules a pass. If that pass runs before
        // setFlash, the views are filled from zero counts and a zero time, because flash is still
        // null.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setFlash(Flash Flash) {
        // The field is written before the dirty bit is raised, so the pass that the bit triggers
        // reads the new value.
        this.flash = Flash;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 4 is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every string in this pass based on the same Flash, even if
        // setFlash runs again in the meantime.
        com.taldatec.mars24.data.bean.Flash flash = this.flash;
        java.lang.String flashBadCountViewAndroidResourcesGetStringBadNumIntStringUtilsGetStringFlashDownCounts = null;
        java.lang.String flashDateUtilsTimePatternFlashCreatedTime = null;
        java.lang.String flashGoodCountViewAndroidResourcesGetStringGoodNumIntStringUtilsGetStringFlashUpCounts = null;
        java.lang.String flashIntStringUtilsGetStringFlashDownCounts = null;
        java.lang.String dateUtilsTimePattern = null;
        int flashDownCounts = 0;
        int flashUpCounts = 0;
        java.lang.String flashIntStringUtilsGetStringFlashUpCounts = null;
        long flashCreatedTime = 0;

        // Mask 0x3 covers both the changed-Flash bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // read DateUtils.TIME_PATTERN
                dateUtilsTimePattern = com.taldatec.mars24.utils.DateUtils.TIME_PATTERN;
                // With a null Flash, both counts and the time stay 0, and those values are still
                // formatted and shown.
                if (flash != null) {
                    // read flash.getDownCounts()
                    flashDownCounts = flash.getDownCounts();
                    // read flash.getUpCounts()
                    flashUpCounts = flash.getUpCounts();
                    // read flash.getCreatedTime()
                    flashCreatedTime = flash.getCreatedTime();
                }
            // read IntStringUtils.getString(flash.getDownCounts())
            flashIntStringUtilsGetStringFlashDownCounts = com.taldatec.mars24.utils.IntStringUtils.getString(flashDownCounts);
            // read IntStringUtils.getString(flash.getUpCounts())
            flashIntStringUtilsGetStringFlashUpCounts = com.taldatec.mars24.utils.IntStringUtils.getString(flashUpCounts);
            // read com.taldatec.mars24.utils.DateUtils.format(com.taldatec.mars24.utils.DateUtils.TIME_PATTERN, flash.getCreatedTime())
            flashDateUtilsTimePatternFlashCreatedTime = com.taldatec.mars24.utils.DateUtils.format(dateUtilsTimePattern, flashCreatedTime);
            // read @string/bad_num
            flashBadCountViewAndroidResourcesGetStringBadNumIntStringUtilsGetStringFlashDownCounts = badCountView.getResources().getString(R.string.bad_num, flashIntStringUtilsGetStringFlashDownCounts);
            // read @string/good_num
            flashGoodCountViewAndroidResourcesGetStringGoodNumIntStringUtilsGetStringFlashUpCounts = goodCountView.getResources().getString(R.string.good_num, flashIntStringUtilsGetStringFlashUpCounts);
        }
        // Example: for a Flash with 3 down votes, IntStringUtils.getString(3) is inserted into the
        // bad_num format string, and that result becomes the text of badCountView.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.badCountView, flashBadCountViewAndroidResourcesGetStringBadNumIntStringUtilsGetStringFlashDownCounts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodCountView, flashGoodCountViewAndroidResourcesGetStringGoodNumIntStringUtilsGetStringFlashUpCounts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, flashDateUtilsTimePatternFlashCreatedTime);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false. A value of the wrong type for id 4 fails the cast.
        if (4 == variableId) {
            setFlash((Flash) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
