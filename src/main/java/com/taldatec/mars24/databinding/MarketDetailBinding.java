/*
 * Holds final references to the views of one layout, namely a ScrollableLayout, a LineChart, an
 * XRecyclerView and eight TextViews, so callers can fill and update them without looking them up.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.view.ScrollableLayout;

public abstract class MarketDetailBinding extends ViewDataBinding {
  public final TextView accounting;

  public final TextView accountingText;

  public final LineChart chart;

  public final TextView marketName;

  public final TextView price;

  public final XRecyclerView recyclerView;

  /**
   * Holds the layout's root view; the subclass passes slot 0 of its bindings array here.
   */
  public final ScrollableLayout scrollableLayout;

  public final TextView transactionPair;

  public final TextView transactionPairText;

  public final TextView turnover;

  public final TextView turnoverText;

  /**
   * Stores each view once; localFieldCount is handed unchanged to ViewDataBinding, and the
   * subclass in this package passes 0 because it observes no fields.
   */
  protected MarketDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView accounting, TextView accountingText, LineChart chart,
      TextView marketName, TextView price, XRecyclerView recyclerView,
      ScrollableLayout scrollableLayout, TextView transactionPair, TextView transactionPairText,
      TextView turnover, TextView turnoverText) {
    super(bindingComponent, root_, localFieldCount);
    this.accounting = accounting;
    this.accountingText = accountingText;
    this.chart = chart;
    this.marketName = marketName;
    this.price = price;
    this.recyclerView = recyclerView;
    this.scrollableLayout = scrollableLayout;
    this.transactionPair = transactionPair;
    this.transactionPairText = transactionPairText;
    this.turnover = turnover;
    this.turnoverText = turnoverText;
  }
}
