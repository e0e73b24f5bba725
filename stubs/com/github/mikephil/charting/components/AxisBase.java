// Stand-in for the chart library's axis (the library is not served here): it keeps the minimum
// and maximum that LineChart draws within; the other settings are accepted and not drawn.
package com.github.mikephil.charting.components;

public class AxisBase {
    /**
     * An unset range stays 0 to 100 here, whereas the library fits it to the data.
     */
    private float minimum = 0f;
    private float maximum = 100f;

    public void setEnabled(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setAxisMinimum(float minimum) {
        this.minimum = minimum;
    }

    public void setAxisMaximum(float maximum) {
        this.maximum = maximum;
    }

    public float getMinimum() {
        return minimum;
    }

    public float getMaximum() {
        return maximum;
    }
}
