// Stand-in for the chart library's LineChart (the library is not served here): a plain view that
// keeps what it is given and draws the data set's points joined by a line in the set's colour,
// between the left axis's minimum and maximum, over the x range that setVisibleXRangeMaximum and
// moveViewToX set. Touching near a point hands its Entry to the marker and draws
// the marker there. No animation, legend, zoom or value formatting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

/**
 * A plain View here, whereas the library's chart is a ViewGroup.
 */
public class LineChart extends View {
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;
    private XAxis xAxis = new XAxis();
    private YAxis axisLeft = new YAxis();
    private YAxis axisRight = new YAxis();
    private Legend legend = new Legend();
    private boolean touchEnabled = true;
    private float maxHighlightDistance = 500f;
    private float visibleXRange = Float.MAX_VALUE;
    private float viewX = Float.NEGATIVE_INFINITY;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The text is dropped here, while the library draws the chart's description in a corner.
     */
    public void setDescription(String description) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    // In dp.
    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis plays no part in drawing here, whereas the library draws it by default.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        invalidate();
    }

    // Moves the view's left edge to x, as far as the data reaches.
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    private List<Entry> values() {
        return data.getDataSet().getValues();
    }

    // The x range shown: [first, first + range], within the data's x values.
    private float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry e : values()) {
            min = Math.min(min, e.getX());
            max = Math.max(max, e.getX());
        }
        float range = Math.min(visibleXRange, max - min);
        return new float[] {Math.max(min, Math.min(viewX, max - range)), range};
    }

    private float pixelX(Entry e, float[] xRange) {
        float pad = getResources().getDisplayMetrics().density * 8;
        if (xRange[1] == 0) {
            return getWidth() / 2f;
        }
        return pad + (e.getX() - xRange[0]) / xRange[1] * (getWidth() - 2 * pad);
    }

    private float pixelY(Entry e) {
        float pad = getResources().getDisplayMetrics().density * 8;
        float min = axisLeft.getMinimum();
        return pad + (axisLeft.getMaximum() - e.getY()) / (axisLeft.getMaximum() - min)
                * (getHeight() - 2 * pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn here, whereas the library paints its no-data text.
        if (data == null || values().isEmpty()) {
            return;
        }
        float[] xRange = xRange();
        paint.setColor(data.getDataSet().getColor());
        paint.setStrokeWidth(data.getDataSet().getLineWidth()
                * getResources().getDisplayMetrics().density);
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Only straight segments are drawn, so a CUBIC_BEZIER mode set on the data set is not
        // followed, unlike in the library.
        Path path = new Path();
        for (Entry e : values()) {
            if (e == values().get(0)) {
                path.moveTo(pixelX(e, xRange), pixelY(e));
            } else {
                path.lineTo(pixelX(e, xRange), pixelY(e));
            }
            // Circles are always drawn here and sized by the line width, whereas
            // setDrawCircles(false) hides them in the library.
            canvas.drawCircle(pixelX(e, xRange), pixelY(e), paint.getStrokeWidth(), paint);
        }
        canvas.drawPath(path, paint);
        if (highlighted != null && marker != null) {
            marker.refreshContent(highlighted);
            marker.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
            float left = pixelX(highlighted, xRange) - marker.getWidth() / 2f;
            float top = pixelY(highlighted) - marker.getHeight();
            canvas.translate(Math.max(0, Math.min(left, getWidth() - marker.getWidth())),
                    Math.max(0, top));
            marker.draw(canvas);
        }
        canvas.restore();
    }

    // Highlights the point nearest to the touch, if it is within the highlight distance.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || values().isEmpty()) {
            return false;
        }
        float[] xRange = xRange();
        float best = maxHighlightDistance * getResources().getDisplayMetrics().density;
        highlighted = null;
        for (Entry e : values()) {
            float d = (float) Math.hypot(pixelX(e, xRange) - event.getX(), pixelY(e) - event.getY());
            if (d <= best) {
                best = d;
                highlighted = e;
            }
        }
        invalidate();
        return true;
    }
}
