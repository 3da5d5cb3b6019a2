/*
 * Holds final references to the views of a form layout: seven EditTexts, three ImageViews, three
 * TextViews, a RelativeLayout and a LinearLayout. A subclass finds the views and passes them to
 * the protected constructor, which stores each one once. Callers can then read input and attach
 * listeners without looking views up.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ResetPasswordBinding extends ViewDataBinding {
  public final TextView tvConfirm;

  public final EditText etOldPassword;

  public final ImageView ivPhoto;

  /**
   * innerLayout is the one field the subclass fills without an id entry in its viewIdMap.
   */
  public final LinearLayout innerLayout;

  public final EditText etPassword;

  public final EditText etPhone;

  public final EditText etPhotoCode;

  public final ImageView ivPhotoRefresh;

  public final EditText etRepassword;

  public final RelativeLayout rlPhotoRoot;

  public final ImageView ivSeePassword;

  public final TextView tvTextView8;

  public final TextView tvGetVerifyCode;

  public final EditText etUserName;

  public final EditText etVerifyCode;

  /**
   * The parameter order here fixes the order in which the subclass must cast its slots;
   * localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ResetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView tvConfirm, EditText etOldPassword, ImageView ivPhoto,
      LinearLayout innerLayout, EditText etPassword, EditText etPhone, EditText etPhotoCode,
      ImageView ivPhotoRefresh, EditText etRepassword, RelativeLayout rlPhotoRoot,
      ImageView ivSeePassword, TextView tvTextView8, TextView tvGetVerifyCode, EditText etUserName,
      EditText etVerifyCode) {
    super(bindingComponent, root_, localFieldCount);
    this.tvConfirm = tvConfirm;
    this.etOldPassword = etOldPassword;
    this.ivPhoto = ivPhoto;
    this.innerLayout = innerLayout;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPhotoCode = etPhotoCode;
    this.ivPhotoRefresh = ivPhotoRefresh;
    this.etRepassword = etRepassword;
    this.rlPhotoRoot = rlPhotoRoot;
    this.ivSeePassword = ivSeePassword;
    this.tvTextView8 = tvTextView8;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.etUserName = etUserName;
    this.etVerifyCode = etVerifyCode;
  }
}
