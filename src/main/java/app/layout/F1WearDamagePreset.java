/*
 * Builds a second fixed preset in the same way as the temperature preset. A new DashboardLayout
 * receives twelve LayoutElement entries, each keyed by the same number as its first argument. A
 * DashboardWidget.Builder then wraps the layout with a localized title, a drawable, the same
 * ten-integer list and a disabled background flag. The Context serves only to resolve the label
 * used by entries 6 and 7 and the title, so each call returns an equivalent widget built from
 * fresh objects.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

/**
 * Abstract with no fields and one static factory, so it is used only through build().
 */
public abstract class F1WearDamagePreset {

    /**
     * The entries are four 283 arc entries and four 207 percentage texts, one of each per
     * wheelindex 0 to 3, plus one style entry, two labels and the background.
     */
    public static DashboardWidget build(Context context) {
        DashboardLayout layout = new DashboardLayout();

        //Top Center
        layout.putEntry(
                1,
                new DashboardLayout.LayoutElement(
                        1,
                        205,
                        11,
                        14.5f,
                        0.4f,
                        "{\"widgetpref_style\":\"f12018\"}",
                        false,
                        false,
                        0
                )
        );

        // All 283 entries share one JSON apart from wheelindex: arc thickness 15, reversewear
        // true, colorscheme "3", aspect "1:1", anglestart 180 and angleend 540, so the end value
        // exceeds the start by 360. This entry is wheelindex "3" at (28, 13).
        layout.putEntry(
                2,
                new DashboardLayout.LayoutElement(
                        2,
                        283,
                        8,
                        28,
                        13,
                        "{\"widgetpref_arc_thickness\":15,\"widgetpref_reversewear\":true,\"widgetpref_angleend\":540,\"widgetpref_colorscheme\":\"3\",\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"3\",\"widgetpref_anglestart\":180}",
                        false,
                        false,
                        0
                )
        );

        // Arc for wheelindex "1" at (28, 1).
        layout.putEntry(
                3,
                new DashboardLayout.LayoutElement(
                        3,
                        283,
                        8,
                        28,
                        1,
                        "{\"widgetpref_arc_thickness\":15,\"widgetpref_reversewear\":true,\"widgetpref_angleend\":540,\"widgetpref_colorscheme\":\"3\",\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"1\",\"widgetpref_anglestart\":180}",
                        false,
                        false,
                        0
                )
        );

        // Arc for wheelindex "2" at (4, 13). Each arc has a 207 text with the same wheelindex and
        // fourth argument, and a fifth argument larger by 3: 13 becomes 16, and 1 becomes 4.
        layout.putEntry(
                4,
                new DashboardLayout.LayoutElement(
                        4,
                        283,
                        8,
                        4,
                        13,
                        "{\"widgetpref_arc_thickness\":15,\"widgetpref_reversewear\":true,\"widgetpref_angleend\":540,\"widgetpref_colorscheme\":\"3\",\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"2\",\"widgetpref_anglestart\":180}",
                        false,
                        false,
                        0
                )
        );

        // The 207 text entries set suffix "%", reversewear true and disablecoloring true, and use
        // the same wheelindex as their arc. Entry 5 lists the JSON keys in a different order from
        // entries 8, 10 and 11, which does not change the JSON object. This is the wheelindex "3"
        // text for arc entry 2.
        layout.putEntry(
                5,
                new DashboardLayout.LayoutElement(
                        5,
                        207,
                        8,
                        28,
                        16,
                        "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"100\",\"widgetpref_reversewear\":true,\"widgetpref_suf\":\"%\",\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_wheelindex\":\"3\",\"widgetpref_alignment\":\"center\"}",
                        false,
                        false,
                        0
                )
        );

        // Label entries 6 and 7 differ only in the fourth argument (26 and 2). The getStringSafe
        // result is concatenated between JSON quotes as it is, and the resource is looked up once
        // for each entry.
        layout.putEntry(
                6,
                new DashboardLayout.LayoutElement(
                        6,
                        25,
                        12,
                        26,
                        9,
                        "{\"widgetpref_fontsize\":\"30\",\"widgetpref_fontcolor\":-3750202,\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_aspectratio\":\"9:3\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(context, R.string.widget_f1_wearanddamage_preset_label, "TYRE WEAR") + "\",\"widgetpref_alignment\":\"center\"}",
                        false,
                        false,
                        0
                )
        );
        layout.putEntry(
                7,
                new DashboardLayout.LayoutElement(
                        7,
                        25,
                        12,
                        2,
                        9,
                        "{\"widgetpref_fontsize\":\"30\",\"widgetpref_fontcolor\":-3750202,\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_aspectratio\":\"9:3\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(context, R.string.widget_f1_wearanddamage_preset_label, "TYRE WEAR") + "\",\"widgetpref_alignment\":\"center\"}",
                        false,
                        false,
                        0
                )
        );
        // Wheelindex "1" text for arc entry 3, at (28, 4).
        layout.putEntry(
                8,
                new DashboardLayout.LayoutElement(
                        8,
                        207,
                        8,
                        28,
                        4,
                        "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"100\",\"widgetpref_reversewear\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_suf\":\"%\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_wheelindex\":\"1\",\"widgetpref_alignment\":\"center\"}",
                        false,
                        false,
                        0
                )
        );

        // Arc for wheelindex "0" at (4, 1), which completes the four arcs even though it is added
        // after some of the texts.
        layout.putEntry(
                9,
                new DashboardLayout.LayoutElement(
                        9,
                        283,
                        8,
                        4,
                        1,
                        "{\"widgetpref_arc_thickness\":15,\"widgetpref_reversewear\":true,\"widgetpref_angleend\":540,\"widgetpref_colorscheme\":\"3\",\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"0\",\"widgetpref_anglestart\":180}",
                        false,
                        false,
                        0
                )
        );
        // Wheelindex "2" text for arc entry 4, at (4, 16).
        layout.putEntry(
                10,
                new DashboardLayout.LayoutElement(
                        10,
                        207,
                        8,
                        4,
                        16,
                        "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"100\",\"widgetpref_reversewear\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_suf\":\"%\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_wheelindex\":\"2\",\"widgetpref_alignment\":\"center\"}",
                        false,
                        false,
                        0
                )
        );
        // Wheelindex "0" text for arc entry 9, at (4, 4).
        layout.putEntry(
                11,
                new DashboardLayout.LayoutElement(
                        11,
                        207,
                        8,
                        4,
                        4,
                        "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"100\",\"widgetpref_reversewear\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_suf\":\"%\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_wheelindex\":\"0\",\"widgetpref_alignment\":\"center\"}",
                        false,
                        false,
                        0
                )
        );

        //Background
        layout.putEntry(
                12,
                new DashboardLayout.LayoutElement(
                        12,
                        9,
                        40,
                        0,
                        0,
                        "{\"widgetpref_backgroundcolor\":-14474461}",
                        true,
                        false,
                        0
                )
        );

        // The same ten integers in the same order as in F1TemperaturesPreset; ArrayList keeps this
        // insertion order.
        List<Integer> elements = new ArrayList<>();
        elements.add(83);
        elements.add(79);
        elements.add(75);
        elements.add(71);
        elements.add(68);
        elements.add(56);
        elements.add(45);
        elements.add(39);
        elements.add(32);
        elements.add(33);


        // The title is the resource string followed by " 2018-25". The fourth argument, 12, equals
        // the key of the background entry, which is the last key added. This mirrors the 26 in the
        // temperature preset, whose background is also its last key.
        return new DashboardWidget.Builder(2, 23, DashboardUtils.getStringSafe(context, R.string.game_f1_2018, "F1 Wear & Damage") + " 2018-25", 12)
                .setLayoutType(R.drawable.widget_preset_f1weardamage)
                .setBackgroundAllowed(false)
                .setLayout(layout)
                .setElements(elements).build();
    }
}
