package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart (not served): the type of a line chart's data sets. */
public interface ILineDataSet {
}
