/*
 * Assembles a fixed dashboard template: eighteen layout entries, each a numeric type plus a JSON
 * string of widgetpref_ settings, go into one DashboardLayout, and a list of integer IDs is built
 * and then passed through two ButtonCodes calls. Both results go into a DashboardWidget.Builder
 * together with a localized label, a fixed layout type and a disabled background flag. Nothing is
 * kept between calls, so every build call starts from a new layout and a new list.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract with only a static method, so it is never instantiated and callers reach the
 * template through build.
 */
public abstract class CdlPreset {

    /**
     * Uses the Context only to resolve the label string resource; every other value handed to the
     * builder is a literal.
     */
    public static DashboardWidget build(@NonNull Context context) {
        // Each key passed to putEntry, 1 to 18, equals the first LayoutElement argument, so keep
        // the two equal when adding or renumbering entries.
        DashboardLayout layout = new DashboardLayout();
        //LAYERS
        layout.putEntry(1, new DashboardLayout.LayoutElement(1,36,40,0,0,"{}",true,false,0));
        // The largest settings blob, kept as one escaped string, so an edit must keep the quotes
        // escaped and the JSON valid. The value -16700618 recurs here as activecolor, linecolor
        // and trianglecolor, and as fontcolor in most entries below, so changing that color means
        // editing each occurrence.
        layout.putEntry(2, new DashboardLayout.LayoutElement(2,31,24,4,4,"{\"widgetpref_middle2_2\":\"78:22\",\"widgetpref_middle1\":\"8:2\",\"widgetpref_trabli\":true,\"widgetpref_activecolor\":-16700618,\"widgetpref_font\":\"DSEG7Classic-Bold.ttf\",\"widgetpref_drawtriangle\":true,\"widgetpref_end1\":\"100:15\",\"widgetpref_advconfig\":true,\"widgetpref_rpmmaxthreshold\":85,\"widgetpref_inactivecolor\":134217728,\"widgetpref_space\":1,\"widgetpref_drawline\":true,\"widgetpref_bar_count\":70,\"widgetpref_aspectratio\":\"22:11\",\"widgetpref_end2\":\"96:39\",\"widgetpref_middle2\":\"15:21\",\"widgetpref_linecolor\":-16700618,\"widgetpref_trianglecolor\":-16700618,\"widgetpref_highlight\":true,\"widgetpref_start2\":\"9:103\",\"widgetpref_start1\":\"2:103\",\"widgetpref_textcolor\":-16777216,\"widgetpref_middle2_1\":\"74:-8\"}",false,false,0));
        layout.putEntry(3, new DashboardLayout.LayoutElement(3,25,4,18,20,"{\"widgetpref_fontsize\":\"large\",\"widgetpref_font\":\"SquadaOne-Regular.ttf\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"SimTeC\",\"widgetpref_alignment\":\"center\"}",false,false,0));
        layout.putEntry(4, new DashboardLayout.LayoutElement(4,25,2,32,10,"{\"widgetpref_fontsize\":\"80\",\"widgetpref_fontcolor\":-16700618,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_text\":\"FUEL\",\"widgetpref_alignment\":\"right\"}",false,false,0));
        layout.putEntry(5, new DashboardLayout.LayoutElement(5,53,6,26,8,"{\"widgetpref_precision\":0,\"widgetpref_fontcolor\":-16700618,\"widgetpref_font\":\"DSEG7Classic-Bold.ttf\",\"widgetpref_aspectratio\":\"5:3\",\"widgetpref_unitblank\":true,\"widgetpref_fontsize\":\"60\",\"widgetpref_showunit\":false,\"widgetpref_alignment\":\"right\"}",false,false,0));
        layout.putEntry(6, new DashboardLayout.LayoutElement(6,30,4,18,10,"{\"widgetpref_fontsize\":\"large\",\"widgetpref_fontcolor\":-16700618,\"widgetpref_preforward\":true,\"widgetpref_font\":\"DSEG7Classic-Bold.ttf\",\"widgetpref_aspectratio\":\"2:3\",\"widgetpref_pre\":\"\",\"widgetpref_alignment\":\"center\"}",false,false,0));
        // Entry 7 is the only one with both boolean flags true; entry 1 has only the first set,
        // and every other entry has both false.
        layout.putEntry(7, new DashboardLayout.LayoutElement(7,221,40,0,0,"{\"widgetpref_crop\":\"70 282 2298 1536\",\"widgetpref_scaletype\":\"1\",\"widgetpref_backgroundcolor\":-16731965}",true,true,0));
        layout.putEntry(8, new DashboardLayout.LayoutElement(8,38,10,21,13,"{\"widgetpref_fontsize\":\"80\",\"widgetpref_precision\":1,\"widgetpref_hidezeros\":true,\"widgetpref_fontcolor\":-16700618,\"widgetpref_font\":\"DSEG7Classic-Bold.ttf\",\"widgetpref_aspectratio\":\"10:3\",\"widgetpref_alignment\":\"right\"}",false,false,0));
        layout.putEntry(9, new DashboardLayout.LayoutElement(9,25,5,23,12,"{\"widgetpref_fontsize\":\"80\",\"widgetpref_fontcolor\":-16700618,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_aspectratio\":\"18:3\",\"widgetpref_text\":\"LAP TIME\",\"widgetpref_alignment\":\"left\"}",false,false,0));
        layout.putEntry(10, new DashboardLayout.LayoutElement(10,113,5,31,13,"{\"widgetpref_fontsize\":\"60\",\"widgetpref_english\":true,\"widgetpref_fontcolor\":-16700618,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_aspectratio\":\"13:3\",\"widgetpref_pre\":\" \",\"widgetpref_alignment\":\"left\"}",false,false,0));
        layout.putEntry(11, new DashboardLayout.LayoutElement(11,24,7,10,13,"{\"widgetpref_fontsize\":\"80\",\"widgetpref_fontcolor\":-16700618,\"widgetpref_font\":\"DSEG7Classic-Bold.ttf\",\"widgetpref_aspectratio\":\"7:3\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\"}",false,false,0));
        layout.putEntry(12, new DashboardLayout.LayoutElement(12,25,5,12,12,"{\"widgetpref_fontsize\":\"80\",\"widgetpref_fontcolor\":-16700618,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_aspectratio\":\"18:3\",\"widgetpref_text\":\"SPEED\",\"widgetpref_alignment\":\"right\"}",false,false,0));
        layout.putEntry(13, new DashboardLayout.LayoutElement(13,25,8,5,16,"{\"widgetpref_fontsize\":\"50\",\"widgetpref_fontcolor\":-16700618,\"widgetpref_font\":\"DSEG14Classic-Regular.ttf\",\"widgetpref_aspectratio\":\"8:4\",\"widgetpref_text\":\" LAP\",\"widgetpref_alignment\":\"left\"}",false,false,0));
        layout.putEntry(14, new DashboardLayout.LayoutElement(14,61,10,7,16,"{\"widgetpref_fontsize\":\"50\",\"widgetpref_fontcolor\":-16700618,\"widgetpref_font\":\"DSEG14Classic-Regular.ttf\",\"widgetpref_aspectratio\":\"10:4\",\"widgetpref_divider\":\"/\",\"widgetpref_pre\":\"\",\"widgetpref_alignment\":\"right\"}",false,false,0));
        layout.putEntry(15, new DashboardLayout.LayoutElement(15,25,8,23,16,"{\"widgetpref_fontsize\":\"50\",\"widgetpref_fontcolor\":-16700618,\"widgetpref_font\":\"DSEG14Classic-Regular.ttf\",\"widgetpref_aspectratio\":\"8:4\",\"widgetpref_text\":\"POS\",\"widgetpref_alignment\":\"left\"}",false,false,0));
        layout.putEntry(16, new DashboardLayout.LayoutElement(16,26,5,27,16,"{\"widgetpref_fontsize\":\"50\",\"widgetpref_fontcolor\":-16700618,\"widgetpref_font\":\"DSEG14Classic-Regular.ttf\",\"widgetpref_aspectratio\":\"5:4\",\"widgetpref_alignment\":\"right\"}",false,false,0));
        // Entry 17 carries -2 as its fifth argument, the only negative value in that position in
        // this layout.
        layout.putEntry(17, new DashboardLayout.LayoutElement(17,222,22,9,-2,"{\"widgetpref_ledmode\":\"1\",\"widgetpref_inactiveledcolor\":-4013374,\"widgetpref_ledstyle\":\"slmc\",\"widgetpref_flarestyle\":\"ultrabright\"}",false,false,0));
        // Entry 18 repeats entry 3's SimTeC text with a medium instead of a large font size, and
        // it is the only entry given float position arguments (18.1f and 2.4f) rather than whole
        // numbers.
        layout.putEntry(18, new DashboardLayout.LayoutElement(18,25,4,18.1f,2.4f,"{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"SquadaOne-Regular.ttf\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"SimTeC\",\"widgetpref_alignment\":\"center\"}",false,false,0));


        // The IDs go one by one into an ArrayList, which keeps insertion order, so 64 ends up
        // after 67 and the list is not sorted; anything reading it sees exactly this order.
        List<Integer> mainElements = new ArrayList<>();
        mainElements.add(29);
        mainElements.add(30);
        mainElements.add(50);
        mainElements.add(51);
        mainElements.add(69);
        mainElements.add(81);
        mainElements.add(42);
        mainElements.add(54);
        mainElements.add(55);
        mainElements.add(67);
        mainElements.add(64);

        // Both ButtonCodes calls run on the same list before the builder chain, common codes
        // before hold codes, so setGroups receives the list as these two calls leave it.
        ButtonCodes.addCommonCodes(mainElements);
        ButtonCodes.addHoldCodes(mainElements);

        //Return combined template
        return new DashboardWidget.Builder(2, 21, DashboardUtils.getStringSafe(context, R.string.label_template_wheel_cdl, "CDL"), 18)
                .setLayoutType(2131230943)
                .setBackgroundAllowed(false)
                .setLayout(layout)
                .setGroups(mainElements)
                .build();
    }

}
