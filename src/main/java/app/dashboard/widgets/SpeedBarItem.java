/*
 * Configures a meter-type widget for MeterTypeOptionM collections that has a vector drawable, a
 * color and a pixel padding. Values parse through LightIconWidget.fontScale. The description and
 * hint switch on flag 298 of the mode bits and are empty strings when it is clear. It reports the
 * same allowed ID, icon, color, spacing and flag logic as SpeedGaugeItem; only the type ID and
 * vector drawable differ.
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

public class SpeedBarItem extends WidgetConfig implements Colorable, VectorIconSpec, GaugeSpec {

    public SpeedBarItem() {
        super(322, 1, 40, 4, false,
                2132148428, 2132148421, 2132148322);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getVectorDrawable() {
        return 2131230910;
    }

    @Override
    public int getGravity() {
        return 2131230910;
    }

    @Override
    public int getColorRes(int keyId) {
        // keyId is ignored, and the same color resource comes back for every key.
        return 2131099993;
    }

    @Override
    public int getPaddingSize(Context context) {
        // The dimension is converted to whole pixels for the context's display density.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        return itemCollection != null && itemCollection instanceof MeterTypeOptionM;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // A new one-element list with 110 on each call.
        ids.add(110);
        return ids;
    }

    @Override
    public String getDescription(Context context, int mode) {
        // mode is read as a flag set, and only flag 298 decides the result.
        FlagSet modeFlags = new FlagSet(mode);
        if (modeFlags.hasFlag(298)) {
            return context.getString(2131886297);
        }
        return "";
    }
    @Override
    public String getHint(Context context, int mode) {
        // This uses the same flag test as getDescription, so the hint and description follow one
        // mode setting.
        FlagSet modeFlags = new FlagSet(mode);
        if (modeFlags.hasFlag(298)) {
            return context.getString(2131887237);
        }
        return "";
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
    public int describeContents() {
        return 0;
    }

    //Constructor from parcel
    protected SpeedBarItem(Parcel source) {
        // All state is restored by WidgetConfig from the Parcel.
        super(source);
    }

    /**
     * This static CREATOR is required by Android to unparcel the type.
     */
    public static final Parcelable.Creator<SpeedBarItem> CREATOR = new Parcelable.Creator<SpeedBarItem>() {
        public SpeedBarItem createFromParcel(Parcel source) {
            return new SpeedBarItem(source);
        }

        public SpeedBarItem[] newArray(int size) {
            return new SpeedBarItem[size];
        }
    };

}
