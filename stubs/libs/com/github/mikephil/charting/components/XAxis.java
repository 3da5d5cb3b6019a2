package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served): the x axis and where it sits. */
public class XAxis extends AxisBase {

    /**
     * Two positions only here; MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
