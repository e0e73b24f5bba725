// Stand-in for the chart library's legend (the library is not served here): none is drawn.
package com.github.mikephil.charting.components;

public class Legend {
    /**
     * The library's legend shows unless it is disabled.
     */
    public void setEnabled(boolean enabled) {
    }
}
