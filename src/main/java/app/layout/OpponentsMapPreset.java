/*
 * Builds a map template from three layout entries and the same eight-ID list that ModernF1Preset
 * uses. It hands the layout, the list, a localized label and a fixed layout type to
 * DashboardWidget.Builder with the background disabled.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract with only the static build method, so it is never instantiated.
 */
public abstract class OpponentsMapPreset {

    @NonNull
    public static DashboardWidget build(@NonNull Context context){
        // Keys 1 to 3 each equal the first argument of their LayoutElement.
        DashboardLayout mapLayout = new DashboardLayout();
        //LAYERS
        mapLayout.putEntry(1, new DashboardLayout.LayoutElement(1,273,10,0,0,"{\"widgetpref_alternatingcolor\":true,\"widgetpref_font\":\"\",\"widgetpref_focusplayer\":true,\"widgetpref_aspectratio\":\"8:18\",\"widgetpref_datavalues\":[{\"id\":16,\"name\":\"\"},{\"id\":12,\"name\":\"\"},{\"id\":13,\"name\":\"D_F\"},{\"id\":3,\"name\":\"\"}],\"widgetpref_showheader\":false,\"widgetpref_fontcolor_alt\":-1,\"widgetpref_backcolor\":-14408668,\"widgetpref_backcolor_alt\":-13750738}",false,false,0));
        // Entry 2 turns on showopponents and showracepos while leaving playernames, followme and
        // showailine off.
        mapLayout.putEntry(2, new DashboardLayout.LayoutElement(2,96,30,10,0,"{\"widgetpref_playernames\":false,\"widgetpref_mapbg\":true,\"widgetpref_followme\":false,\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_driverscolorscheme\":\"team\",\"widgetpref_camerapos\":\"ahead\",\"widgetpref_showracepos\":true,\"widgetpref_showopponents\":true,\"widgetpref_showailine\":false}",false,false,0));
        // Entry 3 uses type 61, which CdlPreset also uses for its entry 14; here only aspect
        // ratio, font size and alignment are set.
        mapLayout.putEntry(3, new DashboardLayout.LayoutElement(3,61,10,29,0,"{\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\"}",false,false,0));


        // The IDs are added in ascending order, and no ButtonCodes calls follow, so setElements
        // receives these eight as listed.
        List<Integer> mainElements = new ArrayList<>();
        mainElements.add(39);
        mainElements.add(45);
        mainElements.add(56);
        mainElements.add(68);
        mainElements.add(71);
        mainElements.add(75);
        mainElements.add(79);
        mainElements.add(83);

        //Return combined template
        return new DashboardWidget.Builder(2, 26, DashboardUtils.getStringSafe(context, R.string.label_template_opp_map_01, "Map Template"), 8)
                .setLayoutType(2131231035)
                .setBackgroundAllowed(false)
                .setLayout(mapLayout)
                .setElements(mainElements)
                .build();
    }

}
