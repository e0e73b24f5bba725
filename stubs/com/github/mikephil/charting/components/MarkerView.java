// Stand-in for the chart library's MarkerView (the library is not served here): a view made
// from the given layout, which LineChart fills through refreshContent and draws at a touched
// point.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    // LineChart keeps the marker within its own bounds when it draws it.
    public void setChartView(LineChart chart) {
    }

    /**
     * Takes only the entry and is empty, whereas the library's version also takes a Highlight.
     */
    public void refreshContent(Entry e) {
    }
}
