/*
 * Builds one preset dashboard widget from a single layout element of type 441 plus the hold button
 * codes, and returns it from one static factory. The element's display settings travel as one JSON
 * string. Each call constructs a new layout and a new list.
 */
package app.layout;

import app.util.DashboardUtils;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ArtificialHorizonPreset {
    public static DashboardWidget createArtificialHorizon(final Context context){
        //Create generic Attitude Indicator
        DashboardLayout dashboardLayout = new DashboardLayout();
        // The map key 1L matches the element's own first argument. The JSON is passed through as
        // written, so a misspelled key or value is not caught here. The aspect ratio goes in as
        // the quoted string "16:11".
        dashboardLayout.putEntry(1L, new DashboardLayout.LayoutElement(1,441,30,5,1,
                "{\"widgetpref_arrowstyle\":\"1\",\"widgetpref_trianglestyle\":\"1\",\"widgetpref_showattitudeindicator\":true,\"widgetpref_centerhorizon\":true,\"widgetpref_aspectratio\":\"16:11\"}",
                false, false, 0));

        List<Integer> groups = new ArrayList<>();
        // Only the hold codes from ButtonCodes are added. The list starts empty, so it holds
        // exactly what that helper supplies.
        ButtonCodes.addHoldCodes(groups);
        // The literal "Artificial Horizon" is the fallback handed to getStringSafe with the
        // resource number. The last Builder argument, 1, equals the single putEntry call above.
        return new DashboardWidget.Builder(2, 45, DashboardUtils.getStringSafe(context, 2131891895, "Artificial Horizon"),1)
                .setLayoutType(2131230875)
                .setBackgroundAllowed(false)
                .setLayout(dashboardLayout)
                .setElements(groups)
                .build();
    }
}
