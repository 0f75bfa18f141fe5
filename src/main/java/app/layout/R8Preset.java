/*
 * Builds the R8 dashboard preset: build fills a new DashboardLayout with seven keyed elements,
 * assembles the required button list, extends it with ButtonCodes helpers and passes layout and
 * list to DashboardWidget.Builder.
 */
package app.layout;

import app.util.DashboardUtils;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class R8Preset {
	public static DashboardWidget build(Context context) {
		DashboardLayout preset = new DashboardLayout();
		// These entries use the seven-argument LayoutElement constructor, dropping the trailing
		// boolean and int the MAN presets pass; keys still equal the first argument.
		preset.putEntry(1, new DashboardLayout.LayoutElement(1, 132, 40, 0, 0, "{\"widgetpref_crop\":\"235 217 1529 945\",\"widgetpref_scaletype\":\"1\",\"widgetpref_backgroundcolor\":-16777216}", true));
		preset.putEntry(2, new DashboardLayout.LayoutElement(2, 83, 14, 1, 7, "{\"widgetpref_origscale\":false}", false));
		preset.putEntry(3, new DashboardLayout.LayoutElement(3, 84, 14, 25, 7, "", false));
		preset.putEntry(4, new DashboardLayout.LayoutElement(4, 93, 34, 3, 1, "{\"widgetpref_ledstyle\":\"f1\",\"widgetpref_highledcount\":3,\"widgetpref_flarestyle\":\"ultrabright\",\"widgetpref_aspectratio\":\"35:5\",\"widgetpref_lowledcolor\":-1677721601,\"widgetpref_middleledcount\":6,\"widgetpref_lowledcount\":6,\"widgetpref_inactiveledcolor\":-1939578008,\"widgetpref_ledmode\":\"1\"}", false));
		preset.putEntry(5, new DashboardLayout.LayoutElement(5, 47, 6, 5, 17, "{\"widgetpref_aspectratio\":\"8:4\",\"widgetpref_fontsize\":\"extrasmall\",\"widgetpref_alignment\":\"center\"}", false));
		preset.putEntry(6, new DashboardLayout.LayoutElement(6, 38, 6, 17, 12, "{\"widgetpref_aspectratio\":\"12:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\"}", false));
		preset.putEntry(7, new DashboardLayout.LayoutElement(7, 26, 6, 17, 14, "{\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\"}", false));


		List<Integer> requiredButtons = new ArrayList<>();
		requiredButtons.add(29);
		requiredButtons.add(30);
		requiredButtons.add(50);
		requiredButtons.add(51);
		requiredButtons.add(69);
		requiredButtons.add(81);
		requiredButtons.add(42);
		requiredButtons.add(54);
		requiredButtons.add(55);
		requiredButtons.add(67);
		// Both helpers receive the same list after the ten explicit codes, so whatever they add
		// follows those codes, common ones before hold ones.
		ButtonCodes.addCommonCodes(requiredButtons);
		ButtonCodes.addHoldCodes(requiredButtons);

		// The last argument, 7, equals the entry count above; unlike the MAN presets, the codes go
		// to setGroups rather than setElements.
		return new DashboardWidget.Builder(2, 5, DashboardUtils.getStringSafe(context, 2131890439, "R8"), 7)
				.setLayoutType(2131231456)
				.setBackgroundAllowed(false)
				.setLayout(preset)
				.setGroups(requiredButtons)
				.build();
	}
}
