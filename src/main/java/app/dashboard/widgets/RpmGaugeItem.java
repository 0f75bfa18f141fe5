/*
 * Configures a colourable vector-icon gauge from fixed values. Two style values go to the
 * superclass, getGravity and getVectorDrawable return the same value, and the colour comes from a
 * single value whatever colorStyle is. Allowed id 71 and the MeterTypeOptionM test are the only
 * data rules it adds. CREATOR rebuilds an instance from a Parcel through the superclass alone.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.specs.VectorIconSpec;
import color.Colorable;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;
import app.filter.MeterTypeOptionM;

import java.util.ArrayList;

/**
 * Linear gauge widget config. It shares its spacing, padding, colour and font scaling with
 * SpeedometerItem and GameFuelWarningItem, and is matched only by MeterTypeOptionM data.
 */
public class RpmGaugeItem extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {

    public RpmGaugeItem() {
        // Passes two style values, where GameFuelWarningItem passes the same two plus a third.
        super(133, 1, 40, 4, false
                , 2132148429, 2132148322);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context) {
        // The pixel size is resolved from the given Context on each call, so it follows that
        // Context's density.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int configStyle) {
        return 2131892227;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String content) {
        return LightIconWidget.fontScale(content);
    }

    @Override
    public int getGravity() {
        return 2131231535;
    }

    @Override
    public int getVectorDrawable() {
        return 2131231535;
    }

    @Override
    public int getColorRes(int colorStyle) {
        // The colorStyle argument does not change the result.
        return 2131099995;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        result.add(71);
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        // null and any object that is not a MeterTypeOptionM give false.
        return (dataObject != null && dataObject instanceof MeterTypeOptionM);
    }

    protected RpmGaugeItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RpmGaugeItem> CREATOR = new Parcelable.Creator<RpmGaugeItem>() {
        @Override
        public RpmGaugeItem createFromParcel(Parcel in) {
            return new RpmGaugeItem(in);
        }

        @Override
        public RpmGaugeItem[] newArray(int size) {
            return new RpmGaugeItem[size];
        }
    };
}
