/*
 * Holds final references to an ImageView, an EditText, an XRecyclerView and a TextView of one
 * layout. A subclass that locates them assigns each once through the protected constructor, and
 * localFieldCount goes unchanged to ViewDataBinding.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class SearchEditBinding extends ViewDataBinding {
  public final ImageView clear;

  public final EditText etSearch;

  public final XRecyclerView recyclerView;

  public final TextView tip;

  protected SearchEditBinding(android.databinding.DataBindingComponent bindingComponent, View root_,
      int localFieldCount, ImageView clear, EditText etSearch, XRecyclerView recyclerView,
      TextView tip) {
    super(bindingComponent, root_, localFieldCount);
    this.clear = clear;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.tip = tip;
  }
}
