/*
 * Builds a three-element flight display as one widget. A type-441 attitude element sits between
 * two scale elements of types 443 and 444. One scale is configured with airspeed range settings
 * and the other with visiblefeet. The widget receives only the hold codes. The title is the
 * literal "747", passed straight to the Builder without a getStringSafe lookup.
 */
package app.layout;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class Jet747Preset {
    public static DashboardWidget createJet747(final Context context){
        DashboardLayout dashboardLayout = new DashboardLayout();
        // Type 441 is also the sole element of ArtificialHorizonPreset. Here it gets a full style
        // set: showarc is off, stroke widths are given through the _per keys, and the font is
        // named by the file "OpenSans-SemiBold.ttf", which all three elements share.
        dashboardLayout.putEntry(1L, new DashboardLayout.LayoutElement(1,441,12,14,4,
                "{\"widgetpref_centerhorizon\":true,\"widgetpref_visiblepitch\":35,\"widgetpref_skycolor\":-12680505,\"widgetpref_earthcolor\":-9084394,\"widgetpref_linecolor\":-6250336,\"widgetpref_strokewidth_per\":18,\"widgetpref_showattitudeindicator\":true,\"widgetpref_attitudeindicatorsize\":100,\"widgetpref_showarc\":false,\"widgetpref_trianglestyle\":\"2\",\"widgetpref_rollcolor\":-1,\"widgetpref_rollstrokewidth_per\":8,\"widgetpref_pitchcolor\":-1,\"widgetpref_pitchstrokewidth_per\":7,\"widgetpref_pitch_length_main\":40,\"widgetpref_pitch_length_sub\":20,\"widgetpref_rangetextvis_alternating\":true,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":50,\"widgetpref_arrowstyle\":\"4\",\"widgetpref_arrowcolor\":-1,\"widgetpref_arrowsecondarycolor\":-16777216,\"widgetpref_roundcorners\":10,\"widgetpref_aspectratio\":\"12:13\"}",
                false, false, 0));
        // The two scale elements share the third argument 4 and the fifth argument 3, and differ
        // in the fourth (4 versus 32). This one also carries speed ranges: flap operating 40 to
        // 85, normal 48 to 129, maximum 163. show_color_markings stays false.
        dashboardLayout.putEntry(2L, new DashboardLayout.LayoutElement(2,443,4,4,3,
                "{\"widgetpref_dashcolor\":-2171170,\"widgetpref_mediumdashcolor\":14079702,\"widgetpref_strokewidth_per\":10,\"widgetpref_scalealignment\":\"right\",\"widgetpref_arrowbgcolor\":-16777216,\"widgetpref_arrowstrokecolor\":-1,\"widgetpref_textcolor\":-1,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_alignment\":\"right\",\"widgetpref_fontsizeratio\":80,\"widgetpref_backgroundcolor\":-12434607,\"widgetpref_bordercolor\":0,\"widgetpref_borderwidth\":0,\"widgetpref_arrowbordercolor\":-7829368,\"widgetpref_arrow_borderwidth\":10,\"widgetpref_visibleairspeed\":100,\"widgetpref_rangetextvis_alternating\":true,\"widgetpref_show_color_markings\":false,\"widgetpref_custom_colormarkings\":false,\"widgetpref_red_before_flap_operating_range\":true,\"widgetpref_flap_operating_range_start\":40,\"widgetpref_flap_operating_range_end\":85,\"widgetpref_normal_operating_range_start\":48,\"widgetpref_normal_operating_range_end\":129,\"widgetpref_maximumspeed\":163,\"widgetpref_aspectratio\":\"4:15\"}",
                false, false, 0));
        // Mirrors element 443's styling, with scalealignment left instead of right, a stroke width
        // of 9 instead of 10 and a fontsizeratio of 50 instead of 80. The speed keys are replaced
        // by visiblefeet 800.
        dashboardLayout.putEntry(3L, new DashboardLayout.LayoutElement(3,444,4,32,3,
                "{\"widgetpref_dashcolor\":-2171170,\"widgetpref_mediumdashcolor\":14079702,\"widgetpref_strokewidth_per\":9,\"widgetpref_scalealignment\":\"left\",\"widgetpref_arrowbgcolor\":-16777216,\"widgetpref_arrowstrokecolor\":-1,\"widgetpref_textcolor\":-1,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_alignment\":\"right\",\"widgetpref_fontsizeratio\":50,\"widgetpref_backgroundcolor\":-12434607,\"widgetpref_bordercolor\":0,\"widgetpref_borderwidth\":0,\"widgetpref_arrowbordercolor\":-7829368,\"widgetpref_arrow_borderwidth\":10,\"widgetpref_visiblefeet\":800,\"widgetpref_rangetextvis_alternating\":true,\"widgetpref_aspectratio\":\"4:15\"}",
                false, false, 0));
        List<Integer> widgetElements = new ArrayList<>();
        // Unlike MapPreset, addCommonCodes is not called, so the list holds only what addHoldCodes
        // adds.
        ButtonCodes.addHoldCodes(widgetElements);

        // The last argument, 3, equals the three putEntry calls above.
        return new DashboardWidget.Builder(2, 47, "747",3).setLayoutType(2131231441)
                .setBackgroundAllowed(false)
                .setLayout(dashboardLayout)
                .setElements(widgetElements)
                .build();
    }
}
