/*
 * Builds table widgets through WidgetFactory as the dashboard does, fills a DataStore with rows,
 * passes it through WidgetUpdater and reads back the TextView texts after an 800 x 450 layout.
 * Each test then checks that a setting key exists on the widget's preference screens, applies a
 * changed value through JsonPreferenceReceiver and checks the visible effect. create, feed and
 * settingsHold are package-private, and the chart, map and readout tests in this package reuse
 * them. Tables that limit their refresh rate need a pause longer than that interval before the
 * next feed shows a new setting.
 */
package de.brilevel.simdashboard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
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

import app.input.JsonPreferenceReceiver;
import app.util.ModelRegistry;
import app.util.UnitConverter;
import app.util.WidgetFactory;
import app.util.WidgetUpdater;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.EventInfo;
import de.brilevel.simdashboard.data.ExtendedDriverInfo;
import de.brilevel.simdashboard.data.LapInfo;
import de.brilevel.simdashboard.data.WeatherForecastInfo;
import de.brilevel.simdashboard.model.DashboardLayout;

/** Tables: each table shows the rows the store holds and follows a changed setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TableWidgetsTest {

    /** Builds a widget of a game's design as the dashboard does. */
    static View create(Context context, int type, int game) {
        // Every widget gets the same fixed placement arguments and an empty "{}" preference
        // string, so each starts from its defaults; only the type and game vary between calls.
        return WidgetFactory.createView(context, 20, 1L, new DashboardLayout.LayoutElement(0, type, 10, 0f, 0f, "{}", false), game, null, 0, 800, 0, 1f);
    }

    /** Feeds the store through WidgetUpdater as the dashboard's update loop does. */
    static void feed(Context context, View widget, DataStore store) {
        // Every feed uses the same UnitInfo and trailing arguments, so a test changes only the
        // store between calls.
        WidgetUpdater.updateWidget(context, widget, store, new UnitConverter.UnitInfo(true, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, ""), 0f, 1);
    }

    /** The widget's settings screens (the xml resources its spec names) hold the key. */
    static boolean settingsHold(Context context, int type, String key) {
        // Each item of the type's registry entry is cast to an XML resource id and inflated into a
        // PreferenceScreen. The first screen containing the key ends the search with true; a type
        // with no items, or with no screen holding the key, gives false.
        for (Object res : ModelRegistry.getInstance(0).findById(type).getItems()) {
            PreferenceScreen screen = new PreferenceManager(context).inflateFromResource(context, (Integer) res, null);
            if (screen.findPreference(key) != null) {
                return true;
            }
        }
        return false;
    }

    private static List<String> shownTexts(View view) {
        // Each call measures and lays out again at 800 x 450, so the texts are read after a fresh
        // layout pass, including after a setting change.
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 450);
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Walks the tree depth-first in child order, so texts are listed in view order, which the drag
     * test uses to find the cell that follows a label.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The colour of the text shown as {@code text}, or 0. */
    private static int colorOf(View view, String text) {
        // Returns the colour of the first TextView, depth-first, whose text equals the given one;
        // 0 stands for "not found", so a matching view whose colour is 0 is passed over too.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return ((TextView) view).getCurrentTextColor();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int color = colorOf(((ViewGroup) view).getChildAt(i), text);
                if (color != 0) {
                    return color;
                }
            }
        }
        return 0;
    }

    @Test
    public void lapTableShowsLapTimesAndPlaceholderSetting() {
        Context context = RuntimeEnvironment.getApplication();
        View table = create(context, 488, 0);
        assertNotNull(table);

        // The lap statistics fill the store like this (LapDeltaTracker.publishToStore): laps and their update time.
        LapInfo done = new LapInfo(4, 1);
        // The value 83.456 set on the first lap must appear as "1:23.456", that is 60 s plus
        // 23.456 s; the second lap gets no such value.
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
        // Before the placeholder is set, no cell shows "--".
        assertFalse(texts.toString(), texts.contains("--"));

        assertTrue(settingsHold(context, 488, "widgetpref_timeplaceholder"));
        ((JsonPreferenceReceiver) table).applyPreferences("{\"widgetpref_timeplaceholder\":\"--\"}");
        texts = shownTexts(table);
        // The new placeholder shows up without another feed, and the first lap's time stays.
        assertTrue(texts.toString(), texts.contains("1:23.456") && texts.contains("--"));
    }

    @Test
    public void eventTableShowsEventsAndCaptionColorSetting() {
        Context context = RuntimeEnvironment.getApplication();
        View table = create(context, 495, 0);

        List<EventInfo> events = new ArrayList<>();
        events.add(new EventInfo(1L, 61f, "Fastest lap", "Driver A", 7L));
        DataStore store = new DataStore();
        store.mEventInfos(events);
        store.mEventInfosLastUpdate(5L);
        feed(context, table, store);
        List<String> texts = shownTexts(table);
        assertTrue(texts.toString(), texts.contains("Fastest lap") && texts.contains("Driver A"));

        assertTrue(settingsHold(context, 495, "widgetpref_captioncolor"));
        ((JsonPreferenceReceiver) table).applyPreferences("{\"widgetpref_captioncolor\":" + Color.BLUE + "}");
        // The returned texts are ignored; the call only re-runs the layout pass before colorOf
        // looks up "Driver A".
        shownTexts(table);
        assertEquals(Color.BLUE, colorOf(table, "Driver A"));
    }

    @Test
    public void timeTableShowsDriversAndPlayerNameSetting() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        View table = create(context, 273, 2);

        ExtendedDriverInfo player = new ExtendedDriverInfo();
        player.mDriverName = "Alice";
        player.mRacePosition = 1;
        // Flag value 4 marks the entry the playername setting renames: after the setting, "Me"
        // replaces "Alice".
        player.mFlags = 4;
        List<ExtendedDriverInfo> drivers = new ArrayList<>();
        drivers.add(player);
        DataStore store = new DataStore();
        store.mExtendedDriverInfo(drivers);
        feed(context, table, store);
        List<String> texts = shownTexts(table);
        assertTrue(texts.toString(), texts.contains("Alice"));

        assertTrue(settingsHold(context, 273, "widgetpref_playername"));
        ((JsonPreferenceReceiver) table).applyPreferences("{\"widgetpref_playername\":\"Me\"}");
        Thread.sleep(300); // the table refreshes at most every 250 ms
        // This feed is what refreshes the rows, and it comes after the pause so the refresh limit
        // has passed.
        feed(context, table, store);
        texts = shownTexts(table);
        assertTrue(texts.toString(), texts.contains("Me") && !texts.contains("Alice"));
    }

    @Test
    public void timeTableFillsTheDriverLimitWhenThePlayerLeads() {
        Context context = RuntimeEnvironment.getApplication();
        View table = create(context, 273, 2);
        ((JsonPreferenceReceiver) table).applyPreferences("{\"widgetpref_maxdrivercount\":3}");

        List<ExtendedDriverInfo> drivers = new ArrayList<>();
        // Five drivers sit at positions 1 to 5, and only driver 1 carries flag 4; with a limit of
        // 3 the table must show Driver 1 to Driver 3 and leave out Driver 4.
        for (int i = 1; i <= 5; i++) {
            ExtendedDriverInfo driver = new ExtendedDriverInfo();
            driver.mDriverName = "Driver " + i;
            driver.mRacePosition = i;
            driver.mFlags = (byte) (i == 1 ? 4 : 0);
            drivers.add(driver);
        }
        DataStore store = new DataStore();
        store.mExtendedDriverInfo(drivers);
        feed(context, table, store);
        List<String> texts = shownTexts(table);
        assertTrue(texts.toString(), texts.contains("Driver 1") && texts.contains("Driver 3") && !texts.contains("Driver 4"));
    }

    @Test
    public void weatherTableShowsForecastsAndNextSessionsSetting() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        View table = create(context, 494, 46);

        List<WeatherForecastInfo> forecasts = new ArrayList<>();
        forecasts.add(new WeatherForecastInfo(1, 1, 5, (byte) 0, 31, 0, 24, 0, 10));
        forecasts.add(new WeatherForecastInfo(2, 2, 0, (byte) 3, 28, 0, 21, 0, 80));
        DataStore store = new DataStore();
        store.mWeatherForecastInfos(forecasts);
        store.mSessionTypeRaw(1);
        feed(context, table, store);
        List<String> texts = shownTexts(table);
        assertTrue(texts.toString(), texts.contains("24\u00b0C") && texts.contains("31\u00b0C") && texts.contains("28\u00b0C"));

        assertTrue(settingsHold(context, 494, "widgetpref_shownextsessions"));
        ((JsonPreferenceReceiver) table).applyPreferences("{\"widgetpref_shownextsessions\":false}");
        Thread.sleep(300); // the table refreshes at most every 250 ms
        feed(context, table, store);
        texts = shownTexts(table);
        // Turning off next sessions must remove 28 °C while 24 °C remains.
        assertTrue(texts.toString(), texts.contains("24\u00b0C") && !texts.contains("28\u00b0C"));
    }

    @Test
    public void dragTableTimesRunAndRolloutSetting() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        View table = create(context, 326, 2);
        // A store filled by a game's mapper is marked not empty.
        DataStore store = new DataStore();
        store.isEmpty(false);
        feed(context, table, store);
        List<String> texts = shownTexts(table);
        // A fresh, non-empty store leaves the drag table idle, showing "Ready" and a row labelled
        // "10 km/h".
        assertTrue(texts.toString(), texts.contains("Ready") && texts.contains("10 km/h"));

        assertTrue(settingsHold(context, 326, "widgetpref_onefootrollout"));
        ((JsonPreferenceReceiver) table).applyPreferences("{\"widgetpref_onefootrollout\":false}");
        // The two feeds 200 ms apart move the speed from 5 to 15 km/h, past the 10 km/h row.
        store.mSpeed(5f);
        feed(context, table, store);
        Thread.sleep(200);
        store.mSpeed(15f);
        feed(context, table, store);
        texts = shownTexts(table);
        // Without the rollout the run starts at once, and 10 km/h gets its time.
        assertTrue(texts.toString(), texts.contains("Running"));
        // The text after the "10 km/h" label in collection order is that row's time; if the label
        // were missing, indexOf would give -1 and the check would read the first text instead.
        assertNotEquals("-", texts.get(texts.indexOf("10 km/h") + 1));
    }
}
