package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Photo-choice dialog with cancel, pick-from-album and take-photo TextViews. All three share a
 * type, so argument order alone decides which view each field gets.
 */
public abstract class SelectPhotoDialogBindingBase extends ViewDataBinding {
  public final TextView cancel;

  public final TextView pickFromAlbum;

  public final TextView takePhoto;

  protected SelectPhotoDialogBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      TextView cancel, TextView pickFromAlbum, TextView takePhoto) {
    super(bindingComponent, root_, localFieldCount);
    this.cancel = cancel;
    this.pickFromAlbum = pickFromAlbum;
    this.takePhoto = takePhoto;
  }
}
