/*
 * Builds the compact MAN TGX dashboard preset the same way as the large one: build fills a new
 * DashboardLayout with 23 keyed elements, gathers the required button codes and hands both to
 * DashboardWidget.Builder, producing fresh objects on every call. Its second arguments match the
 * large preset's one for one, but in another order and under other keys, with different placement
 * values and option strings.
 */
package app.layout;

import app.util.DashboardUtils;

import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract with only a static factory, so callers never create an instance.
 */
public abstract class ManTgxPreset {
    public static DashboardWidget build(Context context) {
        DashboardLayout preset = new DashboardLayout();
        // Unlike the large preset, entry 1 adds a crop string before scaletype; it remains the one
        // entry whose first boolean is true and whose third argument is 40.
        preset.putEntry(1, new DashboardLayout.LayoutElement(1, 141, 40, 0, 0, "{\"widgetpref_crop\":\"177 191 1886 1152\",\"widgetpref_scaletype\":\"1\"}", true, false, 0));
        preset.putEntry(2, new DashboardLayout.LayoutElement(2, 142, 13, 1.5f, 3.7f, "", false, false, 0));
        preset.putEntry(3, new DashboardLayout.LayoutElement(3, 140, 13, 26, 3.8f, "", false, false, 0));
        // Entries 4 to 7 all set showalarm with a third argument of 6; in the large preset the
        // same four elements use 5, and one of them sets showheading instead.
        preset.putEntry(4, new DashboardLayout.LayoutElement(4, 179, 6, 1.2f, 15.5f, "{\"widgetpref_showalarm\":true}", false, false, 0));
        preset.putEntry(5, new DashboardLayout.LayoutElement(5, 177, 6, 8.7f, 15.6f, "{\"widgetpref_showalarm\":true}", false, false, 0));
        preset.putEntry(6, new DashboardLayout.LayoutElement(6, 178, 6, 25.9f, 15.6f, "{\"widgetpref_showalarm\":true}", false, false, 0));
        preset.putEntry(7, new DashboardLayout.LayoutElement(7, 176, 6, 33, 15.6f, "{\"widgetpref_showalarm\":true}", false, false, 0));
        // The element that is entry 2 in the large preset is entry 8 here, so keys cannot be
        // carried over between the two presets when matching elements.
        preset.putEntry(8, new DashboardLayout.LayoutElement(8, 147, 3, 11.4f, 2.5f, "{\"widgetpref_initlightup\":1000}", false, false, 0));
        preset.putEntry(9, new DashboardLayout.LayoutElement(9, 148, 3, 26.1f, 2.6f, "{\"widgetpref_initlightup\":1000}", false, false, 0));
		preset.putEntry(10, new DashboardLayout.LayoutElement(10, 8, 1, 7.6f, 14.5f, "{\"widgetpref_inactivecolor\":16777215}", false, false, 0));
        preset.putEntry(11, new DashboardLayout.LayoutElement(11, 151, 1, 33.4f, 14.8f, "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":16777215}", false, false, 0));
        preset.putEntry(12, new DashboardLayout.LayoutElement(12, 146, 1, 30.7f, 14.6f, "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":16777215}", false, false, 0));
        preset.putEntry(13, new DashboardLayout.LayoutElement(13, 143, 1, 19.5f, 12.8f, "{\"widgetpref_inactivecolor\":16777215}", false, false, 0));
        preset.putEntry(14, new DashboardLayout.LayoutElement(14, 149, 1, 16.7f, 12.8f, "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":16777215}", false, false, 0));
        preset.putEntry(15, new DashboardLayout.LayoutElement(15, 153, 1, 18, 11.6f, "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":16777215}", false, false, 0));
        // Aspect ratios here keep unreduced forms such as 8:2 and 6:2, stored as quoted strings
        // like the font size values.
        preset.putEntry(16, new DashboardLayout.LayoutElement(16, 165, 4, 6, 12.9f, "{\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_fontsize\":\"60\",\"widgetpref_alignment\":\"right\",\"widgetpref_font\":\"DSEG7Classic-BoldItalic.ttf\"}", false, false, 0));
        preset.putEntry(17, new DashboardLayout.LayoutElement(17, 161, 3, 31.5f, 12.5f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"DSEG7Classic-BoldItalic.ttf\",\"widgetpref_showday\":false,\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_alignment\":\"right\"}", false, false, 0));
        preset.putEntry(18, new DashboardLayout.LayoutElement(18, 89, 2, 5.9f, 13.1f, "{\"widgetpref_aspectratio\":\"2:1\",\"widgetpref_fontsize\":\"small\",\"widgetpref_unittype\":\"dist\",\"widgetpref_alignment\":\"left\"}", false, false, 0));
        preset.putEntry(19, new DashboardLayout.LayoutElement(19, 180, 7, 17.8f, 4.7f, "{\"widgetpref_fontsize\":\"60\",\"widgetpref_lcdoffon\":true,\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"9:2\"}", false, false, 0));
        preset.putEntry(20, new DashboardLayout.LayoutElement(20, 25, 1, 15.4f, 3.1f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"2:3\",\"widgetpref_text\":\"D\"}", false, false, 0));
        preset.putEntry(21, new DashboardLayout.LayoutElement(21, 170, 4, 16.6f, 2.8f, "{\"widgetpref_fontsize\":\"80\",\"widgetpref_gearboxtype\":\"0\",\"widgetpref_lcdoffon\":true,\"widgetpref_alignment\":\"left\",\"widgetpref_preforward\":false,\"widgetpref_aspectratio\":\"6:3\"}", false, false, 0));
        // Entry 22 is the only entry in either MAN preset that sets activecolor, alongside the
        // inactivecolor of -1 that the large preset also uses for this element.
        preset.putEntry(22, new DashboardLayout.LayoutElement(22, 144, 2, 23, 2.7f, "{\"widgetpref_activecolor\":-5838525,\"widgetpref_inactivecolor\":-1,\"widgetpref_lcdoffon\":true}", false, false, 0));
        preset.putEntry(23, new DashboardLayout.LayoutElement(23, 169, 4, 18.8f, 3.1f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"8:3\"}", false, false, 0));


        // Same five codes, in the same order, as the large preset, passed to setElements below.
        List<Integer> requiredButtons = new ArrayList<>();
        requiredButtons.add(29);
        requiredButtons.add(30);
        requiredButtons.add(54);
		requiredButtons.add(55);
		requiredButtons.add(67);

        // The second argument is 12 here and 13 in the large preset; the last, 23, equals the
        // entry count above, as it does there.
        return new DashboardWidget.Builder(2, 12, DashboardUtils.getStringSafe(context, 2131890055, "MAN TGX"), 23)
                .setLayoutType(2131231322)
                .setBackgroundAllowed(false)
				.setLayout(preset)
                .setElements(requiredButtons)
                .build();
    }
}
