/*
 * Describes the full leaderboard widget entry, a stateless set of constant answers much like the
 * simple variant but with ten as its count and 27 as its layout id. getLayout builds a one-element
 * design whose JSON turns on the header, alternating colours and player focus at a 16:9 ratio,
 * with an empty font value. getOffset checks five feature ids instead of three, and the title
 * comes from a string resource with an English fallback. Parceling carries no data, because there
 * are no fields.
 */
package app.layout;

import app.input.LayoutItem;

import app.util.DashboardUtils;
import app.util.FlagSet;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LeaderboardWidget implements LayoutItem {

    public LeaderboardWidget() {
    }

    /**
     * Method to create the widget settings
     *
     * @param context  The context to create the settings with
     * @param layoutId The widget type id
     * @return Returns the used design for this widget
     */
    @Override
    public DashboardLayout getLayout(Context context, int layoutId) {
        DashboardLayout design = new DashboardLayout();
        // Created fresh per call under key 1L; unlike the simple variant, no data value list or
        // placeholder is preset in this JSON.
        DashboardLayout.LayoutElement e1 = new DashboardLayout.LayoutElement(1, 273, 40, 0, 0, "{\"widgetpref_showheader\":true,\"widgetpref_alternatingcolor\":true,\"widgetpref_font\":\"\",\"widgetpref_focusplayer\":true,\"widgetpref_aspectratio\":\"16:9\"}", false, false, 0);
        design.putEntry(1L, e1);
        return design;
    }

    @Override
    public androidx.core.util.Pair getSize() {
        return new androidx.core.util.Pair(1920, 1080);
    }

    @Override
    public int getHeight() {
        return R.drawable.ic_leaderboard_white;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public int getOffset(int supportedFeatures) {
        FlagSet features = new FlagSet(supportedFeatures);
        // Yields 0 only when all five ids are reported present; for example, with 175, 171, 173
        // and 176 present but 177 missing, the negated conjunction is true and 1 is returned.
        if (!(features.has(175)
                && features.has(171)
                && features.has(173)
                && features.has(176)
                && features.has(177)))
            return 1;
        else
            return 0;
    }

    @Override
    public String getTitle(Context context) {
        // The resource id and the literal "Leaderboard" are both passed, so the English text is
        // available as the fallback argument.
        return DashboardUtils.getStringSafe(context, R.string.widgettitle_leaderboard, "Leaderboard");
    }

    @Override
    public String getSummary(Context context) {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public List<Integer> getChildren() {
        // A new list with only id 42 is returned on each call, the same single id as the simple
        // leaderboard.
        List<Integer> datIds = new ArrayList<>();
        datIds.add(42);
        return datIds;
    }

    @Override
    public List<Integer> getColumns() {
        return new ArrayList<>();
    }

    @Override
    public int getCount() {
        return 10;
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
    public File getFile() {
        return null;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public int getWidth() {
        return 2;
    }

    /**Sorting category of this widget.*/
    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public long getLayoutId() {
        return 27;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, consistent with the Parcel constructor reading nothing, so a round trip
     * yields an equivalent instance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<LeaderboardWidget> CREATOR = new Parcelable.Creator<LeaderboardWidget>() {
        @Override
        public LeaderboardWidget createFromParcel(Parcel in) {
            return new LeaderboardWidget(in);
        }

        @Override
        public LeaderboardWidget[] newArray(int size) {
            return new LeaderboardWidget[size];
        }
    };

    public LeaderboardWidget(Parcel in) {
    }
}
