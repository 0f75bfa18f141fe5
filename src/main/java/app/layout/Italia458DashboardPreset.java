/*
 * Builds a dashboard preset from ten LayoutElement entries keyed 1 to 10 and eleven literal button
 * codes that ButtonCodes then processes. The title is the result of DashboardUtils.getStringSafe,
 * and everything is passed through DashboardWidget.Builder. Each call creates a fresh layout and a
 * fresh list.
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
public abstract class Italia458DashboardPreset {
    /**
     * Dashboard Widget for: Italia 458
     */
    public static DashboardWidget buildItalia458Dashboard(Context context) {
        DashboardLayout italia458Layout = new DashboardLayout();
        // These entries use the shorter LayoutElement constructor with a single boolean. Each key
        // matches the element's first argument, and several entries pass no preferences.
        italia458Layout.putEntry(1L, new LayoutElement(1, 87, 7, 8.0f, 14.0f, "", false));
        italia458Layout.putEntry(2L, new LayoutElement(2, 85, 11, 28.0f, 12.0f, "", false));
        // Entries 3, 6 and 8 share aspect ratio 12:2, one backcolor, right alignment and a fifth
        // argument of 12.0. Only entry 3 sets the temp unit type, and only entry 8 sets no
        // fontcolor.
        italia458Layout.putEntry(3L, new LayoutElement(3, 89, 10, 5.0f, 12.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-16777216,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_unittype\":\"temp\",\"widgetpref_backcolor\":-70140,\"widgetpref_alignment\":\"right\"}", false));
        italia458Layout.putEntry(4L, new LayoutElement(4, 55, 8, 0.0f, 20.0f, "", false));
        italia458Layout.putEntry(5L, new LayoutElement(5, 86, 7, 0.0f, 14.0f, "", false));
        italia458Layout.putEntry(6L, new LayoutElement(6, 29, 10, 3.0f, 12.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-16777216,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_backcolor\":-70140,\"widgetpref_alignment\":\"right\"}", false));
        // Entry 7 is the only one in this layout with its boolean set to true, and it is the one
        // that sets widgetpref_backgroundcolor.
        italia458Layout.putEntry(7L, new LayoutElement(7, 9, 40, 0.0f, 0.0f, "{\"widgetpref_backgroundcolor\":-16777216}", true));
        italia458Layout.putEntry(8L, new LayoutElement(8, 25, 10, 0.0f, 12.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_backcolor\":-70140,\"widgetpref_alignment\":\"right\"}", false));
        italia458Layout.putEntry(9L, new LayoutElement(9, 33, 17, 14.0f, 0.0f, "", false));
        italia458Layout.putEntry(10L, new LayoutElement(10, 24, 6, 9.0f, 20.0f, "{\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\",\"widgetpref_font\":\"\"}", false));
        // These are the same eleven codes as the Challenge preset, with 55 placed before 67. The
        // list goes to addCommonCodes and then to addHoldCodes before setGroups receives it.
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
        groups.add(64);
        ButtonCodes.addCommonCodes(groups);
        ButtonCodes.addHoldCodes(groups);
        // The last argument, 10, equals both the highest layout key and the entry count. The title
        // is used exactly as getStringSafe returns it, with no suffix.
        return new DashboardWidget.Builder(
                2,
                3,
                DashboardUtils.getStringSafe(context, 2131887276, "Italia 458"),
                10
        )
                .setLayoutType(2131231241)
                .setBackgroundAllowed(false)
                .setLayout(italia458Layout)
                .setGroups(groups)
                .build();
    }
}
