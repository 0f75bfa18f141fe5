/*
 * Describes a fixed built-in dashboard preset through LayoutItem: most queries return constants,
 * empty lists or null, and getLayout builds a two-element DashboardLayout on each call. The class
 * has no fields, so both constructors yield equivalent objects and parcelling carries no data.
 * getTitle is the only text query that returns a value; getKey, getName, getDescription,
 * getSummary and getFile return null.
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

public class AnalogRpmSpeedPreset implements LayoutItem {

    public AnalogRpmSpeedPreset() {
    }

    public AnalogRpmSpeedPreset(Parcel in) {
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
        // getHeight yields this gauge icon's drawable resource reference, not a computed size.
        return R.drawable.ic_gauge_primaryaccent_48dp;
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
        // Same 1920 by 1080 pair on every device; the raw Pair type leaves its parts typed as
        // Object for callers.
        return new Pair(1920, 1080);
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public String getTitle(Context context) {
        return DashboardUtils.getStringSafe(context, R.string.preset_analog_rpmspeed, "Analog 1 RPM + Speed");
    }

    @Override
    public int getOffset(int priorVersion) {
        return 2;
    }

    @Override
    public List<Integer> getChildren() {
        // A new list on each call, so callers can change it freely; 42 is added first, then the
        // list goes to ButtonCodes.addHoldCodes.
        List<Integer> groups = new ArrayList<>();
        groups.add(42);
        ButtonCodes.addHoldCodes(groups);
        return groups;
    }

    @Override
    public long getLayoutId() {
        return 1;
    }

    @Override
    public DashboardLayout getLayout(Context context, int screenWidth) {
        // Neither context nor screenWidth is read, so every screen gets the same layout.
        DashboardLayout layout = new DashboardLayout();
        layout.putEntry(1, new DashboardLayout.LayoutElement(1, 1, 16, 0, 4f, "{\"widgetpref_showgearastext\":true}",false));
        layout.putEntry(3, new DashboardLayout.LayoutElement(2, 2, 16, 24, 4f, "",false));
        return layout;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public AnalogRpmSpeedPreset createFromParcel(Parcel in) {
            return new AnalogRpmSpeedPreset(in);
        }

        @Override
        public AnalogRpmSpeedPreset[] newArray(int size) {
            return new AnalogRpmSpeedPreset[size];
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
