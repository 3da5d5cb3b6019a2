/*
 * Shows one exchange's price and 24-hour volume in a chosen display currency, plus its exchange
 * name and pair. The currency string picks the conversion: USD shows the raw values, BTC and ETH
 * divide by the matching coin rate, and any other value multiplies by the legal CNY rate. Rates
 * come from the RateBean attached to each bound Exchange. setCurrency does not notify the adapter,
 * so rows change only when they are next bound.
 */
package com.taldatec.mars24.ui.quotes.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseAdapter;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.data.bean.Exchange;
import com.taldatec.mars24.data.bean.RateBean;
import com.taldatec.mars24.databinding.CoinHeaderBinding;
import com.taldatec.mars24.utils.PriceFormatter;

public class InfoAdapter extends BaseAdapter {
    /**
     * Defaults to CNY, which is handled by the default branch of the switch.
     */
    private String currency = "CNY";
    private RateBean rateBean;
    private Context mContext;

    public InfoAdapter() {
    }

    public InfoAdapter(String currency) {
        this.currency = currency;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Captured at holder creation and read at bind time to load the price format strings.
        mContext = parent.getContext();
        return new InfoViewHolder(parent, R.layout.item_quotes_info);
    }


    /**
     * The rateBean given here is replaced by each bound exchange's own rate in bindExchange, so
     * only the currency choice reaches the displayed text.
     */
    public void setCurrency(String currency, RateBean rateBean) {
        this.currency = currency;
        this.rateBean = rateBean;
    }

    private class InfoViewHolder extends BaseViewHolder {

        public InfoViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            bindExchange((Exchange) item, position);
        }

        public void bindExchange(Exchange exchange, int position) {
            rateBean = exchange.getRateBean();
            // Matching is case-sensitive, so "usd" falls to the CNY default. Example: with price
            // 10, a BTC coin rate of "5000" gives 10 / 5000 = 0.002 in the BTC branch, and a CNY
            // legal rate of "7" gives 70 in the default branch. Rates are strings parsed by
            // Double.valueOf, which throws NumberFormatException on non-numeric text.
            switch (currency) {
                case "USD":
                    ((CoinHeaderBinding) binding).price.setText(String.format(mContext.getString(R.string.price_usd), exchange.getPrice()));
                    ((CoinHeaderBinding) binding).volume.setText(PriceFormatter.formatPrice(exchange.getVolume_in_24h()));
                    break;
                case "BTC":
                    ((CoinHeaderBinding) binding).price.setText(String.format(mContext.getString(R.string.price_btc), exchange.getPrice() / Double.valueOf(rateBean.getCoin_rate().BTC)));
                    ((CoinHeaderBinding) binding).volume.setText(PriceFormatter.formatPrice(exchange.getVolume_in_24h() / Double.valueOf(rateBean.getCoin_rate().BTC)));
                    break;
                case "ETH":
                    ((CoinHeaderBinding) binding).price.setText(String.format(mContext.getString(R.string.price_eth), exchange.getPrice() / Double.valueOf(rateBean.getCoin_rate().ETH)));
                    ((CoinHeaderBinding) binding).volume.setText(PriceFormatter.formatPrice(exchange.getVolume_in_24h() / Double.valueOf(rateBean.getCoin_rate().ETH)));
                    break;
                default:
                    ((CoinHeaderBinding) binding).price.setText(String.format(mContext.getString(R.string.price_cny), exchange.getPrice() * Double.valueOf(rateBean.getLegal_rate().CNY)));
                    ((CoinHeaderBinding) binding).volume.setText(PriceFormatter.formatPrice(exchange.getVolume_in_24h() * Double.valueOf(rateBean.getLegal_rate().CNY)));
                    break;
            }
            ((CoinHeaderBinding) binding).coinName.setText(String.format("%s %s", exchange.getExchange_name(), exchange.getPair()));
        }
    }
}
