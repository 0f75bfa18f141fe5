/*
 * Supplies another fixed built-in preset through LayoutItem with no fields: getTitle, getChildren
 * and getLayout build new results per call, and the other queries return constants, empty lists or
 * null. The Parcel constructor reads nothing and writeToParcel writes nothing, so a parcelled copy
 * is the same as a new instance. Its icon, layout id, code list and two elements set it apart from
 * the other presets.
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

public class ShiftlightSpeedPreset implements LayoutItem {

    public ShiftlightSpeedPreset() {
    }

    public ShiftlightSpeedPreset(Parcel in) {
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
        // getHeight yields this bar icon's drawable resource reference.
        return R.drawable.ic_statsbars_primaryaccent_48dp;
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
        // Fixed 1920 by 1080, independent of the real screen.
        return new Pair(1920, 1080);
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public String getTitle(Context context) {
        return DashboardUtils.getStringSafe(context, R.string.preset_shiftlight_speed, "Shiftlight and Speed");
    }

    @Override
    public int getOffset(int priorVersion) {
        return 2;
    }

    @Override
    public List<Integer> getChildren() {
        // Same ten literal codes as ClassicDashLayout's list minus 64, with 42 moved to the front;
        // ButtonCodes.addHoldCodes then gets the list.
        List<Integer> groups = new ArrayList<>();
        groups.add(42);
        groups.add(29);
        groups.add(30);
        groups.add(50);
        groups.add(51);
        groups.add(69);
        groups.add(81);
        groups.add(54);
        groups.add(55);
        groups.add(67);
        ButtonCodes.addHoldCodes(groups);
        return groups;
    }

    @Override
    public long getLayoutId() {
        // Distinct from the ids 1 and 28 used by AnalogRpmSpeedPreset and SpeedBarsPreset.
        return 29;
    }

    @Override
    public DashboardLayout getLayout(Context context, int screenWidth) {
        // context and screenWidth go unread, so the layout is identical for any screen.
        DashboardLayout layout = new DashboardLayout();
        // Both elements use the longer LayoutElement constructor, adding false and 0 after the
        // flag that the analog preset ends on.
        layout.putEntry(1, new DashboardLayout.LayoutElement(1, 222, 40, 0, -1f, "{\"widgetpref_ledmode\":\"1\",\"widgetpref_ledstyle\":\"f1\",\"widgetpref_flarestyle\":\"ultrabright\",\"widgetpref_disablegloweffect\":true}",false,false,0));
        // Font colour -16777216 is 0xFF000000, opaque black; the negative backcolor also has an
        // alpha byte of at least 0x80.
        layout.putEntry(2, new DashboardLayout.LayoutElement(2, 24, 20, 10, 12f, "{\"widgetpref_fontcolor\":-16777216,\"widgetpref_font\":\"DSEG14Classic-Regular.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_unitblank\":true,\"widgetpref_roundcorners\":6,\"widgetpref_fontsize\":\"medium\",\"widgetpref_pad\":4,\"widgetpref_backcolor\":-10228961,\"widgetpref_alignment\":\"center\"}",false,false,0));
        return layout;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ShiftlightSpeedPreset createFromParcel(Parcel in) {
            return new ShiftlightSpeedPreset(in);
        }

        @Override
        public ShiftlightSpeedPreset[] newArray(int size) {
            return new ShiftlightSpeedPreset[size];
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
