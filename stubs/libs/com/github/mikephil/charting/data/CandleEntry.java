package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (not served): a candle point; the app reads only its high. */
public class CandleEntry extends Entry {
    private final float high;

    /**
     * Here y is the high, whereas MPAndroidChart's CandleEntry takes high, low, open and close and
     * sets y to the mean of high and low.
     */
    public CandleEntry(float x, float high) {
        super(x, high);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
