/*
 * Assembles a fixed layout of eighteen LayoutElement entries and wraps it, with five hand-listed
 * group codes, into one widget through DashboardWidget.Builder. Each element gets its numbers
 * positionally, then a JSON settings string and two flags followed by 0. In every entry the map
 * key passed to putEntry equals the element's first argument, from 1 to 18. Only entry 1, the one
 * whose third argument is 40, the largest here, sets the first flag to true.
 */
package app.layout;

import app.util.DashboardUtils;

import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class AtegoPreset {
    public static DashboardWidget createAtego(final Context context) {
        // Keys 1 to 18 are each used exactly once. The comment labels "Layer 0" and "Bottom" group
        // the calls but do not change what gets stored.
        DashboardLayout dashboardLayout = new DashboardLayout();
        //Layer 0
        dashboardLayout.putEntry(1L, new DashboardLayout.LayoutElement(1, 195, 40, 0, 0,
                "{\"widgetpref_backgroundcolor\":-16638160,\"widgetpref_lcdoffon\":true,\"widgetpref_crop\":\"163 125 1063 631\",\"widgetpref_scaletype\":\"1\"}",
                true, false, 0));
        // Entries 2 and 9 share the third argument 12, the fifth argument 5.1 and empty "{}"
        // settings. They differ only in element type (196 and 197) and in the fourth argument (1.4
        // and 26.6).
        dashboardLayout.putEntry(2L, new DashboardLayout.LayoutElement(2, 196, 12, 1.4f, 5.1f, "{}", false, false, 0));
        // Entries 3 and 8 carry identical JSON. Entries 12, 16, 17 and 18 repeat the initlightup
        // of 1000 with a different inactivecolor. Entry 13 shares that inactivecolor but has no
        // initlightup.
        dashboardLayout.putEntry(3L, new DashboardLayout.LayoutElement(3, 147, 2, 10.8f, 4,
                "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":2013265920}", false, false, 0));
        dashboardLayout.putEntry(4L, new DashboardLayout.LayoutElement(4, 144, 1, 17, 12.4f,
                "{\"widgetpref_activecolor\":-1,\"widgetpref_inactivecolor\":1275068415}", false, false, 0));
        dashboardLayout.putEntry(5L, new DashboardLayout.LayoutElement(5, 169, 3, 18.6f, 12,
                "{\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_fontsize\":\"80\",\"widgetpref_alignment\":\"left\"}",
                false, false, 0));
        // Font size appears in two forms in this file: numeric strings such as "80" and "60" in
        // entries 5, 7 and 15, and words such as "large" and "medium" in entries 6 and 14.
        dashboardLayout.putEntry(6L, new DashboardLayout.LayoutElement(6, 89, 3, 18.5f, 12.9f,
                "{\"widgetpref_aspectratio\":\"5:1\",\"widgetpref_fontsize\":\"large\",\"widgetpref_unittype\":\"speed\",\"widgetpref_alignment\":\"center\"}",
                false, false, 0));
        // Inside the JSON, booleans and numbers are unquoted, while aspect ratios, font sizes and
        // alignments are quoted strings.
        dashboardLayout.putEntry(7L, new DashboardLayout.LayoutElement(7, 170, 2, 21.4f, 12.1f,
                "{\"widgetpref_fontsize\":\"80\",\"widgetpref_preforward\":true,\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_alignment\":\"left\",\"widgetpref_pre\":\"\"}",
                false, false, 0));
        dashboardLayout.putEntry(8L, new DashboardLayout.LayoutElement(8, 148, 2, 27.1f, 4.1f,
                "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":2013265920}", false, false, 0));
        dashboardLayout.putEntry(9L, new DashboardLayout.LayoutElement(9, 197, 12, 26.6f, 5.1f, "{}", false, false, 0));
        dashboardLayout.putEntry(10L, new DashboardLayout.LayoutElement(10, 198, 6, 1.2f, 13.1f, "{}", false, false, 0));
        dashboardLayout.putEntry(11L, new DashboardLayout.LayoutElement(11, 199, 6, 32.7f, 13.1f, "", false, false, 0));
        //Bottom
        dashboardLayout.putEntry(12L, new DashboardLayout.LayoutElement(12, 153, 1, 21.1f, 17.6f,
                "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":520093695}", false, false, 0));
        dashboardLayout.putEntry(13L, new DashboardLayout.LayoutElement(13, 143, 1, 16.5f, 17.6f,
                "{\"widgetpref_inactivecolor\":520093695}", false, false, 0));
        // Entries 14 and 15 both set pad 5, lcdoffon true and right alignment. Entry 15 adds
        // showunit together with unitblank.
        dashboardLayout.putEntry(14L, new DashboardLayout.LayoutElement(14, 161, 4, 18, 9.1f,
                "{\"widgetpref_pad\":5,\"widgetpref_showday\":false,\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"6:2\"}",
                false, false, 0));
        dashboardLayout.putEntry(15L, new DashboardLayout.LayoutElement(15, 165, 7, 16.5f, 7.2f,
                "{\"widgetpref_pad\":5,\"widgetpref_fontsize\":\"60\",\"widgetpref_lcdoffon\":true,\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"14:3\"}",
                false, false, 0));
        //Bottom
        dashboardLayout.putEntry(16L, new DashboardLayout.LayoutElement(16, 151, 1, 22.5f, 17.6f,
                "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":520093695}", false, false, 0));
        dashboardLayout.putEntry(17L, new DashboardLayout.LayoutElement(17, 150, 1, 19.6f, 17.6f,
                "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":520093695}", false, false, 0));
        dashboardLayout.putEntry(18L, new DashboardLayout.LayoutElement(18, 149, 1, 17.9f, 17.6f,
                "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":520093695}", false, false, 0));

        // These five codes are listed by hand instead of coming from the ButtonCodes helpers. All
        // five (29, 30, 54, 55, 67) also appear in the list built by MapPreset.
        List<Integer> groups = new ArrayList<>();
        groups.add(29);
        groups.add(30);
        groups.add(54);
        groups.add(55);
        groups.add(67);
        // Every preset builder in these files opens with 2. Here the last argument, 18, equals the
        // number of putEntry calls above, as 1, 3 and 7 do in the other presets. The elements list
        // is set after the layout, as in the other presets.
        return new DashboardWidget.Builder(2, 17, DashboardUtils.getStringSafe(context, 2131886256, "Atego"),18).setLayoutType(2131230883)
                .setBackgroundAllowed(false)
                .setLayout(dashboardLayout)
                .setElements(groups)
                .build();
    }
}
