// Stand-in for the chart library's y axis (the library is not served here).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public void setPosition(YAxisLabelPosition position) {
    }

    // Space above the highest value.
    public void S(float percent) {
    }

    // Draw the grid lines.
    public void aO(boolean enabled) {
    }
}
