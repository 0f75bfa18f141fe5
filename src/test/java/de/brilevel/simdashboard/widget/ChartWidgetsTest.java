/*
 * Checks that a chart widget, placed on a stored layout page for one game, draws a non-empty line
 * from speeds the telemetry hub has received and takes its line colour from the dataset setting.
 * The test first writes the page and widget into SimDataSource, then pushes packets through
 * TelemetryHub, then builds, sizes and feeds the view with TableWidgetsTest's helpers. That order
 * follows the test's own account that the hub learns a chart's series on the game change. Both
 * singletons are reset before and after each test.
 */
package de.brilevel.simdashboard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.input.JsonPreferenceReceiver;
import app.ui.graph.LineGraphView;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.model.ChartDataset;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import telemetry.HubProbe;

/** Charts: a chart on a game's page draws the speed the hub records over time, in the colour its setting gives. */
@RunWith(RobolectricTestRunner.class)
public class ChartWidgetsTest {

    private static final int GAME = 46;

    @Before
    @After
    public void resetSingletons() throws Exception {
        // SimDataSource and the hub outlive a test.
        TestDatabase.reset();
        HubProbe.reset();
    }

    /**
     * Builds the preference JSON a chart reads: the key widgetpref_datasets holding one
     * ChartDataset serialised by ChartDataset.toJson, so the same string serves as the stored
     * widget setting and as applyPreferences input.
     */
    private static String speedSeries(String color) throws Exception {
        ChartDataset speed = new ChartDataset(4);
        speed.setColor(color);
        return new JSONObject().put("widgetpref_datasets", ChartDataset.toJson(Collections.singletonList(speed))).toString();
    }

    /**
     * Searches only the chart's direct children and returns the first LineGraphView; null means
     * none, and the getLine or getColor calls below would then throw a NullPointerException.
     */
    private static LineGraphView line(View chart) {
        for (int i = 0; i < ((ViewGroup) chart).getChildCount(); i++) {
            if (((ViewGroup) chart).getChildAt(i) instanceof LineGraphView) {
                return (LineGraphView) ((ViewGroup) chart).getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void chartDrawsRecordedSpeedInItsColorSetting() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The design of the game holds a chart of the speed.
        SimDataSource db = SimDataSource.getInstance(context);
        long page = db.addLayoutPage(GAME, 0, 1.6f, false);
        db.addLayoutWidget(page, new DashboardLayout.LayoutElement(0, 510, 10, 0f, 0f, speedSeries("#00FF00"), false), 0, false, 0L);

        // The game's packets reach the hub; on the game change it learns which series the charts draw.
        DataStore store = null;
        // Ten packets carry speeds 100, 110, … 190; the 40 ms pauses spread them over about 0.4 s,
        // and store keeps the last packet for the feeds below.
        for (int i = 0; i < 10; i++) {
            store = new DataStore();
            store.isEmpty(false);
            store.mGameId(GAME);
            store.mSpeed(100f + 10 * i);
            TelemetryHub.getInstance().processPacket(store, (byte) 0);
            Thread.sleep(40);
        }

        View chart = TableWidgetsTest.create(context, 510, GAME);
        ((JsonPreferenceReceiver) chart).applyPreferences(speedSeries("#00FF00"));
        // The exact 800 x 450 measure and layout give the chart a size before it is first fed.
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 450);
        TableWidgetsTest.feed(context, chart, store);
        assertFalse(line(chart).getLine().isEmpty());
        // The setting "#00FF00" must come back as Color.GREEN, which is 0xFF00FF00.
        assertEquals(Color.GREEN, line(chart).getColor());

        // The dataset key has to be on one of the widget's settings screens; the refeed after the
        // red setting shows the colour changing on the same view without rebuilding it.
        assertTrue(TableWidgetsTest.settingsHold(context, 510, "widgetpref_datasets"));
        ((JsonPreferenceReceiver) chart).applyPreferences(speedSeries("#FF0000"));
        TableWidgetsTest.feed(context, chart, store);
        assertEquals(Color.RED, line(chart).getColor());
    }
}
