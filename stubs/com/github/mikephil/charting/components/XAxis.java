// Stand-in for the chart library's x axis (the library is not served here).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * The library also offers TOP, BOTH_SIDED and inside positions.
     */
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
