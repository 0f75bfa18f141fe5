/*
 * Configures a meter-type widget for MeterTypeOptionM collections with its own vector drawable, a
 * shared color and a density-scaled padding. Values parse through LightIconWidget.fontScale. The
 * description and hint depend on flag 298 in the mode bits and fall back to empty strings. Apart
 * from the type ID and vector drawable, every answer here equals SpeedBarItem's, including the
 * allowed ID 110.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.specs.VectorIconSpec;
import color.Colorable;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;
import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import app.util.FlagSet;

import java.util.ArrayList;

public class SpeedGaugeItem extends WidgetConfig implements Colorable, VectorIconSpec, GaugeSpec {

    public SpeedGaugeItem() {
        super(148, 1, 40, 4, false,
                2132148428, 2132148421, 2132148322);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getVectorDrawable() {
        return 2131230909;
    }

    @Override
    public int getGravity() {
        return 2131230909;
    }

    @Override
    public int getColorRes(int keyId) {
        // The same color resource is returned whatever keyId is passed.
        return 2131099993;
    }

    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize gives whole pixels scaled for the current display.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        return itemCollection != null && itemCollection instanceof MeterTypeOptionM;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // The list is rebuilt per call, so edits by one caller do not leak into the next.
        ids.add(110);
        return ids;
    }

    @Override
    public int getIconRes(int keyId) {
        return 2131891940;
    }

    @Override
    public float getValue(String text) {
        return LightIconWidget.fontScale(text);
    }

    @Override
    public String getDescription(Context context, int mode) {
        // The mode int is wrapped as flags; only flag 298 is checked.
        FlagSet modeFlags = new FlagSet(mode);
        if (modeFlags.hasFlag(298)) {
            return context.getString(2131886297);
        }
        // The empty string, not null, is what callers get when the flag is clear.
        return "";
    }

    @Override
    public String getHint(Context context, int mode) {
        // Same flag test as getDescription; the hint and description switch together.
        FlagSet modeFlags = new FlagSet(mode);
        if (modeFlags.hasFlag(298)) {
            return context.getString(2131887237);
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //Constructor from parcel
    protected SpeedGaugeItem(Parcel source) {
        // Restores only WidgetConfig state; the no-argument constructor's constants are not
        // reapplied.
        super(source);
    }

    /**
     * Android looks up this CREATOR when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<SpeedGaugeItem> CREATOR = new Parcelable.Creator<SpeedGaugeItem>() {
        public SpeedGaugeItem createFromParcel(Parcel source) {
            return new SpeedGaugeItem(source);
        }

        public SpeedGaugeItem[] newArray(int size) {
            return new SpeedGaugeItem[size];
        }
    };
}
