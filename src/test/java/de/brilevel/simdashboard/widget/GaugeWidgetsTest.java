package de.brilevel.simdashboard.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;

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
}
