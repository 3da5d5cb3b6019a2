/*
 * Stores the eleven views of a coin holding form as public final fields: an outer container, entry
 * fields for buy price, count and note, rows for coin source, coin status and exchange, and their
 * labels. Subclasses find the views and pass them in, and this class only keeps the references.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base for the holding form: coin, count, buy price, price unit, price mode, exchange and note.
 */
public abstract class CoinTradeBindingBase extends ViewDataBinding {

    /**
     * Named contentLayout, but the subclass fills it from the chooseCoin id.
     */
    public final RelativeLayout contentLayout;
    public final EditText etBuyPrice;
    public final EditText etCoinNumber;
    public final EditText etNote;
    public final LinearLayout llCoinFrom;
    public final LinearLayout llCoinStatus;
    public final RelativeLayout rlExchange;
    public final TextView tvChooseCoin;
    public final TextView tvCoinFrom;
    public final TextView tvCoinStatus;
    public final TextView tvExchangeCoin;

    protected CoinTradeBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout contentLayout, EditText etBuyPrice, EditText etCoinNumber, EditText etNote
        , LinearLayout llCoinFrom, LinearLayout llCoinStatus, RelativeLayout rlExchange
        , TextView tvChooseCoin, TextView tvCoinFrom, TextView tvCoinStatus, TextView tvExchangeCoin) {
        // Fields are assigned only after the superclass constructor returns, one per parameter and
        // in the same order.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.etBuyPrice = etBuyPrice;
        this.etCoinNumber = etCoinNumber;
        this.etNote = etNote;
        this.llCoinFrom = llCoinFrom;
        this.llCoinStatus = llCoinStatus;
        this.rlExchange = rlExchange;
        this.tvChooseCoin = tvChooseCoin;
        this.tvCoinFrom = tvCoinFrom;
        this.tvCoinStatus = tvCoinStatus;
        this.tvExchangeCoin = tvExchangeCoin;
    }
}
