/*
 * Renders search results as rows of icon, name and an optional section label (coinStats). The
 * fragment sets type and the header flag before notifyDataSetChanged. The label logic relies on
 * the presenter's default list putting followed entries (isCollection true) before hot ones. A row
 * tap passes the bound coin and its position to the adapter's listener.
 */
package com.taldatec.mars24.ui.quotes.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseAdapter;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.databinding.CoinStatsBinding;
import com.taldatec.mars24.utils.ImageLoader;

/**
 * 行情货币搜索列表
 */

public class QuotesSearchAdapter extends BaseAdapter {


    /**
     * Taken from the parent in createHolder and used by ImageLoader; every bind runs on a holder,
     * so it is set before any image load.
     */
    private Context mContext;
    private String type;
    /**
     * True only for the merged followed-plus-hot default list; keyword results and later pages
     * show no labels.
     */
    private boolean showCollectionHeader;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new SearchItemViewHolder(parent, R.layout.item_quotes_search);
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setShowCollectionHeader(boolean showCollectionHeader) {
        this.showCollectionHeader = showCollectionHeader;
    }

    private class SearchItemViewHolder extends BaseViewHolder {
        public SearchItemViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            bindCoin((Coin) item, position);
        }

        public void bindCoin(final Coin coin, final int position) {
            ImageLoader.load(mContext, ((CoinStatsBinding) binding).icon, coin.getIcon());
            if ("QUOTES".equals(type)) {
                ((CoinStatsBinding) binding).coinStats.setVisibility(View.GONE);
            } else {
                // Every branch sets visibility explicitly because a recycled row may still carry
                // the label from its previous item.
                if (!showCollectionHeader) {
                    ((CoinStatsBinding) binding).coinStats.setVisibility(View.GONE);
                } else {
                    // The first row names its block from its own flag. Later rows show a label
                    // only where the flag differs from the row above, and that second block is
                    // labelled as hot. For example, with [A followed, B followed, C hot, D hot], A
                    // shows "followed", C shows "hot", and B and D hide their labels.
                    if (position == 0) {
                        if (coin.isCollection()) {
                            if ("CHOOSE_COIN".equals(type)) {
                                ((CoinStatsBinding) binding).coinStats.setText("我关注的货币");
                            } else if ("EXCHANGE_COIN".equals(type)) {
                                ((CoinStatsBinding) binding).coinStats.setText("我关注的交易所");
                            }
                        } else {
                            if ("CHOOSE_COIN".equals(type)) {
                                ((CoinStatsBinding) binding).coinStats.setText("热门货币");
                            } else if ("EXCHANGE_COIN".equals(type)) {
                                ((CoinStatsBinding) binding).coinStats.setText("热门交易所");
                            }
                        }
                        ((CoinStatsBinding) binding).coinStats.setVisibility(View.VISIBLE);
                    } else if (((Coin) data.get(position)).isCollection() != ((Coin) data.get(position - 1)).isCollection()) {
                        ((CoinStatsBinding) binding).coinStats.setVisibility(View.VISIBLE);
                        if ("CHOOSE_COIN".equals(type)) {
                            ((CoinStatsBinding) binding).coinStats.setText("热门货币");
                        } else if ("EXCHANGE_COIN".equals(type)) {
                            ((CoinStatsBinding) binding).coinStats.setText("热门交易所");
                        }
                    } else {
                        ((CoinStatsBinding) binding).coinStats.setVisibility(View.GONE);
                    }
                }
            }
            // Exchanges show only the name; coins show "name/cn_name" when a Chinese name exists,
            // otherwise just the name.
            if ("EXCHANGE_COIN".equals(type)) {
                ((CoinStatsBinding) binding).coinName.setText(coin.getName());
            } else
                ((CoinStatsBinding) binding).coinName.setText(TextUtils.isEmpty(coin.getCn_name()) ? coin.getName() : coin.getName() + "/" + coin.getCn_name());
            // The listener is attached only if it is set when the row is bound; the captured
            // position is the one at bind time.
            if (listener != null) {
                ((CoinStatsBinding) binding).getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(coin, position);
                    }
                });
            }
        }
    }
}
