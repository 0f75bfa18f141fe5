/*
 * Builds a map widget from seven layout entries and a code list. That list has eleven hand-listed
 * codes, then the common codes, then the hold codes from ButtonCodes. The entries use the shorter
 * six-argument LayoutElement constructor, without the trailing false and 0 used by the other
 * presets. Unlike them, the code list goes to setGroups rather than setElements.
 */
package app.layout;

import app.util.DashboardUtils;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class MapPreset {
    public static DashboardWidget createMap(final Context context){
        DashboardLayout dashboardLayout = new DashboardLayout();
        //Layer 0
        dashboardLayout.putEntry(1L, new DashboardLayout.LayoutElement(1,125,40,0,0,
                "{\"widgetpref_mapbg\":true,\"widgetpref_cameradist\":64,\"widgetpref_camerapos\":\"centerahead\",\"widgetpref_followme\":true,\"widgetpref_showailine\":true}",
                true));

        dashboardLayout.putEntry(2L, new DashboardLayout.LayoutElement(2,1,12,1,7,
                "{\"widgetpref_showgearastext\":true}", false));

        // Entries 2 and 3 share the third argument 12 and the fifth argument 7. Entry 2 alone
        // turns on showgearastext.
        dashboardLayout.putEntry(3L, new DashboardLayout.LayoutElement(3,2,12,27,7,
                "{}", false));

        // Entries 1 and 4 both take 40 and then two zeros, and they are the only entries flagged
        // true. Entry 4 adds a crop rectangle and scale type "3".
        dashboardLayout.putEntry(4L, new DashboardLayout.LayoutElement(4,5,40,0,0,
                "{\"widgetpref_crop\":\"365 319 2002 1240\",\"widgetpref_scaletype\":\"3\",\"widgetpref_backgroundcolor\":15263976}",
                true));

        // Entries 5 and 6 share the third argument 6, the fifth argument 17 and a "4:1" aspect
        // ratio. Only entry 6 shows the unit, and it is right-aligned rather than centered.
        dashboardLayout.putEntry(5L, new DashboardLayout.LayoutElement(5,47,6,14,17,
                "{\"widgetpref_aspectratio\":\"4:1\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\"}",
                false));
        dashboardLayout.putEntry(6L, new DashboardLayout.LayoutElement(6,53,6,19,17,
                "{\"widgetpref_aspectratio\":\"4:1\",\"widgetpref_showunit\":true,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\"}",
                false));

        dashboardLayout.putEntry(7L, new DashboardLayout.LayoutElement(8,38,11,15,5,
                "{\"widgetpref_aspectratio\":\"12:3\",\"widgetpref_fontsize\":\"small\",\"widgetpref_alignment\":\"center\"}",
                false));

        List<Integer> widgetElements = new ArrayList<>();
        widgetElements.add(29);
        widgetElements.add(30);

        widgetElements.add(50);
        widgetElements.add(51);

        widgetElements.add(69);
        widgetElements.add(81);

        widgetElements.add(42);
        widgetElements.add(54);
        widgetElements.add(67);
        widgetElements.add(55);
        widgetElements.add(64);

        // The call order fixes the list order: the eleven literal codes first, then the common
        // codes, then the hold codes.
        ButtonCodes.addCommonCodes(widgetElements);
        ButtonCodes.addHoldCodes(widgetElements);

        // The last argument, 7, equals the seven putEntry calls above.
        return new DashboardWidget.Builder(2, 10, DashboardUtils.getStringSafe(context, 2131886260, "OOOO"),7).setLayoutType(2131230892)
                    .setBackgroundAllowed(false)
                    .setLayout(dashboardLayout)
                    .setGroups(widgetElements)
                    .build();
    }
}
