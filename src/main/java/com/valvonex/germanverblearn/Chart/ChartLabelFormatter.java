/*
 * Maps a chart x value to a label by cutting it to an int and using that as an index into the
 * array given at construction.
 */
package com.valvonex.germanverblearn.Chart;

/**
 * Gives the label of a chart point: its x value is the point's index in the labels.
 */
public class ChartLabelFormatter {
    private String[] labels;

    public ChartLabelFormatter(String[] labels) {
        this.labels = labels;
    }

    public String getFormattedValue(float value) {
        return labels[(int) value];
    }
}
