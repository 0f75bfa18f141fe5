/*
 * Builds one preset dashboard page entirely in code. A DashboardLayout is filled with numbered
 * LayoutElement entries, and each entry carries a JSON string of widgetpref_ settings. That layout
 * is then passed to DashboardWidget.Builder along with a title, description, drawable icon and a
 * two-item integer list. The Context is used only to resolve the title and description strings
 * through DashboardUtils.getStringSafe. Every call constructs a new layout and widget, and no
 * static state is kept between calls.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract with a single static method, so it cannot be instantiated directly and serves
 * only as a holder for the preset builder.
 */
public abstract class DefaultLayouts {
    /**
     * Entry keys run from 1 through 27, and the first int passed to each LayoutElement repeats its
     * map key, so an added entry should follow the same pairing.
     */
    public static DashboardWidget buildDefaultPage(Context context) {
        // Starts empty and is filled only by the putEntry calls below before it reaches the
        // builder, so the page contents are fixed by this method alone.
        DashboardLayout layout = new DashboardLayout();
        // Each LayoutElement receives an id, two further ints, two floats, a JSON settings string,
        // two booleans and a trailing int. The JSON is written as an escaped Java literal, so any
        // edit must keep the backslash-escaped quotes for the text to remain valid JSON.
        layout.putEntry(1L, new DashboardLayout.LayoutElement(1, 213, 10, 6.3F, 5.5F, "{\"widgetpref_inactivecolor\":-12303037,\"widgetpref_iconid\":\"30\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"16:10\"}", false, false, 0));
        layout.putEntry(2L, new DashboardLayout.LayoutElement(2, 30, 7, 16.5F, 3.7F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"center\",\"widgetpref_neutralasn\":true,\"widgetpref_inpitsasp\":true,\"widgetpref_aspectratio\":\"3:4\",\"widgetpref_preforward\":true}", false, false, 0));
        layout.putEntry(3L, new DashboardLayout.LayoutElement(3, 213, 10, 23.8F, 5.5F, "{\"widgetpref_inactivecolor\":-12303037,\"widgetpref_iconid\":\"30\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"16:10\"}", false, false, 0));
        layout.putEntry(4L, new DashboardLayout.LayoutElement(4, 24, 10, 6.3F, 5.5F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_pad\":10,\"widgetpref_fontsize\":\"60\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"center\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"16:4\",\"widgetpref_uppercase\":true}", false, false, 0));
        // Entries 5 and 6 reuse the iconid, valign, scaletype and halign values of entries 1 and
        // 3. They differ in widgetpref_inactivecolor, aspect ratio, the third constructor argument
        // (9 instead of 10) and the floats, which shows one second-argument value being reused
        // with varied settings.
        layout.putEntry(5L, new DashboardLayout.LayoutElement(5, 213, 9, 6.8F, 8.1F, "{\"widgetpref_inactivecolor\":-16777216,\"widgetpref_iconid\":\"30\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"8:3\"}", false, false, 0));
        layout.putEntry(6L, new DashboardLayout.LayoutElement(6, 213, 9, 24.3F, 8.1F, "{\"widgetpref_inactivecolor\":-16777216,\"widgetpref_iconid\":\"30\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"8:3\"}", false, false, 0));
        layout.putEntry(7L, new DashboardLayout.LayoutElement(7, 38, 10, 23.8F, 5.5F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_pad\":10,\"widgetpref_fontsize\":\"60\",\"widgetpref_hidezeros\":true,\"widgetpref_alignment\":\"center\",\"widgetpref_blink\":true,\"widgetpref_aspectratio\":\"16:4\"}", false, false, 0));
        // Entries 8, 12 and 13 share the padding, barheight and drawborder keys. Entries 8 and 13
        // set widgetpref_activecolor, while entry 12 carries no value for that key.
        layout.putEntry(8L, new DashboardLayout.LayoutElement(8, 276, 22, 8.8F, 15.0F, "{\"widgetpref_padding\":0,\"widgetpref_activecolor\":-992474,\"widgetpref_barheight\":100,\"widgetpref_drawborder\":true,\"widgetpref_barbordercolor\":-12109043,\"widgetpref_aspectratio\":\"30:2\"}", false, false, 0));
        layout.putEntry(9L, new DashboardLayout.LayoutElement(9, 277, 4, 31.0F, 14.9F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontcolor\":-992474,\"widgetpref_suf\":\"\",\"widgetpref_fontsize\":\"80\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:3\"}", false, false, 0));
        layout.putEntry(10L, new DashboardLayout.LayoutElement(10, 278, 2, 6.5F, 15.0F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontcolor\":-992474,\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"4:3\"}", false, false, 0));
        // This is the only entry whose trailing int is 10; every other entry passes 0. It also
        // uses iconid 47 and scaletype 1, where the other entries with 213 as their second
        // argument use 30 and 2.
        layout.putEntry(11L, new DashboardLayout.LayoutElement(11, 213, 1, 6.6F, 15.3F, "{\"widgetpref_inactivecolor\":-992474,\"widgetpref_iconid\":\"47\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}", false, false, 10));
        layout.putEntry(12L, new DashboardLayout.LayoutElement(12, 274, 10, 8.9F, 17.6F, "{\"widgetpref_padding\":0,\"widgetpref_barheight\":100,\"widgetpref_drawborder\":true,\"widgetpref_barbordercolor\":-12894663,\"widgetpref_aspectratio\":\"14:2\"}", false, false, 0));
        layout.putEntry(13L, new DashboardLayout.LayoutElement(13, 275, 10, 20.9F, 17.6F, "{\"widgetpref_padding\":0,\"widgetpref_activecolor\":-1,\"widgetpref_barheight\":100,\"widgetpref_drawborder\":true,\"widgetpref_barbordercolor\":-12894663,\"widgetpref_aspectratio\":\"14:2\"}", false, false, 0));
        layout.putEntry(13L, new DashboardLayout.LayoutElement(13, 275, 10, 20.9F, 17.6F, "{\"widgetpref_padding\":0,\"widgetpref_activecolor\":-1,\"widgetpref_barheight\":100,\"widgetpref_drawborder\":true,\"widgetpref_barbordercolor\":-12894663,\"widgetpref_aspectratio\":\"14:2\"}", false, false, 0));
        layout.putEntry(14L, new DashboardLayout.LayoutElement(14, 25, 2, 31.1F, 17.6F, "{\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_text\":\"H\"}", false, false, 0));
        layout.putEntry(14L, new DashboardLayout.LayoutElement(14, 25, 2, 31.1F, 17.6F, "{\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_text\":\"H\"}", false, false, 0));
        // Entries 14 and 15 share type value 25 and font size. They differ in widgetpref_text,
        // alignment (right here, left for 14) and the first float (6.6 here, 31.1 for 14).
        layout.putEntry(15L, new DashboardLayout.LayoutElement(15, 25, 2, 6.6F, 17.6F, "{\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"4:3\",\"widgetpref_text\":\"D\"}", false, false, 0));
        layout.putEntry(16L, new DashboardLayout.LayoutElement(16, 287, 3, 7.2F, 8.4F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_pre\":\"L\",\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"6:3\"}", false, false, 0));
        layout.putEntry(17L, new DashboardLayout.LayoutElement(17, 26, 3, 12.6F, 8.4F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_pre\":\"P\",\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"6:3\"}", false, false, 0));
        // Entries 18 to 21 are identical except for their floats and widgetpref_wheelindex, which
        // runs "0", "1", "2", "3" across the four, so each entry is selected by that index rather
        // than by a separate type value.
        layout.putEntry(18L, new DashboardLayout.LayoutElement(18, 210, 4, 24.6F, 8.3F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontsize\":\"80\",\"widgetpref_disablecoloring\":true,\"widgetpref_unitblank\":false,\"widgetpref_wheelindex\":\"0\",\"widgetpref_alignment\":\"right\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"5:2\"}", false, false, 0));
        layout.putEntry(19L, new DashboardLayout.LayoutElement(19, 210, 4, 29.0F, 8.2F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontsize\":\"80\",\"widgetpref_disablecoloring\":true,\"widgetpref_unitblank\":false,\"widgetpref_wheelindex\":\"1\",\"widgetpref_alignment\":\"right\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"5:2\"}", false, false, 0));
        layout.putEntry(20L, new DashboardLayout.LayoutElement(20, 210, 4, 24.6F, 9.7F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontsize\":\"80\",\"widgetpref_disablecoloring\":true,\"widgetpref_unitblank\":false,\"widgetpref_wheelindex\":\"2\",\"widgetpref_alignment\":\"right\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"5:2\"}", false, false, 0));
        layout.putEntry(21L, new DashboardLayout.LayoutElement(21, 210, 4, 29.1F, 9.8F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontsize\":\"80\",\"widgetpref_disablecoloring\":true,\"widgetpref_unitblank\":false,\"widgetpref_wheelindex\":\"3\",\"widgetpref_alignment\":\"right\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"5:2\"}", false, false, 0));
        // Entry 22 sets both widgetpref_hidezeros and widgetpref_hideifzero to true, which the
        // other numeric text entries in this layout do not combine.
        layout.putEntry(22L, new DashboardLayout.LayoutElement(22, 106, 10, 13.8F, 12.2F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_hidezeros\":true,\"widgetpref_hideifzero\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"12:3\"}", false, false, 0));
        layout.putEntry(23L, new DashboardLayout.LayoutElement(23, 58, 3, 7.2F, 9.9F, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontsize\":\"large\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"left\",\"widgetpref_showunit\":false,\"widgetpref_aspectratio\":\"6:3\"}", false, false, 0));
        // Entry 24 has the most settings among the text entries. It adds widgetpref_avgtype "5",
        // widgetpref_hideifnomaxlaps and a parenthesis prefix and suffix on top of the usual font,
        // size and alignment keys.
        layout.putEntry(24L, new DashboardLayout.LayoutElement(24, 62, 4, 11.7F, 10.0F, "{\"widgetpref_avgtype\":\"5\",\"widgetpref_hideifnomaxlaps\":true,\"widgetpref_fontcolor\":-6696096,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_pre\":\"(\",\"widgetpref_suf\":\")\",\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"9:3\"}", false, false, 0));
        // Entry 25 enables widgetpref_usecustomtext and supplies separate on and off values for
        // text, font color and back color, so both states have to be edited together.
        layout.putEntry(25L, new DashboardLayout.LayoutElement(25, 60, 17, 11.6F, 12.1F, "{\"widgetpref_backcoloroff\":0,\"widgetpref_textoff\":\"\",\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_texton\":\"Pit Limiter\",\"widgetpref_offcolor\":16777215,\"widgetpref_fontsize\":\"medium\",\"widgetpref_oncolor\":-1,\"widgetpref_alignment\":\"center\",\"widgetpref_usecustomtext\":true,\"widgetpref_backcoloron\":-16777216,\"widgetpref_aspectratio\":\"14:2\"}", false, false, 0));
        // This is the only entry whose first boolean is true, whose floats are both 0.0 and whose
        // JSON has no widgetpref_aspectratio key, and its third int of 40 is the largest in the
        // layout.
        layout.putEntry(26L, new DashboardLayout.LayoutElement(26, 303, 40, 0.0F, 0.0F, "{\"widgetpref_simflagled\":true,\"widgetpref_backgroundcolor\":-16777216,\"widgetpref_enableflag\":true,\"widgetpref_ledstyle\":\"f1\",\"widgetpref_flarestyle\":\"round\",\"widgetpref_inactiveledcolor\":-9934744}", true, false, 0));
        // The last entry shares widgetpref_ledstyle "f1" with entry 26 but uses a different flare
        // style, a different inactive LED color and widgetpref_ledmode "1", and it also sets an
        // aspect ratio.
        layout.putEntry(27L, new DashboardLayout.LayoutElement(27, 94, 33, 3.6F, 0.8F, "{\"widgetpref_ledstyle\":\"f1\",\"widgetpref_flarestyle\":\"ultrabright\",\"widgetpref_inactiveledcolor\":-15132391,\"widgetpref_ledmode\":\"1\",\"widgetpref_aspectratio\":\"35:5\"}", false, false, 0));

        // Builds the integer list handed to setElements. It holds exactly the two values added
        // below, in that order, and is not used for anything else here.
        List<Integer> gamemodes = new ArrayList<>();
        gamemodes.add(39);
        gamemodes.add(45);

        // The builder is called with 2, 31 and 22 around the title. Each string lookup passes a
        // literal fallback alongside its resource id, with "Modern F1" for the title. The chained
        // setters attach the icon drawable, a false background flag, the layout, the description
        // and the element list before build() produces the returned widget.
        return new DashboardWidget.Builder(2, 31, DashboardUtils.getStringSafe(context, R.string.title_default_modernf1, "Modern F1"), 22).setLayoutType(R.drawable.icons8_race_100).setBackgroundAllowed(false).setLayout(layout).setDescription(DashboardUtils.getStringSafe(context, R.string.desc_default_modernf1, "")).setElements(gamemodes).build();
    }
}
