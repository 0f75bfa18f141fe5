/*
 * Builds one fixed preset dashboard widget whose title ends in " 2017". A single static method
 * fills a new DashboardLayout with eighteen positioned elements, each set up by a JSON preference
 * string. It then passes that layout and a list of allowed element type ids to
 * DashboardWidget.Builder. Each call creates a new layout and list and shares no state with other
 * calls. The Context is used only to fetch the title and label text.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract so it cannot be instantiated; it only groups the static factory below.
 */
public abstract class WearDamage2017Presets {

    /**
     * Returns a newly built widget on every call. Context goes only to getStringSafe, for the
     * title and the two label texts, and the method does not keep it.
     */
    public static DashboardWidget buildLayout (Context context) {

        // Each putEntry key equals the first constructor argument of its element (1L with 1, 2L
        // with 2, and so on), and the keys run from 1 to 18 with no gaps. Keep the two in step
        // when adding or removing an entry.
        DashboardLayout layout = new DashboardLayout();

        layout.putEntry(1L, new DashboardLayout.LayoutElement(
                1,205,11,
                14.5f,0.4f,"{\"widgetpref_style\":\"f12017\"}",false,false,0
        ));
        // Entries 2 to 7 share element type 213 with two preference sets. Entries 2 and 4 use the
        // 2:1 set. Entries 3, 5, 6 and 7 use the 4:4 set and sit at the four corners formed by x 3
        // or 35 and y 4.2 or 16.2.
        layout.putEntry(2L, new DashboardLayout.LayoutElement(
                2,213,12,
                3f,8f,"{\"widgetpref_inactivecolor\":1353098918,\"widgetpref_valign\":\"3\",\"widgetpref_aspectratio\":\"2:1\",\"widgetpref_halign\":\"1\",\"widgetpref_iconid\":\"40\",\"widgetpref_scaletype\":\"2\"}",false,false,0
        ));
        layout.putEntry(3L, new DashboardLayout.LayoutElement(
                3,213,2,
                3f,4.2f,"{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"37\",\"widgetpref_scaletype\":\"1\"}",false,false,0
        ));
        // Same preferences as entry 2 but placed at x 25; its last argument is 180, where every
        // other entry passes 0.
        layout.putEntry(4L, new DashboardLayout.LayoutElement(
                4,213,12,
                25f,8f,"{\"widgetpref_inactivecolor\":1353098918,\"widgetpref_valign\":\"3\",\"widgetpref_aspectratio\":\"2:1\",\"widgetpref_halign\":\"1\",\"widgetpref_iconid\":\"40\",\"widgetpref_scaletype\":\"2\"}",false,false,180
        ));
        layout.putEntry(5L, new DashboardLayout.LayoutElement(
                5,213,2,
                35f,4.2f,"{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"37\",\"widgetpref_scaletype\":\"1\"}",false,false,0
        ));
        layout.putEntry(6L, new DashboardLayout.LayoutElement(
                6,213,2,
                3f,16.2f,"{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"37\",\"widgetpref_scaletype\":\"1\"}",false,false,0
        ));
        layout.putEntry(7L, new DashboardLayout.LayoutElement(
                7,213,2,
                35f,16.2f,"{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"37\",\"widgetpref_scaletype\":\"1\"}",false,false,0
        ));
        // Entries 8 to 11 are type 206 and entries 12, 14, 16 and 17 are type 207. Each wheelindex
        // from 0 to 3 appears once in each group, placed two units apart vertically: wheelindex 3
        // is entry 8 at (27, 14) and entry 12 at (27, 16). Entries 8 and 10 add a 1:6 aspectratio
        // that entries 9 and 11 leave out.
        layout.putEntry(8L, new DashboardLayout.LayoutElement(
                8,206,6,
                27f,14f,"{\"widgetpref_reversewear\":true,\"widgetpref_colorscheme\":\"1\",\"widgetpref_backgroundcolor\":-1941551546,\"widgetpref_maxscale\":85,\"widgetpref_drawborder\":false,\"widgetpref_aspectratio\":\"1:6\",\"widgetpref_wheelindex\":\"3\"}",false,false,0
        ));
        layout.putEntry(9L, new DashboardLayout.LayoutElement(
                9,206,6,
                12f,2f,"{\"widgetpref_reversewear\":true,\"widgetpref_colorscheme\":\"1\",\"widgetpref_backgroundcolor\":-1941551546,\"widgetpref_maxscale\":85,\"widgetpref_drawborder\":false,\"widgetpref_wheelindex\":\"0\"}",false,false,0
        ));
        layout.putEntry(10L, new DashboardLayout.LayoutElement(
                10,206,6,
                27f,2f,"{\"widgetpref_reversewear\":true,\"widgetpref_colorscheme\":\"1\",\"widgetpref_backgroundcolor\":-1941551546,\"widgetpref_maxscale\":85,\"widgetpref_drawborder\":false,\"widgetpref_aspectratio\":\"1:6\",\"widgetpref_wheelindex\":\"1\"}",false,false,0
        ));
        layout.putEntry(11L, new DashboardLayout.LayoutElement(
                11,206,6,
                12f,14f,"{\"widgetpref_reversewear\":true,\"widgetpref_colorscheme\":\"1\",\"widgetpref_backgroundcolor\":-1941551546,\"widgetpref_maxscale\":85,\"widgetpref_drawborder\":false,\"widgetpref_wheelindex\":\"2\"}",false,false,0
        ));
        // The 207 entries at x 27 align right and those at x 6 align left. All four append " %"
        // through widgetpref_suf and set reversewear, like their 206 partners.
        layout.putEntry(12L, new DashboardLayout.LayoutElement(
                12,207,7,
                27f,16f,"{\"widgetpref_fontsize\":\"100\",\"widgetpref_reversewear\":true,\"widgetpref_suf\":\" %\",\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"3\",\"widgetpref_alignment\":\"right\"}",false,false,0
        ));
        // The label text comes from getStringSafe, with the literal third argument as fallback,
        // and is spliced into the JSON unescaped. The text must therefore hold no double quote or
        // backslash, or the preference string is no longer valid JSON. Entries 13 and 15 differ
        // only in x (25 and 3).
        layout.putEntry(13L, new DashboardLayout.LayoutElement(
                13,25,12,
                25f,9f,"{\"widgetpref_aspectratio\":\"9:3\",\"widgetpref_fontsize\":\"30\",\"widgetpref_text\":\""+DashboardUtils.getStringSafe(context, 2131891589,"TYRE WEAR")+"\",\"widgetpref_alignment\":\"center\"}",false,false,0
        ));
        layout.putEntry(14L, new DashboardLayout.LayoutElement(
                14,207,7,
                6f,4f,"{\"widgetpref_fontsize\":\"100\",\"widgetpref_reversewear\":true,\"widgetpref_suf\":\" %\",\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"0\",\"widgetpref_alignment\":\"left\"}",false,false,0
        ));
        layout.putEntry(15L, new DashboardLayout.LayoutElement(
                15,25,12,
                3f,9f,"{\"widgetpref_aspectratio\":\"9:3\",\"widgetpref_fontsize\":\"30\",\"widgetpref_text\":\""+DashboardUtils.getStringSafe(context, 2131891589,"TYRE WEAR")+"\",\"widgetpref_alignment\":\"center\"}",false,false,0
        ));
        layout.putEntry(16L, new DashboardLayout.LayoutElement(
                16,207,7,
                6f,16f,"{\"widgetpref_fontsize\":\"100\",\"widgetpref_reversewear\":true,\"widgetpref_suf\":\" %\",\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"2\",\"widgetpref_alignment\":\"left\"}",false,false,0
        ));
        layout.putEntry(17L, new DashboardLayout.LayoutElement(
                17,207,7,
                27f,4f,"{\"widgetpref_fontsize\":\"100\",\"widgetpref_reversewear\":true,\"widgetpref_suf\":\" %\",\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"1\",\"widgetpref_alignment\":\"right\"}",false,false,0
        ));
        // This is the only entry whose first boolean argument is true; it sits at the origin and
        // carries only a background colour.
        layout.putEntry(18L, new DashboardLayout.LayoutElement(
                18,9,40,
                0f,0f,"{\"widgetpref_backgroundcolor\":-14013910}",true,false,0
        ));

        // Element type ids that can be used in this layout
        List<Integer> supportedElements = new ArrayList<>();
        // The ids are kept in the order written, with 33 after 32; the 2021 preset reuses the
        // first five of them.
        supportedElements.add(83);
        supportedElements.add(79);
        supportedElements.add(75);
        supportedElements.add(71);
        supportedElements.add(68);
        supportedElements.add(56);
        supportedElements.add(45);
        supportedElements.add(39);
        supportedElements.add(32);
        supportedElements.add(33);

        // The last Builder argument, 18, equals the number of entries put above. The title is the
        // fetched text with " 2017" appended. setLayout and setElements receive the objects built
        // in this call.
        return new DashboardWidget.Builder(2, 19, DashboardUtils.getStringSafe(context, 2131886974, "F1 Wear & Damage") + " 2017", 18)
                .setLayoutType(2131231050)
                .setBackgroundAllowed(false)
                .setLayout(layout)
                .setElements(supportedElements)
                .build();
    }

}
