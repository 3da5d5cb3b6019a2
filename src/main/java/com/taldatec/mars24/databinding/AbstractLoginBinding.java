/*
 * Exposes a login form's views as public final fields: the phone and password inputs, the login
 * button, an image and three text views. A subclass fills them in a single constructor call.
 * Nothing here reads or writes the views; the class only fixes the argument order that subclasses
 * must follow.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractLoginBinding extends ViewDataBinding {
    public final ImageView wechatLoginImage;
    public final TextView loginButton;
    public final EditText passwordEdit;
    public final EditText phoneEdit;
    public final TextView forgotPasswordText;
    public final TextView registerText;
    public final TextView wechatLoginText;

    /**
     * text20, text23 and text24 land in forgotPasswordText, registerText and wechatLoginText in
     * that order. Callers must pass views in that order, not by slot.
     */
    protected AbstractLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView wechat, TextView login, EditText password, EditText phone, TextView text20,
            TextView text23, TextView text24) {
        super(bindingComponent, root, localFieldCount);
        // The image is the first view argument. The phone edit field comes after the password
        // field in the parameter list, even though the field declarations list password first as
        // well.
        this.wechatLoginImage = wechat;
        this.loginButton = login;
        this.passwordEdit = password;
        this.phoneEdit = phone;
        this.forgotPasswordText = text20;
        this.registerText = text23;
        this.wechatLoginText = text24;
    }

}
