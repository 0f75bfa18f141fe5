/*
 * Builds one fixed preset dashboard. A static factory fills a new DashboardLayout with 27 entries,
 * each stored under the same number as its first constructor argument, and wraps that layout, a
 * short list of integers and fixed builder settings into a DashboardWidget titled "JD Analog".
 * Each entry keeps its settings in a JSON string whose top-level keys all begin with widgetpref_.
 * Several entries refer to others by key, such as the gauges whose widgetpref_needleid names
 * another entry. Each call starts from a fresh layout object, so nothing carries over between
 * calls.
 */
package app.layout;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

/**
 * Has no fields or instance methods; it only serves as a home for the static factory below.
 */
public abstract class JdAnalogPreset {
    
    /**
     * Adds entries in key order 1 to 27 and runs the builder chain last, so the layout passed to
     * setLayout is already complete. Entries point at each other through string keys: 8 and 9 name
     * each other, 22 names 9 and 23 names 8. Renumbering an entry therefore means updating every
     * needleid that refers to it.
     */
    public static DashboardWidget createJdAnalogLayout(Context context){
        DashboardLayout dashboardLayout = new DashboardLayout();
        // The JSON is escaped twice. Java turns each \\\" into \", so the SVG attribute quotes
        // stay escaped inside the JSON string value of widgetpref_path. The leading moves to 0,0
        // and 160,90 draw nothing, but they put both corners of the 0 0 160 90 viewBox among the
        // path's points.
        dashboardLayout.putEntry(1, new DashboardLayout.LayoutElement(1, 334, 40, 0, 0,
                "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 160 90\\\">\n<path " +
                        "d=\\\"M0,0M160,90M 40 88 Q 25 80 10 55 C 0 35 5 20 45 5 C 60 0 105 0 120 5 C 155 20 160 35 150 " +
                        "55 Q 135 80 120 88 Z" +
                        "\\\" /></svg>\",\"widgetpref_inactivecolor\":-15329770,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"16:9\"}", false, false, 0));
        // Uses the same outline as entry 1 with a different inactive color and different numeric
        // arguments. The 16:9 ratio matches the 160 by 90 viewBox.
        dashboardLayout.putEntry(2, new DashboardLayout.LayoutElement(2, 334, 38, 1, 0.5f,
                "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 160 90\\\">\n" +
                        "<path d=\\\"M0,0M160,90M 40 88 Q 25 80 10 55 C 0 35 5 20 45 5 C 60 0 105 0 120 5 C 155 20 160 35 " +
                        "150 55 Q 135 80 120 88 Z" +
                        "\\\" />\n</svg>\",\"widgetpref_inactivecolor\":-14211288,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"16:9\"}", false, false, 0));
        
        // This is the only entry whose first boolean argument is true. Its JSON sets a background
        // color and blinking instead of a path.
        dashboardLayout.putEntry(3, new DashboardLayout.LayoutElement(3, 9, 40, 0, 0,
                "{\"widgetpref_backgroundcolor\":-7504792,\"widgetpref_blink\":true}", true, false, 0));
        // Shares the viewBox and the opening curve of entry 1. The H segments and the inner curve
        // through y 78 and y 55 close the shape early, so it traces only the lower band of that
        // outline.
        dashboardLayout.putEntry(4, new DashboardLayout.LayoutElement(4, 334, 40, 0, 0,
                "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 160 90\\\">\n" +
                        "<path d=\\\"M 0 0 M 160 90 " +
                        "M 40 88 Q 25 80 10 55 H 18 C 30 55 30 78 50 78 H 110 C120 78 120 78 137 55 H 150 Q 135 80 120" +
                        " 88 z" + "\\\" />\n</svg>\",\"widgetpref_inactivecolor\":-15329770,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"16:9\"}",
                false, false, 0));
        // Draws a full circle as two half arcs of radius 12 around 12,12, filling the 24 by 24
        // viewBox. The 8:8 ratio keeps it square.
        dashboardLayout.putEntry(5, new DashboardLayout.LayoutElement(5, 334, 16, 18, 1,
                "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 24\\\">\n<path " +
                        "d=\\\"M0,0M24,24M12,12 m-12,0 a12,12 0 1,1 24,0 a12,12 0 1,1 -24,0\\\" />\n</svg>\",\"widgetpref_inactivecolor\":-14474975," +
                        "\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"8:8\"}", false, false, 0));
        // Entries 6, 7 and 11 share the initlightup value 2500 and one inactive color. They differ
        // in icon outline, placement and active color; entry 7 sets no active or intermediate
        // color key at all.
        dashboardLayout.putEntry(6, new DashboardLayout.LayoutElement(6, 324, 3, 20, 16,
                "{\"widgetpref_activecolor\":-4332037,\"widgetpref_initlightup\":2500,\"widgetpref_path\":\"<svg " +
                        "width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 24\\\">\n<path d=\\\"M0,0M24,24M13,13H11V7H13M13,17H11V15H13M12,2A10,10 0 0,0 2,12A10,10 0 0,0 12,22A10,10 0 0,0 22,12A10,10 0 0,0 12,2Z\\\" />" +
                        "\n</svg>\",\"widgetpref_inactivecolor\":1828716544,\"widgetpref_intermediatecolor\":-8960,\"widgetpref_lcdoffon\":false,\"widgetpref_lcdoffon_offcolor\":0," +
                        "\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"2:2\"}", false, false, 0));
        dashboardLayout.putEntry(7, new DashboardLayout.LayoutElement(7, 324, 3, 15, 16,
                "{\"widgetpref_initlightup\":2500,\"widgetpref_path\":\"<svg " +
                        "width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 24\\\">\n<path d=\\\"M0,0M24,24M13,13H11V7H13M12,17.3A1.3," +
                        "1.3 0 0,1 10.7,16A1.3,1.3 0 0,1 12,14.7A1.3,1.3 0 0,1 13.3,16A1.3,1.3 0 0,1 12,17.3M15.73,3H8.27L3,8.27V15.73L8.27,21H15.73L21," +
                        "15.73V8.27L15.73,3Z" +
                        "\\\" />\n</svg>\",\"widgetpref_inactivecolor\":1828716544,\"widgetpref_lcdoffon\":false,\"widgetpref_lcdoffon_offcolor\":0," +
                        "\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"2:2\"}", false, false, 0));
        // widgetpref_valuestart 100 is larger than widgetpref_valueend 60, and the angles run from
        // -15 to -180. The gradient stops 89 and 90 are only one apart, so the color switches
        // sharply there instead of blending.
        dashboardLayout.putEntry(8, new DashboardLayout.LayoutElement(8, 397, 5, 32, 6.1f,
                "{\"widgetpref_subdivtickcount\":0,\"widgetpref_startendangleoffset\":0,\"widgetpref_font\":\"Lato-BoldItalic" +
                        ".ttf\",\"widgetpref_gradientcolor\":[{\"color\":-10442400,\"colorStop\":89},{\"color\":-8113879,\"colorStop\":90}],\"widgetpref_unittype\":\"c" +
                        "\",\"widgetpref_usegradient\":true,\"widgetpref_valueend\":60,\"widgetpref_anglestart\":-15,\"widgetpref_draw_innerticks\":false," +
                        "\"widgetpref_customscale\":false,\"widgetpref_drawticks\":false,\"widgetpref_angleend\":-180,\"widgetpref_needleid\":\"9\",\"widgetpref_tickcount\":4" +
                        ",\"widgetpref_drawscale\":false," +
                        "\"widgetpref_valuestart\":100}", false, false, 0));
        // Names entry 8 as its needle while entry 8 names this one, so the two form a pair. The
        // tick, inner tick, text and arc position keys appear only in this entry.
        dashboardLayout.putEntry(9, new DashboardLayout.LayoutElement(9, 395, 16, 18, 1,
                "{\"widgetpref_innersubtickendpos\":219,\"widgetpref_unittype\":\"kmh\",\"widgetpref_arc_inner\":167," +
                        "\"widgetpref_innersubtickstartpos\":181,\"widgetpref_draw_innerticks\":true,\"widgetpref_tickstartpos\":40," +
                        "\"widgetpref_innertickendpos\":239,\"widgetpref_textpos\":370,\"widgetpref_arc_outer\":42,\"widgetpref_drawticks\":true," +
                        "\"widgetpref_innertickstartpos\":181,\"widgetpref_needleid\":\"8\",\"widgetpref_drawscale\":true,\"widgetpref_tickendpos\":167}",
                false, false, 0));
        // Draws a radius-41 arc closed by a curve in a 100 by 100 viewBox. It reuses the 8:8 ratio
        // and inactive color of the circle in entry 5.
        dashboardLayout.putEntry(10, new DashboardLayout.LayoutElement(10, 334, 18, 5, 0,
                "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 100 100\\\">\n<path " +
                        "d=\\\"M0,0M100,100M 75 77 A 41 41 0 1 1 74 26 C 64.5 40 65 65 75 76 Z" +
                        "\\\" />\n</svg>\",\"widgetpref_inactivecolor\":-14474975,\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"8:8\"}", false, false, 0));
        dashboardLayout.putEntry(11, new DashboardLayout.LayoutElement(11, 324, 4, 17, 14,
                "{\"widgetpref_activecolor\":-8960,\"widgetpref_initlightup\":2500,\"widgetpref_path\":\"<svg " +
                        "width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 24\\\">\n<path d=\\\"M0,0M24,24M13,13H11V7H13M12,17.3A1.3," +
                        "1.3 0 0,1 10.7,16A1.3,1.3 0 0,1 12,14.7A1.3,1.3 0 0,1 13.3,16A1.3,1.3 0 0,1 12,17.3M12,3L3,12L12,21L21,12L12,3Z" +
                        "\\\" />\n</svg>\",\"widgetpref_inactivecolor\":1828716544,\"widgetpref_intermediatecolor\":-8960,\"widgetpref_lcdoffon\":false,\"widgetpref_lcdoffon_offcolor\":0," +
                        "\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"2:2\"}", false, false, 0));
    
        // Entries 12 and 13 share one path and differ in widgetpref_statusvalues (8 versus 7),
        // inactive color and the fourth argument (23.5 versus 10.5). The last argument is 180 only
        // for entry 13 and 0 for every other entry.
        dashboardLayout.putEntry(12, new DashboardLayout.LayoutElement(12, 324, 4, 23.5f, 16.4f,
                "{\"widgetpref_statusvalues\":\"8\",\"widgetpref_activecolor\":-6946986,\"widgetpref_path\":\"<svg " +
                        "width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 240 240\\\">\n<path d=\\\"M0,0M240,240M 39 56 C " +
                        "9 64 10 176 39 181 A 90 30 0 0 0 39 56" +
                        "\\\" />\n</svg>\",\"widgetpref_inactivecolor\":1258749696," +
                        "\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"10:8\"}", false, false, 0));
        dashboardLayout.putEntry(13, new DashboardLayout.LayoutElement(13, 324, 4, 10.5f, 16.4f,
                "{\"widgetpref_statusvalues\":\"7\",\"widgetpref_activecolor\":-6946986,\"widgetpref_path\":\"<svg " +
                        "width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 240 240\\\">\n<path d=\\\"M0,0M240,240M 39 56 C " +
                        "9 64 10 176 39 181 A 90 30 0 0 0 39 56" +
                        "\\\" />\n</svg>\",\"widgetpref_inactivecolor\":1258356480," +
                        "\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"10:8\"}", false, false, 180));
        // Entries 14 to 19 and 24 each carry a single JSON key with the same inactive color and
        // use 2 as their third argument. They differ only in the second argument and the two float
        // arguments.
        dashboardLayout.putEntry(14, new DashboardLayout.LayoutElement(14, 8, 2, 34, 14, "{\"widgetpref_inactivecolor\":184549375}",
                false, false, 0));
        dashboardLayout.putEntry(15, new DashboardLayout.LayoutElement(15, 143, 2, 32.6f, 16.3f,
                "{\"widgetpref_inactivecolor\":184549375}",
                false, false, 0));
        dashboardLayout.putEntry(16, new DashboardLayout.LayoutElement(16, 144, 2, 30.6f, 18, "{\"widgetpref_inactivecolor\":184549375}",
                false, false, 0));
        dashboardLayout.putEntry(17, new DashboardLayout.LayoutElement(17, 316, 2, 18.1f, 19.6f,
                "{\"widgetpref_inactivecolor\":184549375}", false, false, 0));
        dashboardLayout.putEntry(18, new DashboardLayout.LayoutElement(18, 368, 2, 5.5f, 16.4f,
                "{\"widgetpref_inactivecolor\":184549375}",
                false, false, 0));
        dashboardLayout.putEntry(19, new DashboardLayout.LayoutElement(19, 268, 2, 3.8f, 14.1f,
                "{\"widgetpref_inactivecolor\":184549375}", false, false, 0));
        // Entries 20 and 21 are fixed text labels, "x 1000" here and "n/min" next. They share
        // font, size and alignment, and their fifth argument is 7 here and 6 in entry 21. The font
        // size is stored as the string "60".
        dashboardLayout.putEntry(20, new DashboardLayout.LayoutElement(20, 25, 5, 10, 7,
                "{\"widgetpref_font\":\"OpenSans-SemiBoldItalic.ttf\",\"widgetpref_fontsize\":\"60\",\"widgetpref_alignment\":\"center\"," +
                        "\"widgetpref_aspectratio\":\"5:1\",\"widgetpref_text\":\"x 1000\"}", false, false, 0));
        
        dashboardLayout.putEntry(21, new DashboardLayout.LayoutElement(21, 25, 5, 10, 6,
                "{\"widgetpref_font\":\"OpenSans-SemiBoldItalic.ttf\",\"widgetpref_fontsize\":\"60\",\"widgetpref_alignment\":\"center\"," +
                        "\"widgetpref_aspectratio\":\"5:1\",\"widgetpref_text\":\"n/min\"}", false, false, 0));
        // Mirrors entry 8: the angles are the positive 15 and 180, and the two gradient colors are
        // swapped at stops 19 and 20. It leaves out valuestart and valueend and adds
        // widgetpref_radialgradient set to false.
        dashboardLayout.putEntry(22, new DashboardLayout.LayoutElement(22, 398, 5, 2.4f, 7,
                "{\"widgetpref_startendangleoffset\":0,\"widgetpref_font\":\"Lato-BoldItalic" +
                        ".ttf\",\"widgetpref_gradientcolor\":[{\"color\":-8113879,\"colorStop\":19},{\"color\":-10442400,\"colorStop\":20}],\"widgetpref_usegradient\":true,\"widgetpref_anglestart\":15,\"widgetpref_radialgradient\":false,\"widgetpref_draw_innerticks\":false,\"widgetpref_customscale\":false,\"widgetpref_drawticks\":false,\"widgetpref_angleend\":180,\"widgetpref_needleid\":\"9\",\"widgetpref_tickcount\":2,\"widgetpref_drawscale\":false" +
                        "}", false, false, 0));
        // Names entry 8 through needleid, as entry 9 does. It turns on the scale and both tick
        // sets but gives only the angle range 40 to 220, with no tick position keys.
        dashboardLayout.putEntry(23, new DashboardLayout.LayoutElement(23, 396, 14, 5.5f, 2.5f,
                "{\"widgetpref_drawticks\":true,\"widgetpref_angleend\":220,\"widgetpref_anglestart\":40,\"widgetpref_needleid\":\"8\",\"widgetpref_drawscale\":true,\"widgetpref_draw_innerticks\":true}", false, false, 0));

        dashboardLayout.putEntry(24, new DashboardLayout.LayoutElement(24, 369, 2, 7.6f, 18.5f, "{\"widgetpref_inactivecolor\":184549375}", false, false, 0));

        // widgetpref_fontsize holds the word "large" here while entries 20 and 21 hold the digits
        // "60", so both forms are written into this key as strings.
        dashboardLayout.putEntry(25, new DashboardLayout.LayoutElement(25, 89, 2, 25f, 12,
                "{\"widgetpref_font\":\"OpenSans-SemiBoldItalic.ttf\",\"widgetpref_unittype\":\"speed\",\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"8:3\"}", false, false, 0));
    
        // Entries 26 and 27 share a type argument and settings, apart from widgetpref_iconid and
        // placement. The icon id and both alignments are JSON strings, while the inactive color -1
        // is a number.
        dashboardLayout.putEntry(26, new DashboardLayout.LayoutElement(26, 213, 2, 4,
                11, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"20\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:2\"}", false, false,
                0));
        dashboardLayout.putEntry(27, new DashboardLayout.LayoutElement(27, 213, 2, 33, 10,
                "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"3\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:2\"}", false, false,
                0));
    
    
    
        // The three integers are collected in this order and handed to the builder unchanged.
        List<Integer> elements = new ArrayList<>();
        elements.add(51);
        elements.add(69);
        elements.add(81);
        
        // build() is the last call in the chain, so setLayoutType, the background flag, the
        // finished layout and the element list all apply to the returned widget.
        return new DashboardWidget.Builder(2, 41,  "JD Analog", 28)
                .setLayoutType(2131231250)
                .setBackgroundAllowed(false)
                .setLayout(dashboardLayout)
                .setElements(elements).build();
        
    }
}
