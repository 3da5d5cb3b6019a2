/*
 * Holds a feedback form's edit field, plus a count text and a tip text, as public final fields set
 * once by a subclass.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class AbstractFeedbackBinding extends ViewDataBinding {
    public final TextView countText;
    public final EditText contentEdit;
    public final TextView tipText;

    protected AbstractFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView count, EditText et, TextView tip) {
        super(bindingComponent, root, localFieldCount);
        // The first view argument is the count text, not the edit field, so subclasses pass count
        // before et.
        this.countText = count;
        this.contentEdit = et;
        this.tipText = tip;
    }

}
