/*
 * Builds a fixed preset DashboardWidget in one static call: it fills a new DashboardLayout with 23
 * elements, gathers a list of integer codes, then gives the title, layout and list to
 * DashboardWidget.Builder. Because the class is abstract and offers only this static method, it is
 * not instantiated and keeps no state, so each call returns freshly built objects.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

public abstract class ClassicDashLayout {


    /**
     * context is read only for the title lookup; everything else comes from literals below.
     */
    public static DashboardWidget create(Context context) {
        DashboardLayout layout = new DashboardLayout();
        // Keys run 1 to 23 and each matches the element's first argument; the string argument is
        // JSON, its quotes escaped for Java.
        layout.putEntry(1, new DashboardLayout.LayoutElement(1, 129, 8, 16f, 6f, "{\"widgetpref_fontsize\":\"large\",\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_aspectratio\":\"4:6\",\"widgetpref_text\":\"Gear\",\"widgetpref_backcolor\":0}",false));
        layout.putEntry(2, new DashboardLayout.LayoutElement(2, 129, 16, 24f, 6f, "{\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_fontsize\":\"large\",\"widgetpref_text\":\"Laptime\"}",false));
        layout.putEntry(3, new DashboardLayout.LayoutElement(3, 129, 8, 24f, 10f, "{\"widgetpref_text\":\"P Fuel\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"large\"}",false));
        layout.putEntry(4, new DashboardLayout.LayoutElement(4, 129, 8, 32f, 10f, "{\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"large\",\"widgetpref_text\":\"T Wat\"}",false));
        layout.putEntry(5, new DashboardLayout.LayoutElement(5, 129, 8, 24f, 16f, "{\"widgetpref_text\":\"T Oil\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"large\"}",false));
        layout.putEntry(6, new DashboardLayout.LayoutElement(6, 129, 8, 32f, 16f, "{\"widgetpref_text\":\"P Oil\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"large\"}",false));
        layout.putEntry(7, new DashboardLayout.LayoutElement(7, 129, 8, 0f, 6f, "{\"widgetpref_text\":\"rpm\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"large\"}",false));
        // Colour options hold Android ARGB ints: a negative number such as -11368964 has an alpha
        // byte of at least 0x80, while 0 is fully transparent.
        layout.putEntry(8, new DashboardLayout.LayoutElement(8, 129, 16, 0f, 12f, "{\"widgetpref_aspectratio\":\"16:10\",\"widgetpref_fontsize\":\"large\",\"widgetpref_text\":\"Speed\",\"widgetpref_backcolor\":-11368964}",false));
        // The LED counts sum to 10 (6 low, 2 middle, 2 high); 1757396927 is positive, so its alpha
        // byte is below 0x80 and the inactive LED colour is partly transparent.
        layout.putEntry(9, new DashboardLayout.LayoutElement(9, 11, 28, 6f, 1f, "{\"widgetpref_highledcount\":2,\"widgetpref_rpmthreshold\":65,\"widgetpref_middleledcount\":2,\"widgetpref_lowledcount\":6,\"widgetpref_middleledcolor\":-256,\"widgetpref_highledcolor\":-60928,\"widgetpref_ledmode\":\"1\",\"widgetpref_inactiveledcolor\":1757396927}",false));
        layout.putEntry(10, new DashboardLayout.LayoutElement(10, 129, 8, 8f, 6f, "{\"widgetpref_text\":\"V Bat\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"large\"}",false));
        layout.putEntry(11, new DashboardLayout.LayoutElement(11, 129, 8, 16f, 18f, "{\"widgetpref_aspectratio\":\"4:2\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_backcolor\":-7413190}",false));
        layout.putEntry(12, new DashboardLayout.LayoutElement(12, 38, 12, 26f, 7f, "{\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\"}",false));
        // Entries 13, 14, 15, 18 and 21 share one JSON of 4:3 aspect, medium font and right
        // alignment and differ only in their numeric arguments.
        layout.putEntry(13, new DashboardLayout.LayoutElement(13, 50, 5, 34f, 11f, "{\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\"}",false));
        layout.putEntry(14, new DashboardLayout.LayoutElement(14, 48, 5, 26f, 17f, "{\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\"}",false));
        layout.putEntry(15, new DashboardLayout.LayoutElement(15, 49, 5, 34f, 17f, "{\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\"}",false));
        layout.putEntry(16, new DashboardLayout.LayoutElement(16, 30, 6, 17f, 8f, "{\"widgetpref_aspectratio\":\"2:3\",\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"center\"}",false));
        layout.putEntry(17, new DashboardLayout.LayoutElement(17, 32, 6, 1f, 7f, "{\"widgetpref_aspectratio\":\"16:10\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\"}",false));
        layout.putEntry(18, new DashboardLayout.LayoutElement(18, 24, 11, 4f, 13f, "{\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\"}",false));
        // Entry 19 is the only one whose final flag is true; its colour -16777216 is 0xFF000000,
        // opaque black.
        layout.putEntry(19, new DashboardLayout.LayoutElement(19, 9, 40, 0f, 0f, "{\"widgetpref_backgroundcolor\":-16777216}",true));
        layout.putEntry(20, new DashboardLayout.LayoutElement(20, 27, 6, 17f, 19f, "{\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"center\"}",false));
        layout.putEntry(21, new DashboardLayout.LayoutElement(21, 52, 5, 26f, 11f, "{\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\"}",false));
        layout.putEntry(22, new DashboardLayout.LayoutElement(22, 25, 5, 10f, 7f, "{\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_text\":\"12.3\",\"widgetpref_alignment\":\"right\"}",false));
        // In this element -16776961 is 0xFF0000FF, opaque blue, and the positive 1720814474 gives
        // a partly transparent inactive colour.
        layout.putEntry(23, new DashboardLayout.LayoutElement(23, 128, 38, 1f, 3f, "{\"widgetpref_barheight\":35,\"widgetpref_inactivecolor\":1720814474,\"widgetpref_activecolor\":-16776961,\"widgetpref_shorterbars\":50,\"widgetpref_space\":1}",false));

        // Eleven literal codes come first in this fixed order, ahead of anything the two
        // ButtonCodes calls put in.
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

        // The last Builder argument, 23, equals the number of entries put into the layout; the
        // layout type is passed as a bare int literal rather than through R.
        return new DashboardWidget.Builder(2, 9, DashboardUtils.getStringSafe(context, R.string.preset_classicdash, "SLS GT3 '10"), 23)
                .setLayoutType(2131231507)
                .setBackgroundAllowed(false)
                .setLayout(layout).setGroups(groups).build();
    }

}
