/*
 * Provides another fixed LayoutItem preset with no fields, whose layout pairs a text element with
 * a configurable bar element. Constant queries give its icon, size, type and id; getTitle,
 * getChildren and getLayout build new results each call, and Parcel support carries no data. Null
 * text queries leave getTitle as the only source of a display string.
 */
package app.layout;

import app.input.LayoutItem;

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

public class SpeedBarsPreset implements LayoutItem {

    public SpeedBarsPreset() {
    }

    public SpeedBarsPreset(Parcel in) {
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public List<Integer> getColumns() {
        return new ArrayList<>();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getWidth() {
        return 2;
    }

    @Override
    public int getHeight() {
        // getHeight yields this icon's drawable resource reference.
        return R.drawable.ic_simracing_gauss_primaryaccent_48dp;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getDescription(Context context) {
        return null;
    }

    @Override
    public String getName(Context context) {
        return null;
    }

    @Override
    public String getSummary(Context context) {
        return null;
    }

    @Override
    public File getFile() {
        return null;
    }

    @Override
    public Pair getSize() {
        // Fixed 1920 by 1080 regardless of device; raw Pair leaves its parts typed as Object.
        return new Pair(1920, 1080);
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public String getTitle(Context context) {
        return DashboardUtils.getStringSafe(context, R.string.preset_speed_and_bars, "Speed and Bars");
    }

    @Override
    public int getOffset(int priorVersion) {
        return 2;
    }

    @Override
    public List<Integer> getChildren() {
        List<Integer> groups = new ArrayList<>();
        // These four literal codes are the first four of ShiftlightSpeedPreset's list in the same
        // order, before ButtonCodes.addHoldCodes gets the list.
        groups.add(42);
        groups.add(29);
        groups.add(30);
        groups.add(50);
        ButtonCodes.addHoldCodes(groups);
        return groups;
    }

    @Override
    public long getLayoutId() {
        // Distinct from ShiftlightSpeedPreset's 29 and AnalogRpmSpeedPreset's 1.
        return 28;
    }

    @Override
    public DashboardLayout getLayout(Context context, int screenWidth) {
        // A new layout per call; context and screenWidth are not read.
        DashboardLayout layout = new DashboardLayout();
        // Options hide the unit and max speed and right-align the text; backcolor -15255163 is
        // negative, so its alpha byte is at least 0x80.
        layout.putEntry(1, new DashboardLayout.LayoutElement(1, 24, 20, 14, 15f, "{\"widgetpref_font\":\"DSEG14Classic-Regular.ttf\",\"widgetpref_aspectratio\":\"8:2\",\"widgetpref_unitblank\":true,\"widgetpref_roundcorners\":6,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":false,\"widgetpref_showmaxspeed\":false,\"widgetpref_pad\":4,\"widgetpref_backcolor\":-15255163,\"widgetpref_alignment\":\"right\"}",false,false,0));
        // Sets 40 bars with space 1; line and triangle colour -1 is 0xFFFFFFFF, opaque white, and
        // the colon-separated values such as start1 1:100 and end1 102:10 are plain strings within
        // the JSON.
        layout.putEntry(2, new DashboardLayout.LayoutElement(2, 31, 29, 5, 1f, "{\"widgetpref_middle2_2\":\"83:32\",\"widgetpref_middle1\":\"4:6\",\"widgetpref_debugdraw\":true,\"widgetpref_drawtriangle\":true,\"widgetpref_style\":\"1\",\"widgetpref_end1\":\"102:10\",\"widgetpref_advconfig\":true,\"widgetpref_textpos\":\"1\",\"widgetpref_inactivecolor\":-652065650,\"widgetpref_space\":1,\"widgetpref_drawline\":true,\"widgetpref_bar_count\":40,\"widgetpref_aspectratio\":\"30:20\",\"widgetpref_end2\":\"100:33\",\"widgetpref_middle2\":\"14:21\",\"widgetpref_linecolor\":-1,\"widgetpref_trianglecolor\":-1,\"widgetpref_fontsize\":\"small\",\"widgetpref_start2\":\"8:100\",\"widgetpref_start1\":\"1:100\",\"widgetpref_easymode\":true,\"widgetpref_middle2_1\":\"73:7\"}",false,false,0));
        return layout;
    }

    /**
     * createFromParcel ignores the Parcel's contents, matching the empty writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public SpeedBarsPreset createFromParcel(Parcel in) {
            return new SpeedBarsPreset(in);
        }

        @Override
        public SpeedBarsPreset[] newArray(int size) {
            return new SpeedBarsPreset[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
