package com.valvonex.germanverblearn;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvonex.germanverblearn.Chart.ChartLabelFormatter;
import com.valvonex.germanverblearn.Chart.XYMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Displays a progress chart so the user can see his progress in the program.
 */
public class ProgressChartFragment extends Fragment {

    //Create database object
    private ResultsDatabase dbHelper;
    //Create vectors to store categories
    private Vector<String> labels = new Vector<>();
    /**
     * Parallel to labels: element i of both comes from the same database row and becomes chart
     * point i.
     */
    private Vector<Integer> scores = new Vector<>();

    //Method to load the scores from the database.
    private void loadScores() {
        //Open the database and copy the scores.
        // The view can be created again on the same fragment, so the vectors start empty.
        labels.clear();
        scores.clear();
        Cursor cursor = dbHelper.queryAllMarks();
        // Column 1 must hold at least three space-separated tokens, or this throws
        // ArrayIndexOutOfBoundsException. The first two form the label and the third is the score,
        // so "a b 80" gives label "a : b" and score 80.
        while (cursor.moveToNext()) {
            String data = cursor.getString(1);
            String[] parts = data.split(" ");
            String date = parts[0];
            String time = parts[1];
            String percent = parts[2];
            //Create labels and add them to the corresponding vector.
            labels.addElement(date + " : " + time);
            // A third token that is not an integer throws NumberFormatException and stops the
            // load.
            scores.addElement(Integer.parseInt(percent));
        }
        cursor.close();
        dbHelper.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Get views stored in layout
        View view = inflater.inflate(R.layout.activity_progress_graph, container, false);
        final FragmentActivity context = getActivity();

        //Get color resource
        int mainColor = ContextCompat.getColor(context, R.color.colorPrimary);

        //Create database object and load scores from it.
        dbHelper = new ResultsDatabase(context);
        // This must run before the empty check below, which decides whether the chart is set up at
        // all.
        loadScores();

        //If there is no data, the chart stays empty
        if (!scores.isEmpty()) {
            //Get view for chart object to control chart
            LineChart chart = (LineChart) view.findViewById(R.id.chart);

            // no description text
            chart.setDescription(null);

            // enable touch gestures
            chart.setDragEnabled(true);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);

            //Don't use alternate drawing style
            chart.setDrawGridBackground(false);

            // no legend
            chart.getLegend().setEnabled(false);

            // set the highlight distance and enable touch
            chart.setMaxHighlightDistance(300);
            chart.setTouchEnabled(true);

            // custom MarkerView (extend MarkerView) and specify the layout to use
            XYMarkerView mv = new XYMarkerView(context, new ChartLabelFormatter(labels.toArray(new String[0])));
            // The formatter holds the labels as they stood when it was built, in the same order as
            // the entries, so point i shows label i.
            mv.setChartView(chart); // For bounds control
            chart.setMarker(mv); // Set the marker to the chart

            //Get X-axis object
            XAxis xAxis = chart.getXAxis();
            //Show Axis
            xAxis.setEnabled(true);
            //Draw the axis at the bottom
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //Don't draw axis labels
            xAxis.setDrawLabels(false);
            //Don't draw gridlines
            xAxis.setDrawGridLines(false);
            //Set granularity to 1 for a whole number every interval on X axis.
            xAxis.setGranularity(1f);

            //Get the axis object
            YAxis yAxis = chart.getAxisLeft();
            //Set the axis to be displayed
            yAxis.setEnabled(true);
            //Draw the labels outside the chart because theres nothing important there anyway
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            //Dont draw lines on Y axis
            yAxis.setDrawAxisLine(false);
            //Draw labels
            yAxis.setDrawLabels(true);
            //Draw the grid lines dashed
            yAxis.enableGridDashedLine(5f, 10f, 0f);
            //Set spacing on the axis
            yAxis.setSpaceTop(15f);
            //Set the minimum Y value
            yAxis.setAxisMinimum(0f);
            //Set the maximum Y axis value
            yAxis.setAxisMaximum(100f);
            //Draw the grid line at zero
            yAxis.setDrawZeroLine(true);

            //Disable right y axis labels
            chart.getAxisRight().setEnabled(false);

            //Create a vector of entries to use for the data set
            List<Entry> values = new ArrayList<>();
            //Load the entries from the scores array
            for (int i = 0; i < scores.size(); i++) {
                // X is the position in load order rather than a date, so uneven gaps between
                // results are drawn evenly spaced.
                values.add(new Entry(i, scores.get(i)));
            }

            //Create data set from entries
            LineDataSet set = new LineDataSet(values, "Scores");
            //Use cubic line style
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //Customize the look of the line
            set.setCubicIntensity(0.2f);
            set.setDrawCircles(false);
            set.setLineWidth(2f);
            //Do not fill line
            set.setDrawFilled(false);
            //Text size on the label
            set.setValueTextSize(12f);
            //Draw the values on the points
            set.setDrawValues(true);
            //Set color from before
            set.setColors(mainColor);

            //Create data object from data set
            LineData data = new LineData(set);
            //Give the data object to the chart to display
            chart.setData(data);

            //Restrict the viewport to 60 values at a time
            chart.setVisibleXRangeMaximum(60);
            //Move the viewport to display the latest values within range
            chart.moveViewToX(labels.size());
        }
        //Return view to draw
        return view;
    }
}
