// Stand-in for the chart library's LineDataSet (the library is not served here): it keeps the
// points, the colour and the line width that LineChart draws; the other settings are accepted
// and not drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    public enum Mode { CUBIC_BEZIER }

    private List<Entry> values;
    private int color = Color.BLACK;
    private float lineWidth = 1f;

    /**
     * The label is not kept here, whereas the library keeps it.
     */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public void setMode(Mode mode) {
    }

    public void setCubicIntensity(float intensity) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    // In dp.
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawFilled(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawValues(boolean enabled) {
    }

    /**
     * Only the first colour is kept, and a call with no colours throws, whereas the library keeps
     * the whole list.
     */
    public void setColors(int... colors) {
        color = colors[0];
    }

    public List<Entry> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
