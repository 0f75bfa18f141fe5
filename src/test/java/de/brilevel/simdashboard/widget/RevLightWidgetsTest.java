package de.brilevel.simdashboard.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Bars and rev lights: the shift light fills with its colour once the rpm reaches its threshold setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RevLightWidgetsTest {

    /** Keeps the colour the light fills its area with. */
    private static class FillCanvas extends Canvas {
        int fill = 1;

        @Override
        public void drawColor(int color) {
            fill = color;
        }
    }

    private static int fillOf(ShiftIndicatorView light) {
        FillCanvas canvas = new FillCanvas();
        light.onDraw(canvas);
        return canvas.fill;
    }

    @Test
    public void shiftLightFollowsRpmAndThresholdSetting() {
        Context context = RuntimeEnvironment.getApplication();
        // WidgetFactory type 4 builds the light this way and hands it the stored preferences.
        ShiftIndicatorView light = new ShiftIndicatorView(context);
        light.applyPreferences("{\"widgetpref_shiftroundcorners\":false,\"widgetpref_shiftcolor\":" + Color.BLUE + "}");

        // WidgetUpdater type 4 passes DataStore.mRpm() and mMaxRpm(); 96 % is past the default 95 %.
        light.updateShift(9600f, 10000f);
        assertEquals(Color.BLUE, fillOf(light));

        light.applyPreferences("{\"widgetpref_upshift_threshold\":98}");
        light.updateShift(9600f, 10000f);
        assertEquals(Color.TRANSPARENT, fillOf(light));
    }
}
