package de.brilevel.simdashboard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.input.JsonPreferenceReceiver;
import de.brilevel.simdashboard.data.DataStore;

/** Maps: the race map places the player's car by its lap distance and paints its background per setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapWidgetsTest {

    /** Keeps where the car marker is drawn, in which colour, and the background colour. */
    private static class MapCanvas extends Canvas {
        float x = -1;
        float dx;
        int car;
        int background;

        @Override
        public void translate(float tx, float ty) {
            dx = tx;
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            x = dx;
            car = paint.getColor();
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            background = paint.getColor();
        }
    }

    @Test
    public void raceMapDrawsPlayerAtLapDistanceAndBackgroundSetting() {
        Context context = RuntimeEnvironment.getApplication();
        View map = TableWidgetsTest.create(context, 290, 0);
        // 30:2 is the map's default aspect: 600 x 40, so the car square is 26 px.
        map.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        map.layout(0, 0, map.getMeasuredWidth(), map.getMeasuredHeight());
        assertEquals(40, map.getHeight());

        // Half-way round a 5 km track.
        DataStore store = new DataStore();
        store.mTrackLength(5000f);
        store.mNormalizedPos(2500f);
        store.mCurrentPos(3);
        TableWidgetsTest.feed(context, map, store);
        MapCanvas canvas = new MapCanvas();
        map.draw(canvas);
        assertEquals((600 - 26) / 2f, canvas.x, 0.5f);
        assertEquals(Color.rgb(208, 20, 20), canvas.car);
        assertEquals(Color.BLACK, canvas.background);

        assertTrue(TableWidgetsTest.settingsHold(context, 290, "widgetpref_backgroundcolor"));
        ((JsonPreferenceReceiver) map).applyPreferences("{\"widgetpref_backgroundcolor\":" + Color.BLUE + "}");
        canvas = new MapCanvas();
        map.draw(canvas);
        assertEquals(Color.BLUE, canvas.background);

        // The truck map (type 191, MapWidgetView) offers the settings its view reads too.
        assertTrue(TableWidgetsTest.settingsHold(context, 191, "widgetpref_northup"));
    }
}
