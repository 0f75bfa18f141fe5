/*
 * Builds one fixed dashboard preset. A fresh DashboardLayout is filled with 26 LayoutElement
 * entries, keyed 1 to 26, and each entry carries numeric arguments and a JSON preference string. A
 * DashboardWidget.Builder then wraps that layout with a title, a drawable, a list of ten integers
 * and a disabled background flag. The Context is the only runtime input: it resolves the label
 * text used by entries 23 and 24 and the widget title. Every call builds new objects, and no state
 * is kept between calls.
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
 * Declared abstract with no fields and a single static factory, so it is used only through
 * build().
 */
public abstract class F1TemperaturesPreset {

    /**
     * Creates a new layout and a new element list on each call, so the result of one call shares
     * no objects built here with another. The key passed to putEntry is repeated as the
     * LayoutElement's first argument in every entry below, so keep both in step when renumbering.
     */
    public static DashboardWidget build(Context context) {
        DashboardLayout layout = new DashboardLayout();

        // Entries 1 to 4 share first value 213, second value 12 and an identical JSON string (icon
        // id "41", aspect "2:1", valign and halign both "2", scale type "2"). They differ only in
        // the fourth and fifth arguments, which together cover the four combinations of 25 or 3
        // with 14 or 2. This entry takes (25, 14).
        layout.putEntry(
                1,
                new DashboardLayout.LayoutElement(
                        1,
                        213,
                        12,
                        25,
                        14,
                        "{\"widgetpref_inactivecolor\":1353098918,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"2:1\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"41\",\"widgetpref_scaletype\":\"2\"}",
                        false,
                        false,
                        0
                )
        );
        // Identical to entry 1 except that the fifth argument drops from 14 to 2, giving the (25,
        // 2) combination.
        layout.putEntry(
                2,
                new DashboardLayout.LayoutElement(
                        2,
                        213,
                        12,
                        25,
                        2,
                        "{\"widgetpref_inactivecolor\":1353098918,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"2:1\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"41\",\"widgetpref_scaletype\":\"2\"}",
                        false,
                        false,
                        0
                )
        );
        // Relative to entry 2, the fourth argument switches from 25 to 3, giving (3, 2).
        layout.putEntry(
                3,
                new DashboardLayout.LayoutElement(
                        3,
                        213,
                        12,
                        3,
                        2,
                        "{\"widgetpref_inactivecolor\":1353098918,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"2:1\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"41\",\"widgetpref_scaletype\":\"2\"}",
                        false,
                        false,
                        0
                )
        );
        // Takes (3, 14). With entries 1 to 3, each of the four combinations now appears exactly
        // once.
        layout.putEntry(
                4,
                new DashboardLayout.LayoutElement(
                        4,
                        213,
                        12,
                        3,
                        14,
                        "{\"widgetpref_inactivecolor\":1353098918,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"2:1\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"41\",\"widgetpref_scaletype\":\"2\"}",
                        false,
                        false,
                        0
                )
        );
        // Entries 5 and 6 use a second JSON variant: icon id "40", valign "3" and halign "1", but
        // the same inactive color, "2:1" aspect and scale type "2" as entries 1 to 4. This entry
        // sits at fourth argument 3 and fifth argument 8, with a last argument of 0.
        layout.putEntry(
                5,
                new DashboardLayout.LayoutElement(
                        5,
                        213,
                        12,
                        3,
                        8,
                        "{\"widgetpref_inactivecolor\":1353098918,\"widgetpref_valign\":\"3\",\"widgetpref_aspectratio\":\"2:1\",\"widgetpref_halign\":\"1\",\"widgetpref_iconid\":\"40\",\"widgetpref_scaletype\":\"2\"}",
                        false,
                        false,
                        0
                )
        );
        // Mirrors entry 5 except for two values: the fourth argument is 25 instead of 3, and the
        // last argument is 180 instead of 0. The JSON and all other arguments are identical.
        layout.putEntry(
                6,
                new DashboardLayout.LayoutElement(
                        6,
                        213,
                        12,
                        25,
                        8,
                        "{\"widgetpref_inactivecolor\":1353098918,\"widgetpref_valign\":\"3\",\"widgetpref_aspectratio\":\"2:1\",\"widgetpref_halign\":\"1\",\"widgetpref_iconid\":\"40\",\"widgetpref_scaletype\":\"2\"}",
                        false,
                        false,
                        180
                )
        );
        // The only 208 entry. It uses fractional fourth and fifth values (14.5f, 0.4f), and its
        // JSON holds only a style preference, "f12017".
        layout.putEntry(
                7,
                new DashboardLayout.LayoutElement(
                        7,
                        208,
                        11,
                        14.5f,
                        0.4f,
                        "{\"widgetpref_style\":\"f12017\"}",
                        false,
                        false,
                        0
                )
        );
        // Entries 8, 9, 11 to 15 and 25 form a group of eight 213 entries with second argument 2
        // and a "4:4" JSON using inactive color -1 and scale type "1". They alternate between icon
        // id "37" with last argument 0 and icon id "38" with last argument 45. This entry is the
        // icon 37 variant at (3f, 2.2f).
        layout.putEntry(
                8,
                new DashboardLayout.LayoutElement(
                        8,
                        213,
                        2,
                        3f,
                        2.2f,
                        "{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"37\",\"widgetpref_scaletype\":\"1\"}",
                        false,
                        false,
                        0
                )
        );
        // Icon 38 partner of entry 8: same fourth argument 3, fifth argument 6.4f and last
        // argument 45.
        layout.putEntry(
                9,
                new DashboardLayout.LayoutElement(
                        9,
                        213,
                        2,
                        3,
                        6.4f,
                        "{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"38\",\"widgetpref_scaletype\":\"1\"}",
                        false,
                        false,
                        45
                )
        );
        // Entries 10, 17, 21 and 22 are the 210 entries, with second argument 7, fontsize "100",
        // fontcolor -1 and aspect "6:2". Each has a distinct wheelindex from 0 to 3. Alignment is
        // "left" where the fourth argument is 6 and "right" where it is 27. This entry is
        // wheelindex "0" at (6, 2).
        layout.putEntry(
                10,
                new DashboardLayout.LayoutElement(
                        10,
                        210,
                        7,
                        6,
                        2,
                        "{\"widgetpref_fontsize\":\"100\",\"widgetpref_showunit\":true,\"widgetpref_fontcolor\":-1,\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"0\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"left\"}",
                        false,
                        false,
                        0
                )
        );
        // Icon 37 entry at fourth argument 35, with the same fifth argument 2.2f as entry 8.
        layout.putEntry(
                11,
                new DashboardLayout.LayoutElement(
                        11,
                        213,
                        2,
                        35,
                        2.2f,
                        "{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"37\",\"widgetpref_scaletype\":\"1\"}",
                        false,
                        false,
                        0
                )
        );
        // Icon 38 partner of entry 11. Its fifth argument is 6.5f, not entry 9's 6.4f, so this
        // pair is not an exact shift of entries 8 and 9.
        layout.putEntry(
                12,
                new DashboardLayout.LayoutElement(
                        12,
                        213,
                        2,
                        35,
                        6.5f,
                        "{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"38\",\"widgetpref_scaletype\":\"1\"}",
                        false,
                        false,
                        45
                )
        );
        // Icon 37 entry at (3, 18.2f). Its icon 38 partner is entry 14 at (3, 14.4f). In this pair
        // the icon 38 entry has the smaller fifth value, the reverse of entries 8 and 9.
        layout.putEntry(
                13,
                new DashboardLayout.LayoutElement(
                        13,
                        213,
                        2,
                        3,
                        18.2f,
                        "{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"37\",\"widgetpref_scaletype\":\"1\"}",
                        false,
                        false,
                        0
                )
        );
        // Icon 38 entry at (3, 14.4f), with last argument 45 like every icon 38 entry.
        layout.putEntry(
                14,
                new DashboardLayout.LayoutElement(
                        14,
                        213,
                        2,
                        3,
                        14.4f,
                        "{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"38\",\"widgetpref_scaletype\":\"1\"}",
                        false,
                        false,
                        45
                )
        );
        // Icon 37 entry at (35, 18.1f), while its counterpart entry 13 uses 18.2f. Its icon 38
        // partner is entry 25, which is added last before the background.
        layout.putEntry(
                15,
                new DashboardLayout.LayoutElement(
                        15,
                        213,
                        2,
                        35,
                        18.1f,
                        "{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"37\",\"widgetpref_scaletype\":\"1\"}",
                        false,
                        false,
                        0
                )
        );
        // Entries 16, 18, 19 and 20 are the 209 entries, with second argument 8 and fontsize
        // "large". Unlike the 210 entries, their JSON has no fontcolor key. Their wheelindex also
        // spans 0 to 3, with "left" alignment at fourth argument 6 and "right" at 26. This entry
        // is wheelindex "0" at (6, 6).
        layout.putEntry(
                16,
                new DashboardLayout.LayoutElement(
                        16,
                        209,
                        8,
                        6,
                        6,
                        "{\"widgetpref_fontsize\":\"large\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"0\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"left\"}",
                        false,
                        false,
                        0
                )
        );
        // 210 entry for wheelindex "2" at (6, 18). It has the same fourth argument and left
        // alignment as entry 10, with a larger fifth argument.
        layout.putEntry(
                17,
                new DashboardLayout.LayoutElement(
                        17,
                        210,
                        7,
                        6,
                        18,
                        "{\"widgetpref_fontsize\":\"100\",\"widgetpref_showunit\":true,\"widgetpref_fontcolor\":-1,\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"2\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"left\"}",
                        false,
                        false,
                        0
                )
        );
        // 209 entry for wheelindex "2" at (6, 14). It pairs with 210 entry 17, which has the same
        // wheelindex.
        layout.putEntry(
                18,
                new DashboardLayout.LayoutElement(
                        18,
                        209,
                        8,
                        6,
                        14,
                        "{\"widgetpref_fontsize\":\"large\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"2\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"left\"}",
                        false,
                        false,
                        0
                )
        );
        // 209 entry for wheelindex "3", right-aligned at (26, 14).
        layout.putEntry(
                19,
                new DashboardLayout.LayoutElement(
                        19,
                        209,
                        8,
                        26,
                        14,
                        "{\"widgetpref_fontsize\":\"large\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"3\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"right\"}",
                        false,
                        false,
                        0
                )
        );
        // 209 entry for wheelindex "1", right-aligned at (26, 6). Each wheelindex therefore
        // appears once among the 209 entries and once among the 210 entries: 0 in entries 16 and
        // 10, 1 in 20 and 21, 2 in 18 and 17, and 3 in 19 and 22.
        layout.putEntry(
                20,
                new DashboardLayout.LayoutElement(
                        20,
                        209,
                        8,
                        26,
                        6,
                        "{\"widgetpref_fontsize\":\"large\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"1\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"right\"}",
                        false,
                        false,
                        0
                )
        );
        // 210 entry for wheelindex "1", right-aligned at (27, 2).
        layout.putEntry(
                21,
                new DashboardLayout.LayoutElement(
                        21,
                        210,
                        7,
                        27,
                        2,
                        "{\"widgetpref_fontsize\":\"100\",\"widgetpref_showunit\":true,\"widgetpref_fontcolor\":-1,\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"1\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"right\"}",
                        false,
                        false,
                        0
                )
        );
        // 210 entry for wheelindex "3", right-aligned at (27, 18).
        layout.putEntry(
                22,
                new DashboardLayout.LayoutElement(
                        22,
                        210,
                        7,
                        27,
                        18,
                        "{\"widgetpref_fontsize\":\"100\",\"widgetpref_showunit\":true,\"widgetpref_fontcolor\":-1,\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_wheelindex\":\"3\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"right\"}",
                        false,
                        false,
                        0
                )
        );
        // Entries 23 and 24 are the only 25 entries: text labels at fifth argument 9, with fourth
        // argument 3 and 25. The text comes from getStringSafe, called with the label resource and
        // the "TEMPERATURE" literal. The returned string is placed between JSON quotes by plain
        // concatenation, so its characters become part of the JSON text as they are.
        layout.putEntry(
                23,
                new DashboardLayout.LayoutElement(
                        23,
                        25,
                        12,
                        3,
                        9,
                        "{\"widgetpref_aspectratio\":\"9:3\",\"widgetpref_fontsize\":\"extrasmall\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(context, R.string.widget_f1_temperatures_preset_label, "TEMPERATURE") + "\",\"widgetpref_alignment\":\"center\"}",
                        false,
                        false,
                        0
                )
        );
        // Second copy of the label, at fourth argument 25. The resource is looked up again here
        // rather than reused from entry 23.
        layout.putEntry(
                24,
                new DashboardLayout.LayoutElement(
                        24,
                        25,
                        12,
                        25,
                        9,
                        "{\"widgetpref_aspectratio\":\"9:3\",\"widgetpref_fontsize\":\"extrasmall\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(context, R.string.widget_f1_temperatures_preset_label, "TEMPERATURE") + "\",\"widgetpref_alignment\":\"center\"}",
                        false,
                        false,
                        0
                )
        );
        // Last of the eight "4:4" icon entries: icon 38 at (35, 14.4f), the same fifth argument as
        // entry 14.
        layout.putEntry(
                25,
                new DashboardLayout.LayoutElement(
                        25,
                        213,
                        2,
                        35,
                        14.4f,
                        "{\"widgetpref_inactivecolor\":-1,\"widgetpref_valign\":\"2\",\"widgetpref_aspectratio\":\"4:4\",\"widgetpref_halign\":\"2\",\"widgetpref_iconid\":\"38\",\"widgetpref_scaletype\":\"1\"}",
                        false, false,
                        45
                )
        );

        //Background
        layout.putEntry(
                26,
                new DashboardLayout.LayoutElement(
                        26,
                        9,
                        40,
                        0,
                        0,
                        "{\"widgetpref_backgroundcolor\":-14013910}",
                        true,
                        false,
                        0
                )
        );

        // Ten integers in a fixed order. ArrayList keeps insertion order, so setElements receives
        // the sequence exactly as written, from 83 down to 32 and then 33. F1WearDamagePreset
        // builds the same list.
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



        // The title is the resource string followed by " 2017". The fourth argument, 26, equals
        // the key of the background entry, which is the only entry whose seventh argument is true.
        // The drawable layout type and the disabled background flag are set on the builder before
        // build(), and setLayout receives the layout filled above.
        return new DashboardWidget.Builder(2, 18, DashboardUtils.getStringSafe(context, R.string.game_f1_2017, "F1 Temperatures") + " 2017", 26)
                .setLayoutType(R.drawable.widget_preset_f1temperatures)
                .setBackgroundAllowed(false)
                .setLayout(layout)
                .setElements(elements).build();
    }
}
