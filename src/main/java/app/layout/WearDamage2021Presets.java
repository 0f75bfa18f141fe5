/*
 * Builds one fixed preset dashboard widget whose title ends in " 2021-25". It is laid out as a
 * table of seven rows: a label element at x 0 and a value element at x 13 share each y value, from
 * 1 to 19 in steps of 3, plus one extra type 493 element. A single static method fills a new
 * DashboardLayout with these fifteen entries, collects the allowed element type ids and passes
 * both to DashboardWidget.Builder. Each call creates new objects and shares no state. The Context
 * is used only for the title and the localized label texts.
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
public abstract class WearDamage2021Presets {

    /**
     * Returns a newly built widget on every call. Context goes only to getStringSafe and is not
     * kept.
     */
    public static DashboardWidget buildLayout (Context context) {

        // As in the 2017 preset, each putEntry key equals the element's first constructor
        // argument, here from 1 to 15 with no gaps. Row positions are written as integer literals,
        // unlike the float literals of the 2017 preset.
        DashboardLayout layout = new DashboardLayout();

        // This is the only type 493 entry and the only one configured solely by
        // widgetpref_linecolor; it sits at (20, 3), to the right of both columns.
        layout.putEntry(1L, new DashboardLayout.LayoutElement(1,493,17,
                20f,3f,"{\"widgetpref_linecolor\":-6908266}",false,false,0
        ));
        // This is the first type 333 value cell, at (13, 19), paired with the label at (0, 19) in
        // entry 3. The value cells at x 13 differ only in y and widgetpref_damageindex: from top
        // row to bottom the indexes are 5, 7, 10, 9, 6, 8, 3. Each appends " %" and uses the 5:2
        // aspect ratio.
        layout.putEntry(2L, new DashboardLayout.LayoutElement(
                2,333,5,
                13,19,"{\"widgetpref_damageindex\":\"3\",\"widgetpref_disablecoloring\":false,\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\" %\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"5:2\"}",false,false,0
        ));
        // The type 25 label cells at x 0 share one preference template and differ only in
        // widgetpref_text and y. They use a 7:1 aspect ratio against the 5:2 of the value cells.
        // Labels fetched through getStringSafe are spliced into the JSON unescaped, so the fetched
        // text must hold no double quote or backslash, or the JSON breaks.
        layout.putEntry(3L, new DashboardLayout.LayoutElement(
                3,25,14,
                0,19,"{\"widgetpref_text\":\""+DashboardUtils.getStringSafe(context, 2131886967, "Gearbox")+"\",\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"7:1\"}",false,false,0
        ));
        layout.putEntry(4L, new DashboardLayout.LayoutElement(
                4,25,14,
                0,16,"{\"widgetpref_text\":\""+DashboardUtils.getStringSafe(context, 2131886969, "TC")+"\",\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"7:1\"}",false,false,0
        ));
        // MGU-K and MGU-H, in entries 5 and 9, are literal texts written straight into the JSON;
        // unlike the other five labels, they never go through getStringSafe.
        layout.putEntry(5L, new DashboardLayout.LayoutElement(
                5,25,14,
                0,13,"{\"widgetpref_text\":\"MGU-K\",\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"7:1\"}",false,false,0
        ));
        layout.putEntry(6L, new DashboardLayout.LayoutElement(
                6,25,14,
                0,10,"{\"widgetpref_text\":\""+DashboardUtils.getStringSafe(context, 2131886968, "ICE")+"\",\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"7:1\"}",false,false,0
        ));
        layout.putEntry(7L, new DashboardLayout.LayoutElement(
                7,25,14,
                0,7,"{\"widgetpref_text\":\""+DashboardUtils.getStringSafe(context, 2131886965, "CE")+"\",\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"7:1\"}",false,false,0
        ));
        layout.putEntry(8L, new DashboardLayout.LayoutElement(
                8,25,14,
                0,4,"{\"widgetpref_text\":\""+DashboardUtils.getStringSafe(context, 2131886966, "ES")+"\",\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"7:1\"}",false,false,0
        ));
        layout.putEntry(9L, new DashboardLayout.LayoutElement(
                9,25,14,
                0,1,"{\"widgetpref_text\":\"MGU-H\",\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"7:1\"}",false,false,0
        ));
        // Entries 10 to 15 repeat entry 2 and step upward by 3 in y, from 16 down to 1. To move a
        // row, change the y of both its label and its value entry together, or the two columns
        // stop lining up.
        layout.putEntry(10L, new DashboardLayout.LayoutElement(
                10,333,5,
                13,16,"{\"widgetpref_damageindex\":\"8\",\"widgetpref_disablecoloring\":false,\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\" %\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"5:2\"}",false,false,0
        ));
        layout.putEntry(11L, new DashboardLayout.LayoutElement(
                11,333,5,
                13,13,"{\"widgetpref_damageindex\":\"6\",\"widgetpref_disablecoloring\":false,\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\" %\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"5:2\"}",false,false,0
        ));
        layout.putEntry(12L, new DashboardLayout.LayoutElement(
                12,333,5,
                13,10,"{\"widgetpref_damageindex\":\"9\",\"widgetpref_disablecoloring\":false,\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\" %\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"5:2\"}",false,false,0
        ));
        layout.putEntry(13L, new DashboardLayout.LayoutElement(
                13,333,5,
                13,7,"{\"widgetpref_damageindex\":\"10\",\"widgetpref_disablecoloring\":false,\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\" %\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"5:2\"}",false,false,0
        ));
        layout.putEntry(14L, new DashboardLayout.LayoutElement(
                14,333,5,
                13,4,"{\"widgetpref_damageindex\":\"7\",\"widgetpref_disablecoloring\":false,\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\" %\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"5:2\"}",false,false,0
        ));
        layout.putEntry(15L, new DashboardLayout.LayoutElement(
                15,333,5,
                13,1,"{\"widgetpref_damageindex\":\"5\",\"widgetpref_disablecoloring\":false,\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\" %\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"5:2\"}",false,false,0
        ));

        // Element type ids that can be used in this layout
        List<Integer> supportedElements = new ArrayList<>();
        // Holds the same ids, in the same order, as the first five ids of the 2017 preset's list;
        // the 2017 list adds five more.
        supportedElements.add(83);
        supportedElements.add(79);
        supportedElements.add(75);
        supportedElements.add(71);
        supportedElements.add(68);

        // The last Builder argument, 15, equals the number of entries put above, as 18 does in the
        // 2017 preset. The title reuses the same fetched text and fallback as the 2017 preset with
        // " 2021-25" appended, so the two widgets differ in title only by that suffix. The second
        // argument and the layout type id differ from the 2017 preset.
        return new DashboardWidget.Builder(2, 54, DashboardUtils.getStringSafe(context, 2131886974, "F1 Wear & Damage") + " 2021-25", 15)
                .setLayoutType(2131231042)
                .setBackgroundAllowed(false)
                .setLayout(layout)
                .setElements(supportedElements)
                .build();
    }

}
