/*
 * Builds the predefined "LCD 2" dashboard as a DashboardWidget. It fills a DashboardLayout with
 * sixteen elements keyed 1 to 16 and collects a list of group codes. Both are then handed to
 * DashboardWidget.Builder. The class is abstract and holds only this static factory, and each call
 * creates a new layout, list and widget with nothing shared between calls.
 */
package app.layout;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import app.util.DashboardUtils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class Lcd2Presets {
    /**
     * Creates the predefined LCD 2 layout
     *
     * @return The layout
     */
    public static DashboardWidget createLcd2Layout(Context context) {
        DashboardLayout layout = new DashboardLayout();
        // Each entry's key equals the element's own first argument, so lookups by key and by
        // element id agree. Element 1 alone passes true as its last argument, and it carries the
        // background color and crop settings.
        layout.putEntry(1L, new DashboardLayout.LayoutElement(1, 82, 40, 0, 0,
                "{\"widgetpref_backgroundcolor\":-12428672,\"widgetpref_crop\":\"0 360 2560 1800\"}", true));
        // Element 2 sets the low, middle and high LED counts to 5 each, fifteen in all.
        layout.putEntry(2L, new DashboardLayout.LayoutElement(2, 20, 40, 0, 0,
                "{\"widgetpref_middleledcount\":5,\"widgetpref_lowledcount\":5,\"widgetpref_highledcount\":5}", false));

        layout.putEntry(3L, new DashboardLayout.LayoutElement(3, 3, 8, 16, 8,
                "{\"widgetpref_gearinactivesegmentcolor\":721420287,\"widgetpref_gearactivesegmentcolor\":-436207617}", false));

        // Elements 4 to 6 share one config string. They differ only in the second argument (38,
        // 40, 43) and the fifth (7, 12, 17).
        layout.putEntry(4L, new DashboardLayout.LayoutElement(4, 38, 12, 23, 7,
                "{\"widgetpref_aspectratio\":\"12:3\",\"widgetpref_fontsize\":\"small\",\"widgetpref_alignment\":\"right\",\"widgetpref_font\":\"DSEG7Classic-Bold.ttf\"}", false));
        layout.putEntry(5L, new DashboardLayout.LayoutElement(5, 40, 12, 23, 12,
                "{\"widgetpref_aspectratio\":\"12:3\",\"widgetpref_fontsize\":\"small\",\"widgetpref_alignment\":\"right\",\"widgetpref_font\":\"DSEG7Classic-Bold.ttf\"}", false));
        layout.putEntry(6L, new DashboardLayout.LayoutElement(6, 43, 12, 23, 17,
                "{\"widgetpref_aspectratio\":\"12:3\",\"widgetpref_fontsize\":\"small\",\"widgetpref_alignment\":\"right\",\"widgetpref_font\":\"DSEG7Classic-Bold.ttf\"}", false));

        layout.putEntry(7L, new DashboardLayout.LayoutElement(7, 24, 12, 4, 7,
                "{\"widgetpref_fontsize\":\"small\",\"widgetpref_aspectratio\":\"12:3\",\"widgetpref_alignment\":\"center\",\"widgetpref_font\":\"DSEG7Classic-Bold.ttf\"}", false));
        // Elements 8 to 11 and 13 share the same style keys and values and differ only in their
        // text and position. The leading spaces in "   Speed" are kept as part of its text value.
        layout.putEntry(8L, new DashboardLayout.LayoutElement(8, 25, 7, 6, 5,
                "{\"widgetpref_fontsize\":\"small\",\"widgetpref_fontcolor\":-2030043137,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_text\":\"   Speed\",\"widgetpref_alignment\":\"center\"}", false));
        layout.putEntry(9L, new DashboardLayout.LayoutElement(9, 25, 7, 28, 5,
                "{\"widgetpref_fontsize\":\"small\",\"widgetpref_fontcolor\":-2030043137,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_text\":\"Lap time\",\"widgetpref_alignment\":\"center\"}", false));
        layout.putEntry(10L, new DashboardLayout.LayoutElement(10, 25, 7, 28, 10,
                "{\"widgetpref_fontsize\":\"small\",\"widgetpref_fontcolor\":-2030043137,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_text\":\"Best time\",\"widgetpref_alignment\":\"center\"}", false));
        layout.putEntry(11L, new DashboardLayout.LayoutElement(11, 25, 7, 28, 15,
                "{\"widgetpref_fontsize\":\"small\",\"widgetpref_fontcolor\":-2030043137,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_text\":\"Lap Diff\",\"widgetpref_alignment\":\"center\"}", false));

        // Element 12 is the only one using the "medium" font size and has no aspect ratio key.
        layout.putEntry(12L, new DashboardLayout.LayoutElement(12, 45, 8, 6, 13,
                "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"DSEG7Classic-Bold.ttf\"}", false));
        layout.putEntry(13L, new DashboardLayout.LayoutElement(13, 25, 7, 6, 10,
                "{\"widgetpref_fontsize\":\"small\",\"widgetpref_fontcolor\":-2030043137,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_text\":\"Braketemp\",\"widgetpref_alignment\":\"center\"}", false));

        layout.putEntry(14L, new DashboardLayout.LayoutElement(14, 6, 2, 6, 18,
                "", false));
        layout.putEntry(15L, new DashboardLayout.LayoutElement(15, 8, 2, 9, 18,
                "", false));
        layout.putEntry(16L, new DashboardLayout.LayoutElement(16, 59, 2, 12, 18,
                "", false));

        // The eleven codes go in this fixed order. The same list is then passed to
        // ButtonCodes.addCommonCodes and then addHoldCodes before it reaches setGroups.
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

        // setLayoutType receives the ic_preset_logitech drawable resource id. The name uses
        // DashboardUtils.getStringSafe with "LCD 2" as its text argument.
        return new DashboardWidget.Builder(2, 6, DashboardUtils.getStringSafe(context, R.string.widgetname_lcd2, "LCD 2"), 16)
                .setLayoutType(R.drawable.ic_preset_logitech)
                .setBackgroundAllowed(false)
                .setLayout(layout)
                .setGroups(groups)
                .build();
    }
}
