/*
 * Gives an author screen typed access to its logo, avatar, title, subtitle and content texts,
 * arrow, check and close icons, a select radio button, an XRecyclerView list and a container
 * layout. It declares no data variables and finds no views itself. A concrete subclass supplies
 * the views, and ViewDataBinding is set up with the root before any field is stored.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The author screen's views are public final fields, assigned once from the constructor arguments.
 */
public abstract class AuthorBinding extends ViewDataBinding {
  public final ImageView ivLogo;

  public final CircleImageView civAvatar;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvContent;

  public final ImageView ivArrow;

  public final ImageView ivCheck;

  public final ImageView ivClose;

  public final RadioButton rbSelect;

  public final XRecyclerView recyclerView;

  public final RelativeLayout rlContainer;

  /**
   * Eleven view arguments follow localFieldCount, and several share a type (four ImageViews, three
   * TextViews). A subclass passing them out of order would compile but bind the wrong views.
   */
  protected AuthorBinding(android.databinding.DataBindingComponent bindingComponent, View root_,
      int localFieldCount, ImageView ivLogo, CircleImageView civAvatar, TextView tvTitle,
      TextView tvSubtitle, TextView tvContent, ImageView ivArrow, ImageView ivCheck,
      ImageView ivClose, RadioButton rbSelect, XRecyclerView recyclerView,
      RelativeLayout rlContainer) {
    // The field assignments come after the super call because Java runs the superclass constructor
    // first; until it returns, every field here is still null.
    super(bindingComponent, root_, localFieldCount);
    this.ivLogo = ivLogo;
    this.civAvatar = civAvatar;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvContent = tvContent;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.rbSelect = rbSelect;
    this.recyclerView = recyclerView;
    this.rlContainer = rlContainer;
  }
}
