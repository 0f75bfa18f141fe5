/*
 * Describes a fixed, non-editable dashboard preset for suspension data, with its identity and
 * display metadata returned by constant getters. getLayout builds a new DashboardLayout of twenty
 * elements on each call. The elements form four groups, one element per wheel index 0 to 3, laid
 * out as a 2x2 grid with labels around it. Element settings are JSON strings built from shared
 * templates, and each element's differences come from string replacement or an appended suffix.
 * getOffset turns flags of the game id into 0 or 1, and the Parcelable support carries no state.
 */
package layout;

import app.input.LayoutItem;

import app.util.FlagSet;
import app.util.DashboardUtils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ForzaSuspensionWidget implements LayoutItem {
    public ForzaSuspensionWidget() {
    }

    @Override
    public long getLayoutId() {
        return 53L;
    }

    @Override
    public String getTitle(Context context) {
        // Joins a fixed prefix to the label looked up through DashboardUtils.getStringSafe, which
        // is also given a literal default.
        return "Forza " + DashboardUtils.getStringSafe(context, R.string.label_suspension, "Suspension");
    }

    @Override
    public String getName(Context context) {
        return null;
    }

    @Override
    public String getDescription(Context context) {
        return null;
    }

    @Override
    public String getSummary(Context context) {
        return null;
    }

    @Override
    public int getHeight() {
        // Returns the suspension icon's drawable resource id.
        return R.drawable.icon_suspension;
    }

    @Override
    public File getFile() {
        return null;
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
    public Pair getSize() {
        return new Pair(1920, 1080);
    }

    @Override
    public DashboardLayout getLayout(Context context, int flags) {
        // A new layout is built on every call, so changes a caller makes to the result never reach
        // later calls.
        DashboardLayout layout = new DashboardLayout();
        // each element's id is the same number as its key
        long elementKey = 0;
        // Spliced into the label template as its roundcorners value, so changing it changes all
        // eight labels at once.
        int outlineRadius = 6;
        // Shared settings for the four type-213 elements added first; all four use the same string
        // unchanged.
        final String baseCategoryCFBB_1 = "{\"widgetpref_iconid\":\"53\"," +
                "\"widgetpref_scaletype\":\"2\"," +
                "\"widgetpref_halign\":\"2\"," +
                "\"widgetpref_valign\":\"2\"," +
                "\"widgetpref_inactivecolor\":-1," +
                "\"widgetpref_aspectratio\":\"1:2\"}";
        // Template for the four value rows with wheel index 0; the other three rows are copies
        // made from it by text replacement.
        final String baseRow0ThisStr = "{\"widgetpref_wheelindex\":\"0\"," +
                "\"widgetpref_precision\":1," + "\"widgetpref_fixedlength\":1," +
                "\"widgetpref_font\":\"DroidSans.ttf\"," +
                "\"widgetpref_fontcolor\":-1," +
                "\"widgetpref_fontsize\":\"medium\"," +
                "\"widgetpref_alignment\":\"right\"," +
                "\"widgetpref_backcolor\":0," +
                "\"widgetpref_pre\":\"\"," +
                "\"widgetpref_prenonempty\":false," +
                "\"widgetpref_suf\":\"\"," +
                "\"widgetpref_sufnonempty\":false," +
                "\"widgetpref_uppercase\":false," +
                "\"widgetpref_pad\":5," +
                "\"widgetpref_roundcorners\":0," +
                "\"widgetpref_strokewidth_per\":0," +
                "\"widgetpref_linecolor\":-1," +
                "\"widgetpref_showunit\":true," +
                "\"widgetpref_aspectratio\":\"3:1\"}";
        // The search text includes the key, the quotes and the trailing comma. If the wheel index
        // entry in the template is reformatted, replace finds nothing and the row silently keeps
        // index 0.
        final String baseRow1ThisStr = baseRow0ThisStr.replace("\"widgetpref_wheelindex\":\"0\",", "\"widgetpref_wheelindex\":\"1\",");
        final String baseRow2ThisStr = baseRow0ThisStr.replace("\"widgetpref_wheelindex\":\"0\",", "\"widgetpref_wheelindex\":\"2\",");
        final String baseRow3ThisStr = baseRow0ThisStr.replace("\"widgetpref_wheelindex\":\"0\",", "\"widgetpref_wheelindex\":\"3\",");
        // "%i" is a literal placeholder filled by String.replace below, not a format specifier.
        final String baseCategorySTNR_2 = "{\"widgetpref_backgroundcolor\":-986896," +
                "\"widgetpref_drawborder\":true," +
                "\"widgetpref_wheelindex\":\"%i\"," +
                "\"widgetpref_aspectratio\":\"1:6\"}";
        // Deliberately left open after the aspectratio key: each use appends a quoted ratio and
        // the closing brace, for example "7:2"} for the wheel labels.
        final String baseggCategoryTravelSettingsStr = "{\"widgetpref_text\":\"TRAVEL\"," +
                "\"widgetpref_font\":\"DroidSans.ttf\"," +
                "\"widgetpref_fontcolor\":-1," +
                "\"widgetpref_fontsize\":\"50\"," +
                "\"widgetpref_alignment\":\"center\"," +
                "\"widgetpref_backcolor\":2103270749," +
                "\"widgetpref_pre\":\"\"," +
                "\"widgetpref_prenonempty\":false," +
                "\"widgetpref_suf\":\"\"," +
                "\"widgetpref_sufnonempty\":false," +
                "\"widgetpref_uppercase\":false," +
                "\"widgetpref_pad\":0," +
                "\"widgetpref_roundcorners\":"+ outlineRadius + "," +
                "\"widgetpref_strokewidth_per\":0," +
                "\"widgetpref_linecolor\":-1," +
                "\"widgetpref_aspectratio\":";

        // Keys 1 to 4 form a 2x2 grid at x 11 or 26 and y 4 or 15.
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 213, 3, 11.0f, 4.0f, baseCategoryCFBB_1, false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 213, 3, 26.0f, 4.0f, baseCategoryCFBB_1, false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 213, 3, 11.0f, 15.0f, baseCategoryCFBB_1, false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 213, 3, 26.0f, 15.0f, baseCategoryCFBB_1, false, false, 0));

        // Passed in the slot where the left column passes 1.0f, so it places the right-hand value
        // column.
        final float displayStatRowWidth = 30.0f;
        // Keys do not follow wheel order: key 5 is index 0, 6 is index 2, 7 is index 1 and 8 is
        // index 3. The same index-to-position mapping holds as in the other groups.
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 482, 9, 1.0f, 4.0f, baseRow0ThisStr, false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 482, 9, 1.0f, 15.0f, baseRow2ThisStr, false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 482, 9, displayStatRowWidth, 4.0f, baseRow1ThisStr, false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 482, 9, displayStatRowWidth, 15.0f, baseRow3ThisStr, false, false, 0));

        // Shared by the two top label rows; the bottom labels use 12.0f directly.
        final float lblTyrePressureY = 1.0f;
        // The replacement turns "TRAVEL" into the wheel name. For example, key 9 ends up with text
        // FRONT LEFT and the appended aspect ratio "7:2"}.
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 25, 7, 10.0f, lblTyrePressureY, baseggCategoryTravelSettingsStr.replace("TRAVEL", "FRONT LEFT") + "\"7:2\"}", false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 25, 7, 23.0f, lblTyrePressureY, baseggCategoryTravelSettingsStr.replace("TRAVEL", "FRONT RIGHT") + "\"7:2\"}", false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 25, 7, 10.0f, 12.0f, baseggCategoryTravelSettingsStr.replace("TRAVEL", "REAR LEFT") + "\"7:2\"}", false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 25, 7, 23.0f, 12.0f, baseggCategoryTravelSettingsStr.replace("TRAVEL", "REAR RIGHT") + "\"7:2\"}", false, false, 0));
        // These four labels keep the TRAVEL text and take a narrower 5:2 ratio, sitting at the
        // outer x positions 1 and 34.
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 25, 5, 1.0f, lblTyrePressureY, baseggCategoryTravelSettingsStr + "\"5:2\"}", false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 25, 5, 34.0f, lblTyrePressureY, baseggCategoryTravelSettingsStr + "\"5:2\"}", false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 25, 5, 34.0f, 12.0f, baseggCategoryTravelSettingsStr + "\"5:2\"}", false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 25, 5, 1.0f, 12.0f, baseggCategoryTravelSettingsStr + "\"5:2\"}", false, false, 0));

        // Keys 17 to 20 fill the placeholder with wheel indices 0 to 3 in key order.
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 481, 6, 15.0f, 4.0f,  baseCategorySTNR_2.replace("%i", "0"), false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 481, 6, 24.0f, 4.0f,  baseCategorySTNR_2.replace("%i", "1"), false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 481, 6, 15.0f, 15.0f,  baseCategorySTNR_2.replace("%i", "2"), false, false, 0));
        layout.putEntry(++elementKey, new DashboardLayout.LayoutElement((int) elementKey, 481, 6, 24.0f, 15.0f,  baseCategorySTNR_2.replace("%i", "3"), false, false, 0));

        // Holds keys 1 to 20, one per putEntry call.
        return layout;
    }

    @Override
    public List getChildren() {
        // A new empty list is created on each call.
        return new ArrayList<>();
    }

    @Override
    public List getColumns() {
        return new ArrayList<>();
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public int getCount() {
        // Equals the number of elements getLayout adds.
        return 20;
    }

    @Override
    public int getOffset(int gameId) {
        // Returns 0 only when flags 373 and 374 are both set; if either is missing, for example
        // only 373, it returns 1.
        FlagSet flagSet = new FlagSet(gameId);
        return  ((flagSet.isSet(373) && flagSet.isSet(374))) ? 0 : 1;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ForzaSuspensionWidget> CREATOR = new Parcelable.Creator<ForzaSuspensionWidget>() {
        @Override
        public ForzaSuspensionWidget createFromParcel(Parcel in) {
            return new ForzaSuspensionWidget(in);
        }

        @Override
        public ForzaSuspensionWidget[] newArray(int size) {
            return new ForzaSuspensionWidget[size];
        }
    };

    /**
     * Reads nothing, so an unparcelled instance behaves the same as one made with the no-argument
     * constructor.
     */
    public ForzaSuspensionWidget(Parcel in) {
    }
}
