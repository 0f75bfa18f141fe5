/*
 * Builds one fixed dashboard widget definition entirely from literals. The single static factory
 * fills a DashboardLayout with 83 LayoutElement entries. Each entry carries numeric arguments, a
 * JSON string of widgetpref settings, two booleans and a trailing int. The factory then passes
 * that layout, a three-item id list, a display name and a 1920 by 1080 pair to
 * DashboardWidget.Builder and returns what build() gives back. Nothing is kept between calls: each
 * call creates a fresh layout and list before building.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract and holding only a static method, so it is called without an instance; Java
 * rejects new IhProPreset() directly.
 */
public abstract class IhProPreset
{
    /**
     * Runs as a straight sequence with no branches: fill the layout, fill the id list, then chain
     * the builder. The context is used only for the name lookup in the builder call, so every
     * layout value is the same whatever context is passed in.
     */
    public static DashboardWidget createPreset(Context context)
    {
        //Build layout
        DashboardLayout ihlayout = new DashboardLayout();

        // Every putEntry key equals the LayoutElement's first argument, and the keys run 1 through
        // 83 with no gap. Keep the two in step when adding or renumbering entries, because the
        // builder below receives 83 and the id list names entries by these numbers. Entries 1 and
        // 2 share the third argument 6, fifth argument 7 and aspect 2:6, and sit at fourth
        // arguments 6 and 9. Only entry 1 sets widgetpref_unittype and widgetpref_valuestart 200.
        ihlayout.putEntry(1L, new DashboardLayout.LayoutElement(1, 391, 6, 6f, 7f, "{\"widgetpref_backgroundcolor\":-3617068,\"widgetpref_unittype\":\"c\",\"widgetpref_lcdoffon\":true,\"widgetpref_drawborder\":true,\"widgetpref_barcolor\":-87994,\"widgetpref_aspectratio\":\"2:6\",\"widgetpref_valuestart\":200}",false,false,0));
        // The JSON here is a Java string literal. Each \" inside it becomes a plain quote, so the
        // text handed over is ordinary JSON with integer, boolean and string values.
        ihlayout.putEntry(2L, new DashboardLayout.LayoutElement(2, 64, 6, 9f, 7f, "{\"widgetpref_backgroundcolor\":-3616811,\"widgetpref_lcdoffon\":true,\"widgetpref_drawborder\":true,\"widgetpref_aspectratio\":\"2:6\",\"widgetpref_barcolor\":-88251}",false,false,0));
        // The SVG is nested inside a JSON string in two layers. Java turns \\\" into \" and \\/
        // into \/, which JSON then reads as a quote and a slash. \\r\\n stays as the JSON escape
        // pair for a carriage return and line feed. The path M0,0L1,0L1,1L0,1Z traces a square
        // over the whole 0 0 1 1 viewBox, so the shape covers its full box.
        ihlayout.putEntry(3L, new DashboardLayout.LayoutElement(3, 334, 22, 17f, 14f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 1 1\\\">\\r\\n<path d=\\\"M0,0L1,0L1,1L0,1Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-10644821,\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-14003091,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"25:9\"}",false,false,0));
        // Same square as entry 3, with the same fourth and third arguments (17 and 22). It differs
        // in fifth argument 5 instead of 14 and aspect 25:10 instead of 25:9. Entry 58 later
        // reuses exactly 17f, 5f and 22.
        ihlayout.putEntry(4L, new DashboardLayout.LayoutElement(4, 334, 22, 17f, 5f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 1 1\\\">\\r\\n<path d=\\\"M0,0L1,0L1,1L0,1Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-10644821,\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-14003091,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"25:10\"}",false,false,0));
        // Entries 5 and 6 have identical JSON and differ only in the fifth argument, 7 versus 15.
        // Each holds its own string, so a style change must be made in both.
        ihlayout.putEntry(5L, new DashboardLayout.LayoutElement(5, 323, 12, 18f, 7f, "{\"widgetpref_backgroundcolor\":-2038809,\"widgetpref_shiftroundcorners\":true,\"widgetpref_lcdoffon\":true,\"widgetpref_blink\":true,\"widgetpref_aspectratio\":\"30:16\"}",false,false,0));
        ihlayout.putEntry(6L, new DashboardLayout.LayoutElement(6, 323, 12, 18f, 15f, "{\"widgetpref_backgroundcolor\":-2038809,\"widgetpref_shiftroundcorners\":true,\"widgetpref_lcdoffon\":true,\"widgetpref_blink\":true,\"widgetpref_aspectratio\":\"30:16\"}",false,false,0));
        // Entries 7 and 8 share a row, fifth argument 1, at fourth arguments 1 and 35. Only 7 sets
        // widgetpref_inactivecolor, and it uses the same value as its off colour.
        ihlayout.putEntry(7L, new DashboardLayout.LayoutElement(7, 147, 4, 1f, 1f, "{\"widgetpref_inactivecolor\":1275068415,\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":1275068415}",false,false,0));
        ihlayout.putEntry(8L, new DashboardLayout.LayoutElement(8, 148, 4, 35f, 1f, "{\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":1275068415}",false,false,0));

        // Right-aligned text-style entry with widgetpref_unitblank set. Font sizes are stored as
        // strings throughout the file, either a word such as medium or small, or digits such as 80
        // and 60.
        ihlayout.putEntry(9L, new DashboardLayout.LayoutElement(9, 24, 8, 21f, 15f, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontcolor\":-16777216,\"widgetpref_fontsize\":\"medium\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"4:3\"}",false,false,0));
        // Unlike entry 9, this sets widgetpref_pad 0 and a numeric size string "80", and it omits
        // unitblank.
        ihlayout.putEntry(10L, new DashboardLayout.LayoutElement(10, 32, 13, 16f, 7f, "{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontcolor\":-16777216,\"widgetpref_pad\":0,\"widgetpref_fontsize\":\"80\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"8:3\"}",false,false,0));

        // First of twelve entries with second argument 345 that share one long JSON template. They
        // form a grid with fourth argument 30, 33 or 36 and fifth argument 7, 10, 15 or 18. The
        // column step of 3 equals their shared third argument 3. This one departs from the
        // template with widgetpref_key "30" and widgetpref_modifier2 "11", and it alone adds
        // widgetpref_fontcolor. Its caption uses Java \n escapes, so the stored caption holds real
        // line breaks: CALI-, BRATE and SLIP on three lines.
        ihlayout.putEntry(11L, new DashboardLayout.LayoutElement(11, 345, 3, 30f, 7f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":30,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"30\",\"widgetpref_captiontext\":\"CALI-\nBRATE\nSLIP\",\"widgetpref_modifier2\":\"11\",\"widgetpref_modifier1\":\"0\",\"widgetpref_fontcolor\":-1,\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":false,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));

        // Entries 12 to 16, 18, 19 and 23 keep the template exactly, with key "0", both modifiers
        // "0", vibrate false and fontsize_per 30. They differ only in caption and grid cell, so a
        // shared style change means editing each of their strings one by one.
        ihlayout.putEntry(12L, new DashboardLayout.LayoutElement(12, 345, 3, 33f, 7f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":30,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"0\",\"widgetpref_captiontext\":\"AREA\n/HOUR\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":false,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));
        ihlayout.putEntry(13L, new DashboardLayout.LayoutElement(13, 345, 3, 36f, 7f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":30,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"0\",\"widgetpref_captiontext\":\"ENGINE\nRPM\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":false,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));
        ihlayout.putEntry(14L, new DashboardLayout.LayoutElement(14, 345, 3, 30f, 10f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":30,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"0\",\"widgetpref_captiontext\":\"RESET\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":false,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));
        ihlayout.putEntry(15L, new DashboardLayout.LayoutElement(15, 345, 3, 33f, 10f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":30,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"0\",\"widgetpref_captiontext\":\"TOTAL\nAREA\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":false,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));
        ihlayout.putEntry(16L, new DashboardLayout.LayoutElement(16, 345, 3, 36f, 10f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":30,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"0\",\"widgetpref_captiontext\":\"PTO\nRPM\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":false,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));
        // Entry 17 shares its JSON, including widgetpref_iconid "44", with entries 40, 41 and 42.
        // The four sit at fourth/fifth pairs (0,21), (0,0), (39,21) and (39,0). The 39 equals 36
        // plus 3, where the right-hand button column ends.
        ihlayout.putEntry(17L, new DashboardLayout.LayoutElement(17, 213, 1, 0f, 21f, "{\"widgetpref_inactivecolor\":-5525846,\"widgetpref_iconid\":\"44\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));
        ihlayout.putEntry(18L, new DashboardLayout.LayoutElement(18, 345, 3, 30f, 15f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":30,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"0\",\"widgetpref_captiontext\":\"EQUIP\nWIDTH\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":false,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));
        ihlayout.putEntry(19L, new DashboardLayout.LayoutElement(19, 345, 3, 33f, 15f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":30,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"0\",\"widgetpref_captiontext\":\"CALI-\nBRATE\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":false,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));
        // The only button with widgetpref_fontsize_per 23 instead of 30. Everything else matches
        // the template apart from its caption and cell.
        ihlayout.putEntry(20L, new DashboardLayout.LayoutElement(20, 345, 3, 36f, 15f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":23,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"0\",\"widgetpref_captiontext\":\"GROUND\nSPEED\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":false,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));
        // Entries 21 and 22 share widgetpref_key "0D" and vibrate true, and they differ in
        // modifier2, "11" here and "0" in 22. Each caption ends with two lines holding a single
        // space, so the stored text has three lines.
        ihlayout.putEntry(21L, new DashboardLayout.LayoutElement(21, 345, 3, 30f, 18f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":30,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"0D\",\"widgetpref_captiontext\":\"START\n \n \",\"widgetpref_modifier2\":\"11\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));
        ihlayout.putEntry(22L, new DashboardLayout.LayoutElement(22, 345, 3, 33f, 18f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":30,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"0D\",\"widgetpref_captiontext\":\"STOP\n \n \",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":true,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));
        ihlayout.putEntry(23L, new DashboardLayout.LayoutElement(23, 345, 3, 36f, 18f, "{\"widgetpref_strokewidth_per\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_autoreset\":true,\"widgetpref_backcolor\":-12498083,\"widgetpref_fontsize_per\":30,\"widgetpref_valignment\":\"center\",\"widgetpref_alignment\":\"center\",\"widgetpref_aspectratio\":\"2:2\",\"widgetpref_key\":\"0\",\"widgetpref_captiontext\":\"ENGINE\nHOURS\",\"widgetpref_modifier2\":\"0\",\"widgetpref_modifier1\":\"0\",\"widgetpref_omsibuttonname\":\"None\",\"widgetpref_vibrate\":false,\"widgetpref_sendmode\":\"onpress\",\"widgetpref_omsibutton\":true,\"widgetpref_linecolor\":16777215}",false,false,0));

        // Entries 24 to 27 reuse the unit-square path with third argument 2. The fifth argument
        // plus the aspect ratio's second term is 20 for all four: 14+6, 16+4, 14+6 and 17+3.
        // Changing one of these numbers without the other breaks that equality.
        ihlayout.putEntry(24L, new DashboardLayout.LayoutElement(24, 334, 2, 9f, 14f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 1 1\\\">\\r\\n<path d=\\\"M0,0L1,0L1,1L0,1Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-3616812,\"widgetpref_lcdoffon\":true,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"2:6\"}",false,false,0));
        ihlayout.putEntry(25L, new DashboardLayout.LayoutElement(25, 334, 2, 9f, 16f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 1 1\\\">\\r\\n<path d=\\\"M0,0L1,0L1,1L0,1Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-87993,\"widgetpref_lcdoffon\":true,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"2:4\"}",false,false,0));
        ihlayout.putEntry(26L, new DashboardLayout.LayoutElement(26, 334, 2, 6f, 14f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 1 1\\\">\\r\\n<path d=\\\"M0,0L1,0L1,1L0,1Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-3616812,\"widgetpref_lcdoffon\":true,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"2:6\"}",false,false,0));
        ihlayout.putEntry(27L, new DashboardLayout.LayoutElement(27, 334, 2, 6f, 17f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 1 1\\\">\\r\\n<path d=\\\"M0,0L1,0L1,1L0,1Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-87993,\"widgetpref_lcdoffon\":true,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"2:3\"}",false,false,0));

        // The only entry whose first boolean is true. It also uses the largest third argument, 40,
        // sits at fourth and fifth arguments 0, and sets widgetpref_blink.
        ihlayout.putEntry(28L, new DashboardLayout.LayoutElement(28, 9, 40, 0f, 0f, "{\"widgetpref_backgroundcolor\":-11445651,\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-15394527,\"widgetpref_blink\":true}",true,false,0));

        // Icon-type entry with widgetpref_iconid "1" at fifth argument 15 and third argument 2.
        // 15+2 gives 17, the fifth argument where labels 30 and 31 begin in the same column, 14.
        ihlayout.putEntry(29L, new DashboardLayout.LayoutElement(29, 213, 2, 14f, 15f, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"1\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));
        // Label pair SYSTEM and VOLTAGE at fifth arguments 17 and 18. Entry 31 uses size "60"
        // while 30 uses "medium".
        ihlayout.putEntry(30L, new DashboardLayout.LayoutElement(30, 25, 4, 14f, 17f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"SYSTEM\"}",false,false,0));
        ihlayout.putEntry(31L, new DashboardLayout.LayoutElement(31, 25, 4, 14f, 18f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"60\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"VOLTAGE\"}",false,false,0));
        // The same two words as 30 and 31, placed at fourth argument 0 with widgetpref_pad 5. Only
        // entry 32 adds widgetpref_roundcorners 5.
        ihlayout.putEntry(32L, new DashboardLayout.LayoutElement(32, 25, 4, 0f, 17f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_pad\":5,\"widgetpref_roundcorners\":5,\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"SYSTEM\"}",false,false,0));
        ihlayout.putEntry(33L, new DashboardLayout.LayoutElement(33, 25, 4, 0f, 18f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_pad\":5,\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"VOLTAGE\"}",false,false,0));
        // Icon with widgetpref_iconid "20" at fifth argument 8. 8+2 gives 10, where labels 35 and
        // 36 start below it.
        ihlayout.putEntry(34L, new DashboardLayout.LayoutElement(34, 213, 2, 14f, 8f, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"20\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));
        ihlayout.putEntry(35L, new DashboardLayout.LayoutElement(35, 25, 4, 14f, 10f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"FEVER\"}",false,false,0));
        ihlayout.putEntry(36L, new DashboardLayout.LayoutElement(36, 25, 4, 14f, 11f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"LEVEL\"}",false,false,0));
        // Entry 37 is the only label here with third argument 5 and aspect 10:2; its neighbours
        // use 4 and 8:2.
        ihlayout.putEntry(37L, new DashboardLayout.LayoutElement(37, 25, 5, 0f, 10f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_pad\":5,\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"10:2\",\"widgetpref_text\":\"COOLANT\"}",false,false,0));
        ihlayout.putEntry(38L, new DashboardLayout.LayoutElement(38, 25, 4, 0f, 11f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_pad\":5,\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"TEMP\"}",false,false,0));

        // Circle of radius 10 centred at 12,12 in a 24 by 24 viewBox. The leading M24,24M0,0 moves
        // draw nothing but place the viewBox corners among the path's points. Entries 39, 43 and
        // 44 form a column at fourth argument 12, with fifth arguments 7.5, 9.5 and 11.5 spaced 2
        // apart.
        ihlayout.putEntry(39L, new DashboardLayout.LayoutElement(39, 334, 1, 12f, 7.5f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 24\\\">\\r\\n<path d=\\\"M24,24M0,0M12,2A10,10 0 0,0 2,12A10,10 0 0,0 12,22A10,10 0 0,0 22,12A10,10 0 0,0 12,2Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-1,\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"1:1\"}",false,false,0));
        // Entries 40 to 42 repeat entry 17's JSON at the other three corners; see entry 17 for the
        // positions.
        ihlayout.putEntry(40L, new DashboardLayout.LayoutElement(40, 213, 1, 0f, 0f, "{\"widgetpref_inactivecolor\":-5525846,\"widgetpref_iconid\":\"44\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));
        ihlayout.putEntry(41L, new DashboardLayout.LayoutElement(41, 213, 1, 39f, 21f, "{\"widgetpref_inactivecolor\":-5525846,\"widgetpref_iconid\":\"44\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));
        ihlayout.putEntry(42L, new DashboardLayout.LayoutElement(42, 213, 1, 39f, 0f, "{\"widgetpref_inactivecolor\":-5525846,\"widgetpref_iconid\":\"44\",\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));

        // Path of two subpaths: the radius-10 circle, then a radius-8 half disc running from 12,4
        // through 20,12 to 12,20 and closed by V4. This is the only entry whose last constructor
        // argument is non-zero, 270.
        ihlayout.putEntry(43L, new DashboardLayout.LayoutElement(43, 334, 1, 12f, 9.5f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 24\\\">\\r\\n<path d=\\\"M24,24M0,0M12 2A10 10 0 0 0 2 12A10 10 0 0 0 12 22A10 10 0 0 0 22 12A10 10 0 0 0 12 2M12 4A8 8 0 0 1 20 12A8 8 0 0 1 12 20V4Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-1,\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"1:1\"}",false,false,270));
        // Two concentric circles, radius 8 and radius 10, traced with opposite sweep flags. That
        // leaves a 2-unit-wide ring under either standard fill rule.
        ihlayout.putEntry(44L, new DashboardLayout.LayoutElement(44, 334, 1, 12f, 11.5f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 24\\\">\\r\\n<path d=\\\"M24,24M0,0M12,20A8,8 0 0,1 4,12A8,8 0 0,1 12,4A8,8 0 0,1 20,12A8,8 0 0,1 12,20M12,2A10,10 0 0,0 2,12A10,10 0 0,0 12,22A10,10 0 0,0 22,12A10,10 0 0,0 12,2Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-1,\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"1:1\"}",false,false,0));

        // Entries 45 and 46 reuse the positions and 2:6 aspect of 24 and 26. Each path traces the
        // outer 2 by 6 rectangle, then an inset rectangle 0.1 units in, in the opposite direction.
        // Only a 0.1-wide border is filled under either fill rule.
        ihlayout.putEntry(45L, new DashboardLayout.LayoutElement(45, 334, 2, 9f, 14f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 2 6\\\">\\r\\n<path d=\\\"M0,0L2,0L2,6L0,6L0,0L0.1,0L0.1,5.9L1.9,5.9L1.9,0.1L0.1,0.1Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-16777216,\"widgetpref_lcdoffon\":true,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"2:6\"}",false,false,0));
        // Same frame as entry 45, at fourth argument 6, matching entry 26.
        ihlayout.putEntry(46L, new DashboardLayout.LayoutElement(46, 334, 2, 6f, 14f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 2 6\\\">\\r\\n<path d=\\\"M0,0L2,0L2,6L0,6L0,0L0.1,0L0.1,5.9L1.9,5.9L1.9,0.1L0.1,0.1Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-16777216,\"widgetpref_lcdoffon\":true,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"2:6\"}",false,false,0));
        // Entries 47, 48 and 49 share one spot, (11,14), and one 3 by 6 viewBox. Each draws a
        // different band of the x 1 to 2 column: 47 covers y 0.5 to 1, 48 covers 1 to 3.5 plus 4
        // to 5, and 49 covers 5 to 5.5. Each band has its own inactivecolor. None of the entries
        // 47 to 55 sets widgetpref_lcdoffon.
        ihlayout.putEntry(47L, new DashboardLayout.LayoutElement(47, 334, 3, 11f, 14f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 3 6\\\">\\r\\n<path d=\\\"M0,0M3,6M1,0.5L1,1L2,1L2,0.5Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-5031369,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"3:6\"}",false,false,0));
        ihlayout.putEntry(48L, new DashboardLayout.LayoutElement(48, 334, 3, 11f, 14f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 3 6\\\">\\r\\n<path d=\\\"M0,0M3,6M1,1L1,3.5L2,3.5L2,1L1,1M1,4L1,5L2,5L2,4Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-10572674,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"3:6\"}",false,false,0));
        ihlayout.putEntry(49L, new DashboardLayout.LayoutElement(49, 334, 3, 11f, 14f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 3 6\\\">\\r\\n<path d=\\\"M0,0M3,6M1,5L1,5.5L2,5.5L2,5Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-5998282,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"3:6\"}",false,false,0));
        // Entries 50 to 52 at (3,14) split y 0.5 to 5.5 into bands with no gap. 52 covers 0.5 to
        // 1.5, 51 covers 1.5 to 4 and 50 covers 4 to 5.5, with the same three colours as 47 to 49.
        ihlayout.putEntry(50L, new DashboardLayout.LayoutElement(50, 334, 3, 3f, 14f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 3 6\\\">\\r\\n<path d=\\\"M0,0M3,6M1,4L1,5.5L2,5.5L2,4Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-5998282,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"3:6\"}",false,false,0));
        ihlayout.putEntry(51L, new DashboardLayout.LayoutElement(51, 334, 3, 3f, 14f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 3 6\\\">\\r\\n<path d=\\\"M0,0M3,6M1,1.5L1,4L2,4L2,1.5Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-10572674,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"3:6\"}",false,false,0));
        ihlayout.putEntry(52L, new DashboardLayout.LayoutElement(52, 334, 3, 3f, 14f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 3 6\\\">\\r\\n<path d=\\\"M0,0M3,6M1,0.5L1,1.5L2,1.5L2,0.5Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-5031369,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"3:6\"}",false,false,0));
        // Entries 53 to 55 at (3,7) also cover y 0.5 to 5.5 without gaps. 53 covers 0.5 to 1, 55
        // covers 1 to 1.5 plus 4 to 5.5, and 54 covers 1.5 to 4. Compared with 50 to 52, the bands
        // and colours are arranged differently.
        ihlayout.putEntry(53L, new DashboardLayout.LayoutElement(53, 334, 3, 3f, 7f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 3 6\\\">\\r\\n<path d=\\\"M0,0M3,6M1,0.5L1,1L2,1L2,0.5Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-5031369,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"3:6\"}",false,false,0));
        ihlayout.putEntry(54L, new DashboardLayout.LayoutElement(54, 334, 3, 3f, 7f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 3 6\\\">\\r\\n<path d=\\\"M0,0M3,6M1,1.5L1,4L2,4L2,1.5Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-10572674,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"3:6\"}",false,false,0));
        ihlayout.putEntry(55L, new DashboardLayout.LayoutElement(55, 334, 3, 3f, 7f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 3 6\\\">\\r\\n<path d=\\\"M0,0M3,6M1,1L1,1.5L2,1.5L2,1L1,1M1,4L1,5.5L2,5.5L2,4Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-5998282,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"3:6\"}",false,false,0));

        // Entries 56 and 57 share this path in a 14 by 19 viewBox with aspect 1:2. They differ
        // only in fifth argument, 8 versus 15.
        ihlayout.putEntry(56L, new DashboardLayout.LayoutElement(56, 334, 1, 2f, 8f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 14 19\\\">\\r\\n<path d=\\\"M11.5,1A1.5,1.5 0 0,0 10,2.5V14.5C9.37,14.97 9,15.71 9,16.5A2.5,2.5 0 0,0 11.5,19A2.5,2.5 0 0,0 14,16.5C14,15.71 13.63,15 13,14.5V2.5A1.5,1.5 0 0,0 11.5,1Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-1,\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"1:2\"}",false,false,0));
        ihlayout.putEntry(57L, new DashboardLayout.LayoutElement(57, 334, 1, 2f, 15f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 14 19\\\">\\r\\n<path d=\\\"M11.5,1A1.5,1.5 0 0,0 10,2.5V14.5C9.37,14.97 9,15.71 9,16.5A2.5,2.5 0 0,0 11.5,19A2.5,2.5 0 0,0 14,16.5C14,15.71 13.63,15 13,14.5V2.5A1.5,1.5 0 0,0 11.5,1Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-1,\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"1:2\"}",false,false,0));

        // Rounded bar in a 22 by 2 viewBox, inset 0.25 on every side, with Q curves at each
        // corner. It uses the same 17f, 5f and 22 as entry 4, and its inactivecolor equals the
        // buttons' backcolor, -12498083.
        ihlayout.putEntry(58L, new DashboardLayout.LayoutElement(58, 334, 22, 17f, 5f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 22 2\\\">\\r\\n<path d=\\\"M0,0M22,2M0.25,1.5Q0.25,1.75 0.5,1.75L21.5,1.75Q21.75,1.75 21.75,1.5L21.75,0.5Q21.75,0.25 21.5,0.25L0.5,0.25Q0.25,0.25 0.25,0.5Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-12498083,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"22:2\"}",false,false,0));
        // The only label with size "small"; its third argument 10 is paired with aspect 10:2.
        ihlayout.putEntry(59L, new DashboardLayout.LayoutElement(59, 25, 10, 31f, 5f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"small\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"10:2\",\"widgetpref_text\":\"WHEEL SLIP\"}",false,false,0));

        // Entries 60 to 63, 82 and 83 each have a distinct second argument and share third
        // argument 2. Their JSON holds only lcdoffon and the same off colour as entries 7 and 8.
        // They sit at fourth arguments 12, 22 and 31, on rows with fifth argument 1 and 3.
        ihlayout.putEntry(60L, new DashboardLayout.LayoutElement(60, 8, 2, 12f, 1f, "{\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":1275068415}",false,false,0));
        ihlayout.putEntry(61L, new DashboardLayout.LayoutElement(61, 143, 2, 12f, 3f, "{\"widgetpref_inactivecolor\":1275068415,\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":1275068415}",false,false,0));
        ihlayout.putEntry(62L, new DashboardLayout.LayoutElement(62, 144, 2, 22f, 1f, "{\"widgetpref_inactivecolor\":1275068415,\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":1275068415}",false,false,0));
        ihlayout.putEntry(63L, new DashboardLayout.LayoutElement(63, 268, 2, 22f, 3f, "{\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":1275068415}",false,false,0));
        // Icons 64 and 65, widgetpref_iconid "28", sit at fifth arguments 1.5 and 3.5. Each falls
        // midway between a pair of label rows at fourth argument 9: rows 1 and 2, and rows 3 and
        // 4.
        ihlayout.putEntry(64L, new DashboardLayout.LayoutElement(64, 213, 1, 7f, 1.5f, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"28\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));
        ihlayout.putEntry(65L, new DashboardLayout.LayoutElement(65, 213, 1, 7f, 3.5f, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"28\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));
        ihlayout.putEntry(66L, new DashboardLayout.LayoutElement(66, 25, 4, 9f, 1f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"LOW\"}",false,false,0));
        ihlayout.putEntry(67L, new DashboardLayout.LayoutElement(67, 25, 4, 9f, 2f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"BEAM\"}",false,false,0));
        ihlayout.putEntry(68L, new DashboardLayout.LayoutElement(68, 25, 4, 9f, 3f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"HIGH\"}",false,false,0));
        ihlayout.putEntry(69L, new DashboardLayout.LayoutElement(69, 25, 4, 9f, 4f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"BEAM\"}",false,false,0));
        // Icons 70 and 71 use the same half-step rows for the labels at fourth argument 18.
        ihlayout.putEntry(70L, new DashboardLayout.LayoutElement(70, 213, 1, 16f, 1.5f, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"28\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));
        ihlayout.putEntry(71L, new DashboardLayout.LayoutElement(71, 213, 1, 16f, 3.5f, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"28\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));
        // Entry 72 uses fourth argument 25.1, while its partner 73 uses 25.
        ihlayout.putEntry(72L, new DashboardLayout.LayoutElement(72, 213, 1, 25.1f, 1.5f, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"28\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));
        ihlayout.putEntry(73L, new DashboardLayout.LayoutElement(73, 213, 1, 25f, 3.5f, "{\"widgetpref_inactivecolor\":-1,\"widgetpref_iconid\":\"28\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_valign\":\"2\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_aspectratio\":\"4:4\"}",false,false,0));
        // Key order does not follow row order. For example, 76 AUX is at row 4 and 77 ROOF at row
        // 3, and the two AUX labels, 76 and 81, share one string.
        ihlayout.putEntry(74L, new DashboardLayout.LayoutElement(74, 25, 4, 18f, 3f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"BEACON\"}",false,false,0));
        ihlayout.putEntry(75L, new DashboardLayout.LayoutElement(75, 25, 4, 18f, 4f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"LIGHT\"}",false,false,0));
        ihlayout.putEntry(76L, new DashboardLayout.LayoutElement(76, 25, 4, 27f, 4f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"AUX\"}",false,false,0));
        ihlayout.putEntry(77L, new DashboardLayout.LayoutElement(77, 25, 4, 27f, 3f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"ROOF\"}",false,false,0));
        ihlayout.putEntry(78L, new DashboardLayout.LayoutElement(78, 25, 4, 18f, 1f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"CRUISE\"}",false,false,0));
        ihlayout.putEntry(79L, new DashboardLayout.LayoutElement(79, 25, 4, 18f, 2f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"CONTROL\"}",false,false,0));
        ihlayout.putEntry(80L, new DashboardLayout.LayoutElement(80, 25, 4, 27f, 1f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"FRONT\"}",false,false,0));
        ihlayout.putEntry(81L, new DashboardLayout.LayoutElement(81, 25, 4, 27f, 2f, "{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":-9013642,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_text\":\"AUX\"}",false,false,0));

        // Entries 82 and 83 complete the third column of that group at fourth argument 31, rows 1
        // and 3.
        ihlayout.putEntry(82L, new DashboardLayout.LayoutElement(82, 368, 2, 31f, 1f, "{\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":1275068415}",false,false,0));
        ihlayout.putEntry(83L, new DashboardLayout.LayoutElement(83, 369, 2, 31f, 3f, "{\"widgetpref_lcdoffon\":true,\"widgetpref_lcdoffon_offcolor\":1275068415}",false,false,0));
        //End Layout

        //Build widget
        List<Integer> elements = new ArrayList<>();
        // The values 51, 69 and 81 match entry keys added above: a band shape at (3,14), the BEAM
        // label and an AUX label. They must be renumbered along with those entries.
        elements.add(51);
        elements.add(69);
        elements.add(81);

        // The fourth builder argument, 83, equals the number and highest key of the layout
        // entries. The name comes from getStringSafe with the resource id and the literal "IH
        // Pro". The setters run before build(); the size is passed as a Pair of 1920 and 1080, a
        // 16:9 ratio.
        return new DashboardWidget.Builder(2, 36, DashboardUtils.getStringSafe(context, R.string.dashboard_widget_name, "IH Pro"), 83)
                .setLayoutType(R.drawable.ifgds)
                .setBackgroundAllowed(false)
                .setLayout(ihlayout)
                .setElements(elements)
                .setSize(new Pair<>(1920, 1080))
                .build();
    }
}
