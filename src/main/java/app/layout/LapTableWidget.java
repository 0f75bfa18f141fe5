/*
 * Describes one fixed lap-table layout item. Most getters return constants; only the title, the
 * offset and the layout depend on the given Context or on a user properties bit set. getOffset and
 * getLayout each wrap that int in a FlagSet and test single flags, so one properties value picks
 * both the offset and which of two single-element layouts is built. The instance stores nothing,
 * so parceling writes and reads nothing and every instance behaves the same.
 */
package app.layout;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;

import app.input.LayoutItem;

import app.util.FlagSet;
import app.util.DashboardUtils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LapTableWidget implements LayoutItem {
    @Override
    public long getLayoutId() {
        return 52;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getWidth() {
        return 2;
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public int getHeight() {
        // Returns the id of the layout_laptable drawable resource.
        return R.drawable.layout_laptable;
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
    public String getTitle(Context context) {
        // Appends " Simple" to the looked-up widget name, so with the "Lap Table" text the title
        // reads "Lap Table Simple".
        return DashboardUtils.getStringSafe(context, R.string.widgetname_laptable, "Lap Table") + " Simple";
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getSummary(Context context) {
        return null;
    }

    @Override
    public Pair getSize() {
        // A new raw Pair of 1920 and 1080 is created on every call.
        return new Pair(1920, 1080);
    }

    @Override
    public List<Integer> getColumns() {
        // A fresh empty list is returned each call, so a caller adding to it does not change later
        // results.
        return new ArrayList<>();
    }

    @Override
    public int getOffset(int userproperties) {
        // The offset is 0 when flag 378 is set and 1 otherwise; a properties value without that
        // flag gives 1.
        FlagSet userflags = new FlagSet(userproperties);
        if (userflags.hasFlag(378)) {
            return 0;
        }
        return 1;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public File getFile() {
        return null;
    }

    @Override
    public DashboardLayout getLayout(Context context, int userproperties) {
        // A new layout is built on each call and holds exactly one entry under key 1. Apart from
        // the number of lap data values, the two branches differ only in font size, 19 versus 20.
        DashboardLayout tmp = new DashboardLayout();
        FlagSet userflags = new FlagSet(userproperties);
        // Either flag selects the variant with seven lap data columns
        if (userflags.hasFlag(64) || userflags.hasFlag(65))
            tmp.putEntry(1L, new DashboardLayout.LayoutElement(1, 488, 40, 0, 0,
                    "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_livetime\":true,\"widgetpref_fontsize\":19,\"widgetpref_showheader\":true,\"widgetpref_aspectratio\":\"16:7\",\"widgetpref_lapdatavalues\":[{\"id\":0,\"name\":\"D_F\"},{\"id\":1,\"name\":\"D_F\"},{\"id\":2,\"name\":\"D_F\"},{\"id\":3,\"name\":\"D_F\"},{\"id\":4,\"name\":\"D_F\"},{\"id\":5,\"name\":\"D_F\"},{\"id\":6,\"name\":\"D_F\"}],\"widgetpref_alternatingcolor\":true}", false, false, 0));
        else
            tmp.putEntry(1L, new DashboardLayout.LayoutElement(1, 488, 40, 0, 0,
                    "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_livetime\":true,\"widgetpref_fontsize\":20,\"widgetpref_showheader\":true,\"widgetpref_aspectratio\":\"16:7\",\"widgetpref_lapdatavalues\":[{\"id\":0,\"name\":\"D_F\"},{\"id\":1,\"name\":\"D_F\"},{\"id\":2,\"name\":\"D_F\"},{\"id\":3,\"name\":\"D_F\"},{\"id\":4,\"name\":\"D_F\"}],\"widgetpref_alternatingcolor\":true}", false, false, 0));
        return tmp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing because the class has no fields; the Parcel constructor below matches this by
     * reading nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public LapTableWidget() {
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public List<DashboardLayout.LayoutElement> getChildren() {
        return new ArrayList<>();
    }

    public LapTableWidget(Parcel in) {
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public LapTableWidget createFromParcel(Parcel in) {
            return new LapTableWidget(in);
        }

        @Override
        public LapTableWidget[] newArray(int size) {
            return new LapTableWidget[size];
        }
    };
}
