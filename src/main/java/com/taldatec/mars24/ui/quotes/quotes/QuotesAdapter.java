/*
 * Renders each coin as a list row through data binding, formats its 24h volume into a scaled
 * string and colours the change badge. createHolder stores the parent's context, which binding
 * later uses for strings and colours, so rows are bound only after a holder exists. A click
 * listener, if set before a row binds, receives that row's coin.
 */
package com.taldatec.mars24.ui.quotes.quotes;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseAdapter;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.databinding.CoinBinding;

public class QuotesAdapter extends BaseAdapter {

  private Context mContext;
  private ItemClickListener itemClickListener;

  /**
   * Divisors for the two scaled units; an amount is divided by each to choose which format
   * applies.
   */
  private long yiUnit = 100000000L;
  private long wanUnit = 10000L;

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  /**
   * Every view type gets the same coin row; the context kept here is what bindCoin uses for
   * resource lookups.
   */
  public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
    this.mContext = parent.getContext();
    return new CoinViewHolder(parent, R.layout.item_quotes);
  }

  public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  interface ItemClickListener {
    void onItemClick(Coin coin);
  }

  private class CoinViewHolder extends BaseViewHolder {

    public CoinViewHolder(ViewGroup parent, int layoutId) {
      super(parent, layoutId);
    }

    @Override public void onBindViewHolder(Object bean, int position) {
      bindCoin((Coin) bean, position);
    }

    public void bindCoin(final Coin coin, int position) {
      ((CoinBinding) binding).setCoin(coin);
      StringBuilder sb = new StringBuilder();
      ((CoinBinding) binding).setCoin(coin);

      // The formatted supply is computed but not shown
      double supply = coin.getAvailable_supply();
      if (supply / wanUnit > 1 && supply / yiUnit < 1) {
        double val = supply / wanUnit;
        String.format(mContext.getString(R.string.price_wan), val);
      } else if (supply / yiUnit > 1) {
        double val = supply / yiUnit;
        String.format(mContext.getString(R.string.price_yi), val);
      }


      String volume;
      double vol = coin.getVolume_usd_24h();
      // Example: 2,500,000 gives 250 against wanUnit and 0.025 against yiUnit, so the wan format
      // shows 250; 300,000,000 gives 3 against yiUnit and uses the yi format; 5,000 or exactly
      // 10,000 falls to the two-decimal format.
      if (vol / wanUnit > 1 && vol / yiUnit < 1) {
        double val = vol / wanUnit;
        volume = String.format(mContext.getString(R.string.price_wan), val);
      } else if (vol / yiUnit >= 1) {
        double val = vol / yiUnit;
        volume = String.format(mContext.getString(R.string.price_yi), val);
      } else {
        volume =
            String.format(mContext.getString(R.string.keep_two_decimal), vol);
      }

      ((CoinBinding) binding).volume.setText(String.format("¥ %s", sb.append(volume).toString()));

      // With both en_name and cn_name present the row shows them in that order; if either is empty
      // it falls back to getName.
      if (!TextUtils.isEmpty(coin.getCn_name()) && !TextUtils.isEmpty(coin.getEn_name())) {
        ((CoinBinding) binding).name.setText(
            String.format("%s %s", coin.getEn_name(), coin.getCn_name()));
      } else {
        ((CoinBinding) binding).name.setText(coin.getName());
      }

      ((CoinBinding) binding).percent.setBackgroundColor(coin.getPercent_change_24h() > 0
          ? ContextCompat.getColor(mContext, R.color.common_green)
          : ContextCompat.getColor(mContext, R.color.common_red));

      // The listener is read at bind time, so rows bound before setItemClickListener get no click
      // handler until they are bound again.
      if (itemClickListener != null) {
        ((CoinBinding) binding).container.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            itemClickListener.onItemClick(coin);
          }
        });
      }
    }
  }
}
