/*
 * Holds final references to an EditText, an ImageView, two TextViews, four LinearLayouts and an
 * XRecyclerView of one layout. A subclass locates the views and passes them to the protected
 * constructor, which assigns each field once.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class SearchBinding extends ViewDataBinding {
  public final TextView cancel;

  public final EditText etSearch;

  public final ImageView ivClear;

  public final LinearLayout llHistoryRoot;

  public final LinearLayout llHotRoot;

  public final LinearLayout llSearchHistory;

  public final LinearLayout llSearchRoot;

  public final XRecyclerView recyclerView;

  public final TextView tip;

  /**
   * The parameter order fixes the order in which the subclass casts its slots; localFieldCount is
   * handed unchanged to ViewDataBinding.
   */
  protected SearchBinding(android.databinding.DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView cancel, EditText etSearch, ImageView ivClear,
      LinearLayout llHistoryRoot, LinearLayout llHotRoot, LinearLayout llSearchHistory,
      LinearLayout llSearchRoot, XRecyclerView recyclerView, TextView tip) {
    super(bindingComponent, root_, localFieldCount);
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llHistoryRoot = llHistoryRoot;
    this.llHotRoot = llHotRoot;
    this.llSearchHistory = llSearchHistory;
    this.llSearchRoot = llSearchRoot;
    this.recyclerView = recyclerView;
    this.tip = tip;
  }
}
