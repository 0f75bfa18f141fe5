/*
 * Describes one fixed lap-table dashboard preset. Every getter returns a constant, null, a newly
 * built object or a string from a helper, and the class has no instance fields, so all instances
 * behave alike. getLayout does most of the work, assembling seventeen positioned elements whose
 * settings are JSON strings; getCount and getColumns report plain numbers next to it. Parcelling
 * carries no data, because writeToParcel writes nothing and the Parcel constructor reads nothing.
 * No call order is required, since no method reads state that another method sets.
 */
package app.layout;

import app.input.LayoutItem;

import app.util.DashboardUtils;
import app.util.FlagSet;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.model.DashboardLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements only LayoutItem yet overrides describeContents and writeToParcel, so those Parcelable
 * methods come to it through LayoutItem.
 */
public class LapTableFullWidget implements LayoutItem {

    /**
     * CREATOR is declared raw, without a type argument, which lets createFromParcel and newArray
     * narrow their return types to LapTableFullWidget. Android's parcel reading looks this field
     * up by name, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator() {

                @Override
                public LapTableFullWidget createFromParcel(
                        Parcel parcel) {
                    // Delegates to the Parcel constructor, which consumes nothing from the parcel.
                    // If writeToParcel ever writes fields, that constructor must read them back in
                    // the same order.
                    return new LapTableFullWidget(parcel);
                }


                @Override
                public LapTableFullWidget[] newArray(
                        int i) {
                    // Returns an array of length i whose slots all start as null, as every new
                    // Java object array does.
                    return new LapTableFullWidget[i];
                }
            };


    /**
     * Needs no setup, because no method reads anything a constructor could set.
     */
    public LapTableFullWidget() { }


    /**
     * Fixed answers: every instance reports locked here, not editable and not visible below, with
     * width 2, type 1, layout id 51 and rotation 0, and none of these depends on constructor
     * input.
     */
    @Override
    public boolean isLocked() {
        return true;
    }


    @Override
    public int getWidth() {
        return 2;
    }


    @Override
    public int getType() {
        return 1;
    }


    @Override
    public long getLayoutId() {
        return 51;
    }


    @Override
    public int getRotation() {
        return 0;
    }


    @Override
    public int getHeight() {
        return 2131231263;
    }


    @Override
    public boolean isEditable() {
        return false;
    }


    @Override
    public boolean isVisible() {
        return false;
    }


    @Override
    public File getFile() {
        // There is no backing file, so callers reading getFile must accept null.
        return null;
    }




    /**
     * Builds a fresh layout on every call, so a caller can change the result without affecting
     * later calls. Neither ctx nor aspectRatioId is read, so every aspect ratio gets the same
     * seventeen elements. Each putEntry key equals the element's first constructor argument; keep
     * them matched when adding or renumbering entries. Only entry 14 passes true as the first
     * boolean, as the background entry in M4Preset does.
     */
    @Override
    public DashboardLayout getLayout(Context ctx, int aspectRatioId) {
        // Nothing is kept between calls; the only state is this local layout, which is filled by
        // the putEntry calls below and then returned.
        DashboardLayout dbl = new DashboardLayout();

        // Entries 1 and 2 share x 1, y 3, third argument 38 and aspect ratio 38:13, so they cover
        // the same spot; move or resize them together. In every settings string, each fragment
        // after the first starts with a comma and the last one ends with a brace, and dropping
        // either makes the string invalid JSON.
        dbl.putEntry(1, new DashboardLayout.LayoutElement(1, 213, 38, 1.0f /*x*/, 3.0f /*y*/,
                "{\"widgetpref_iconid\":\"30\"" +
                        ",\"widgetpref_scaletype\":\"2\"" +
                        ",\"widgetpref_halign\":\"2\"" +
                        ",\"widgetpref_valign\":\"2\"" +
                        ",\"widgetpref_inactivecolor\":-16777216" +
                        ",\"widgetpref_aspectratio\":\"38:13\"}", false, false, 0));

        // lap table
        dbl.putEntry(2, new DashboardLayout.LayoutElement(2, 488, 38, 1.0f /*x*/, 3.0f /*y*/,
                "{\"widgetpref_aspectratio\":\"38:13\"" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontsize\":15" +
                        ",\"widgetpref_fontcolor\":-1" +
                        ",\"widgetpref_backcolor\":-16250872" +
                        ",\"widgetpref_alternatingcolor\":true" +
                        ",\"widgetpref_fontcolor_alt\":-1" +
                        ",\"widgetpref_backcolor_alt\":-15263977" +
                        ",\"widgetpref_fontcolor_invalidated\":-65536" +
                        ",\"widgetpref_backcolor_invalidated\":0" +
                        ",\"widgetpref_linecolor\":-10921639" +
                        ",\"widgetpref_pad\":8" +
                        ",\"widgetpref_showheader\":true" +
                        ",\"widgetpref_fontcolor_header\":-1" +
                        ",\"widgetpref_backcolor_header\":-16777216" +
                        ",\"widgetpref_pad_header\":6" +
                        ",\"widgetpref_colorbestp\":-16711936" +
                        ",\"widgetpref_timeplaceholder\":\"\"" +
                        ",\"widgetpref_fastercolor\":-12529664" +
                        ",\"widgetpref_slowercolor\":-727244" +
                        ",\"widgetpref_livetime\":true}", false, false, 0));

        // Entry 3 starts at x 0 on row y 17 with aspect ratio 10:1, one unit left of entries 4 and
        // 5, which sit at x 1.
        dbl.putEntry(3, new DashboardLayout.LayoutElement(3, 213, 40, 0.0f /*x*/, 17.0f /*y*/,
                "{\"widgetpref_iconid\":\"30\"" +
                        ",\"widgetpref_scaletype\":\"2\"" +
                        ",\"widgetpref_halign\":\"2\"" +
                        ",\"widgetpref_valign\":\"2\"" +
                        ",\"widgetpref_inactivecolor\":-15461356" +
                        ",\"widgetpref_aspectratio\":\"10:1\"}", false, false, 0));

        // Entries 4, 6, 7 and 8 share one settings pattern: hidezeros true, precision 3, right
        // alignment and aspect ratio 9:2, all at y 18. Entry 4 differs in its font setting and
        // uses fontcolor -1 where entries 6 to 8 use -16711936.
        dbl.putEntry(4, new DashboardLayout.LayoutElement(4, 421, 9, 1.0f /*x*/, 18.0f /*y*/,
                "{\"widgetpref_hidezeros\":true" +
                        ",\"widgetpref_precision\":3" +
                        ",\"widgetpref_font\":\"\"" +
                        ",\"widgetpref_fontcolor\":-1" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"right\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":0" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"9:2\"}", false, false, 0));

        // potential best lap label
        dbl.putEntry(5, new DashboardLayout.LayoutElement(5, 25, 9, 1.0f /*x*/, 17.0f /*y*/,
                "{\"widgetpref_text\":\"Potential Best Lap\"" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-16711720" +
                        ",\"widgetpref_fontsize\":\"85\"" +
                        ",\"widgetpref_alignment\":\"left\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":4" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"9:1\"}", false, false, 0));

        // Entries 6, 7 and 8 step x by 9 (11, 20, 29) and each has third argument 9. The S1, S2
        // and S3 headers at x 19, 28 and 37 step by the same 9.
        dbl.putEntry(6, new DashboardLayout.LayoutElement(6, 100, 9, 11.0f /*x*/, 18.0f /*y*/,
                "{\"widgetpref_hidezeros\":true" +
                        ",\"widgetpref_precision\":3" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-16711936" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"right\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":0" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"9:2\"}", false, false, 0));

        // Same settings string as entry 6; only the id, the second argument (101 against 100) and
        // x differ, so any style change must be made to entries 6, 7 and 8 alike.
        dbl.putEntry(7, new DashboardLayout.LayoutElement(7, 101, 9, 20.0f /*x*/, 18.0f /*y*/,
                "{\"widgetpref_hidezeros\":true" +
                        ",\"widgetpref_precision\":3" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-16711936" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"right\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":0" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"9:2\"}", false, false, 0));

        // Last of the three at x 29; entry 16 uses the same x 29 on row y 1.
        dbl.putEntry(8, new DashboardLayout.LayoutElement(8, 102, 9, 29.0f /*x*/, 18.0f /*y*/,
                "{\"widgetpref_hidezeros\":true" +
                        ",\"widgetpref_precision\":3" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-16711936" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"right\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":0" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"9:2\"}", false, false, 0));

        //Headers
        dbl.putEntry(9, new DashboardLayout.LayoutElement(9, 25, 2, 19.0f /*x*/, 19.0f /*y*/,
                "{\"widgetpref_text\":\"S1\"" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-1" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"right\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":0" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"2:1\"}", false, false, 0));

        // Header S2 sits 9 units right of S1 (19 to 28). All four headers share y 19, second
        // argument 25, third argument 2 and aspect ratio 2:1.
        dbl.putEntry(10, new DashboardLayout.LayoutElement(10, 25, 2, 28.0f /*x*/, 19.0f /*y*/,
                "{\"widgetpref_text\":\"S2\"" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-1" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"right\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":0" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"2:1\"}", false, false, 0));

        // S3 at x 37 completes the 19, 28, 37 header steps.
        dbl.putEntry(11, new DashboardLayout.LayoutElement(11, 25, 2, 37.0f /*x*/, 19.0f /*y*/,
                "{\"widgetpref_text\":\"S3\"" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-1" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"right\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":0" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"2:1\"}", false, false, 0));

        // The Lap header gets key 12 although it sits leftmost at x 9, ten units before S1 at 19;
        // keys here follow creation order, not screen order.
        dbl.putEntry(12, new DashboardLayout.LayoutElement(12, 25, 2, 9.0f /*x*/, 19.0f /*y*/,
                "{\"widgetpref_text\":\"Lap\"" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-1" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"right\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":0" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"2:1\"}", false, false, 0));

        // Entry 13 is the only entry with a fractional x (12.5), centered alignment and a
        // widgetpref_english setting. It shares the top row y 0 with entry 14 and entry 17.
        dbl.putEntry(13, new DashboardLayout.LayoutElement(13, 113, 15, 12.5f /*x*/, 0.0f /*y*/,
                "{\"widgetpref_english\":false" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-1" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"center\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":0" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"5:1\"}", false, false, 0));

        //==========================TABLE BACKGROUND======================

        dbl.putEntry(14, new DashboardLayout.LayoutElement(14, 9, 40, 0.0f /*x*/, 0.0f /*y*/,
                "{\"widgetpref_backgroundcolor\":-14078415" +
                        ",\"widgetpref_enableshiftlight\":false" +
                        ",\"widgetpref_shiftcolor\":-65536" +
                        ",\"widgetpref_upshift_threshold\":95" +
                        ",\"widgetpref_blink\":true" +
                        ",\"widgetpref_blinkinterval\":100" +
                        ",\"widgetpref_blinklag\":200}", true, false, 0));

        // lap number prefix
        dbl.putEntry(15, new DashboardLayout.LayoutElement(15, 287, 4, 1.0f /*x*/, 1.0f /*y*/,
                "{\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-1" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"left\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"L\"" +
                        ",\"widgetpref_prenonempty\":true" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":0" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"2:1\"}", false, false, 0));

        // Entry 16 sits at x 29, y 1, on the same row as entry 15 at x 1. It repeats the value
        // settings of entries 6 to 8, but with fontcolor -1 and aspect ratio 5:1.
        dbl.putEntry(16, new DashboardLayout.LayoutElement(16, 73, 10, 29.0f /*x*/, 1.0f /*y*/,
                "{\"widgetpref_hidezeros\":true" +
                        ",\"widgetpref_precision\":3" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-1" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"right\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":0" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"5:1\"}", false, false, 0));

        // session time label
        dbl.putEntry(17, new DashboardLayout.LayoutElement(17, 25, 8, 31.0f /*x*/, 0.0f /*y*/,
                "{\"widgetpref_text\":\"Session Time\"" +
                        ",\"widgetpref_font\":\"DroidSans.ttf\"" +
                        ",\"widgetpref_fontcolor\":-4802890" +
                        ",\"widgetpref_fontsize\":\"medium\"" +
                        ",\"widgetpref_alignment\":\"right\"" +
                        ",\"widgetpref_backcolor\":0" +
                        ",\"widgetpref_pre\":\"\"" +
                        ",\"widgetpref_prenonempty\":false" +
                        ",\"widgetpref_suf\":\"\"" +
                        ",\"widgetpref_sufnonempty\":false" +
                        ",\"widgetpref_uppercase\":false" +
                        ",\"widgetpref_pad\":4" +
                        ",\"widgetpref_roundcorners\":0" +
                        ",\"widgetpref_strokewidth_per\":0" +
                        ",\"widgetpref_linecolor\":-1" +
                        ",\"widgetpref_aspectratio\":\"8:1\"}", false, false, 0));


        // Returned without being stored, so editing it changes nothing this object later hands
        // out.
        return dbl;
    }



    /**
     * Builds a new one-element list each call, so a caller can modify it without affecting later
     * calls.
     */
    @Override
    public List getColumns() {
        List col = new ArrayList();
        // Autoboxed to Integer, because the raw List takes any object; it is the same number that
        // getCount returns.
        col.add(17);

        return col;
    }




    /**
     * Reads gameColumnLayout through FlagSet and returns 0 only when all four tests hold: 38 set,
     * 64 clear, 65 clear and 378 set. For example, with 38 and 378 set but 64 also set, the second
     * test fails and the result is 1.
     */
    @Override
    public int getOffset(int gameColumnLayout) {
        // A new FlagSet is built from the argument on each call, and nothing is cached in fields.
        FlagSet flags = new FlagSet(gameColumnLayout);
        if(flags.isSet(38) && !flags.isSet(64) && !flags.isSet(65) && flags.isSet(378)) {
            return 0;
        }
        else {
            return 1;
        }
    }

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors, which is
     * what describeContents reports under Android's Parcelable contract.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Used by CREATOR. It reads nothing, which stays in step with the empty writeToParcel.
     */
    public LapTableFullWidget(Parcel parcel) { }

    /**
     * Writes nothing because the class has no fields, so a parcelled instance carries no data and
     * is rebuilt whole by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * Of the text getters, only the title can be non-null: it comes from
     * DashboardUtils.getStringSafe with "Lap Table" as the third argument, the same helper
     * M4Preset calls with "M4".
     */
    @Override
    public String getTitle(Context ctx) {
       return DashboardUtils.getStringSafe(ctx, 2131892103, "Lap Table");
    }

    /**
     * getDescription, getKey, getSummary and getName all return null, so callers must check for
     * null before using them.
     */
    @Override
    public String getDescription(Context ctx){ return null; }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getSummary(Context ctx) {
        return null;
    }

    @Override
    public String getName(Context ctx){ return null; }

    /**
     * A raw Pair holding Integer 1920 first and 1080 second, built anew on each call; readers must
     * cast each element.
     */
    @Override
    public Pair getSize() {
        return new Pair(1920, 1080);
    }

    /**
     * Equals the number of putEntry calls in getLayout (keys 1 to 17), so adding or removing an
     * entry there means changing this value too.
     */
    @Override
    public int getCount() {
        return 17;
    }

    /**
     * A new empty list each call; this item has no children, and a caller may modify the list
     * without affecting later calls.
     */
    @Override
    public List getChildren() {
        return new ArrayList();
    }
}
