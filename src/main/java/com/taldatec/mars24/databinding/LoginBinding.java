/*
 * Binds the login layout. Seven ids map to slots 1 to 7, and mapBindings fills an eight-entry
 * array. The private constructor reorders those slots to match AbstractLoginBinding's parameter
 * list before it stores the root LinearLayout. With no variables or observed fields,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a one-bit dirty
 * flag.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;

public class LoginBinding extends AbstractLoginBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Slots follow layout order, so the icon is slot 6 even though it is the first constructor
        // argument. There are eight slots in all, counting the root at 0.
        viewIds.put(R.id.phoneNum, 1);
        viewIds.put(R.id.password, 2);
        viewIds.put(R.id.textView20, 3);
        viewIds.put(R.id.login, 4);
        viewIds.put(R.id.textView23, 5);
        viewIds.put(R.id.imageView2, 6);
        viewIds.put(R.id.textView24, 7);
    }
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of the reorder: slot 6 is the image, 4 the login button, 2 the password and 1 the
        // phone. The three text views follow in slot order 3, 5 and 7 and become
        // forgotPasswordText, registerText and wechatLoginText.
        super(bindingComponent, root, 0,
                (ImageView) bindings[6],
                (TextView) bindings[4],
                (EditText) bindings[2],
                (EditText) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first pass is scheduled only after every field and the
        // root tag are set.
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variable ids, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
