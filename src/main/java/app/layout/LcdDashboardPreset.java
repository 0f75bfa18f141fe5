/*
 * Builds a dashboard preset from seven LayoutElement entries keyed 1 to 7 and ten literal button
 * codes that ButtonCodes then processes. It passes them with a getStringSafe title to
 * DashboardWidget.Builder, and each call creates a fresh layout and a fresh list.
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
public abstract class LcdDashboardPreset {
    /**
     * Dashboard Widget for: LCD 1
     */
    public static DashboardWidget buildLcdDashboard(Context context) {
        DashboardLayout lcdLayout = new DashboardLayout();
        // Entry 1 is the only one with its boolean set to true. Its crop preference is a single
        // string of four space-separated numbers, not a JSON array.
        lcdLayout.putEntry(1L, new LayoutElement(1, 79, 40, 0.0f, 0.0f, "{\"widgetpref_crop\":\"0 360 2560 1800\"}",true));
        // Colors here and in the entries below are written as signed JSON integers.
        lcdLayout.putEntry(2L, new LayoutElement(2, 31, 25, 2.0f, 3.0f, "{\"widgetpref_activecolor\":-16759742,\"widgetpref_textcolor\":-16646144,\"widgetpref_font\":\"DSEG7Classic-Bold.ttf\"}", false));
        // Entry 3 is the only entry in the document that uses the gear segment color keys.
        lcdLayout.putEntry(3L, new LayoutElement(3, 3, 6, 20.0f, 10.0f, "{\"widgetpref_gearinactivesegmentcolor\":738221151,\"widgetpref_gearactivesegmentcolor\":-16759225}", false));
        // Entries 4 and 7 share a third argument of 6, aspect ratio 4:3, right alignment and a
        // fifth argument of 15.0. Entry 7 also turns showunit off.
        lcdLayout.putEntry(4L, new LayoutElement(4, 24, 6, 11.0f, 15.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-16753571,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_alignment\":\"right\"}", false));
        lcdLayout.putEntry(5L, new LayoutElement(5, 20, 22, 9.0f, 0.0f, "", false));
        // Entry 6 sets only a bar color.
        lcdLayout.putEntry(6L, new LayoutElement(6, 64, 13, 28.0f, 6.0f, "{\"widgetpref_barcolor\":-16752795}", false));
        lcdLayout.putEntry(7L, new LayoutElement(7, 53, 6, 31.0f, 15.0f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-16758969,\"widgetpref_showunit\":false,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_alignment\":\"right\"}", false));
        // These are the same ten codes as the Italia 488 preset, passed to addCommonCodes and then
        // addHoldCodes before setGroups.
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
        // The last argument, 7, equals both the highest key and the number of entries in this
        // layout.
        return new DashboardWidget.Builder(
                2,
                2,
                DashboardUtils.getStringSafe(context, 2131887341, "LCD 1"),
                7
        )
                .setLayoutType(2131231266)
                .setBackgroundAllowed(false)
                .setLayout(lcdLayout)
                .setGroups(groups)
                .build();
    }
}
