/*
 * Holds final references to two TextViews, two LinearLayouts and an XRecyclerView of one layout,
 * so callers can reach them without looking them up.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class LoginPromptBinding extends ViewDataBinding {
  public final TextView goMarket;

  public final TextView login;

  public final LinearLayout noOptional;

  public final LinearLayout notLogin;

  public final XRecyclerView recyclerView;

  /**
   * Assigns each view once; a subclass supplies the views after locating them, and localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected LoginPromptBinding(android.databinding.DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView goMarket, TextView login, LinearLayout noOptional,
      LinearLayout notLogin, XRecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.goMarket = goMarket;
    this.login = login;
    this.noOptional = noOptional;
    this.notLogin = notLogin;
    this.recyclerView = recyclerView;
  }
}
