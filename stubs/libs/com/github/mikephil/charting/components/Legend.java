package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served): the chart's legend, only switched on or off. */
public class Legend extends ComponentBase {
}
