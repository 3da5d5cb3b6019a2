/*
 * Marker shown over a highlighted chart point, with a price line and a time line. refreshContent
 * fills both text views according to the entry type before the base class lays out the marker.
 * getOffset places the marker relative to the point.
 */
package com.taldatec.mars24.ui.quotes.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.taldatec.mars24.R;
import com.taldatec.mars24.utils.DateUtils;

public class ChartMarkerView extends MarkerView {

    private TextView priceText;
    private TextView timeText;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        priceText = (TextView) findViewById(R.id.tvContent);
        timeText = (TextView) findViewById(R.id.time);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // For candle entries both lines come from the candle's high: this one with no
            // decimals, and the price with two.
            timeText.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
            priceText.setText("$" + Utils.formatNumber(ce.getHigh(), 2, true));
        } else {
            // For other entries x is cast to a long and formatted as a time, and y is shown as the
            // price.
            timeText.setText(DateUtils.formatTime(DateUtils.CHART_TIME_PATTERN, (long) e.getX()));
            priceText.setText("$" + Utils.formatNumber(e.getY(), 2, true));
        }

        // Called after the texts change so the base MarkerView measures the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts right by a quarter of the width and up by one and a quarter heights in integer
        // pixels: a 200x80 marker gets (50, -100).
        return new MPPointF(getWidth() /4, - 5 * getHeight()/4);
    }
}
