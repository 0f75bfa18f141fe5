/*
 * Builds the third route advisor page: the shared top strip and Route Advisor header, then two
 * rows of three columns, with one element per column at top 8 and a prefixed caption under it at
 * top 13. The filled DashboardLayout is wrapped into a DashboardWidget through the builder. As on
 * the other pages, each entry reads the locals last assigned above it, so values carry over unless
 * they are reset.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; create returns a fresh widget on each call.
 */
public abstract class RouteAdvisorTrailerPage {

    public static DashboardWidget create(Context worldContext) {

        DashboardLayout layout = new DashboardLayout();

        int id = 1;
        int widgetType = 189, width = 40;
        float left = 0, top = 0;
        // The first entry has empty data, full width at the origin and true in the first flag
        // position, as on the other pages.
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, "{}", true, false, 0));

        //Route Advisor header
        id++;
        widgetType = 25;
        width = 40;
        top = 21;
        String startData = "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-1,\"widgetpref_aspectratio\":\"30:1\",\"widgetpref_text\":\"Route Advisor\",\"widgetpref_pad\":10,\"widgetpref_backcolor\":-14869219,\"widgetpref_alignment\":\"center\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        // Inherits type 25 and width 40 from the header; only position and data change.
        id++;
        left = 0;
        top = 0;
        startData = "{\"widgetpref_aspectratio\":\"34:2\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_backcolor\":-15329516,\"widgetpref_alignment\":\"right\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 161;
        width = 10;
        left = 30;
        top = 0;
        startData = "{\"widgetpref_fontsize\":\"50\",\"widgetpref_showday\":true,\"widgetpref_aspectratio\":\"17:4\",\"widgetpref_backcolor\":-12369085,\"widgetpref_alignment\":\"center\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 175;
        width = 2;
        left = 26.3f;
        top = 0.6f;
        startData = "{}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 174;
        width = 2;
        left = 20.5f;
        top = 0.6f;
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 166;
        width = 3;
        left = 15.1f;
        top = 0.5f;
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        // Left slot at (0, 0); the entry after it keeps the same left, top and width of 10.
        id++;
        widgetType = 192;
        width = 10;
        left = 0;
        top = 0;
        startData = "{\"widgetpref_aspectratio\":\"17:4\",\"widgetpref_inactivecolor\":-12369085}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 24;
        width = 10;
        startData = "{\"widgetpref_fontsize\":\"50\",\"widgetpref_showunit\":true,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"17:4\",\"widgetpref_backcolor\":4408131,\"widgetpref_alignment\":\"center\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 170;
        width = 3;
        left = 11.9f;
        // Looked-up prefix concatenated into JSON without escaping, so it must not contain quotes
        // or backslashes; left 11.9 + width 3 ends at 14.9, just left of the entry at 15.1.
        startData = "{\"widgetpref_fontsize\":\"50\",\"widgetpref_fontcolor\":-876529,\"widgetpref_preforward\":true,\"widgetpref_aspectratio\":\"6:5\",\"widgetpref_alignment\":\"left\",\"widgetpref_pre\":\"" + DashboardUtils.getStringSafe(worldContext, 2131890499, "D") + "\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        //Truck, trailer and cargo info
        id++;
        // Type 166 also appears in the top strip at width 3; here it fills the first column at
        // width 10.
        widgetType = 166;
        width = 10;
        // Columns span 2 to 12, 13 to 28 and 29 to 38 (2 + 10, 13 + 15, 29 + 9), leaving 1-unit
        // gaps between them and 2 units before the right edge of 40.
        left = 2;
        top = 8;
        // startData is reset to an empty object so this entry does not inherit the JSON built for
        // the entry above.
        startData = "{}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 167;
        width = 15;
        left = 13;
        top = 8;
        startData = "{}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        // Each caption at top 13 shares left and width with the element above it in the same
        // column, and the first number of its aspect ratio equals that width (10:3, 15:3, 9:3);
        // keep both in step when resizing.
        widgetType = 172;
        width = 10;
        left = 2;
        top = 13;
        // Prefix literals such as "Truck: " are hard-coded and not looked up through worldContext.
        startData = "{\"widgetpref_pre\":\"Truck: \",\"widgetpref_fontsize\":\"small\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"10:3\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 173;
        width = 15;
        left = 13;
        top = 13;
        startData = "{\"widgetpref_pre\":\"Trailer: \",\"widgetpref_fontsize\":\"small\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"15:3\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 313;
        width = 9;
        left = 29;
        top = 8;
        // Reset to an empty object; without it this entry would take the trailer caption data from
        // just above.
        startData = "{}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 314;
        width = 9;
        left = 29;
        top = 13;
        // Caption for the third column, directly under the entry at top 8 with the same left 29
        // and width 9.
        startData = "{\"widgetpref_pre\":\"Cargo: \",\"widgetpref_fontsize\":\"small\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"9:3\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        List<Integer> games = new ArrayList<>();
        games.add(29);
        games.add(30);
        // Formats with 3, so a lookup yielding "Route Advisor %d" gives "Route Advisor 3".
        return new DashboardWidget.Builder(2, 16, String.format(DashboardUtils.getStringSafe(worldContext, 2131890477, "Route Advisor %d"), 3), 14)
                .setLayoutType(2131231479).setBackgroundAllowed(false)
                .setLayout(layout)
                .setElements(games)
                .build();
    }
}
