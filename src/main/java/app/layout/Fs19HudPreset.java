/*
 * Builds one fixed dashboard preset. It fills a DashboardLayout with 31 keyed elements, each
 * carrying its settings as a JSON string, and adds a list of three integers. Both are then wrapped
 * in a DashboardWidget through its builder. The Context is used only to look up display text,
 * which is spliced into several JSON settings and into the widget title. Each call creates a new
 * layout, list and widget, so no state is shared between calls.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardLayout.LayoutElement;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the default FS19 HUD dashboard preset.
 */

public abstract class Fs19HudPreset {

    /**
     * The class is abstract and has only this static method, so it is called without an instance.
     * Every value comes from constants except the six label texts and the title, which are fetched
     * through DashboardUtils.getStringSafe with the given Context.
     */
    public static DashboardWidget createFs19HudDashboard(Context c){
        // Entries go in under Long keys 1 to 31, and each element's first argument repeats its
        // key. Keep the two equal when adding or removing an element, since the builder below is
        // also given 31.
        DashboardLayout layoutConfig = new DashboardLayout();
        // The looked-up header text is placed between escaped quotes inside the JSON. It must not
        // contain a double quote or backslash, or the settings string would no longer parse as
        // JSON.
        layoutConfig.putEntry(1L, new LayoutElement(1, 0x81, 23, 9, 2, "{\"widgetpref_strokewidth_per\":5,\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_roundcorners_per\":0,\"widgetpref_backcolor\":-1823585718,\"widgetpref_fontsize_per\":60,\"widgetpref_aspectratio\":\"23:19\",\"widgetpref_text\":\""+ DashboardUtils.getStringSafe(c,2131887095,"FIELD INFO")+"\",\"widgetpref_linecolor\":-7697781,\"widgetpref_padding_per\":9}", false, false, 0));
        // Entries 2 to 8 share the same type code, sizes and JSON and differ only in the fifth
        // argument, which steps by 2 from 4 to 16. Those same values 4 to 16 reappear in the label
        // and value entries below, so moving one row means changing all matching entries.
        layoutConfig.putEntry(2L, new LayoutElement(2, 0xd5, 19, 11, 4, "{\"widgetpref_inactivecolor\":-6908266,\"widgetpref_iconid\":\"41\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"19:4\"}", false, false, 0));
        layoutConfig.putEntry(3L, new LayoutElement(3, 0xd5, 19, 11, 6, "{\"widgetpref_inactivecolor\":-6908266,\"widgetpref_iconid\":\"41\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"19:4\"}", false, false, 0));
        layoutConfig.putEntry(4L, new LayoutElement(4, 0xd5, 19, 11, 8, "{\"widgetpref_inactivecolor\":-6908266,\"widgetpref_iconid\":\"41\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"19:4\"}", false, false, 0));
        layoutConfig.putEntry(5L, new LayoutElement(5, 0xd5, 19, 11, 10, "{\"widgetpref_inactivecolor\":-6908266,\"widgetpref_iconid\":\"41\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"19:4\"}", false, false, 0));
        layoutConfig.putEntry(6L, new LayoutElement(6, 0xd5, 19, 11, 12, "{\"widgetpref_inactivecolor\":-6908266,\"widgetpref_iconid\":\"41\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"19:4\"}", false, false, 0));
        layoutConfig.putEntry(7L, new LayoutElement(7, 0xd5, 19, 11, 14, "{\"widgetpref_inactivecolor\":-6908266,\"widgetpref_iconid\":\"41\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"19:4\"}", false, false, 0));
        layoutConfig.putEntry(8L, new LayoutElement(8, 0xd5, 19, 11, 16, "{\"widgetpref_inactivecolor\":-6908266,\"widgetpref_iconid\":\"41\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"19:4\"}", false, false, 0));
        // Entries 9 to 15 and 21 share one text template. Those with fourth argument 18 are right
        // aligned, while 12 and 14 sit at 11, are left aligned and add a font color. An entry at
        // 11 and one at 18 with the same fifth argument form one row.
        layoutConfig.putEntry(9L, new LayoutElement(9, 0x179, 12, 18, 8, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"12:2\"}", false, false, 0));
        layoutConfig.putEntry(10L, new LayoutElement(10, 0x17c, 12, 18, 10, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"12:2\"}", false, false, 0));
        layoutConfig.putEntry(11L, new LayoutElement(11, 0x176, 12, 18, 4, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"12:2\"}", false, false, 0));
        layoutConfig.putEntry(12L, new LayoutElement(12, 0x17a, 12, 11, 14, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-2385875,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:2\"}", false, false, 0));
        layoutConfig.putEntry(13L, new LayoutElement(13, 0x177, 12, 18, 6, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"12:2\"}", false, false, 0));
        layoutConfig.putEntry(14L, new LayoutElement(14, 0x17b, 12, 11, 16, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-2385875,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:2\"}", false, false, 0));
        layoutConfig.putEntry(15L, new LayoutElement(15, 0x178, 12, 18, 12, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"12:2\"}", false, false, 0));
        // Entries 16 to 20 use type 0x19 with a looked-up label and sit at fourth argument 11.
        // Their fifth arguments 6, 8, 10, 4 and 12 match the rows of entries 13, 9, 10, 11 and 15,
        // so key order is not the order of rows on screen.
        layoutConfig.putEntry(16L, new LayoutElement(16, 0x19, 12, 11, 6, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_text\":\""+DashboardUtils.getStringSafe(c,2131887096,"Fruit type")+"\"}", false, false, 0));
        layoutConfig.putEntry(17L, new LayoutElement(17, 0x19, 12, 11, 8, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_text\":\""+DashboardUtils.getStringSafe(c,2131887097,"Growth")+"\"}", false, false, 0));
        layoutConfig.putEntry(18L, new LayoutElement(18, 0x19, 12, 11, 10, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_text\":\""+DashboardUtils.getStringSafe(c,2131887094,"Fertilized")+"\"}", false, false, 0));
        layoutConfig.putEntry(19L, new LayoutElement(19, 0x19, 12, 11, 4, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_text\":\""+DashboardUtils.getStringSafe(c,2131887098,"Owned by")+"\"}", false, false, 0));
        layoutConfig.putEntry(20L, new LayoutElement(20, 0x19, 12, 11, 12, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:2\",\"widgetpref_text\":\""+DashboardUtils.getStringSafe(c,2131887099,"Weed")+"\"}", false, false, 0));
        layoutConfig.putEntry(21L, new LayoutElement(21, 0x182, 12, 18, 18, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"12:2\"}", false, false, 0));
        layoutConfig.putEntry(22L, new LayoutElement(22, 0x16a, 12, 1, 10, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_pad\":0,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:2\"}", false, false, 0));
        // The second argument is written as 520-192, which Java folds to the constant 328 (0x148).
        // Every other entry gives this argument as a hex literal.
        layoutConfig.putEntry(23L, new LayoutElement(23, 520-192, 4, 32, 4, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_aspectratio\":\"4:4\"}", false, false, 0));
        layoutConfig.putEntry(24L, new LayoutElement(24, 0x167, 4, 36, 4, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_aspectratio\":\"4:4\"}", false, false, 0));
        layoutConfig.putEntry(25L, new LayoutElement(25, 0x168, 10, 29, 9, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"right\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"8:3\"}", false, false, 0));
        // The font size here is the number string "60", while most text entries use "medium"; both
        // forms occur in this preset.
        layoutConfig.putEntry(26L, new LayoutElement(26, 0xa1, 14, 1, 1, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_showday\":true,\"widgetpref_fontsize\":\"60\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:4\"}", false, false, 0));
        layoutConfig.putEntry(27L, new LayoutElement(27, 0x166, 4, 4, 5, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"100\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"4:1\"}", false, false, 0));
        // Entry 28 is the only one whose last argument is nonzero (90); every other entry passes
        // 0.
        layoutConfig.putEntry(28L, new LayoutElement(28, 0xd5, 1, 1, 5, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"23\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}", false, false, 90));
        layoutConfig.putEntry(29L, new LayoutElement(29, 0xd5, 2, 36, 2, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"11\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}", false, false, 0));
        // Entry 30 reuses type 0x19 but carries the fixed literal "+6h" instead of a looked-up
        // string, so this text is the same in every language.
        layoutConfig.putEntry(30L, new LayoutElement(30, 0x19, 4, 38, 3, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"4:1\",\"widgetpref_text\":\"+6h\"}", false, false, 0));
        // Entry 31 is the only one whose first boolean is true and whose fourth and fifth
        // arguments are both 0. Its third argument, 40, is the largest in the preset, and its only
        // setting is blink.
        layoutConfig.putEntry(31L, new LayoutElement(31, 0xbd, 40, 0,0, "{\"widgetpref_blink\":true}", true, false, 0));


        // A capacity of 3 matches the three values added, so the list never has to grow. The
        // values reach the widget unchanged through setElements.
        List<Integer> dataElements = new ArrayList<>(3);
        dataElements.add(Integer.valueOf(51));
        dataElements.add(Integer.valueOf(69));
        dataElements.add(Integer.valueOf(81));

        // The last constructor argument, 31, equals both the highest key and the number of entries
        // put above. The layout and title ids are fixed integers, so they must match the app's
        // generated resource ids, or the lookups will not find the intended resources.
        return new DashboardWidget.Builder(2,37, DashboardUtils.getStringSafe(c,2131887100,"FS19 HUD"),31)
                .setLayoutType(2131231073)
                .setBackgroundAllowed(false)
                .setLayout(layoutConfig)
                .setElements(dataElements)
                .build();
    }
}
