// Stand-in for the chart library's axis (the library is not served here): it keeps the minimum
// and maximum that LineChart draws within; the other settings are accepted and not drawn.
package com.github.mikephil.charting.components;

public class AxisBase {
    private float minimum = 0f;
    private float maximum = 100f;

    public void setEnabled(boolean enabled) {
    }

    // Draw labels.
    public void aL(boolean enabled) {
    }

    // Draw the axis line.
    public void aM(boolean enabled) {
    }

    // Draw grid lines.
    public void aN(boolean enabled) {
    }

    // Granularity.
    public void N(float granularity) {
    }

    // Dashed grid lines.
    public void g(float lineLength, float spaceLength, float phase) {
    }

    // Axis minimum.
    public void O(float minimum) {
        this.minimum = minimum;
    }

    // Axis maximum.
    public void P(float maximum) {
        this.maximum = maximum;
    }

    public float getMinimum() {
        return minimum;
    }

    public float getMaximum() {
        return maximum;
    }
}
