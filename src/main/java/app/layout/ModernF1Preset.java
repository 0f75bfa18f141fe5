/*
 * Builds a fixed dashboard template from twenty-two layout entries, each pairing a numeric type
 * with a JSON string of widgetpref_ settings, plus a list of eight integer IDs. The layout, the
 * list, a localized label and a localized description go to DashboardWidget.Builder, which also
 * gets a fixed layout type and a disabled background flag. Unlike CdlPreset, the ID list goes to
 * setElements without passing through ButtonCodes. Each call builds a new layout and a new list.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract and holding only the static build method, so no instance is ever made.
 */
public abstract class ModernF1Preset {

    /**
     * Returns the builder's result directly; the Context serves only the two getStringSafe
     * lookups, where the description passes an empty string and the label passes a literal name.
     */
    @NonNull
    public static DashboardWidget build(@NonNull Context context){
        // Keys 1 to 22 are inserted in order, and each key equals the first argument of its
        // LayoutElement.
        DashboardLayout combinedLayout = new DashboardLayout();
        //LAYERS
        combinedLayout.putEntry(1, new DashboardLayout.LayoutElement(1,91,40,0,0,"{\"widgetpref_ledstyle\":\"f1\",\"widgetpref_flarestyle\":\"ultrabright\",\"widgetpref_backgroundcolor\":-15856114,\"widgetpref_simflagled\":true,\"widgetpref_enableflag\":true}",true,false,0));
        // Entry 2 reuses entry 1's f1 ledstyle and ultrabright flarestyle, so changing that look
        // means editing both JSON strings.
        combinedLayout.putEntry(2, new DashboardLayout.LayoutElement(2,93,34,3,0,"{\"widgetpref_aspectratio\":\"35:5\",\"widgetpref_ledmode\":\"1\",\"widgetpref_ledstyle\":\"f1\",\"widgetpref_flarestyle\":\"ultrabright\"}",false,false,0));
        // Entries 3, 4 and 5 take float fifth arguments of 5.6f, 5.5f and 5.6f, while entries 6
        // and 7 use 8. Entry 3 also sets blink with blinktime 3 and timeout 6.
        combinedLayout.putEntry(3, new DashboardLayout.LayoutElement(3,38,10,23,5.6f,"{\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_blink\":true,\"widgetpref_showlasttime\":true,\"widgetpref_aspectratio\":\"10:2\",\"widgetpref_blinktime\":3,\"widgetpref_timeout\":6,\"widgetpref_fontsize\":\"100\",\"widgetpref_hidezeros\":true,\"widgetpref_alignment\":\"right\"}",false,false,0));
        // Entries 4 and 5 differ in type and in their pre value, P versus L, but share font, size
        // and aspect ratio.
        combinedLayout.putEntry(4, new DashboardLayout.LayoutElement(4,26,5,11,5.5f,"{\"widgetpref_fontsize\":\"100\",\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"5:2\",\"widgetpref_pre\":\"P\",\"widgetpref_alignment\":\"left\"}",false,false,0));
        combinedLayout.putEntry(5, new DashboardLayout.LayoutElement(5,287,5,7,5.6f,"{\"widgetpref_fontsize\":\"100\",\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"5:2\",\"widgetpref_pre\":\"L\",\"widgetpref_alignment\":\"left\"}",false,false,0));
        combinedLayout.putEntry(6, new DashboardLayout.LayoutElement(6,24,5,7,8,"{\"widgetpref_fontsize\":\"100\",\"widgetpref_showunit\":false,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"5:2\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"left\"}",false,false,0));
        combinedLayout.putEntry(7, new DashboardLayout.LayoutElement(7,89,6,11,8,"{\"widgetpref_fontsize\":\"100\",\"widgetpref_uppercase\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_unittype\":\"speed\",\"widgetpref_alignment\":\"left\"}",false,false,0));
        // Entry 8 sets preforward to false, where CdlPreset's type 30 entry sets it to true, and
        // adds the inpitsasp and neutralasn keys.
        combinedLayout.putEntry(8, new DashboardLayout.LayoutElement(8,30,8,16,4,"{\"widgetpref_fontsize\":\"80\",\"widgetpref_preforward\":false,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_inpitsasp\":true,\"widgetpref_aspectratio\":\"2:3\",\"widgetpref_neutralasn\":true,\"widgetpref_pre\":\"\",\"widgetpref_alignment\":\"center\"}",false,false,0));
        // Entry 9's barbordercolor -6035468 is also the linecolor of entries 10 and 14, and its
        // activecolor -4460293 is the fontcolor of entries 11 and 15.
        combinedLayout.putEntry(9, new DashboardLayout.LayoutElement(9,276,24,6,19,"{\"widgetpref_activecolor\":-4460293,\"widgetpref_drawborder\":true,\"widgetpref_aspectratio\":\"27:2\",\"widgetpref_barheight\":100,\"widgetpref_barbordercolor\":-6035468,\"widgetpref_padding\":2}",false,false,0));
        // Entries 10 and 11 share the arguments 4, 30 and 19, just as entries 14 and 15 share 4,
        // 18 and 17. Entries 10 and 14 carry identical JSON, so when moving one member of a pair,
        // move the other with it.
        combinedLayout.putEntry(10, new DashboardLayout.LayoutElement(10,129,4,30,19,"{\"widgetpref_fontsize\":\"medium\",\"widgetpref_strokewidth\":2,\"widgetpref_textmargin\":0,\"widgetpref_aspectratio\":\"9:4\",\"widgetpref_linecolor\":-6035468,\"widgetpref_padding\":0}",false,false,0));
        combinedLayout.putEntry(11, new DashboardLayout.LayoutElement(11,278,4,30,19,"{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-4460293,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"9:4\",\"widgetpref_alignment\":\"center\"}",false,false,0));
        combinedLayout.putEntry(12, new DashboardLayout.LayoutElement(12,274,10,6,17,"{\"widgetpref_aspectratio\":\"17:3\",\"widgetpref_barheight\":100,\"widgetpref_padding\":2,\"widgetpref_drawborder\":true}",false,false,0));
        // Entry 13, type 275, matches entry 12's size and fifth argument at fourth argument 24. It
        // adds its own activecolor and barbordercolor of -331171 and uses padding 0 where entry 12
        // uses 2.
        combinedLayout.putEntry(13, new DashboardLayout.LayoutElement(13,275,10,24,17,"{\"widgetpref_activecolor\":-331171,\"widgetpref_drawborder\":true,\"widgetpref_barbordercolor\":-331171,\"widgetpref_aspectratio\":\"17:3\",\"widgetpref_barheight\":100,\"widgetpref_padding\":0}",false,false,0));
        combinedLayout.putEntry(14, new DashboardLayout.LayoutElement(14,129,4,18,17,"{\"widgetpref_fontsize\":\"medium\",\"widgetpref_strokewidth\":2,\"widgetpref_textmargin\":0,\"widgetpref_aspectratio\":\"9:4\",\"widgetpref_linecolor\":-6035468,\"widgetpref_padding\":0}",false,false,0));
        combinedLayout.putEntry(15, new DashboardLayout.LayoutElement(15,277,4,18,17,"{\"widgetpref_fontsize\":\"medium\",\"widgetpref_fontcolor\":-4460293,\"widgetpref_suf\":\"\",\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"9:4\",\"widgetpref_alignment\":\"center\"}",false,false,0));
        // Entries 16 and 17 are fixed single-letter texts, E and S, with fourth arguments 16 and
        // 22 and the same fifth argument 17 as entries 12 to 15.
        combinedLayout.putEntry(16, new DashboardLayout.LayoutElement(16,25,2,16,17,"{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:7\",\"widgetpref_text\":\"E\",\"widgetpref_alignment\":\"center\"}",false,false,0));
        combinedLayout.putEntry(17, new DashboardLayout.LayoutElement(17,25,2,22,17,"{\"widgetpref_fontsize\":\"medium\",\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:7\",\"widgetpref_text\":\"S\",\"widgetpref_alignment\":\"center\"}",false,false,0));
        // Entries 18 and 19 both set avgtype 0, and entry 19 wraps its value in the pre and suf
        // strings ( and ).
        combinedLayout.putEntry(18, new DashboardLayout.LayoutElement(18,58,5,7,12,"{\"widgetpref_fontsize\":\"large\",\"widgetpref_avgtype\":\"0\",\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"5:2\",\"widgetpref_alignment\":\"left\"}",false,false,0));
        combinedLayout.putEntry(19, new DashboardLayout.LayoutElement(19,62,5,7,14,"{\"widgetpref_fontsize\":\"medium\",\"widgetpref_avgtype\":\"0\",\"widgetpref_suf\":\")\",\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"6:2\",\"widgetpref_pre\":\"(\",\"widgetpref_alignment\":\"left\"}",false,false,0));
        combinedLayout.putEntry(20, new DashboardLayout.LayoutElement(20,106,10,15,14,"{\"widgetpref_fontsize\":\"medium\",\"widgetpref_hidezeros\":true,\"widgetpref_hideifzero\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"12:3\",\"widgetpref_alignment\":\"center\"}",false,false,0));
        // Entry 21 shows the custom texton PIT LIMITER and an empty textoff; its backcoloron
        // equals entry 1's backgroundcolor, -15856114.
        combinedLayout.putEntry(21, new DashboardLayout.LayoutElement(21,60,12,14,14,"{\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_texton\":\"PIT LIMITER\",\"widgetpref_aspectratio\":\"12:3\",\"widgetpref_textoff\":\"\",\"widgetpref_offcolor\":16777215,\"widgetpref_fontsize\":\"50\",\"widgetpref_oncolor\":-1,\"widgetpref_backcoloron\":-15856114,\"widgetpref_usecustomtext\":true,\"widgetpref_alignment\":\"center\"}",false,false,0));
        // Entry 22, like entry 1, sets no aspectratio; its JSON holds only fontsize, showunit and
        // font.
        combinedLayout.putEntry(22, new DashboardLayout.LayoutElement(22,44,9,25,11,"{\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\"}",false,false,0));


        // These eight IDs go to setElements. OpponentsMapPreset uses the same eight, in the same order, so
        // a change here does not carry over there.
        List<Integer> mainElements = new ArrayList<>();
        mainElements.add(39);
        mainElements.add(45);
        mainElements.add(56);
        mainElements.add(68);
        mainElements.add(71);
        mainElements.add(75);
        mainElements.add(79);
        mainElements.add(83);

        //Return combined template
        return new DashboardWidget.Builder(2, 25, DashboardUtils.getStringSafe(context, R.string.label_template_wheel_moderf1, "Modern F1"), 22)
                .setLayoutType(2131231036)
                .setBackgroundAllowed(false)
                .setLayout(combinedLayout)
                .setDescription(DashboardUtils.getStringSafe(context, R.string.desc_template_wheel_modernf1, ""))
                .setElements(mainElements)
                .build();
    }

}
