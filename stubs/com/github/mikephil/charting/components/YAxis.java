// Stand-in for the chart library's y axis (the library is not served here).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /**
     * The library also has INSIDE_CHART.
     */
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setSpaceTop(float percent) {
    }

    public void setDrawZeroLine(boolean enabled) {
    }
}
