/*
 * Builds a two-element preset DashboardWidget in one static call from a fresh layout and a code
 * list filled only by ButtonCodes.addHoldCodes; the class is abstract and keeps no state.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;

public abstract class SpeedAttitudePreset {


    public static DashboardWidget create(Context context) {
        DashboardLayout layout = new DashboardLayout();
        // Options select the kn unit and turn on ticks, scale, unit and colour markings.
        layout.putEntry(1, new DashboardLayout.LayoutElement(1, 424, 18, 1f, 2f, "{\"widgetpref_showstatictext\":true,\"widgetpref_unittype\":\"kn\",\"widgetpref_drawticks\":true,\"widgetpref_needleid\":\"10\",\"widgetpref_showunit\":true,\"widgetpref_drawscale\":true,\"widgetpref_show_color_markings\":true}",false,false,0));
        layout.putEntry(2, new DashboardLayout.LayoutElement(2, 437, 18, 21f, 2f, "",false,false,0));

        // Passed through setElements rather than setGroups as in ClassicDashLayout; the Builder's
        // last argument, 2, equals the entry count.
        ArrayList<Integer> groups = new ArrayList<>();
        ButtonCodes.addHoldCodes(groups);

        // Speed and Attitude
        return new DashboardWidget.Builder(2, 44, DashboardUtils.getStringSafe(context, R.string.preset_speed_attitude, "Speed and Attitude"), 2)
                .setLayoutType(2131231512)
                .setBackgroundAllowed(false)
                .setLayout(layout).setElements(groups).build();
    }

}
