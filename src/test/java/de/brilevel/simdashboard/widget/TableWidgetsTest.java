package de.brilevel.simdashboard.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.input.PreferenceReceiver2;
import app.util.ModelRegistry;
import app.util.UnitConverter;
import app.util.WidgetFactory;
import app.util.WidgetUpdater;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.LapInfo;
import de.brilevel.simdashboard.model.DashboardLayout;

/** Tables: the lap table shows the store's lap times and a placeholder for a lap without time per its setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TableWidgetsTest {

    /** Builds a widget as the dashboard does (game 0 offers every type). */
    static View create(Context context, int type) {
        return WidgetFactory.createView(context, 20, 1L, new DashboardLayout.LayoutElement(0, type, 10, 0f, 0f, "{}", false), 0, null, 0, 800, 0, 1f);
    }

    /** Feeds the store through WidgetUpdater as the dashboard's update loop does. */
    static void feed(Context context, View widget, DataStore store) {
        WidgetUpdater.updateWidget(context, widget, store, new UnitConverter.UnitInfo(true, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, ""), 0f, 1);
    }

    /** The widget's settings screens (the xml resources its spec names) hold the key. */
    static boolean settingsHold(Context context, int type, String key) {
        for (Object res : ModelRegistry.getInstance(0).findById(type).getItems()) {
            PreferenceScreen screen = new PreferenceManager(context).inflateFromResource(context, (Integer) res, null);
            if (screen.findPreference(key) != null) {
                return true;
            }
        }
        return false;
    }

    private static List<String> shownTexts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 450);
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void lapTableShowsLapTimesAndPlaceholderSetting() {
        Context context = RuntimeEnvironment.getApplication();
        View table = create(context, 488);
        assertNotNull(table);

        // The lap statistics fill the store like this (BrakeDiscView.publish): laps and their update time.
        LapInfo done = new LapInfo(4, 1);
        done.setSpeed(83.456f);
        List<LapInfo> laps = new ArrayList<>();
        laps.add(done);
        laps.add(new LapInfo(4, 2));
        DataStore store = new DataStore();
        store.mLapStatisticTimes(laps);
        store.mLapStatisticLastUpdate(5L);
        feed(context, table, store);
        List<String> texts = shownTexts(table);
        assertTrue(texts.toString(), texts.contains("1:23.456"));
        assertFalse(texts.toString(), texts.contains("--"));

        assertTrue(settingsHold(context, 488, "widgetpref_timeplaceholder"));
        ((PreferenceReceiver2) table).applyPreferences("{\"widgetpref_timeplaceholder\":\"--\"}");
        texts = shownTexts(table);
        assertTrue(texts.toString(), texts.contains("1:23.456") && texts.contains("--"));
    }
}
