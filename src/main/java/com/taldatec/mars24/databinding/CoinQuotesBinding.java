/*
 * Abstract holder for the views of a coin quotes screen: a LineChart, an XRecyclerView, layout
 * containers, image views, a Button, a ProgressBar, a ScrollView, a RadioGroup with radio buttons,
 * and text views, each in a public final field. A subclass resolves the views and calls the
 * constructor. The constructor first sets up ViewDataBinding with the binding component, root and
 * local field count, then stores each view in the field of the same name. Nothing else is held
 * here, so these fields are the class's whole interface.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class CoinQuotesBinding extends ViewDataBinding {

    /**
     * CoinQuotesActivityBinding fills this from the view with id area_chart.
     */
    public final com.github.mikephil.charting.charts.LineChart chart;

    public final android.widget.RelativeLayout baseLayout;

    /**
     * Receives the view with id coin_variety, cast to Button.
     */
    public final android.widget.Button button;

    /**
     * Receives the radio button with id d_rb. The mRadio and yRadio fields take m_rb and y_rb in
     * the same way.
     */
    public final android.widget.RadioButton dRadio;

    public final android.widget.RelativeLayout detailsLayout;

    /**
     * Receives the ProgressBar with id img_progress.
     */
    public final android.widget.ProgressBar progress;

    /**
     * Receives the image view with id iv_coin.
     */
    public final android.widget.ImageView coinIcon;

    public final android.widget.RelativeLayout layoutDeal;

    public final android.widget.LinearLayout leftMeasure;

    public final android.widget.RelativeLayout line1;

    public final android.widget.LinearLayout line2;

    public final android.widget.RelativeLayout line3;

    public final android.widget.RadioButton mRadio;

    public final android.widget.ImageView quotesBack;

    public final android.widget.ImageView quotesCollect;

    public final android.widget.ImageView quotesShare;

    public final android.widget.RadioButton rbOriginal;

    public final android.widget.RadioGroup rg;

    public final XRecyclerView rvDeal;

    /**
     * Receives the view with id share_layout, cast to ScrollView.
     */
    public final android.widget.ScrollView scrollView;

    public final android.widget.RelativeLayout topBar;

    public final android.widget.LinearLayout topLayout;

    public final android.widget.LinearLayout topLayoutLine2;

    public final android.widget.LinearLayout topLayoutLine3;

    public final android.widget.RelativeLayout trendLayout;

    public final android.widget.TextView tvAvailable;

    public final android.widget.TextView tvCoinChange;

    public final android.widget.TextView tvCoinDescription;

    public final android.widget.TextView tvCoinName;

    public final android.widget.TextView tvCoinPrice;

    public final android.widget.TextView tvHeight;

    public final android.widget.TextView tvLimit;

    public final android.widget.TextView tvLow;

    public final android.widget.TextView tvMeasure;

    public final android.widget.TextView tvPrice;

    public final android.widget.TextView tvRanking;

    public final android.widget.TextView tvRelease;

    public final android.widget.TextView tvSelectAll;

    public final android.widget.RadioButton yRadio;

  /**
   * Thirty-nine views arrive by position. Thirteen are TextViews and four are RadioButtons, so
   * reordering arguments of the same type still compiles but stores the wrong view in each field.
   */
  protected CoinQuotesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , com.github.mikephil.charting.charts.LineChart chart
    , android.widget.RelativeLayout baseLayout
    , android.widget.Button button
    , android.widget.RadioButton dRadio
    , android.widget.RelativeLayout detailsLayout
    , android.widget.ProgressBar progress
    , android.widget.ImageView coinIcon
    , android.widget.RelativeLayout layoutDeal
    , android.widget.LinearLayout leftMeasure
    , android.widget.RelativeLayout line1
    , android.widget.LinearLayout line2
    , android.widget.RelativeLayout line3
    , android.widget.RadioButton mRadio
    , android.widget.ImageView quotesBack
    , android.widget.ImageView quotesCollect
    , android.widget.ImageView quotesShare
    , android.widget.RadioButton rbOriginal
    , android.widget.RadioGroup rg
    , XRecyclerView rvDeal
    , android.widget.ScrollView scrollView
    , android.widget.RelativeLayout topBar
    , android.widget.LinearLayout topLayout
    , android.widget.LinearLayout topLayoutLine2
    , android.widget.LinearLayout topLayoutLine3
    , android.widget.RelativeLayout trendLayout
    , android.widget.TextView tvAvailable
    , android.widget.TextView tvCoinChange
    , android.widget.TextView tvCoinDescription
    , android.widget.TextView tvCoinName
    , android.widget.TextView tvCoinPrice
    , android.widget.TextView tvHeight
    , android.widget.TextView tvLimit
    , android.widget.TextView tvLow
    , android.widget.TextView tvMeasure
    , android.widget.TextView tvPrice
    , android.widget.TextView tvRanking
    , android.widget.TextView tvRelease
    , android.widget.TextView tvSelectAll
    , android.widget.RadioButton yRadio
  ) {
        // The superclass is set up first. Each final field below is then assigned exactly once.
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.baseLayout = baseLayout;
        this.button = button;
        this.dRadio = dRadio;
        this.detailsLayout = detailsLayout;
        this.progress = progress;
        this.coinIcon = coinIcon;
        this.layoutDeal = layoutDeal;
        this.leftMeasure = leftMeasure;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.mRadio = mRadio;
        this.quotesBack = quotesBack;
        this.quotesCollect = quotesCollect;
        this.quotesShare = quotesShare;
        this.rbOriginal = rbOriginal;
        this.rg = rg;
        this.rvDeal = rvDeal;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.topLayout = topLayout;
        this.topLayoutLine2 = topLayoutLine2;
        this.topLayoutLine3 = topLayoutLine3;
        this.trendLayout = trendLayout;
        this.tvAvailable = tvAvailable;
        this.tvCoinChange = tvCoinChange;
        this.tvCoinDescription = tvCoinDescription;
        this.tvCoinName = tvCoinName;
        this.tvCoinPrice = tvCoinPrice;
        this.tvHeight = tvHeight;
        this.tvLimit = tvLimit;
        this.tvLow = tvLow;
        this.tvMeasure = tvMeasure;
        this.tvPrice = tvPrice;
        this.tvRanking = tvRanking;
        this.tvRelease = tvRelease;
        this.tvSelectAll = tvSelectAll;
        this.yRadio = yRadio;
  }

}
