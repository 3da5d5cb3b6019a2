package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View handles for the login layout, set once by the subclass constructor.
 */
public abstract class AbstractLoginBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final TextView loginButton;
    public final EditText passwordEdit;
    public final EditText phoneEdit;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;

    /**
     * text20, text23 and text24 land in textOne, textTwo and textThree in that order. Callers must
     * pass views in that order, not by slot.
     */
    protected AbstractLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView logoImage, TextView login, EditText password, EditText phone, TextView text20,
            TextView text23, TextView text24) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.loginButton = login;
        this.passwordEdit = password;
        this.phoneEdit = phone;
        this.textOne = text20;
        this.textTwo = text23;
        this.textThree = text24;
    }

}
