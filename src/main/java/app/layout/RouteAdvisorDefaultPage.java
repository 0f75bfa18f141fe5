/*
 * Builds the first route advisor page: the same top strip and Route Advisor header as the other
 * route advisor pages, then a full-width entry with navigation and zoom settings, an ETA line and
 * one small element, all placed into a DashboardLayout. The layout is then wrapped into a
 * DashboardWidget together with a description and a hint. Entries read whatever locals were last
 * assigned above them, so the order of assignments decides each entry's values.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; each create call returns a newly built widget.
 */
public abstract class RouteAdvisorDefaultPage {

    public static DashboardWidget create(Context worldContext) {
        DashboardLayout layout = new DashboardLayout();

        int id = 1;
        int widgetType = 189, width = 40;
        float left = 0, top = 0;
        // Same first entry as on the other pages: empty data, width 40 at the origin, true in the
        // first flag position.
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, "{}", true, false, 0));

        //Route Advisor header
        id++;
        widgetType = 25;
        width = 40;
        top = 21;
        String startData = "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-1,\"widgetpref_aspectratio\":\"30:1\",\"widgetpref_text\":\"Route Advisor\",\"widgetpref_pad\":10,\"widgetpref_backcolor\":-14869219,\"widgetpref_alignment\":\"center\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        // Inherits type 25 and width 40 from the header; only left, top and data change.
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
        // Reuses the empty startData assigned for the entry above.
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 166;
        width = 3;
        left = 15.1f;
        top = 0.5f;
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        // This 10-wide slot at the left end is filled twice, since the next entry keeps left 0,
        // top 0 and width 10.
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
        // Looked-up prefix concatenated into JSON without escaping; it must not contain quotes or
        // backslashes.
        startData = "{\"widgetpref_fontsize\":\"50\",\"widgetpref_fontcolor\":-876529,\"widgetpref_preforward\":true,\"widgetpref_aspectratio\":\"6:5\",\"widgetpref_alignment\":\"left\",\"widgetpref_pre\":\"" + DashboardUtils.getStringSafe(worldContext, 2131890499, "D") + "\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        //Navigation and zoom view
        id++;
        // Full width 40 at the origin; it is the only entry on this page with true in both flag
        // positions.
        widgetType = 190;
        width = 40;
        left = 0;
        top = 0;
        // One entry carries separate size and distance settings for its navigation part and its
        // zoom part.
        startData = "{\"widgetpref_size_nav\":\"medium\",\"widgetpref_distb_zoom\":50,\"widgetpref_size_zoom\":\"medium\",\"widgetpref_distt_nav\":65,\"widgetpref_distr_nav\":6}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, true, true, 0));

        //ETA
        id++;
        widgetType = 171;
        width = 25;
        left = 1;
        // Top 18 places the ETA line above the header row at 21; left 1 plus width 25 ends at 26.
        top = 18;
        // The "ETA: " prefix is a hard-coded literal, unlike the "D" prefix, which goes through a
        // lookup.
        startData = "{\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"30:2\",\"widgetpref_roundcorners\":5,\"widgetpref_fontsize\":\"medium\",\"widgetpref_pad\":10,\"widgetpref_backcolor\":-1811939328,\"widgetpref_pre\":\"ETA: \",\"widgetpref_alignment\":\"left\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 154;
        width = 4;
        left = 1;
        top = 5;
        // startData is reassigned here, so this width-4 entry at (1, 5) does not inherit the ETA
        // settings.
        startData = "{\"widgetpref_hidelimit\":true}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        List<Integer> games = new ArrayList<>();
        games.add(29);
        games.add(30);
        // Formats with 1, so a lookup yielding "Advisor %d" gives "Advisor 1"; the description
        // wraps its looked-up text in parentheses, and the hint uses getStringOrEmpty with no
        // literal passed in.
        return new DashboardWidget.Builder(2, 14, String.format(DashboardUtils.getStringSafe(worldContext, 2131890477, "Advisor %d"), 1), 13)
                .setLayoutType(2131231477).setBackgroundAllowed(false)
                .setDescription("(" + DashboardUtils.getStringSafe(worldContext, 2131890242, "no current Route possible, game does not provide that info") + ")")
                .setLayout(layout)
                .setHint(DashboardUtils.getStringOrEmpty(worldContext, 2131886915))
                .setElements(games)
                .build();

    }
}
