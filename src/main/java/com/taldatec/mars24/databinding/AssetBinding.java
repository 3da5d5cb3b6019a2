/*
 * Holds typed references to the twenty-five views of the asset screen. These include the app bar
 * and toolbar, the total asset and profit texts, the coin and exchange sections, the price, time
 * and description texts, an XRecyclerView list, and the edit and finish buttons. A subclass finds
 * the views and passes them to the protected constructor, which stores each one once in a public
 * final field, so every reference stays fixed for the life of the binding.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class AssetBinding extends ViewDataBinding {

    /**
     * Passes the component, root and local field count to the data binding base before any field
     * is set, then stores the twenty-five views. Many parameters share the TextView type, so a
     * subclass that passes two of them in the wrong order still compiles and runs, but fills the
     * wrong fields.
     */
    protected AssetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ,AppBarLayout appBar, TextView byTime, TextView currPrice, TextView description, LinearLayout coinRoot, LinearLayout exchangeRoot, TextView origPrice, XRecyclerView recyclerView, RelativeLayout insertCoinLayout, RelativeLayout totalAssetsLayout, TextView tip, TextView title, TextView todayProfit, Toolbar toolbar, TextView totalProfit, TextView assetsLabel, TextView coinExchange, TextView coinNumber, TextView descriptionLabel, TextView editButton, TextView finishButton, TextView increaseText, TextView leftLabel, TextView profitText, TextView totalAssetsText) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.appBar = appBar;
        this.byTime = byTime;
        this.currPrice = currPrice;
        this.description = description;
        this.coinRoot = coinRoot;
        this.exchangeRoot = exchangeRoot;
        this.origPrice = origPrice;
        this.recyclerView = recyclerView;
        this.insertCoinLayout = insertCoinLayout;
        this.totalAssetsLayout = totalAssetsLayout;
        this.tip = tip;
        this.title = title;
        this.todayProfit = todayProfit;
        this.toolbar = toolbar;
        this.totalProfit = totalProfit;
        this.assetsLabel = assetsLabel;
        this.coinExchange = coinExchange;
        this.coinNumber = coinNumber;
        this.descriptionLabel = descriptionLabel;
        this.editButton = editButton;
        this.finishButton = finishButton;
        this.increaseText = increaseText;
        this.leftLabel = leftLabel;
        this.profitText = profitText;
        this.totalAssetsText = totalAssetsText;
    }

    /**
     * These fields are public so the screen's code can reach each view directly; being final, they
     * keep whatever view the subclass passed in.
     */
    public final AppBarLayout appBar;
    public final TextView byTime;
    public final TextView currPrice;
    public final TextView description;
    public final LinearLayout coinRoot;
    public final LinearLayout exchangeRoot;
    public final TextView origPrice;
    public final XRecyclerView recyclerView;
    public final RelativeLayout insertCoinLayout;
    public final RelativeLayout totalAssetsLayout;
    public final TextView tip;
    public final TextView title;
    public final TextView todayProfit;
    public final Toolbar toolbar;
    public final TextView totalProfit;
    public final TextView assetsLabel;
    public final TextView coinExchange;
    public final TextView coinNumber;
    public final TextView descriptionLabel;
    public final TextView editButton;
    public final TextView finishButton;
    public final TextView increaseText;
    public final TextView leftLabel;
    public final TextView profitText;
    public final TextView totalAssetsText;

}
