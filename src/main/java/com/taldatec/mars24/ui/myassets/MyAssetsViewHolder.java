/*
 * Fills one row of the holdings list from an AssetsInfo: icon, a two-colour name line, current and
 * cost prices, current and cost totals, the 24-hour change, profit against cost and the share of
 * all assets. Each money figure is the raw value times the rate given when the holder was built.
 * Tapping the row hands the item and its bind-time position to the adapter's listener.
 */
package com.taldatec.mars24.ui.myassets;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.data.bean.AssetsInfo;
import com.taldatec.mars24.databinding.AssetsItemBinding;
import com.taldatec.mars24.utils.ImageLoader;
import com.taldatec.mars24.utils.NumberFormatUtils;
import com.taldatec.mars24.utils.PriceFormatter;

public class MyAssetsViewHolder extends BaseViewHolder {

    private Context mContext;
    private MyAssetsAdapter adapter;
    /**
     * Fixed at construction; every later bind of this holder converts with it.
     */
    private String rate;

    /**
     * The parent supplies the context used for colours and image loading, and the adapter is kept
     * for its click listener.
     */
    public MyAssetsViewHolder(ViewGroup parent, int resId, MyAssetsAdapter adapter, String rate) {
        super(parent, resId);
        mContext = parent.getContext();
        this.adapter = adapter;
        this.rate = rate;
    }

    @Override
    public void onBindViewHolder(Object data, final int position) {
        final AssetsInfo info = (AssetsInfo) data;
        bindAsset(info, position);
    }

    public void bindAsset(final AssetsInfo info, final int position) {
        //此处加载网络图片
        ImageLoader.load(mContext, ((AssetsItemBinding) binding).iconView, info.getIcon());

        // The amount and symbol go in a dark font and the converted unit price in a lighter one;
        // Html.fromHtml turns the joined markup into one styled line.
        String coinInfo = "<font color='#212121'>" + new StringBuffer("")
                .append(NumberFormatUtils.formatNumber(info.getNum()))
                .append(" ")
                .append(info.getSymbol())
                .append(" ")
                .toString() + "  </font>";

        StringBuffer priceBuffer = new StringBuffer();
        //拼接X符号 币的现价
        priceBuffer.append("x")
                .append(" ￥")
                .append(NumberFormatUtils.formatNumber(NumberFormatUtils.multiplyFormat(info.getCurrPrice(), rate)));
        String str = coinInfo + "<font color='#757575'>" + priceBuffer + "<font>";

        ((AssetsItemBinding) binding).nameView.setText(Html.fromHtml(str));

        // 当前价 and 成本价 as the holding's detail screen shows them: the price times the rate, with ￥.
        ((AssetsItemBinding) binding).priceView.setText(new StringBuffer().append("￥")
                .append(NumberFormatUtils.multiplyFormat(info.getCurrPrice(), rate)).toString());
        ((AssetsItemBinding) binding).costView.setText(new StringBuffer().append("￥")
                .append(NumberFormatUtils.formatNumber(NumberFormatUtils.multiplyFormat(info.getOrigPrice(), rate))).toString());

        ((AssetsItemBinding) binding).currTotalView.setText(NumberFormatUtils.formatNumber(NumberFormatUtils.multiplyFormat(info.getCurrTotalAmount(),
                rate)));

        StringBuffer buffer = new StringBuffer();
        // Same rule as the activity's change text: red if it starts with "-", otherwise green with
        // a "+" added unless already there, so "0.8" becomes "+0.8%(昨日)".
        if (info.getPercentChange24h().startsWith("-")) {
            ((AssetsItemBinding) binding).increasePriceView.setTextColor(mContext.getResources().getColor(R.color.common_red));
        } else {
            if (!info.getPercentChange24h().startsWith("+")) {
                buffer.append("+");
            }
            ((AssetsItemBinding) binding).increasePriceView.setTextColor(mContext.getResources().getColor(R.color.rgb_137_204_104));
        }
        buffer.append(info.getPercentChange24h()).append("%").append("(").append("昨日").append(")");
        ((AssetsItemBinding) binding).increasePriceView.setText(buffer.toString());

        //买入的总价格
        ((AssetsItemBinding) binding).costTotalView.setText(NumberFormatUtils.formatNumber(NumberFormatUtils.multiplyFormat(info.getCostTotalAmount(), rate)));

        //利润(带正负号) 与买入的价格比较
        Double profit = PriceFormatter.subtract2(Double.valueOf(info.getCurrTotalAmount()), Double.valueOf(info.getCostTotalAmount()));
        StringBuffer bufferProfit = new StringBuffer();
        // The profit sign comes from the unconverted totals and only the value is converted; zero
        // counts as a gain, so current 120 against cost 100 gives a green "(+", then 20 times the
        // rate formatted, then ")".
        if (profit >= 0.0d) {
            ((AssetsItemBinding) binding).increaseCostView.setTextColor(mContext.getResources().getColor(R.color.rgb_137_204_104));
            bufferProfit.append("(+");
        } else {
            ((AssetsItemBinding) binding).increaseCostView.setTextColor(mContext.getResources().getColor(R.color.common_red));
            bufferProfit.append("(-");
        }
        ((AssetsItemBinding) binding).increaseCostView.setText(bufferProfit.append(NumberFormatUtils.formatNumber(NumberFormatUtils.multiplyFormat(String.valueOf(profit), rate)))
                .append(")")
                .toString());


        ((AssetsItemBinding) binding).percentageView.setText(new StringBuffer()
                .append("资产占比: ")
                .append(NumberFormatUtils.formatDecimal(PriceFormatter.multiply2(Double.valueOf(info.getAssetsRatio()).doubleValue(),
                        Double.valueOf(100.0).doubleValue())))
                .append("%")
                .toString());

        ((AssetsItemBinding) binding).rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows bound before the activity sets its listener ignore taps; the position
                // passed is the one from this bind.
                if (adapter.listener != null) {
                    adapter.listener.onClick(info, position);
                }
            }
        });
    }

}
