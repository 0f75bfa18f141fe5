/*
 * Describes a constant two-element layout item through the LayoutItem interface. Each getter
 * returns a fixed value, and getLayout builds a new DashboardLayout whose elements use types 197
 * and 196, the same types as entries 9 and 2 of AtegoPreset. The class has no fields, so parceling
 * carries no data and any two instances report the same values.
 */
package app.layout;

import app.input.LayoutItem;

import app.util.DashboardUtils;

import de.brilevel.simdashboard.model.DashboardLayout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SpeedRpmPresetInfo implements LayoutItem {

    /**
     * Restores an instance by calling the Parcel constructor, which reads nothing, so a round trip
     * yields an object equal in behavior to the one written.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public SpeedRpmPresetInfo createFromParcel(Parcel p) {
            return new SpeedRpmPresetInfo(p);
        }

        @Override
        public SpeedRpmPresetInfo[] newArray(int size) {
            return new SpeedRpmPresetInfo[size];
        }
    };

    public SpeedRpmPresetInfo() {
    }

    public SpeedRpmPresetInfo(Parcel in) {
        //arguments are ignored currently
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //arguments are ignored currently
    }

    @Override
    public String getTitle(Context context) {
        // Only the title is resolved, with the literal as fallback. getKey, getDescription,
        // getSummary and getName return null, so anything displaying them receives null.
        return DashboardUtils.getStringSafe(context, 2131886255, "Atego Speed and RPM");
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
    public int getWidth() {
        return 2;
    }

    @Override
    public long getLayoutId() {
        return 30L;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public androidx.core.util.Pair getSize() {
        // A fixed 1920 by 1080 size, built as a raw Pair, is returned no matter what layout is
        // produced.
        return new androidx.core.util.Pair(1920, 1080);
    }

    @Override
    public List<Integer> getChildren() {
        // The two children, 29 and 30, are the first two codes that AtegoPreset and MapPreset also
        // list. A new list is returned on each call.
        List<Integer> res = new ArrayList<>();

        res.add(29);
        res.add(30);

        return res;
    }

    @Override
    public int getOffset(int rowcount) {
        // Returns 2 for any rowcount; the parameter is not read.
        return 2;
    }

    @Override
    public String getSummary(Context context) {
        return null;
    }

    @Override
    public String getName(Context context) {
        return null;
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 2131230880;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public List<Integer> getColumns() {
        //no optional
        return new ArrayList<>();
    }

    @Override
    public File getFile() {
        return null;
    }

    @Override
    public DashboardLayout getLayout(Context context, int style) {

        // A new layout is built on every call, and neither context nor style changes the result.
        DashboardLayout layout = new DashboardLayout();
        // Both elements pass an empty settings string and share the third argument 17 and the
        // fifth argument 5. They differ in type and in the fourth argument (2 versus 21).
        layout.putEntry(1L, new DashboardLayout.LayoutElement(1, 197, 17, 2, 5, "", false, false, 0));
        layout.putEntry(2L, new DashboardLayout.LayoutElement(2, 196, 17, 21, 5, "", false, false, 0));

        return layout;
    }
}
