/*
 * Declares the views of a flash item row and the Flash value shown in it, and leaves it to the
 * concrete subclass to turn that value into text. Subclasses fill the final view fields once in
 * the constructor and store the current Flash in the protected field when setFlash is called.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.taldatec.mars24.data.bean.Flash;

public abstract class FlashBinding extends ViewDataBinding {
    public final android.widget.TextView badCountView;
    public final android.widget.TextView contentView;
    public final android.widget.TextView currentTimeView;
    public final android.widget.TextView goodCountView;
    public final android.widget.LinearLayout actionsLayout;
    public final android.widget.RelativeLayout rowLayout;
    public final android.widget.TextView shareView;
    public final android.widget.TextView timeView;
    // variables
    protected Flash flash;

    protected FlashBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView badCountView
        , android.widget.TextView contentView
        , android.widget.TextView currentTimeView
        , android.widget.TextView goodCountView
        , android.widget.LinearLayout actionsLayout
        , android.widget.RelativeLayout rowLayout
        , android.widget.TextView shareView
        , android.widget.TextView timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badCountView = badCountView;
        this.contentView = contentView;
        this.currentTimeView = currentTimeView;
        this.goodCountView = goodCountView;
        this.actionsLayout = actionsLayout;
        this.rowLayout = rowLayout;
        this.shareView = shareView;
        this.timeView = timeView;
    }
    /**
     * Implementations must store the value and request a rebind, so that the views are refreshed
     * from it on the next binding pass.
     */
    public abstract void setFlash(Flash flash);
}
