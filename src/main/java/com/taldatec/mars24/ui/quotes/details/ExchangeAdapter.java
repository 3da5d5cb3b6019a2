/*
 * Renders a coin's exchanges as selectable rows and highlights one selected row. Each row shows
 * the exchange's pair and a CNY price: the exchange's price multiplied by the legal CNY rate on
 * that exchange's own RateBean. The adapter keeps the selected position and a Context in its own
 * fields, and every holder reads and writes them. A row click first reports the exchange to the
 * registered listener, then moves the selection and redraws the whole list.
 */
package com.taldatec.mars24.ui.quotes.details;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseAdapter;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.data.bean.Exchange;
import com.taldatec.mars24.data.bean.RateBean;
import com.taldatec.mars24.databinding.ExchangeBinding;

public class ExchangeAdapter extends BaseAdapter {
    /**
     * -1 means nothing is selected; while it holds -1, binding leaves each row's colours
     * untouched.
     */
    private int selectedPosition = -1;
    private RateBean rateBean;
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ExchangeViewHolder(parent, R.layout.item_quotes_detail);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row, not only the old and new selections, so each visible row runs the
        // highlight branch in bindExchange again.
        notifyDataSetChanged();
    }

    class ExchangeViewHolder extends BaseViewHolder {

        public ExchangeViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // Stored on the adapter, not the holder; every holder overwrites the same field with
            // its parent's context, and bind reads it for colours and the price format string.
            mContext = parent.getContext();
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            bindExchange((Exchange) item, position);
        }

        public void bindExchange(final Exchange exchange, final int position) {
            // Overwrites the adapter-wide rateBean with this row's own rate, so the CNY price
            // below is computed from the rate attached to this exchange.
            rateBean = exchange.getRateBean();
            ((ExchangeBinding) binding).setExchange(exchange);
            ((ExchangeBinding) binding).price.setText(exchange.getPair());

            // Once a selection exists, both branches set every colour and the divider on each
            // bind, because a recycled view keeps the styling of the row it last showed; without
            // the else branch an old selected view would stay blue.
            if (selectedPosition != -1) {
                if (position == selectedPosition) {
                    ((ExchangeBinding) binding).getRoot().setBackgroundColor(
                            ContextCompat.getColor(mContext, R.color.main_blue_2));
                    ((ExchangeBinding) binding).price.setTextColor(Color.WHITE);
                    ((ExchangeBinding) binding).pair.setTextColor(Color.WHITE);
                    ((ExchangeBinding) binding).priceChange.setTextColor(Color.WHITE);
                    ((ExchangeBinding) binding).line.setVisibility(View.GONE);
                } else {
                    ((ExchangeBinding) binding).getRoot().setBackgroundColor(Color.WHITE);
                    ((ExchangeBinding) binding).price.setTextColor(
                            ContextCompat.getColor(mContext, R.color.text_black_2));
                    ((ExchangeBinding) binding).pair.setTextColor(
                            ContextCompat.getColor(mContext, R.color.text_black_2));
                    ((ExchangeBinding) binding).priceChange.setTextColor(
                            ContextCompat.getColor(mContext, R.color.text_black));
                    ((ExchangeBinding) binding).line.setVisibility(View.VISIBLE);
                }
            }

            ((ExchangeBinding) binding).priceChange.setText(String.format(mContext.getString(R.string.price_cny),
                    exchange.getPrice() * Double.valueOf(rateBean.getLegal_rate().CNY)));

            // The click handler is attached only when a listener was registered before this bind,
            // and it captures the bind-time position.
            if (listener != null) {
                ((ExchangeBinding) binding).getRoot().setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        listener.onClick(exchange, position);
                        // Selection moves after the listener runs, so during the listener callback
                        // selectedPosition still holds the previous row.
                        setSelectedPosition(position);
                    }
                });
            }
        }
    }
}
