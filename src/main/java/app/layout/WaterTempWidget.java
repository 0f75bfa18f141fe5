/*
 * Builds a dashboard widget holding one gauge: a layout with one entry keyed 1L, a list of element
 * codes, and a title looked up from a string resource with an English fallback, all passed to
 * DashboardWidget.Builder.
 */
package app.layout;

import app.util.DashboardUtils;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Preset of one water temperature gauge (widget type 139), offered for the racing games.
 */
public abstract class WaterTempWidget {
    public static DashboardWidget create(final Context context) {
        DashboardLayout dashboardLayout = new DashboardLayout();
        // The map key 1L matches the element's first argument 1, as in the other presets. The JSON
        // options set only a square aspect ratio.
        dashboardLayout.putEntry(1L, new DashboardLayout.LayoutElement(1, 139, 30, 5, 1,
                "{\"widgetpref_aspectratio\":\"1:1\"}", false, false, 0));

        List<Integer> groups = new ArrayList<>();
        // The list starts empty and is passed to ButtonCodes.addCommonCodes before it becomes the
        // widget's elements.
        ButtonCodes.addCommonCodes(groups);
        // The last argument, 1, equals the single entry put above.
        return new DashboardWidget.Builder(2, 2, DashboardUtils.getStringSafe(context, 2131892262, "Water Temperature"), 1)
                .setLayoutType(2131231081)
                .setBackgroundAllowed(false)
                .setLayout(dashboardLayout)
                .setElements(groups)
                .build();
    }
}
