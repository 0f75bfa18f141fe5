package app.dashboard.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import app.dashboard.chart.WidgetChartCache;
import app.dashboard.ui.WidgetConfigDialog;
import app.filter.ScreenTypeOptionG;
import app.ui.list.GroupedListAdapter;
import app.util.ModelRegistry;
import app.util.UnitConverter;
import app.util.WidgetFactory;
import app.util.WidgetUpdater;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.EventInfo;
import de.brilevel.simdashboard.data.TruckDataStore;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import de.brilevel.simdashboard.model.WidgetConfig;
import tracking.TrackedDataProvider;

/**
 * The widget types of app/dashboard/widgets: each is made by WidgetFactory from its
 * registry entry with stored settings whose keys its own preference screens offer, fed a DataStore
 * through WidgetUpdater as the dashboard does, and shows the value the way its setting asks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetFamiliesTest {
    private static final int W = 200;
    private static final int H = 200;
    /** Celsius, km/h, bar: the units WidgetFactory reads from the app settings, in UnitInfo's order. */
    private static final UnitConverter.UnitInfo UNITS =
            new UnitConverter.UnitInfo(true, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 6, 0, "");

    private final Context context = RuntimeEnvironment.getApplication();

    /** Keys of the preference screens (xml resources) that the widget's registry entry names. */
    private Set<String> screenKeys(WidgetConfig spec) throws Exception {
        Set<String> keys = new HashSet<>();
        for (Object res : spec.getItems()) {
            XmlResourceParser parser = context.getResources().getXml((Integer) res);
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                String key = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "key");
                if (key != null) keys.add(key);
            }
        }
        return keys;
    }

    /** Builds the widget of this type as the dashboard does, with these stored settings. */
    private View make(int type, String settings) throws Exception {
        return make(type, settings, 0);
    }

    private View make(int type, String settings, int game) throws Exception {
        WidgetConfig spec = ModelRegistry.getInstance(game).findById(type);
        Set<String> offered = screenKeys(spec);
        for (Iterator<String> it = new JSONObject(settings).keys(); it.hasNext(); ) {
            String key = it.next();
            assertTrue(spec.getClass().getSimpleName() + " offers " + key, offered.contains(key));
        }
        View view = WidgetFactory.createView(context, 20, 1L,
                new DashboardLayout.LayoutElement(0, type, spec.getDefaultSize(), 0f, 0f, settings, false),
                game, null, 0, 0, 999, 1f);
        view.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, W, H);
        return view;
    }

    /** The row the widget picker (ItemPickerDialog) shows for this registry entry. */
    private View pickerRow(WidgetConfig spec) {
        ScreenTypeOptionG group = new ScreenTypeOptionG();
        group.setItems(new ArrayList<>(Collections.singletonList(spec)));
        return new GroupedListAdapter(context, new ArrayList<>(Collections.singletonList(group)), 0)
                .getChildView(0, 0, false, null, null);
    }

    private void feed(View view, DataStore data) {
        WidgetUpdater.updateWidget(context, view, data, UNITS, 0f, 1);
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < W; x++)
            for (int y = 0; y < H; y++)
                if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    /** Keeps the texts, the circle colour and the colours of the non-empty paths and arcs a view draws. */
    private static class RecordingCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<Integer> pathColors = new ArrayList<>();
        int circleColor;

        RecordingCanvas() {
            super(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            if (!path.isEmpty()) pathColors.add(paint.getColor());
        }

        @Override
        public void drawArc(android.graphics.RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            if (sweepAngle != 0f) pathColors.add(paint.getColor());
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circleColor = paint.getColor();
        }
    }

    private static RecordingCanvas record(View view) {
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        return canvas;
    }

    private static float needleAngle(View gauge) {
        float angle = 0f;
        ViewGroup group = (ViewGroup) gauge;
        for (int i = 0; i < group.getChildCount(); i++)
            angle += group.getChildAt(i).getRotation();
        return angle;
    }

    private static void collectTexts(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void analogWaterGaugeTurnsWithTemperatureInItsArcColour() throws Exception {
        // Type 86 (BrakeBiasWidget): the water temperature dial.
        View gauge = make(86, "{\"widgetpref_ccolor\":" + Color.GREEN + "}");
        feed(gauge, new DataStore().isEmpty(false).mWaterTempCelsius(60f));
        float cold = needleAngle(gauge);
        feed(gauge, new DataStore().isEmpty(false).mWaterTempCelsius(120f));
        assertTrue(needleAngle(gauge) > cold + 90f);
        assertTrue(count(draw(gauge), Color.GREEN) > 0);
    }

    @Test
    public void barFillsWithThrottleInItsBarColour() throws Exception {
        // Type 14 (ColorWidgetA): the throttle bar fills from the bottom.
        View bar = make(14, "{\"widgetpref_barcolor\":" + Color.GREEN + "}");
        feed(bar, new DataStore().isEmpty(false).mThrottle01(0.5f));
        Bitmap bitmap = draw(bar);
        assertEquals(Color.GREEN, bitmap.getPixel(W / 2, H * 3 / 4));
        assertNotEquals(Color.GREEN, bitmap.getPixel(W / 2, H / 4));
    }

    @Test
    public void textReadoutShowsPositionAfterItsPrefix() throws Exception {
        // Type 26 (LabelWidgetModel): the race position.
        View text = make(26, "{\"widgetpref_pre\":\"P\"}");
        feed(text, new DataStore().isEmpty(false).mCurrentPos(4));
        assertTrue(record(text).texts.contains("P4"));
    }

    @Test
    public void tileLightsSpeedCircleOverLimitPlusItsDistance() throws Exception {
        // Type 155 (OilGaugeTile): the speed in a circle that turns its "on" colour over the limit.
        View tile = make(155, "{\"widgetpref_circleoncolor\":" + Color.RED + ",\"widgetpref_speeddist\":5}");
        TruckDataStore data = new TruckDataStore().mSpeedLimit(80f);
        data.isEmpty(false).mSpeed(90f);
        feed(tile, data);
        RecordingCanvas canvas = record(tile);
        assertTrue(canvas.texts.contains("90"));
        assertEquals(Color.RED, canvas.circleColor);

        data.mSpeed(84f);
        feed(tile, data);
        assertNotEquals(Color.RED, record(tile).circleColor);
    }

    @Test
    public void tileRpmDialShowsGearAndRedZoneOfTheCarsMaximum() throws Exception {
        // Type 1 (EngineRpmTile): the rev counter scales to the car's maximum and marks its top in red;
        // its setting puts the gear in the centre.
        View tile = make(1, "{\"widgetpref_showgearastext\":true}");
        feed(tile, new DataStore().isEmpty(false).mRpm(5000f).mMaxRpm(12000f).mGear((byte) 3));
        RecordingCanvas canvas = record(tile);
        assertTrue(canvas.texts.contains("3"));
        assertTrue(canvas.pathColors.contains(Color.RED));
    }

    @Test
    public void flagLedShowsDrsStateInItsColours() throws Exception {
        // Type 78 (DialWidgetA): the DRS light, active or only available.
        View light = make(78, "{\"widgetpref_activecolor\":" + Color.GREEN
                + ",\"widgetpref_intermediatecolor\":" + Color.BLUE + ",\"widgetpref_scaletype\":2}");
        feed(light, new DataStore().isEmpty(false).mCarData((byte) 0x20));
        assertTrue(count(draw(light), Color.GREEN) > 0);
        feed(light, new DataStore().isEmpty(false).mCarData((byte) 0x10));
        Bitmap available = draw(light);
        assertEquals(0, count(available, Color.GREEN));
        assertTrue(count(available, Color.BLUE) > 0);
    }

    @Test
    public void tableListsEventsInItsFontColour() throws Exception {
        // Type 495 (EventTableItem): the session's race events.
        View table = make(495, "{\"widgetpref_fontcolor\":" + Color.RED + "}");
        List<EventInfo> events = new ArrayList<>();
        events.add(new EventInfo(1, 10f, "Fastest lap", "", 1));
        events.add(new EventInfo(2, 20f, "Penalty", "", 1));
        feed(table, new DataStore().isEmpty(false).mEventInfos(events).mEventInfosLastUpdate(1L));
        ShadowLooper.idleMainLooper();
        table.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, W, H);

        List<TextView> texts = new ArrayList<>();
        collectTexts(table, texts);
        boolean shown = false;
        for (TextView text : texts) {
            if ("Penalty".contentEquals(text.getText())) {
                shown = true;
                assertEquals(Color.RED, text.getCurrentTextColor());
            }
        }
        assertTrue(shown);
    }

    @Test
    public void chartDrawsTheRecordedSeriesOfItsDataset() throws Exception {
        // Type 510 (DatasetChartWidget) on a page of game 45, charting the rpm (data id 2) in green.
        int game = 45;
        String settings = "{\"widgetpref_datasets\":\"[{\\\"id\\\":2,\\\"color\\\":\\\"#00FF00\\\",\\\"minValue\\\":0,\\\"maxValue\\\":10000}]\"}";
        // The design is stored as the editor stores it (SimDataSource outlives a test: reset it).
        TestDatabase.reset();
        SimDataSource db = SimDataSource.getInstance(context);
        View chart;
        try {
            long page = db.addLayoutPage(game, 0, 1.6f, false);
            db.addLayoutWidget(page, new DashboardLayout.LayoutElement(0, 510, 20, 0f, 0f, settings, false), 0, false, 0L);
            chart = make(510, settings, game);

            // As TelemetryHub does when a game's data starts, then with each packet.
            WidgetChartCache.instance.reset();
            WidgetChartCache.instance.setTrackedData(new TrackedDataProvider().get(game, context), game);
            long now = System.currentTimeMillis();
            for (int i = 0; i < 20; i++) {
                WidgetChartCache.instance.update(new DataStore().isEmpty(false).mGameId(game)
                        .mRpm(2000f + 300f * i).startOfProcessingUnixTime(now - 2000 + 100 * i));
            }
            feed(chart, new DataStore().isEmpty(false).mGameId(game));
        } finally {
            WidgetChartCache.instance.reset();
            db.close();
            TestDatabase.reset();
        }

        assertTrue(record(chart).pathColors.contains(Color.GREEN));
    }

    @Test
    public void chartCacheGivesTheSampleOfAShortSeriesRecordedAtTheAskedTime() throws Exception {
        // The rpm (data id 2) of game 45 kept for 330 ms holds 11 samples, while the shared
        // timeline holds all 20 updates.
        int game = 45;
        int key = WidgetChartCache.DataTrack.factory.computeKey(2, 0);
        int unit = new app.dashboard.presets.PresetCatalog().getInformation(2, null).getSourceUnit();
        float[] values = new float[2];
        long[] times = new long[2];
        long now = System.currentTimeMillis();
        int found;
        try {
            WidgetChartCache.instance.reset();
            WidgetChartCache.instance.setTrackedData(java.util.Collections.singletonList(new WidgetChartCache.DataTrack(2, 0, 330)), game);
            for (int i = 0; i < 20; i++) {
                WidgetChartCache.instance.update(new DataStore().isEmpty(false).mGameId(game)
                        .mRpm(2000f + 300f * i).startOfProcessingUnixTime(now - 2000 + 100 * i));
            }
            found = WidgetChartCache.instance.getNearestValues(game, key, now - 2000 + 100 * 15, unit, values, times);
        } finally {
            WidgetChartCache.instance.reset();
        }

        assertEquals(1, found);
        assertEquals(2000f + 300f * 15, values[0], 0f);
        assertEquals(now - 2000 + 100 * 15, times[0]);
    }

    @Test
    public void imageButtonStaysReadyWhenTheEditorReappliesItsSettings() throws Exception {
        // Type 254 (TrackerWidgetModel) without images; the editor hands a laid-out widget its settings again.
        View button = make(254, "{}");
        ((app.input.JsonPreferenceReceiver) button).applyPreferences("{}");
        assertTrue(((app.input.DataReceiver) button).isDataReady());
    }

    @Test
    public void pickerShowsEachImageEntrysStyleTextAndImage() throws Exception {
        // As the DRS tile (type 93): the style line is text, not a drawable's file name; and each
        // shows an image, as the custom image gauge (type 229) does.
        Field items = ModelRegistry.class.getDeclaredField("items");
        items.setAccessible(true);
        for (Object entry : new ArrayList<Object>((List) items.get(ModelRegistry.getInstance(0)))) {
            WidgetConfig spec = (WidgetConfig) entry;
            if (spec.isScrollable()) continue;
            View row = pickerRow(spec);
            String style = ((TextView) row.findViewById(R.id.text_spacing)).getText().toString();
            assertTrue(spec.getId() + " " + style, !style.startsWith("res/"));
            assertNotNull(spec.getId() + " image", ((ImageView) row.findViewById(R.id.image_badge)).getDrawable());
        }
    }

    @Test
    public void barGaugesComeBackFromTheConfigDialogsSavedArgumentsAsThemselves() {
        // Types 274-276 (TemperatureGauge(Compact)Widget, ProgressWidget), handed to the config
        // dialog as the editor does on adding one.
        for (int type : new int[] {274, 275, 276}) {
            WidgetConfig spec = ModelRegistry.getInstance(0).findById(type);
            Bundle args = WidgetConfigDialog.newInstance(spec, 0, W, H, 0L).getArguments();
            Parcel parcel = Parcel.obtain();
            args.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Bundle restored = parcel.readBundle(getClass().getClassLoader());
            parcel.recycle();
            assertEquals(spec.getClass(), restored.getParcelable("ARG_CUSTOMIZABLEWIDGET").getClass());
        }
    }

    @Test
    public void everyEntrysScreensInflateAndOfferTheKeysItsViewReads() throws Exception {
        // The literal keys the view WidgetFactory builds for a type reads, in its class and its bases.
        Pattern read = Pattern.compile("\\.get(Int|Boolean|String)\\(\\s*(\\w+\\s*,\\s*)?\"(widgetpref_\\w+)\"");
        Field items = ModelRegistry.class.getDeclaredField("items");
        items.setAccessible(true);
        Set<String> seen = new HashSet<>();
        Map<Class<?>, Set<String>> bases = new HashMap<>();
        // Entries change their screens with the game (onChanged): check each game's active entries.
        for (int game = 0; game < 300; game++) {
            for (Object entry : new ArrayList<Object>((List) items.get(ModelRegistry.getInstance(game)))) {
                WidgetConfig spec = (WidgetConfig) entry;
                if (!seen.add(spec.getId() + " " + spec.getItems())) continue;
                check(spec, game, read, bases);
            }
        }
        ModelRegistry.getInstance(0);
        // A base serves several views: its keys need be offered only where one of them is (the rpm
        // dial's gear text is read by BaseGaugeView, which the speed dial also extends).
        for (Map.Entry<Class<?>, Set<String>> base : bases.entrySet()) {
            Matcher m = read.matcher(new String(Files.readAllBytes(
                    Paths.get("src/main/java", base.getKey().getName().replace('.', '/') + ".java"))));
            while (m.find())
                assertTrue(base.getKey().getSimpleName() + " offers " + m.group(3), base.getValue().contains(m.group(3)));
        }
    }

    private void check(WidgetConfig spec, int game, Pattern read, Map<Class<?>, Set<String>> bases) throws Exception {
        Set<String> offered = new HashSet<>();
        for (Object res : spec.getItems()) {
            PreferenceGroup screen = new PreferenceManager(context).inflateFromResource(context, (Integer) res, null);
            for (int i = 0; i < screen.getPreferenceCount(); i++) offered.add(screen.getPreference(i).getKey());
        }
        if (offered.isEmpty()) return;
        View view = WidgetFactory.createView(context, 20, 1L, new DashboardLayout.LayoutElement(0, spec.getId(),
                spec.getDefaultSize(), 0f, 0f, "{}", false), game, null, 0, 0, 999, 1f);
        Matcher m = read.matcher(new String(Files.readAllBytes(
                Paths.get("src/main/java", view.getClass().getName().replace('.', '/') + ".java"))));
        while (m.find())
            assertTrue(spec.getId() + " " + view.getClass().getSimpleName() + " offers " + m.group(3), offered.contains(m.group(3)));
        for (Class<?> c = view.getClass().getSuperclass(); !c.getName().startsWith("android"); c = c.getSuperclass())
            bases.computeIfAbsent(c, k -> new HashSet<>()).addAll(offered);
    }
}
