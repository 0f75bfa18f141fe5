/*
 * Builds a fixed button box widget preset. createPreset fills a new DashboardLayout with two
 * hard-coded entries and collects three integers in a list. It then passes both, with a title
 * resolved from string resources and a preview drawable, to DashboardWidget.Builder and returns
 * the built widget.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

public abstract class ButtonBoxPresetCompact
{
    public static DashboardWidget createPreset(Context context) {
        DashboardLayout l = new DashboardLayout();
        // Each entry's long key repeats the element's first int argument. The settings are a JSON
        // object held in a Java string literal, so every inner quote is escaped.
        l.putEntry(1L, new DashboardLayout.LayoutElement(1, 240, 8, 16.0f, 8.0f, "{\"widgetpref_statusvalues\":\"0\",\"widgetpref_autoreset\":true,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key\":\"46\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_key_alt\":\"0\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_toggle\":true,\"widgetpref_omsibutton\":true}", false, false, 0));
        l.putEntry(2L, new DashboardLayout.LayoutElement(2, 8, 4, 18.0f, 5.0f, "{}", false, false, 0));

        List elements = new ArrayList<>();

        elements.add(51);
        elements.add(69);
        elements.add(81);

        // The last builder argument, 2, equals the number of entries put into the layout above.
        return new DashboardWidget.Builder(2, 40, DashboardUtils.getStringSafe(context, R.string.widget_title_buttonbox, "Button Box"), 2)
                .setLayoutType(R.drawable.widget_preview_buttonbox_compact)
                .setBackgroundAllowed(false)
                .setLayout(l)
                .setElements(elements)
                .build();
    }
}
