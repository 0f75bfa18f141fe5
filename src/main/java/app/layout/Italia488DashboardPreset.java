/*
 * Builds a dashboard preset from nine LayoutElement entries and ten literal button codes that
 * ButtonCodes then processes, and passes them with a getStringSafe title to
 * DashboardWidget.Builder. Its layout closely follows the Italia 458 preset and differs in entries
 * 1, 9 and 10 and in the absence of key 5. Every call creates a fresh layout and a fresh list.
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
 * Abstract holder for a single static builder method, with no instances or fields.
 */
public abstract class Italia488DashboardPreset {
    /**
     * Dashboard Widget for: Italia 488
     */
    public static DashboardWidget buildItalia488Dashboard(Context context) {
        DashboardLayout italia488Layout = new DashboardLayout();
        // Unlike the Italia 458 preset, entry 1 carries its own preferences, including the speed
        // unit type and the Michroma.ttf font, and has 89 as its second argument in place of 87.
        italia488Layout.putEntry(1L, new LayoutElement(1, 89, 6, 7.0f, 14.0f, "{\"widgetpref_fontsize\":\"small\",\"widgetpref_font\":\"Michroma.ttf\",\"widgetpref_aspectratio\":\"10:4\",\"widgetpref_unittype\":\"speed\",\"widgetpref_alignment\":\"right\"}", false));
        italia488Layout.putEntry(2L, new LayoutElement(2, 85, 11, 28.0f, 12.0f, "", false));
        italia488Layout.putEntry(3L, new LayoutElement(3, 89, 10, 5.0f, 12.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-16777216,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_unittype\":\"temp\",\"widgetpref_backcolor\":-70140,\"widgetpref_alignment\":\"right\"}", false));
        italia488Layout.putEntry(4L, new LayoutElement(4, 55, 8, 0.0f, 20.0f, "", false));
        // Key 5 is skipped, so the keys run 1 to 4 and then 6 to 10.
        italia488Layout.putEntry(6L, new LayoutElement(6, 29, 10, 3.0f, 12.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-16777216,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_backcolor\":-70140,\"widgetpref_alignment\":\"right\"}", false));
        // Entry 7 is the only one with its boolean set to true, and it sets the background color
        // preference.
        italia488Layout.putEntry(7L, new LayoutElement(7, 9, 40, 0.0f, 0.0f, "{\"widgetpref_backgroundcolor\":-16777216}", true));
        italia488Layout.putEntry(8L, new LayoutElement(8, 25, 10, 0.0f, 12.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_backcolor\":-70140,\"widgetpref_alignment\":\"right\"}", false));
        // This entry matches the Italia 458 entry 9 except for its second argument, which is 37
        // here instead of 33.
        italia488Layout.putEntry(9L, new LayoutElement(9, 37, 17, 14.0f, 0.0f, "", false));
        // Entry 10 differs from the 458 version: it has a third argument of 10, a position of 3.0,
        // 16.0, large text, right alignment and the Michroma.ttf font.
        italia488Layout.putEntry(10L, new LayoutElement(10, 24, 10, 3.0f, 16.0f, "{\"widgetpref_fontsize\":\"large\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_alignment\":\"right\",\"widgetpref_font\":\"Michroma.ttf\"}", false));
        // These are ten literal codes: the Italia 458 list without 64. The list is then given to
        // addCommonCodes and addHoldCodes, in that order.
        List<Integer> groups = new ArrayList<>();
        groups.add(29);
        groups.add(30);
        groups.add(50);
        groups.add(51);
        groups.add(69);
        groups.add(81);
        groups.add(42);
        groups.add(54);
        groups.add(55);
        groups.add(67);
        ButtonCodes.addCommonCodes(groups);
        ButtonCodes.addHoldCodes(groups);
        // The last argument is 10, the highest key, even though the layout holds only nine entries
        // because key 5 is skipped.
        return new DashboardWidget.Builder(
                2,
                4,
                DashboardUtils.getStringSafe(context, 2131887277, "Italia 488"),
                10
        )
                .setLayoutType(2131231242)
                .setBackgroundAllowed(false)
                .setLayout(italia488Layout)
                .setGroups(groups)
                .build();
    }
}
