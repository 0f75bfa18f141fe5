/*
 * Builds one fixed dashboard preset. It fills a DashboardLayout with twenty-one LayoutElement
 * entries, each stored under the same number it carries as its first argument and configured by a
 * JSON string of widgetpref settings. It then builds a list of button codes and passes the layout
 * and the list to DashboardWidget.Builder. The static method keeps no state between calls, so each
 * call creates a new layout and a new list. The title comes from DashboardUtils.getStringSafe with
 * " Challenge" appended.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardLayout.LayoutElement;
import de.brilevel.simdashboard.model.DashboardWidget;

/**
 * Declared abstract and holding only a static method, so it is used by calling
 * buildChallengeDashboard directly, never through an instance.
 */
public abstract class ChallengeDashboardPreset {
    /**
     * Dashboard layout for: Italia 458 Challenge
     */
    public static DashboardWidget buildChallengeDashboard(Context context){
        // Each call starts from an empty layout. The keys put below run from 1 to 21 with no gaps,
        // and each key equals the element's first argument, so keep that match when adding or
        // renumbering entries.
        DashboardLayout challengeLayout = new DashboardLayout();
        // The preference strings keep their JSON types as written: sizes, ratios and alignments
        // are quoted strings even when numeric, such as "100", while colors and counts are plain
        // numbers and flags are booleans. Quotes inside are escaped for the Java literal.
        challengeLayout.putEntry(1L, new LayoutElement(1, 213, 40, 0.0f, 0.0f, "{\"widgetpref_inactivecolor\":-65536,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"16:9\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"42\",\"widgetpref_scaletype\":\"2\"}",false, false, 0));
        challengeLayout.putEntry(2L, new LayoutElement(2, 31, 40, 0.0f, 0.0f, "{\"widgetpref_middle2_2\":\"30:37\",\"widgetpref_middle1\":\"11:10\",\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_debugdraw\":false,\"widgetpref_drawtriangle\":false,\"widgetpref_style\":\"3\",\"widgetpref_end1\":\"100:17\",\"widgetpref_advconfig\":true,\"widgetpref_textpos\":\"2\",\"widgetpref_inactivecolor\":-16777216,\"widgetpref_space\":3,\"widgetpref_drawline\":false,\"widgetpref_bar_count\":64,\"widgetpref_aspectratio\":\"40:15\",\"widgetpref_end2\":\"105:32\",\"widgetpref_middle2\":\"15:12\",\"widgetpref_nopadding\":true,\"widgetpref_fontsize\":\"100\",\"widgetpref_start2\":\"0:91\",\"widgetpref_start1\":\"-2:78\",\"widgetpref_textcolor\":-16777216,\"widgetpref_middle2_1\":\"20:15\"}", false, false, 0));
        // Entry 3 is the only one here whose last argument is non-zero (45). It shares its second
        // argument, 213, and its exact set of preference keys with entry 1, but the values differ.
        challengeLayout.putEntry(3L, new LayoutElement(3, 213, 5, 0.3f, 18.3f, "{\"widgetpref_inactivecolor\":-16736257,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"5:3\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"23\",\"widgetpref_scaletype\":\"2\"}",false, false, 45));
        // Entries 4, 8, 9 and 10 use the same preference keys with two differences: entry 10 omits
        // precision, and only entry 4 adds showunit false.
        challengeLayout.putEntry(4L, new LayoutElement(4, 53, 8, 32.0f, 10.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_precision\":0,\"widgetpref_showunit\":false,\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"8:4\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"center\"}",false, false, 0));
        challengeLayout.putEntry(5L, new LayoutElement(5, 24, 8, 6.0f, 18.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"8:4\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"center\"}",false, false, 0));
        challengeLayout.putEntry(6L, new LayoutElement(6, 129, 9, 14.0f, 6.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_textmargin\":10,\"widgetpref_aspectratio\":\"3:4\",\"widgetpref_text\":\"\",\"widgetpref_roundcorners\":15}",false, false, 0));
        challengeLayout.putEntry(7L, new LayoutElement(7, 30, 7, 15.0f, 8.0f, "{\"widgetpref_aspectratio\":\"3:4\",\"widgetpref_fontsize\":\"100\",\"widgetpref_preforward\":true,\"widgetpref_alignment\":\"center\"}",false, false, 0));
        challengeLayout.putEntry(8L, new LayoutElement(8, 48, 8, 32.0f, 18.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_precision\":0,\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"8:4\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"center\"}",false, false, 0));
        challengeLayout.putEntry(9L, new LayoutElement(9, 50, 8, 23.0f, 18.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_precision\":0,\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"8:4\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"center\"}",false, false, 0));
        challengeLayout.putEntry(10L, new LayoutElement(10, 49, 8, 23.0f, 10.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"8:4\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"center\"}",false, false, 0));
        // Every entry with second argument 25 in this layout carries a widgetpref_text label, GEAR
        // in this case.
        challengeLayout.putEntry(11L, new LayoutElement(11, 25, 9, 14.0f, 6.0f, "{\"widgetpref_fontsize\":\"small\",\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_text\":\"GEAR\",\"widgetpref_alignment\":\"center\"}",false, false, 0));
        // Entry 12 is the only one with its first boolean set to true. It sits at 0.0, 0.0 with
        // the same third argument, 40, as entries 1 and 2.
        challengeLayout.putEntry(12L, new LayoutElement(12, 9, 40, 0.0f, 0.0f, "{\"widgetpref_backgroundcolor\":-16777216}",true, false, 0));
        // Entries 13 to 17 share one style and differ only in label and position. Each sits just
        // off a value entry with the same or nearly the same fourth argument and a fifth argument
        // about 1.2 to 1.3 larger: FUEL (31.9, 8.8) with entry 4 (32.0, 10.0), OIL P (23.0, 8.8)
        // with entry 10 (23.0, 10.0), WATER T (23.0, 16.7) with entry 9 (23.0, 18.0), OIL T with
        // entry 8, and SPEED (6.0, 16.7) with entry 5 (6.0, 18.0).
        challengeLayout.putEntry(13L, new LayoutElement(13, 25, 8, 31.9f, 8.8f, "{\"widgetpref_fontsize\":\"60\",\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"FUEL\",\"widgetpref_alignment\":\"center\"}",false, false, 0));
        challengeLayout.putEntry(14L, new LayoutElement(14, 25, 8, 23.0f, 8.8f, "{\"widgetpref_fontsize\":\"60\",\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"OIL P\",\"widgetpref_alignment\":\"center\"}",false, false, 0));
        challengeLayout.putEntry(15L, new LayoutElement(15, 25, 8, 23.0f, 16.7f, "{\"widgetpref_fontsize\":\"60\",\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"WATER T\",\"widgetpref_alignment\":\"center\"}",false, false, 0));
        challengeLayout.putEntry(16L, new LayoutElement(16, 25, 8, 32.0f, 16.7f, "{\"widgetpref_fontsize\":\"60\",\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"OIL T\",\"widgetpref_alignment\":\"center\"}",false, false, 0));
        challengeLayout.putEntry(17L, new LayoutElement(17, 25, 8, 6.0f, 16.7f, "{\"widgetpref_fontsize\":\"60\",\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"SPEED\",\"widgetpref_alignment\":\"center\"}",false, false, 0));
        // Entries 18 and 20 share their fifth arguments with the POS and LAP labels (12.0 and
        // 9.0), at a fourth argument of 8.0 instead of 3.0. They carry their own backcolor,
        // fontcolor and rounded corners, and entry 20 also sets a "/" divider.
        challengeLayout.putEntry(18L, new LayoutElement(18, 26, 5, 8.0f, 12.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-16777216,\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"5:2\",\"widgetpref_backcolor\":-1,\"widgetpref_roundcorners\":8,\"widgetpref_alignment\":\"center\"}", false, false, 0));
        challengeLayout.putEntry(19L, new LayoutElement(19, 25, 5, 3.0f, 12.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"5:2\",\"widgetpref_text\":\"POS\",\"widgetpref_alignment\":\"left\"}", false, false,0));
        challengeLayout.putEntry(20L, new LayoutElement(20, 61, 5, 8.0f, 9.0f, "{\"widgetpref_fontcolor\":-16777216,\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"5:2\",\"widgetpref_divider\":\"/\",\"widgetpref_roundcorners\":8,\"widgetpref_fontsize\":\"medium\",\"widgetpref_backcolor\":-65536,\"widgetpref_alignment\":\"center\"}",false, false, 0));
        challengeLayout.putEntry(21L, new LayoutElement(21, 25, 5, 3.0f, 9.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"5:2\",\"widgetpref_text\":\"LAP\",\"widgetpref_alignment\":\"left\"}", false, false, 0));

        // Eleven codes are added as literals, in the same order as the Italia 458 preset except
        // that 67 comes before 55 here.
        List<Integer> groups = new ArrayList<>();
        groups.add(29);
        groups.add(30);
        groups.add(50);
        groups.add(51);
        groups.add(69);
        groups.add(81);
        groups.add(42);
        groups.add(54);
        groups.add(67);
        groups.add(55);
        groups.add(64);
        // The same list goes to addCommonCodes and then to addHoldCodes, so setGroups receives the
        // list as those two calls leave it.
        ButtonCodes.addCommonCodes(groups);
        ButtonCodes.addHoldCodes(groups);
        // The builder's last argument, 21, equals the highest key put into the layout. Unlike the
        // other presets, the title is the getStringSafe result with " Challenge" added.
        return new DashboardWidget.Builder(
                2,
                22,
                DashboardUtils.getStringSafe(context, 2131887276, "Italia 458") + " Challenge",
                21
        )
                .setLayoutType(2131230947)
                .setBackgroundAllowed(false)
                .setLayout(challengeLayout)
                .setGroups(groups)
                .build();
    }
}
