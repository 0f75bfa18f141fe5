/*
 * Describes one dashboard widget type as a WidgetConfig. The no-argument constructor passes fixed
 * size and resource constants to the base class. The overrides answer lookups with constant
 * resource IDs, one color, a pixel padding and a single allowed ID. It accepts only
 * MeterTypeOptionM collections and parses values through LightIconWidget.fontScale. It declares no
 * fields, so a Parcel round trip carries only the state that WidgetConfig itself writes and reads.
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

import java.util.ArrayList;

public class BoostGaugeItem extends WidgetConfig implements Colorable, VectorIconSpec, GaugeSpec {

    public BoostGaugeItem() {
        super(136, 1, 40, 4, false,
                2132148429, 2132148322, 2132148421);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getVectorDrawable() {
        return 2131231024;
    }

    @Override
    public int getGravity() {
        return 2131231024;
    }

    @Override
    public int getColorRes(int keyId) {
        return 2131099995;
    }

    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize converts the dimension resource to whole pixels for this context's
        // display metrics, so the padding follows screen density.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // A null collection fails here, so callers may pass null without a check.
        return itemCollection != null && itemCollection instanceof MeterTypeOptionM;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list is built on each call, so a caller that edits it cannot change what later
        // calls return.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(53);
        return ids;
    }

    @Override
    public int getIconRes(int keyId) {
        return 2131892019;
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
    protected BoostGaugeItem(Parcel source) {
        // This path skips the no-argument constructor, so every value comes from what WidgetConfig
        // reads back from the Parcel.
        super(source);
    }

    /**
     * Android finds this static CREATOR field by name when unparceling; renaming or removing it
     * breaks rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<BoostGaugeItem> CREATOR = new Parcelable.Creator<BoostGaugeItem>() {
        public BoostGaugeItem createFromParcel(Parcel source) {
            return new BoostGaugeItem(source);
        }

        public BoostGaugeItem[] newArray(int size) {
            return new BoostGaugeItem[size];
        }
    };

}
