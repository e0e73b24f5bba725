/*
 * Fills ResultsDatabase with two tests, opens the results tab and checks both of its pages: the
 * list, newest first, with each test's question marks as children, and the line chart, drawn with
 * native graphics at a fixed screen size. The pages are the shown fragment's child fragments, read
 * by position. It also checks that a new chart view on the same fragment doesn't add the points
 * again, and that onUpgrade leaves the table empty.
 */
package com.valvonex.germanverblearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultsScreensTest extends AppTest {
    /**
     * Writes rows the way ResultActivity saves them: DATA holds date, time and percent split by
     * spaces, and MARKS the marks split by spaces.
     */
    private void save(String data, String marks) {
        ContentValues values = new ContentValues();
        values.put("DATA", data);
        values.put("MARKS", marks);
        new ResultsDatabase(main).saveResult(values);
    }

    private Fragment page(int position) {
        // Pages are read by position in the child fragment manager, 0 for the chart and 1 for the
        // list.
        return shown().getChildFragmentManager().getFragments().get(position);
    }

    @Test
    public void resultsTabsShowTheChartAndTheList() throws Exception {
        startApp();
        // Both rows are saved before the tab opens, so the pages read them when they build their
        // views.
        save("01/12/2026 10:00 40", "2 2");
        save("02/12/2026 11:30 73", "4 3");
        tab(2);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.sliding_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Chart", tabs.getTabAt(0).getText().toString());
        assertEquals("Tests", tabs.getTabAt(1).getText().toString());

        // The list: newest first, each test opening to its questions' marks.
        ExpandableListAdapter list = ((ExpandableListView) page(1).getView()
                .findViewById(R.id.progress_list)).getExpandableListAdapter();
        assertEquals(2, list.getGroupCount());
        assertEquals("02/12/2026 at 11:30 : 73% - (15/20)", list.getGroup(0));
        assertEquals("01/12/2026 at 10:00 : 40% - (8/20)", list.getGroup(1));
        assertEquals(2, list.getChildrenCount(0));
        assertEquals("4 / 5", list.getChild(0, 0));
        assertEquals("3 / 5", list.getChild(0, 1));

        // The chart: the scores as a line in the primary colour; a touched point shows its marker.
        LineChart chart = (LineChart) page(0).getView().findViewById(R.id.chart);
        long now = SystemClock.uptimeMillis();
        // A press at the right edge selects the last point, the newest test, and makes the chart
        // refresh its marker for it.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                chart.getWidth() - 1, 0, 0));
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(),
                Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        int lineColor = ContextCompat.getColor(main, R.color.colorPrimary);
        // Only the bitmap's middle row is scanned, and one pixel of exactly the primary colour is
        // enough.
        boolean drawn = false;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            drawn |= bitmap.getPixel(x, bitmap.getHeight() / 2) == lineColor;
        }
        assertTrue(drawn);
        // Reflection reads the chart's marker field to reach the text view that refreshContent
        // filled.
        Field marker = LineChart.class.getDeclaredField("marker");
        marker.setAccessible(true);
        TextView markerText = (TextView) ((MarkerView) marker.get(chart))
                .findViewById(R.id.marker_text);
        assertEquals("02/12/2026 : 11:30\n73%", markerText.getText().toString());

        // The chart's view made again on the same fragment keeps one point a test.
        Fragment chartPage = page(0);
        // detach and attach with commitNow destroy and rebuild the fragment's view at once, so the
        // same fragment sets up its chart a second time.
        chartPage.getFragmentManager().beginTransaction().detach(chartPage).commitNow();
        chartPage.getFragmentManager().beginTransaction().attach(chartPage).commitNow();
        Field data = LineChart.class.getDeclaredField("data");
        data.setAccessible(true);
        chart = (LineChart) chartPage.getView().findViewById(R.id.chart);
        // Two saved tests give two points; points added again on the second setup would make four.
        assertEquals(2, ((LineData) data.get(chart)).getDataSet().getValues().size());

        // An upgrade of the database makes the table anew.
        ResultsDatabase database = new ResultsDatabase(main);
        // The version numbers only trigger onUpgrade; afterwards the table can be queried and
        // holds no rows.
        database.onUpgrade(database.getWritableDatabase(), 1, 2);
        assertEquals(0, database.queryAllMarks().getCount());
    }
}
