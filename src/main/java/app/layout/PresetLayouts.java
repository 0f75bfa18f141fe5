/*
 * Builds a ready-made "Modern F1" dashboard as a DashboardWidget. One static method fills a
 * DashboardLayout with twelve elements keyed 1 to 12, each carrying its own JSON settings. It then
 * gathers a fixed list of data ids, passes that list to ButtonCodes.addHoldCodes, and gives the
 * result to a DashboardWidget.Builder as its groups. The class is abstract and has no instance
 * members, so it is only used through the static call.
 */
package app.layout;

import app.util.DashboardUtils;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class PresetLayouts {
    public static DashboardWidget buildModernF1Layout(Context context) {
        // Each putEntry key equals the element's first constructor argument, so keys 1 to 12 are
        // unique and none overwrites another.
        DashboardLayout design = new DashboardLayout();

        // Only this first element passes true as the seventh argument; every other element passes
        // false there.
        design.putEntry(1L, new DashboardLayout.LayoutElement(1, 91, 40, 0, 0, "{\"widgetpref_ledstyle\":\"f1\",\"widgetpref_flarestyle\":\"ultrabright\",\"widgetpref_simflagled\":true,\"widgetpref_enableflag\":true}", true, false, 0));
        design.putEntry(2L, new DashboardLayout.LayoutElement(2, 93, 34, 3, 0, "{\"widgetpref_ledstyle\":\"f1\",\"widgetpref_flarestyle\":\"ultrabright\"}", false, false, 0));
        design.putEntry(3L, new DashboardLayout.LayoutElement(3, 92, 12, 7, 7, "{\"widgetpref_barbordercolor\":-1560281089}", false, false, 0));
        design.putEntry(4L, new DashboardLayout.LayoutElement(4, 32, 3, 7, 19, "{\"widgetpref_aspectratio\":\"4:2\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\",\"widgetpref_font\":\"\"}", false, false, 0));
        // Element type 25 appears twice, here labelled "RPM" and at key 11 labelled "Fuel", so the
        // same type is reused with different text settings.
        design.putEntry(5L, new DashboardLayout.LayoutElement(5, 25, 3, 7, 5, "{\"widgetpref_fontsize\":\"small\",\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_text\":\"RPM\",\"widgetpref_alignment\":\"center\"}", false, false, 0));
        design.putEntry(6L, new DashboardLayout.LayoutElement(6, 3, 6, 17, 8, "{\"widgetpref_gearinactivesegmentcolor\":16777215}", false, false, 0));
        design.putEntry(7L, new DashboardLayout.LayoutElement(7, 24, 6, 17, 17, "{\"widgetpref_fontsize\":\"small\",\"widgetpref_showmaxspeed\":false,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_alignment\":\"center\"}", false, false, 0));
        design.putEntry(8L, new DashboardLayout.LayoutElement(8, 38, 10, 23, 18, "{\"widgetpref_aspectratio\":\"12:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_font\":\"\"}", false, false, 0));
        design.putEntry(9L, new DashboardLayout.LayoutElement(9, 61, 10, 15, 5, "{\"widgetpref_fontsize\":\"large\",\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_pre\":\"\",\"widgetpref_alignment\":\"center\"}", false, false, 0));
        design.putEntry(10L, new DashboardLayout.LayoutElement(10, 53, 8, 25, 13, "{\"widgetpref_aspectratio\":\"4:1\",\"widgetpref_fontsize\":\"large\",\"widgetpref_showunit\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_font\":\"\"}", false, false, 0));
        design.putEntry(11L, new DashboardLayout.LayoutElement(11, 25, 6, 27, 10, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-2567471,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_text\":\"Fuel\",\"widgetpref_alignment\":\"right\"}", false, false, 0));
        design.putEntry(12L, new DashboardLayout.LayoutElement(12, 26, 5, 28, 5, "{\"widgetpref_fontsize\":\"large\",\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"4:2\",\"widgetpref_pre\":\"P\",\"widgetpref_alignment\":\"right\"}", false, false, 0));

        // Nineteen ids are listed; copying them into an ArrayList gives a mutable list that
        // addHoldCodes can work on.
        int[] extraDataIds = new int[]{29, 30, 50, 51, 69, 81, 39, 45, 56, 68, 71, 75, 79, 83, 42, 54, 55, 67, 64};

        List<Integer> datIds = new ArrayList<>();
        for (int extraDataId : extraDataIds) {
            datIds.add(extraDataId);
        }

        // This call runs before the list reaches setGroups, so whatever it does to datIds is
        // reflected in the built widget.
        ButtonCodes.addHoldCodes(datIds);

        // The title is looked up through getStringSafe with "Modern F1" as the literal fallback;
        // the numeric arguments are passed unchanged to the builder.
        return new DashboardWidget.Builder(2, 7, DashboardUtils.getStringSafe(context, R.string.preset_carlayout_modernf1, "Modern F1"), 13)
                .setLayoutType(2131231048)
                .setBackgroundAllowed(false)
                .setLayout(design)
                .setGroups(datIds)
                .build();
    }
}
