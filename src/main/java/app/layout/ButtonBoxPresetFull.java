/*
 * Builds the larger button box widget preset. createPreset fills a new DashboardLayout with twenty
 * hard-coded entries keyed 1 to 20, each made of numeric arguments, a JSON settings string and two
 * flags. It then hands the layout to DashboardWidget.Builder with the same three integers, title
 * resource and background setting as the compact preset, but with a different preview drawable.
 * Each call allocates its own layout and list, so calls share no state, and build() closes the
 * chain.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

public abstract class ButtonBoxPresetFull
{
    /**
     * The context is read only to resolve the title string; every other value is a literal, so the
     * result depends on nothing else.
     */
    public static DashboardWidget createPreset(Context context)
    {

        // As in the compact preset, each long key passed to putEntry repeats the first int
        // argument of its element.
        DashboardLayout l = new DashboardLayout();
        // The first three entries share 242 and 7 as second and third arguments and 3.0f as fifth.
        // Their settings differ only in statusvalues, key and modifier1, and this one's JSON
        // matches the compact preset's entry 1 exactly.
        l.putEntry(1L, new DashboardLayout.LayoutElement(1,242,7,2.0f,3.0f,"{\"widgetpref_statusvalues\":\"0\",\"widgetpref_autoreset\":true,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key\":\"46\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_key_alt\":\"0\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_toggle\":true,\"widgetpref_omsibutton\":true}",false,false,0));
        l.putEntry(2L, new DashboardLayout.LayoutElement(2,242,7,9.0f,3.0f,"{\"widgetpref_statusvalues\":\"1\",\"widgetpref_autoreset\":true,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key\":\"46\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"11\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_key_alt\":\"0\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_toggle\":true,\"widgetpref_omsibutton\":true}",false,false,0));
        // An empty statusvalues string is stored as-is; entries 3, 11 and 17 all use it.
        l.putEntry(3L, new DashboardLayout.LayoutElement(3,242,7,16.0f,3.0f,"{\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key\":\"62\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_key_alt\":\"0\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_toggle\":true,\"widgetpref_omsibutton\":true}",false,false,0));
        // Entries 4, 5, 6, 8 and 10 carry only an inactive-color setting, written as a JSON number
        // rather than a quoted string. Each of them has a different second argument.
        l.putEntry(4L, new DashboardLayout.LayoutElement(4,8,3,4.0f,5.2f,"{\"widgetpref_inactivecolor\":989855743}",false,false,0));
        l.putEntry(5L, new DashboardLayout.LayoutElement(5,143,3,11.0f,5.2f,"{\"widgetpref_inactivecolor\":989855743}",false,false,0));
        l.putEntry(6L, new DashboardLayout.LayoutElement(6,316,3,18.0f,4.7f,"{\"widgetpref_inactivecolor\":989855743}",false,false,0));
        // Together with entries 1 to 3 and 17, this makes five 242 entries at fifth argument 3.0f.
        // Their fourth argument steps by 7: 2, 9, 16, 23, 30.
        l.putEntry(7L, new DashboardLayout.LayoutElement(7,242,7,23.0f,3.0f,"{\"widgetpref_statusvalues\":\"6\",\"widgetpref_autoreset\":true,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key\":\"33\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_key_alt\":\"0\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_toggle\":true,\"widgetpref_omsibutton\":true}",false,false,0));
        l.putEntry(8L, new DashboardLayout.LayoutElement(8,144,3,25.0f,4.9f,"{\"widgetpref_inactivecolor\":989855743}",false,false,0));
        // Entries 9 and 11 repeat the same 242 shape at fifth argument 13.0f, placed at the two
        // ends of that range, 2 and 30.
        l.putEntry(9L, new DashboardLayout.LayoutElement(9,242,7,2.0f,13.0f,"{\"widgetpref_statusvalues\":\"17\",\"widgetpref_autoreset\":true,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key\":\"24\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_key_alt\":\"0\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_toggle\":true,\"widgetpref_omsibutton\":true}",false,false,0));
        l.putEntry(10L, new DashboardLayout.LayoutElement(10,268,3,4.0f,15.1f,"{\"widgetpref_inactivecolor\":989855743}",false,false,0));
        // toggle is false here and in entry 17, while the other five 242 entries set it true.
        l.putEntry(11L, new DashboardLayout.LayoutElement(11,242,7,30.0f,13.0f,"{\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key\":\"56\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_key_alt\":\"0\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_toggle\":false,\"widgetpref_omsibutton\":true}",false,false,0));
        // Entries 12 and 13 pass an empty JSON object, so no setting is given for them in this
        // preset.
        l.putEntry(12L, new DashboardLayout.LayoutElement(12,147,4,11.0f,11.0f,"{}",false,false,0));
        l.putEntry(13L, new DashboardLayout.LayoutElement(13,148,4,24.0f,11.0f,"{}",false,false,0));
        // Entries 14, 15 and 16 leave out the statusvalues and toggle keys. Entries 14 and 15
        // share second argument 254 and an 8:5 aspect ratio, and differ only in key and fourth
        // argument, 9 against 21.
        l.putEntry(14L, new DashboardLayout.LayoutElement(14,254,8,9.0f,10.0f,"{\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_autoreset\":true,\"widgetpref_key_alt\":\"0\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_omsibutton\":true,\"widgetpref_aspectratio\":\"8:5\",\"widgetpref_key\":\"61\"}",false,false,0));
        l.putEntry(15L, new DashboardLayout.LayoutElement(15,254,8,21.0f,10.0f,"{\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_autoreset\":true,\"widgetpref_key_alt\":\"0\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_omsibutton\":true,\"widgetpref_aspectratio\":\"8:5\",\"widgetpref_key\":\"63\"}",false,false,0));
        // The key here is the string "0D" rather than an all-digit value like the other entries;
        // like them, it is kept as a JSON string.
        l.putEntry(16L, new DashboardLayout.LayoutElement(16,239,9,15.0f,11.0f,"{\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_autoreset\":true,\"widgetpref_key_alt\":\"0\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_omsibutton\":true,\"widgetpref_key\":\"0D\"}",false,false,0));
        l.putEntry(17L, new DashboardLayout.LayoutElement(17,242,7,30.0f,3.0f,"{\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key\":\"39\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_key_alt\":\"0\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_toggle\":false,\"widgetpref_omsibutton\":true}",false,false,0));

        // Entry 18 is the only one whose first boolean is true and whose float arguments are both
        // 0.0f. Its third argument, 40, is the largest in the layout.
        l.putEntry(18L, new DashboardLayout.LayoutElement(18,189,40,0.0f, 0.0f,"{\"widgetpref_blink\":true}",true,false,0));
        // Entries 19 and 20 share second argument 334, fourth argument 32.0f, inactive color -1,
        // scale type and a 10:10 aspect ratio, and differ in fifth argument and SVG. Each SVG is
        // JSON-escaped inside the Java literal, so its quotes appear as \\\" and its slashes as
        // \\/.
        l.putEntry(19L, new DashboardLayout.LayoutElement(19,334,3,32.0f,15.0f,"{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 24\\\">\\r\\n<path d=\\\"M0,0M24,24M13,9V15H16L12,19L8,15H11V9H8L12,5L16,9H13M4,2H20V4H4V2M4,20H20V22H4V20Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-1,\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"10:10\"}",false,false,0));
        l.putEntry(20L, new DashboardLayout.LayoutElement(20,334,3,32.0f,5.0f,"{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 24\\\">\\r\\n<path d=\\\"M0,0M24,24M11.62,1L17.28,6.67L15.16,8.79L13.04,6.67L11.62,8.09L13.95,10.41L12.79,11.58L13.24,12.04C14.17,11.61 15.31,11.77 16.07,12.54L12.54,16.07C11.77,15.31 11.61,14.17 12.04,13.24L11.58,12.79L10.41,13.95L8.09,11.62L6.67,13.04L8.79,15.16L6.67,17.28L1,11.62L3.14,9.5L5.26,11.62L6.67,10.21L3.84,7.38C3.06,6.6 3.06,5.33 3.84,4.55L4.55,3.84C5.33,3.06 6.6,3.06 7.38,3.84L10.21,6.67L11.62,5.26L9.5,3.14L11.62,1M18,14A4,4 0 0,1 14,18V16A2,2 0 0,0 16,14H18M22,14A8,8 0 0,1 14,22V20A6,6 0 0,0 20,14H22Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-1,\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"10:10\"}",false,false,0));


        // A raw List is used, so the int literals are autoboxed to Integer; the three values match
        // those of the compact preset.
        List elements = new ArrayList<>();

        elements.add(51);
        elements.add(69);
        elements.add(81);

        // The last builder argument, 20, equals the number of entries put into the layout, as the
        // compact preset's 2 does for its two entries. The second argument is 39 here against 40
        // in the compact preset.
        return new DashboardWidget.Builder(2, 39, DashboardUtils.getStringSafe(context, R.string.widget_title_buttonbox, "Button Box"), 20)
                .setLayoutType(R.drawable.widget_preview_buttonbox_full)
                .setBackgroundAllowed(false)
                .setLayout(l)
                .setElements(elements)
                .build();
    }
}
