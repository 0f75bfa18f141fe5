/*
 * Builds the M4 dashboard widget in one static method. It fills a DashboardLayout with nine
 * elements, collects button codes into a list, and hands both to DashboardWidget.Builder, whose
 * build result is returned. The class is abstract and has only static members, so it is used
 * without instances.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

public abstract class M4Preset {

    /**
     * Each call creates its own layout and code list before building.
     */
    public static DashboardWidget createM4Layout(Context context){
        DashboardLayout layout = new DashboardLayout();

        // Uses the seven-argument LayoutElement form, where LapTableFullWidget passes three more
        // arguments (false, false, 0).
        layout.putEntry(1, new DashboardLayout.LayoutElement(1, 122, 7, 0.0f, 14.0f, "{}", false));
        layout.putEntry(2, new DashboardLayout.LayoutElement(2, 117, 16, 4.0f, 2.0f, "", false));
        layout.putEntry(3, new DashboardLayout.LayoutElement(3, 116, 16, 20.0f, 2.0f, "{}", false));
        layout.putEntry(4, new DashboardLayout.LayoutElement(4, 118, 7, 33.0f, 14.0f, "{\"widgetpref_iconright\":true,\"widgetpref_showunit\":true}", false));

        //Background
        layout.putEntry(5, new DashboardLayout.LayoutElement(5, 9, 40, 0.0f, 0.0f, "{\"widgetpref_backgroundcolor\":-14868707}", true));

        layout.putEntry(6, new DashboardLayout.LayoutElement(6, 30, 4, 26.0f, 12.0f, "{\"widgetpref_aspectratio\":\"2:3\",\"widgetpref_fontsize\":\"small\",\"widgetpref_alignment\":\"center\"}", false));
        layout.putEntry(7, new DashboardLayout.LayoutElement(7, 29, 7, 14.0f, 15.0f, "{\"widgetpref_aspectratio\":\"4:2\",\"widgetpref_fontsize\":\"small\",\"widgetpref_alignment\":\"right\"}", false));
        //Temperature
        layout.putEntry(8, new DashboardLayout.LayoutElement(8, 89, 7, 21.0f, 15.0f, "{\"widgetpref_aspectratio\":\"4:2\",\"widgetpref_fontsize\":\"extrasmall\",\"widgetpref_unittype\":\"temp\",\"widgetpref_alignment\":\"left\"}", false));
        layout.putEntry(9, new DashboardLayout.LayoutElement(9, 47, 8, 16.0f, 17.0f, "{\"widgetpref_aspectratio\":\"10:4\",\"widgetpref_fontsize\":\"small\",\"widgetpref_alignment\":\"center\"}", false));



        // A raw List created as ArrayList<Integer>. Eleven codes are added here, then both
        // ButtonCodes helpers receive the same list before it reaches setGroups.
        List linkedBtns = new ArrayList<Integer>();

        linkedBtns.add(29);
        linkedBtns.add(30);
        linkedBtns.add(50);
        linkedBtns.add(51);
        linkedBtns.add(69);
        linkedBtns.add(81);
        linkedBtns.add(42);
        linkedBtns.add(54);
        linkedBtns.add(55);
        linkedBtns.add(67);
        linkedBtns.add(64);
        ButtonCodes.addCommonCodes(linkedBtns);
        ButtonCodes.addHoldCodes(linkedBtns);

        // Entry 5 passes true for the background, like entry 14 in LapTableFullWidget.
        // setBackgroundAllowed(false) matches that preset as well.
        return new DashboardWidget.Builder(2, 8, DashboardUtils.getStringSafe(context, 2131890053, "M4"), 10).setLayoutType(2131231304).setBackgroundAllowed(false).setLayout(layout).setGroups(linkedBtns).build();
    }

}
