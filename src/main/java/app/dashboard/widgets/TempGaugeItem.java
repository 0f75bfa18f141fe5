/*
 * Configures a meter-type widget for MeterTypeOptionM collections with two allowed IDs. It has a
 * vector drawable, a primary color from getColorRes and a second color resource from
 * getIntermediateColor. Padding is a dimension resource scaled to pixels, and values parse through
 * LightIconWidget.fontScale. Like its siblings it keeps no fields, so parceling carries only
 * base-class state.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.specs.VectorIconSpec;
import color.Colorable;
import app.specs.IntermediateColorSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;
import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;

import java.util.ArrayList;

/**
 * Meter-type gauge that also implements IntermediateColorSpec. It is the only item in this set that supplies an
 * alternate color.
 */
public class TempGaugeItem extends WidgetConfig implements Colorable, VectorIconSpec, IntermediateColorSpec, GaugeSpec {

    public TempGaugeItem() {
        super(296, 1, 40, 4, false,
                2132148227, 2132148322, 2132148421);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getVectorDrawable() {
        return 2131230847;
    }

    @Override
    public int getGravity() {
        return 2131230847;
    }

    @Override
    public int getColorRes(int keyId) {
        // keyId is ignored; the primary color is fixed, and the second color comes only from
        // getIntermediateColor.
        return 2131099996;
    }

    @Override
    public int getIntermediateColor() {
        // This is the same resource constant that BoostGaugeItem returns from getColorRes.
        return 2131099995;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        return itemCollection != null && itemCollection instanceof MeterTypeOptionM;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // Insertion order is 115 then 114, so the list is not sorted.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(115);
        ids.add(114);
        return ids;
    }

    @Override
    public int getPaddingSize(Context context) {
        // The dimension resource is converted to pixels for the context's density.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int keyId) {
        return 2131891890;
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
    protected TempGaugeItem(Parcel source) {
        // Rebuilds from the Parcel through WidgetConfig only.
        super(source);
    }

    /**
     * Android needs this CREATOR to unparcel the type.
     */
    public static final Parcelable.Creator<TempGaugeItem> CREATOR = new Parcelable.Creator<TempGaugeItem>() {
        public TempGaugeItem createFromParcel(Parcel source) {
            return new TempGaugeItem(source);
        }

        public TempGaugeItem[] newArray(int size) {
            return new TempGaugeItem[size];
        }
    };

}
