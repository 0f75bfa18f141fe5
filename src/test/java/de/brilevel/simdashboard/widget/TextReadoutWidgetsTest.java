package de.brilevel.simdashboard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.brilevel.simdashboard.data.DataStore;

/** Text readouts: the seven-segment gear digit shows the gear, or "P" in the pits unless its setting says no. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextReadoutWidgetsTest {

    /** Counts the segments drawn lit. */
    private static class SegmentCanvas extends Canvas {
        int lit = 0;

        @Override
        public void drawPath(Path path, Paint paint) {
            if (paint.getColor() == 0xFF00FF00) {
                lit++;
            }
        }
    }

    private static int litSegments(SegmentDigitView digit) {
        SegmentCanvas canvas = new SegmentCanvas();
        digit.draw(canvas);
        return canvas.lit;
    }

    @Test
    public void gearDigitShowsGearAndPitLetterPerSetting() {
        Context context = RuntimeEnvironment.getApplication();
        // WidgetFactory type 3 builds the digit this way and hands it the stored preferences.
        SegmentDigitView digit = new SegmentDigitView(context);
        digit.applyPreferences("{\"widgetpref_gearactivesegmentcolor\":" + 0xFF00FF00 + "}");
        digit.layout(0, 0, 200, 300);

        // WidgetUpdater type 3 passes the gear symbol and the pit limiter state.
        digit.setText("1", false);
        assertEquals(2, litSegments(digit));
        digit.setText("1", true);
        assertEquals(5, litSegments(digit));

        digit.applyPreferences("{\"widgetpref_gearactivesegmentcolor\":" + 0xFF00FF00 + ",\"widgetpref_inpitsasp\":false}");
        digit.setText("1", true);
        assertEquals(2, litSegments(digit));

        // An empty gear text leaves the digit unlit.
        digit.setText("", false);
        assertEquals(0, litSegments(digit));
    }

    @Test
    public void lapCompletedPercentShowsTheLapDistanceShare() {
        Context context = RuntimeEnvironment.getApplication();
        View percent = TableWidgetsTest.create(context, 63, 0);
        // Halfway round a 5000 m track: the mappers give the lap distance and the 0..1 position.
        DataStore store = new DataStore();
        store.isEmpty(false);
        store.mTrackLength(5000f).mLapDistance(2500f).mNormalizedPos(0.5f);
        TableWidgetsTest.feed(context, percent, store);
        String shown = ((BaseWidgetView) percent).getText();
        assertTrue(shown, shown.startsWith("50"));
    }
}
