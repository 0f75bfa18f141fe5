/*
 * Builds one fixed dashboard preset: a static factory fills a new DashboardLayout with 23 numbered
 * elements, each pairing numeric settings with a JSON string of widgetpref options, collects the
 * required button codes, and passes both to DashboardWidget.Builder. Each call creates its own
 * layout and list, and the Context serves only the title lookup.
 */
package app.layout;

import app.util.DashboardUtils;

import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract with one static method, so it is used as ManTgxLargePreset.build and never
 * instantiated.
 */
public abstract class ManTgxLargePreset {

	public static DashboardWidget build(Context context) {
		// In every entry the putEntry key equals the first LayoutElement argument; a new element
		// needs the same unused number in both places, 24 being the next free one.
		DashboardLayout preset = new DashboardLayout();
		// Entry 1 alone has its first boolean set and 40 as third argument; its options hold only
		// scaletype, whereas the compact MAN TGX preset also sets a crop here.
		preset.putEntry(1, new DashboardLayout.LayoutElement(1, 141, 40, 0, 0, "{\"widgetpref_scaletype\":\"1\"}", true, false, 0));
		preset.putEntry(2, new DashboardLayout.LayoutElement(2, 147, 2, 12.9f, 5.8f, "{\"widgetpref_initlightup\":1000}", false, false, 0));
		preset.putEntry(3, new DashboardLayout.LayoutElement(3, 142, 11, 4.6f, 6.8f, "{\"widgetpref_showgearastext\":true}", false, false, 0));
		preset.putEntry(4, new DashboardLayout.LayoutElement(4, 176, 5, 31.2f, 16.7f, "{\"widgetpref_showheading\":true}", false, false, 0));
		preset.putEntry(5, new DashboardLayout.LayoutElement(5, 177, 5, 10.6f, 16.7f, "{\"widgetpref_showalarm\":true}", false, false, 0));
		preset.putEntry(6, new DashboardLayout.LayoutElement(6, 140, 11, 25.1f, 6.9f, "{}", false, false, 0));
		preset.putEntry(7, new DashboardLayout.LayoutElement(7, 178, 5, 25.1f, 16.8f, "{\"widgetpref_showalarm\":true}", false, false, 0));
		preset.putEntry(8, new DashboardLayout.LayoutElement(8, 179, 5, 4.4f, 16.7f, "{\"widgetpref_showalarm\":true}", false, false, 0));
		// Entries 9 to 12 and 23 set lcdoffon to true; across entries, aspect ratio and font size
		// are quoted strings while flags such as lcdoffon are JSON booleans.
		preset.putEntry(9, new DashboardLayout.LayoutElement(9, 25, 1, 16.3f, 6.1f, "{\"widgetpref_fontsize\":\"small\",\"widgetpref_lcdoffon\":true,\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:3\",\"widgetpref_text\":\"D\"}", false, false, 0));
		preset.putEntry(10, new DashboardLayout.LayoutElement(10, 170, 3, 17.3f, 6.1f, "{\"widgetpref_fontsize\":\"large\",\"widgetpref_gearboxtype\":\"0\",\"widgetpref_lcdoffon\":true,\"widgetpref_alignment\":\"left\",\"widgetpref_preforward\":false,\"widgetpref_aspectratio\":\"2:1\"}", false, false, 0));
		preset.putEntry(11, new DashboardLayout.LayoutElement(11, 144, 1, 23.1f, 6.4f, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_lcdoffon\":true}", false, false, 0));
		preset.putEntry(12, new DashboardLayout.LayoutElement(12, 169, 3, 20.0f, 6.4f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"8:3\"}", false, false, 0));
		preset.putEntry(13, new DashboardLayout.LayoutElement(13, 165, 3, 8.8f, 14.7f, "{\"widgetpref_aspectratio\":\"14:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_font\":\"DSEG7Classic-BoldItalic.ttf\"}", false, false, 0));
		preset.putEntry(14, new DashboardLayout.LayoutElement(14, 8, 1, 9.6f, 15.8f, "{\"widgetpref_inactivecolor\":16777215}", false, false, 0));
		preset.putEntry(15, new DashboardLayout.LayoutElement(15, 148, 2, 25.7f, 5.9f, "{\"widgetpref_initlightup\":1000}", false, false, 0));
		// Entries 16, 17, 18 and 20 set initlightup to 1000 as entries 2 and 15 do, and entries 14
		// and 16 to 20 share one inactivecolor value.
		preset.putEntry(16, new DashboardLayout.LayoutElement(16, 151, 1, 31.2f, 16.1f, "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":16777215}", false, false, 0));
		preset.putEntry(17, new DashboardLayout.LayoutElement(17, 149, 1, 17.2f, 14.1f, "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":16777215}", false, false, 0));
		preset.putEntry(18, new DashboardLayout.LayoutElement(18, 153, 1, 18.5f, 13.1f, "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":16777215}", false, false, 0));
		preset.putEntry(19, new DashboardLayout.LayoutElement(19, 143, 1, 20, 14.2f, "{\"widgetpref_inactivecolor\":16777215}", false, false, 0));
		preset.putEntry(20, new DashboardLayout.LayoutElement(20, 146, 1, 29.3f, 16, "{\"widgetpref_initlightup\":1000,\"widgetpref_inactivecolor\":16777215}", false, false, 0));
		preset.putEntry(21, new DashboardLayout.LayoutElement(21, 89, 3, 8.4f, 14.7f, "{\"widgetpref_aspectratio\":\"4:1\",\"widgetpref_fontsize\":\"small\",\"widgetpref_unittype\":\"dist\",\"widgetpref_alignment\":\"left\"}", false, false, 0));
		preset.putEntry(22, new DashboardLayout.LayoutElement(22, 161, 3, 29.3f, 14.4f, "{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"DSEG7Classic-BoldItalic.ttf\",\"widgetpref_showday\":false,\"widgetpref_aspectratio\":\"4:1\",\"widgetpref_alignment\":\"right\"}", false, false, 0));
		preset.putEntry(23, new DashboardLayout.LayoutElement(23, 180, 8, 16.1f, 7.8f, "{\"widgetpref_fontsize\":\"60\",\"widgetpref_lcdoffon\":true,\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"6:1\"}", false, false, 0));

		// The compact MAN TGX preset requires the same five codes in the same order; unlike R8, no
		// ButtonCodes lists are appended and the list goes to setElements.
		List<Integer> requiredButtons = new ArrayList<>();
		requiredButtons.add(29);
		requiredButtons.add(30);
		requiredButtons.add(54);
		requiredButtons.add(55);
		requiredButtons.add(67);

		// The last argument, 23, equals the number of entries above; the second, 13, is 12 in the
		// compact preset. The title comes from getStringSafe with an id and the literal shown.
		return new DashboardWidget.Builder(2, 13, DashboardUtils.getStringSafe(context, 2131890054, "MAN TGX Large"), 23)
				.setLayoutType(2131231323)
				.setBackgroundAllowed(false)
				.setLayout(preset)
				.setElements(requiredButtons)
				.build();
	}
}
