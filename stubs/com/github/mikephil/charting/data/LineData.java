// Stand-in for the chart library's LineData (the library is not served here): one data set.
package com.github.mikephil.charting.data;

public class LineData {
    private LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * The library's LineData holds a list of data sets instead.
     */
    public LineDataSet getDataSet() {
        return dataSet;
    }
}
