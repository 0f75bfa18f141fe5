/*
 * Describes a fixed, stateless leaderboard widget entry: each getter returns a constant or a
 * freshly built object, so any two instances are interchangeable. getLayout builds a one-element
 * DashboardLayout whose JSON settings preset the header, player focus, name override, row
 * highlighting and three data columns. getOffset reduces a feature bitmask to 0 or 1. Parceling
 * writes and reads nothing, which matches the lack of fields.
 */
package app.layout;

import app.input.LayoutItem;

import app.util.FlagSet;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LeaderboardSimpleWidget implements LayoutItem {

    public LeaderboardSimpleWidget() {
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
        // A new layout is built on every call, so a caller that edits the returned design does not
        // change later results; context and layoutId are not read.
        DashboardLayout design = new DashboardLayout();
        // The element goes under key 1L, matching its own first argument; the JSON lists data
        // values with ids 0, 2 and 4, the first with an empty name.
        DashboardLayout.LayoutElement e1 = new DashboardLayout.LayoutElement(1, 273, 40, 0, 0, "{\"widgetpref_timeplaceholder\":\"-\",\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_showheader\":true,\"widgetpref_focusplayer\":true,\"widgetpref_overrideplayernames\":true,\"widgetpref_aspectratio\":\"16:9\",\"widgetpref_alternatingcolor\":true,\"widgetpref_datavalues\":[{\"id\":0,\"name\":\"\"},{\"id\":2,\"name\":\"D_F\"},{\"id\":4,\"name\":\"Last Lap\"}],\"widgetpref_highlightplayerrow\":true}", false, false, 0);
        design.putEntry(1L, e1);
        return design;
    }

    @Override
    public androidx.core.util.Pair getSize() {
        return new androidx.core.util.Pair(1920, 1080);
    }

    @Override
    public int getHeight() {
        return R.drawable.ic_leaderboard_simple_white;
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
        // Returns 0 only when features reports all three ids; a mask with 175 and 171 but not 173
        // gives 1.
        FlagSet features = new FlagSet(supportedFeatures);
        if (!(features.has(175) && features.has(171) && features.has(173)))
            return 1;
        else
            return 0;
    }

    @Override
    public String getTitle(Context context) {
        // Fixed English text with no string resource lookup, unlike the full leaderboard widget.
        return "Leaderboard Simple";
    }

    @Override
    public String getSummary(Context context) {
        // Summary, key, name, description and file all return null here, so callers of these
        // getters must accept null.
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public List<Integer> getChildren() {
        // Each call returns a new mutable list holding only id 42.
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
        return 3;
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
        return 50;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written here and the Parcel constructor reads nothing; a new field would have to
     * be written here and read back in the same order there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<LeaderboardSimpleWidget> CREATOR = new Parcelable.Creator<LeaderboardSimpleWidget>() {
        @Override
        public LeaderboardSimpleWidget createFromParcel(Parcel in) {
            return new LeaderboardSimpleWidget(in);
        }

        @Override
        public LeaderboardSimpleWidget[] newArray(int size) {
            return new LeaderboardSimpleWidget[size];
        }
    };

    public LeaderboardSimpleWidget(Parcel in) {
    }
}
