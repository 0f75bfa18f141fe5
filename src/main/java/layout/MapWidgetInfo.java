/*
 * Describes a one-element map dashboard preset. getLayout picks one of two element types and
 * setting strings, depending on whether ButtonCodes.isDisplayCode accepts the game id. The
 * remaining getters return constants, and getOffset turns flags of the game id into 0 or 1.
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
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapWidgetInfo implements LayoutItem {
    public MapWidgetInfo() {
    }

    @Override
    public long getLayoutId() {
        return 49L;
    }

    @Override
    public String getTitle(Context context) {
        // Looks up the map label through DashboardUtils.getStringSafe, which is also given a
        // literal default.
        return DashboardUtils.getStringSafe(context, R.string.label_map, "Map");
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
        return R.drawable.icon_map;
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
    public DashboardLayout getLayout(Context context, int gameId) {
        DashboardLayout layout = new DashboardLayout();
        // Settings for the display-code case: a 4:3 view with a fixed camera ahead, no player
        // names, and opponents and race positions shown.
        final String baseDisplayScreenStr = "{\"widgetpref_playernames\":false," +
                "\"widgetpref_mapbg\":true," +
                "\"widgetpref_followme\":false," +
                "\"widgetpref_aspectratio\":\"4:3\"," +
                "\"widgetpref_driverscolorscheme\":\"team\"," +
                "\"widgetpref_camerapos\":\"ahead\"," +
                "\"widgetpref_showracepos\":true," +
                "\"widgetpref_showopponents\":true," +
                "\"widgetpref_showailine\":false}";

        // Settings for every other game id: the view follows the player with a camera distance of
        // 60.
        final String caseDefaultStr = "{\"widgetpref_mapbg\":true," +
                "\"widgetpref_camerapos\":\"ahead\"," +
                "\"widgetpref_followme\":true," +
                "\"widgetpref_showopponents\":true," +
                "\"widgetpref_showailine\":false," +
                "\"widgetpref_camerapos\":\"centered\"," +
                "\"widgetpref_cameradist\":\"60\"}";

        // Both branches use key 1 and element id 1. They differ in element type (97 or 125), in
        // the settings string and in the two boolean arguments.
        if (ButtonCodes.isDisplayCode(gameId)) {
            layout.putEntry(0x00001L, new DashboardLayout.LayoutElement(1, 97, 40, 0f, 0f, baseDisplayScreenStr, false, false, 0));
        } else {
            layout.putEntry(0x00001L, new DashboardLayout.LayoutElement(1, 125, 40, 0f, 0f, caseDefaultStr, true, true, 0));
        }

        return layout;
    }

    @Override
    public List getChildren() {
        return new ArrayList<>();
    }

    @Override
    public List getColumns() {
        // A new single-entry list is built on each call, so callers may change it freely.
        List<Integer> res = new ArrayList<>();
        res.add(42);
        return res;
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
        return 3;
    }

    @Override
    public int getOffset(int gameId) {
        // Returns 0 when flag 68 or flag 63 is set, for example only 63. It returns 1 only when
        // neither flag is set.
        FlagSet flagSet = new FlagSet(gameId);
        return !(flagSet.isSet(68) || flagSet.isSet(63)) ? 1 : 0;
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

    public static final Parcelable.Creator<MapWidgetInfo> CREATOR = new Parcelable.Creator<MapWidgetInfo>() {
        @Override
        public MapWidgetInfo createFromParcel(Parcel in) {
            return new MapWidgetInfo(in);
        }

        @Override
        public MapWidgetInfo[] newArray(int size) {
            return new MapWidgetInfo[size];
        }
    };

    /**
     * Reads nothing, so an unparcelled instance is the same as a default one.
     */
    public MapWidgetInfo(Parcel in) {
    }
}
