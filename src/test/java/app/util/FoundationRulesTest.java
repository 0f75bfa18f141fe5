/*
 * Exercises small shared helpers: wear colours, per-game flag sets, lap time and clock formatting,
 * unit conversion, JSON and ratio parsing, encrypted settings and SVG path bounds. Each test
 * drives one helper through its public calls, checking both ordinary values and the edge cases the
 * widgets depend on.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.input.ListProvider;
import app.prefs.EncryptedPreferences;

import android.content.Context;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import svg.SvgPathBounds;

/** The rules of the shared types that the widgets and the telemetry rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FoundationRulesTest {

    @Test
    public void wearColourRunsFromRedWhenWornToGreenWhenNew() {
        ColorCalculator colors = new ColorCalculator();
        // 0 % gives red, 50 % yellow and 100 % green through the three method names.
        assertEquals(android.graphics.Color.RED, colors.getColor(false, 0f, 1));
        assertEquals(android.graphics.Color.YELLOW, colors.calculateColor(false, 50f, 3));
        assertEquals(android.graphics.Color.GREEN, colors.getWearColor(false, 100f, 2));
        // With the first argument true, 80 % gives defaultColor instead of a wear colour.
        assertEquals(ColorCalculator.defaultColor, colors.computeWearColor(true, 80f, 1));
        // The result tells whether the text parsed as JSON, so the unparseable text gives false.
        assertTrue(colors.applyPreferences("{\"widgetpref_colorscheme\":5}"));
        assertFalse(colors.applyPreferences("not json"));
    }

    @Test
    public void flagSetHoldsTheBitsOfItsGameTable() {
        // Game 58's table holds bits 373, 374 and 0 but not 15, and the lookup names all answer
        // alike.
        FlagSet flags = new FlagSet(58);
        assertTrue(flags.hasFlag(373) && flags.isSet(374) && flags.has(0));
        assertFalse(flags.hasFlag(15));
        assertFalse(flags.contains(-1));
        // A negative game id yields a set that has no bits.
        assertFalse(new FlagSet(-5).hasFeature(0));
        // F1 23 takes the newest F1 table: positions gained/lost (396) is an F1-only bit
        assertTrue(new FlagSet(75).hasFlag(396));
        // the registry offers an entry when the game has every flag it depends on; the ids of its
        // preference screens are no flags
        assertTrue(flags.accepts(entry(373)));
        assertFalse(flags.accepts(entry(15)));
        assertTrue(flags.accepts(entry()));
    }

    /**
     * Builds a ListProvider with one fixed item id, no options and the given dependencies; accepts
     * must judge by the dependencies alone, so the entry without dependencies passes.
     */
    private static ListProvider entry(Integer... dependencies) {
        return new ListProvider() {
            @Override
            public ArrayList getItems() {
                return new ArrayList<>(Arrays.asList(2132148263));
            }

            @Override
            public List getOptions() {
                return new ArrayList();
            }

            @Override
            public ArrayList getDependencies() {
                return new ArrayList<>(Arrays.asList(dependencies));
            }
        };
    }

    @Test
    public void lapTimesAreCutOrRoundedAndShowMinutesAndHours() {
        // 83.4567 s is 1 min 23.4567 s: mode 0 cuts it to 1:23.456, and mode 1 rounds it to
        // 1:23.457.
        assertEquals("1:23.456", LapTimeFormatter.formatTime(83.4567f, 3, true, 0));
        assertEquals("1:23.457", LapTimeFormatter.formatTime(83.4567f, 3, true, 1));
        // With true, a time under a minute drops the minutes; with false, it keeps "0:".
        assertEquals("58.999", LapTimeFormatter.formatTime(58.999f, 3, true, 0));
        assertEquals("0:58.999", LapTimeFormatter.formatTime(58.999f, 3, false, 0));
        // 3723.5 s = 3600 + 120 + 3.5, so 1 h, 02 min and 03.50 with two decimals.
        assertEquals("1:02:03.50", LapTimeFormatter.formatTime(3723.5f, 2, true, 0));
        assertEquals("-1.5", LapTimeFormatter.formatTime(-1.5f, 1, true, 0));
        // Hour 0 shows as 12 AM in the 12-hour form.
        assertEquals("12:05 AM", LapTimeFormatter.format12Hour(0, 5));
        assertEquals("13:05", LapTimeFormatter.format24Hour(13, 5));
    }

    @Test
    public void unitsConvertBothWaysAsTheWidgetsCallThem() {
        assertEquals(62.1371f, UnitConverter.convert(3, 4, 100f), 1e-3);   // km/h -> mph
        assertEquals(100f, UnitConverter.convert(4, 3, 62.1371f), 1e-2);
        // 100 × 9 / 5 + 32 = 212.
        assertEquals(212f, UnitConverter.convert(0, 1, 100f), 1e-3);       // °C -> °F
        assertEquals(100f, UnitConverter.convert(1, 0, 212f), 1e-3);
        assertEquals(26.4172f, UnitConverter.convert(9, 10, 100f), 1e-3);  // litres -> gallons
        assertEquals(100f, UnitConverter.convert(10, 9, 26.4172f), 1e-2);
        assertEquals(2f, UnitConverter.convert(8, 6, UnitConverter.convert(6, 8, 2f)), 1e-3); // bar <-> psi
        // The two consumption units are reciprocal: 235.215 / 8 ≈ 29.40, and 235.215 / 29.4019 ≈
        // 8.00.
        assertEquals(29.4f, UnitConverter.convert(16, 18, 8f), 1e-2);      // l/100km <-> mpg
        assertEquals(8f, UnitConverter.convert(18, 16, 29.4019f), 1e-3);
        assertEquals(0.005f, UnitConverter.convert(16, 18, 0.005f), 0f);   // no reciprocal of ~0
        assertEquals(2f, UnitConverter.convert(33, 51, 120f), 1e-3);       // l/h <-> l/min
        assertEquals(120f, UnitConverter.convert(51, 33, 2f), 1e-3);
        assertEquals(60f, UnitConverter.convert(52, 65, 1f), 1e-3);        // gal/min -> gal/h
        // 37 °C is 98.6 °F; convertInt gives 98, so the fraction is dropped rather than rounded.
        assertEquals(98, UnitConverter.convertInt(0, 1, 37));
        assertEquals(20f, UnitConverter.convert(0, 3, 20f), 0f);           // no rule: unchanged
    }

    @Test
    public void widgetSettingsParseAndMalformedJsonFails() throws Exception {
        JSONObject prefs = JsonUtils.parseJsonObject("{\"" + FloatParser.RATIO_KEY + "\":\"16:9\"}");
        // "16:9" parses as 16 divided by 9.
        assertEquals(16f / 9f, FloatParser.parse(prefs.getString(FloatParser.RATIO_KEY), 1f), 1e-6);
        assertEquals(1.5f, FloatParser.parse("1.5", 0f), 0f);
        // Text that is not a number returns the given default.
        assertEquals(2f, FloatParser.parse("wide", 2f), 0f);
        // Empty text gives an empty object, not an exception.
        assertEquals(0, JsonUtils.parseJsonObject("").length());
        try {
            // Truncated JSON must throw; if it parsed, the AssertionError would fail the test.
            JsonUtils.parseJsonObject("{\"widgetpref_aspectratio\":");
            throw new AssertionError("malformed settings parsed");
        } catch (JSONException expected) {
            // the caller keeps its defaults
        }
    }

    @Test
    public void settingsAreStoredEncryptedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        EncryptedPreferences prefs = EncryptedPreferences.getInstance(context, "SRSettings", Context.MODE_PRIVATE);
        prefs.edit().putString("acUdpIp", "192.168.0.7").putInt("lastGame", 71).apply();
        assertEquals("192.168.0.7", prefs.getString("acUdpIp", ""));
        assertEquals(71, prefs.getInt("lastGame", 0));
        // An absent key returns the given default.
        assertEquals(5L, prefs.getLong("missing", 5L));
        String raw = context.getSharedPreferences("SRSettings", Context.MODE_PRIVATE).getString("acUdpIp", "");
        // The raw read under the same key finds a value, so keys are kept as they are. The value
        // itself is stored encoded, neither empty nor holding the plain address.
        assertFalse(raw.isEmpty() || raw.contains("192.168"));
    }

    @Test
    public void svgPathBoundsFollowAbsoluteAndRelativeCommands() {
        // The points (10,20), (30,40), (5,40) and (5,50) span x 5..30 and y 20..50, yet the
        // expected rectangle starts at 0,0, so the bounds grow from the origin rather than from
        // the first point.
        assertEquals(new RectF(0, 0, 30, 50), SvgPathBounds.computeBounds("M10,20 L30,40 h-25 v10 z"));
        // Relative moves give (5,5) and then (15,-5), so top is -5 while left stays at the
        // origin's 0.
        assertEquals(new RectF(0, -5, 15, 5), SvgPathBounds.computeBounds("m5,5 l10-10"));
        // 1e1 reads as 10, and the arc from (10,2) to (0,2) counts only its end point, since a
        // radius-5 arc would otherwise leave y = 2.
        assertEquals(new RectF(0, 0, 10, 2), SvgPathBounds.computeBounds("M1e1 2 a5 5 0 1 1 -10 0"));
        // a path cut short keeps what was read before it, here nothing
        assertEquals(new RectF(0, 0, 0, 0), SvgPathBounds.computeBounds("M10"));
    }
}
