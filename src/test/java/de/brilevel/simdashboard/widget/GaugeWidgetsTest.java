package de.brilevel.simdashboard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Gauges: the steering wheel turns with the store's steering, over the lock that its setting gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GaugeWidgetsTest {

    @Test
    public void steeringWheelTurnsWithSteeringAndItsLockSetting() {
        Context context = RuntimeEnvironment.getApplication();
        // WidgetFactory type 18 builds the wheel this way and hands it the stored preferences.
        SteeringWheelWidget wheel = new SteeringWheelWidget(context);
        wheel.applyPreferences("{}");

        // WidgetUpdater type 18 passes DataStore.mSteering() (-1..1) to setWheel.
        wheel.setWheel(0.5f);
        assertEquals(90f, wheel.getRotation(), 0.01f);

        wheel.applyPreferences("{\"widgetpref_steeringwheelrotation\":900}");
        wheel.setWheel(-1f);
        assertEquals(-450f, wheel.getRotation(), 0.01f);
    }

    /** Keeps the texts drawn. */
    private static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    @Test
    public void tyreTemperaturesKeepFahrenheitLabelsAfterASetting() {
        Context context = RuntimeEnvironment.getApplication();
        // WidgetFactory type 22 builds the gauge this way; WidgetUpdater passes the tyre temperatures in °C and the unit.
        TemperatureGaugeView gauge = new TemperatureGaugeView(context);
        gauge.measure(View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        gauge.layout(0, 0, 180, 200);
        gauge.setValues(100f, 100f, 100f, 100f, 1);

        gauge.applyPreferences("{\"widgetpref_optimal_temp\":90}");
        TextCanvas canvas = new TextCanvas();
        gauge.draw(canvas);
        assertTrue(canvas.texts.toString(), canvas.texts.contains("212"));
        assertFalse(canvas.texts.toString(), canvas.texts.contains("413"));

        // The tyre temperature widget (type 126) keeps its labels the same way.
        TyreTempWidget tyres = new TyreTempWidget(context);
        tyres.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tyres.layout(0, 0, 200, 200);
        tyres.setValues(100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f, 1, false);
        tyres.applyPreferences("{\"widgetpref_optimal_temp\":90}");
        canvas = new TextCanvas();
        tyres.draw(canvas);
        assertTrue(canvas.texts.toString(), canvas.texts.toString().contains("212"));
        assertFalse(canvas.texts.toString(), canvas.texts.toString().contains("413"));
    }

    @Test
    public void gForceBallSettlesAtTheForceAndStaysInsideTheRing() {
        Context context = RuntimeEnvironment.getApplication();
        // WidgetFactory type 19 builds the meter this way; 450 px gives a 50 px ball that reaches 200 px from the centre.
        GForceView meter = new GForceView(context);
        meter.applyPreferences("{}");
        meter.layout(0, 0, 450, 450);
        View ball = meter.getChildAt(1);

        // WidgetUpdater type 19 passes lateral and longitudinal g, smoothing while data arrives; the default range is 4 g.
        for (int i = 0; i < 60; i++) {
            meter.updateG(2f, 0f, false);
        }
        assertEquals(225 + 100 - 25, ball.getX(), 1f);

        for (int i = 0; i < 60; i++) {
            meter.updateG(4f, 4f, false);
        }
        assertEquals(225 + 141.4f - 25, ball.getX(), 1f);
        assertEquals(225 - 141.4f - 25, ball.getY(), 1f);
    }
}
