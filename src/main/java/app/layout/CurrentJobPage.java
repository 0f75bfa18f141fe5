/*
 * Builds one dashboard page: a DashboardLayout is filled entry by entry, then wrapped with a
 * title, a layout type and a list of two integers into a DashboardWidget through its builder. The
 * single method keeps a few locals (id, widgetType, width, left, top, startData) that every
 * putEntry reads, so any value not reassigned before an entry carries over from the entry above
 * it. The page stacks full-width label rows on the left and places a value element at the right
 * end of each row. In code order it then builds the same top strip and Route Advisor header block
 * that the other two route advisor pages build.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; create builds a new layout and widget on each call.
 */
public abstract class CurrentJobPage {

    /**
     * worldContext is only passed to DashboardUtils for string lookups, and the result is a
     * freshly built DashboardWidget.
     */
    public static DashboardWidget create(Context worldContext) {

        DashboardLayout layout = new DashboardLayout();

        // Ids start at 1 and are incremented before each later entry, so keys run 1, 2, 3 without
        // gaps; each id is both the map key and an element argument, so the two must stay equal.
        int id = 1;
        int widgetType = 189, width = 40;
        float left = 0, top = 0;
        // The first entry is the only one on this page passed true in the first flag position; it
        // has empty data and spans the full width of 40 from the origin.
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, "{}", true, false, 0));

        //Current job header
        id++;
        // left stays 0 from the start until the value column, so every label row begins at the
        // left edge.
        widgetType = 25;
        width = 40;
        // Label rows sit 2 units apart (3, 5, 7 up to 15), in line with the 40:2 aspect ratio
        // given to each 40-wide row.
        top = 3;
        // The looked-up text is concatenated into the JSON without escaping, so it must not
        // contain quotes or backslashes or the data stops being valid JSON; among the label rows
        // only this one sets a font color.
        String startData = "{\"widgetpref_fontsize\":\"60\",\"widgetpref_fontcolor\":-1139184,\"widgetpref_aspectratio\":\"40:2\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(worldContext, 2131890496, "Current Job") + "\",\"widgetpref_pad\":10,\"widgetpref_backcolor\":-13158601,\"widgetpref_alignment\":\"left\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        //Cargo name
        id++;
        widgetType = 25;
        width = 40;
        top = 5;
        // Rows at tops 5, 9 and 13 set this backcolor while rows 7, 11 and 15 leave it out, so
        // shading alternates row by row; keep the pattern when inserting a row.
        startData = "{\"widgetpref_fontsize\":\"60\",\"widgetpref_aspectratio\":\"40:2\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(worldContext, 2131890495, "Cargo name") + "\",\"widgetpref_pad\":10,\"widgetpref_backcolor\":436207615,\"widgetpref_alignment\":\"left\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        //Destination
        id++;
        widgetType = 25;
        width = 40;
        top = 7;
        startData = "{\"widgetpref_fontsize\":\"60\",\"widgetpref_aspectratio\":\"40:2\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(worldContext, 2131890497, "Destination") + "\",\"widgetpref_pad\":10,\"widgetpref_alignment\":\"left\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        //Expected
        id++;
        widgetType = 25;
        width = 40;
        top = 9;
        startData = "{\"widgetpref_fontsize\":\"60\",\"widgetpref_aspectratio\":\"40:2\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(worldContext, 2131890498, "Expected") + "\",\"widgetpref_pad\":10,\"widgetpref_backcolor\":436207615,\"widgetpref_alignment\":\"left\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        //Job income
        id++;
        widgetType = 25;
        width = 40;
        top = 11;
        startData = "{\"widgetpref_fontsize\":\"60\",\"widgetpref_aspectratio\":\"40:2\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(worldContext, 2131890500, "Job income") + "\",\"widgetpref_pad\":10,\"widgetpref_alignment\":\"left\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        //Time remaining
        id++;
        widgetType = 25;
        width = 40;
        top = 13;
        startData = "{\"widgetpref_fontsize\":\"60\",\"widgetpref_aspectratio\":\"40:2\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(worldContext, 2131890502, "Time remaining") + "\",\"widgetpref_pad\":10,\"widgetpref_backcolor\":436207615,\"widgetpref_alignment\":\"left\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        //Next rest stop in
        id++;
        widgetType = 25;
        width = 40;
        top = 15;
        // Last label row at top 15; the value column further down reuses tops 5 to 15, so each
        // value sits on exactly one label row.
        startData = "{\"widgetpref_fontsize\":\"60\",\"widgetpref_aspectratio\":\"40:2\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(worldContext, 2131890501, "Next rest stop in") + "\",\"widgetpref_pad\":10,\"widgetpref_alignment\":\"left\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        //Route Advisor Header
        id++;
        // The header text is a hard-coded literal, not looked up through worldContext like the row
        // labels.
        widgetType = 25;
        width = 40;
        // Top 21 puts the header below the last label row at 15.
        top = 21;
        startData = "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-1,\"widgetpref_aspectratio\":\"30:1\",\"widgetpref_text\":\"Route Advisor\",\"widgetpref_pad\":10,\"widgetpref_backcolor\":-14869219,\"widgetpref_alignment\":\"center\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        // widgetType and width are not set here, so this entry inherits type 25 and width 40 from
        // the header; changing the header's assignments changes this entry too. Its data has no
        // widgetpref_text.
        id++;
        left = 0;
        top = 0;
        startData = "{\"widgetpref_aspectratio\":\"34:2\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_backcolor\":-15329516,\"widgetpref_alignment\":\"right\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        // Width 10 at left 30 fills the right end of the 40-unit strip (30 + 10 = 40).
        id++;
        widgetType = 161;
        width = 10;
        left = 30;
        top = 0;
        startData = "{\"widgetpref_fontsize\":\"50\",\"widgetpref_showday\":true,\"widgetpref_aspectratio\":\"17:4\",\"widgetpref_backcolor\":-12369085,\"widgetpref_alignment\":\"center\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        // This and the next two entries sit inside the top strip at tops 0.6, 0.6 and 0.5 and at
        // decreasing left positions 26.3, 20.5 and 15.1.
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
        // startData is not reassigned, so this entry and the next reuse the empty object set just
        // above.
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 166;
        width = 3;
        left = 15.1f;
        top = 0.5f;
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        //Values, right-aligned beside the rows above
        id++;
        // Each value element ends at the right edge 40: 16 + 24, 17 + 23, 26 + 14, 28 + 12 and so
        // on, so changing a width needs the matching change to left.
        widgetType = 182;
        width = 24;
        left = 16;
        // Top 5 pairs this value with the cargo name row; the following values use tops 7, 9, 11,
        // 13 and 15 for the other labels in the same order.
        top = 5;
        startData = "{\"widgetpref_aspectratio\":\"24:2\",\"widgetpref_fontsize\":\"60\",\"widgetpref_pad\":10,\"widgetpref_alignment\":\"right\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 187;
        width = 23;
        left = 17;
        top = 7;
        startData = "{\"widgetpref_fontsize\":\"60\",\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"24:2\",\"widgetpref_pad\":10,\"widgetpref_alignment\":\"right\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 163;
        width = 14;
        left = 26;
        top = 9;
        startData = "{\"widgetpref_aspectratio\":\"14:2\",\"widgetpref_fontsize\":\"60\",\"widgetpref_pad\":10,\"widgetpref_alignment\":\"right\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 157;
        width = 12;
        left = 28;
        top = 11;
        startData = "{\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_fontsize\":\"60\",\"widgetpref_pad\":10,\"widgetpref_alignment\":\"right\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 162;
        width = 14;
        left = 26;
        top = 13;
        startData = "{\"widgetpref_aspectratio\":\"14:2\",\"widgetpref_fontsize\":\"60\",\"widgetpref_pad\":10,\"widgetpref_alignment\":\"right\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        id++;
        widgetType = 164;
        width = 14;
        left = 26;
        top = 15;
        // Of the value elements only this one, beside the next rest stop row, sets a font color.
        startData = "{\"widgetpref_fontsize\":\"60\",\"widgetpref_fontcolor\":-1072366,\"widgetpref_aspectratio\":\"14:2\",\"widgetpref_pad\":10,\"widgetpref_alignment\":\"right\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        // Back in the top strip: width 10 at left 0 covers the left end, opposite the entry at
        // left 30.
        id++;
        widgetType = 192;
        width = 10;
        left = 0;
        top = 0;
        startData = "{\"widgetpref_aspectratio\":\"17:4\",\"widgetpref_inactivecolor\":-12369085}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        // left and top are not set, so this entry keeps (0, 0) from the previous one and takes the
        // same 10-wide slot with the same 17:4 ratio.
        id++;
        widgetType = 24;
        width = 10;
        startData = "{\"widgetpref_fontsize\":\"50\",\"widgetpref_showunit\":true,\"widgetpref_font\":\"\",\"widgetpref_aspectratio\":\"17:4\",\"widgetpref_backcolor\":4408131,\"widgetpref_alignment\":\"center\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        // top stays 0; left 11.9 with width 3 ends at 14.9, between the slot ending at 10 and the
        // entry at 15.1.
        id++;
        widgetType = 170;
        width = 3;
        left = 11.9f;
        // The prefix comes from a lookup concatenated into the JSON, so the same no-escaping rule
        // applies.
        startData = "{\"widgetpref_fontsize\":\"50\",\"widgetpref_fontcolor\":-876529,\"widgetpref_preforward\":true,\"widgetpref_aspectratio\":\"6:5\",\"widgetpref_alignment\":\"left\",\"widgetpref_pre\":\"" + DashboardUtils.getStringSafe(worldContext, 2131890499, "D") + "\"}";
        layout.putEntry(id, new DashboardLayout.LayoutElement(id, widgetType, width, left, top, startData, false, false, 0));

        // The same two values, 29 and 30, are passed to setElements on all three pages.
        List<Integer> games = new ArrayList<>();
        games.add(29);
        games.add(30);
        // Formats the title pattern with 2, so if the lookup yields the literal "Route Advisor %d"
        // the title is "Route Advisor 2"; a pattern with two conversions throws
        // MissingFormatArgumentException and one with none drops the number.
        return new DashboardWidget.Builder(2, 15, String.format(DashboardUtils.getStringSafe(worldContext, 2131890477, "Route Advisor %d"), 2), 23)
                .setLayoutType(2131231478).setBackgroundAllowed(false)
                .setLayout(layout)
                .setElements(games)
                .build();
    }
}
