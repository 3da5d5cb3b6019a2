package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart (not served): what a line chart reads from a data set. */
public interface ILineDataSet {
    String getLabel();

    int getEntryCount();
}
