/*
 * Fills ResetPasswordBinding from a LinearLayout root holding fifteen bound views, and binds no
 * data. mapBindings() builds a 16-slot array. The constructor casts each slot into the
 * superclass's field order, clears the tags of the inner and root layouts and registers itself on
 * the root. A single dirty flag then carries a rebind request through invalidateAll(),
 * hasPendingBindings() and executeBindings() under this object's lock.
 */
package com.taldatec.mars24.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;

public class ResetPasswordBindingImpl extends ResetPasswordBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // View ids differ from field names, so the slot is the link: phoneNum is etPhone, etOldPwd
        // is etOldPassword, photoCode is etPhotoCode, photoRefresh is ivPhotoRefresh, verifyCode
        // is etVerifyCode, repassword is etRepassword, userName is etUserName, password is
        // etPassword, seePassword is ivSeePassword and confirm is tvConfirm. Slot 1 has no id
        // entry here.
        viewIdMap.put(R.id.phoneNum, 2);
        viewIdMap.put(R.id.etOldPwd, 3);
        viewIdMap.put(R.id.rl_photo_root, 4);
        viewIdMap.put(R.id.photoCode, 5);
        viewIdMap.put(R.id.photoRefresh, 6);
        viewIdMap.put(R.id.ivPhoto, 7);
        viewIdMap.put(R.id.verifyCode, 8);
        viewIdMap.put(R.id.textView8, 9);
        viewIdMap.put(R.id.tv_get_verifycode, 10);
        viewIdMap.put(R.id.repassword, 11);
        viewIdMap.put(R.id.userName, 12);
        viewIdMap.put(R.id.password, 13);
        viewIdMap.put(R.id.seePassword, 14);
        viewIdMap.put(R.id.confirm, 15);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public ResetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 for the root, 1 for innerLayout, and 2 to 15 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    private ResetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (EditText) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[13]
            , (EditText) bindings[2]
            , (EditText) bindings[5]
            , (ImageView) bindings[6]
            , (EditText) bindings[11]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (EditText) bindings[12]
            , (EditText) bindings[8]
            );
        // innerLayout is read through the superclass field, which the super call above has already
        // assigned; its tag is cleared after mapping.
        this.innerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
