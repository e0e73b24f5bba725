/*
 * Builds the chart's touch popup from the custom_marker_view layout and, on each refresh, fills
 * its marker_text view with the label of the entry's x on one line and its y on the next.
 */
package com.valvonex.germanverblearn.Chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.valvonex.germanverblearn.R;

/**
 * The marker of a touched chart point: its label and its score.
 */
public class XYMarkerView extends MarkerView {
    private TextView content;
    private ChartLabelFormatter labelFormatter;

    public XYMarkerView(Context context, ChartLabelFormatter labelFormatter) {
        super(context, R.layout.custom_marker_view);
        this.labelFormatter = labelFormatter;
        content = (TextView) findViewById(R.id.marker_text);
    }

    @Override
    public void refreshContent(Entry e) {
        // Y is a score in percent, so an entry at y 72.6 shows as 73%.
        content.setText(labelFormatter.getFormattedValue(e.getX()) + "\n"
                + Math.round(e.getY()) + "%");
    }
}
