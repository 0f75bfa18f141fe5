/*
 * Describes a fixed gauge that accepts only MeterTypeOptionL sources and allows the single id 212.
 * The constructor passes constants to WidgetConfig. The getters return constant resource ids, and
 * text scaling is forwarded to BaseWidgetView. The Parcel constructor and CREATOR let Android
 * rebuild an instance.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionL;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class BarGauge extends WidgetConfig implements GaugeSpec {

    public BarGauge() {
        // Uses the same three trailing resource ids as MeterGauge; only the first argument differs
        // (337 here, 338 there).
        super(337, 2, 40, 10, false,
                2132148492,
                2132148322,
                2132148245);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int mode) {
        return 2131891944;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public int getGravity() {
        return 2131886742;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-entry list is built on each call, so callers may modify it freely.
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(212);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        // Null gives false; any MeterTypeOptionL, including a subclass, gives true.
        return source != null && (source instanceof MeterTypeOptionL);
    }

    /**
     * Leaves all reading of the parcel to WidgetConfig.
     */
    protected BarGauge(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by its exact name, so it must stay public, static and called
     * CREATOR.
     */
    public static final Parcelable.Creator<BarGauge> CREATOR = new Parcelable.Creator<BarGauge>() {
        @Override
        public BarGauge createFromParcel(Parcel in) {
            return new BarGauge(in);
        }

        @Override
        public BarGauge[] newArray(int size) {
            return new BarGauge[size];
        }
    };

}
