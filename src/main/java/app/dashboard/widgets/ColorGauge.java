/*
 * Configures a gauge that matches MeterTypeOptionF sources and allows id 203. It is built from
 * five trailing resource ids, and it is the only gauge here that overrides getRowSpan. Text
 * scaling goes through BaseWidgetView, and every other getter returns a constant.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionF;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class ColorGauge extends WidgetConfig implements GaugeSpec {

    public ColorGauge() {
        // Passes five trailing ids, and 20 where most of the other gauges here pass 10.
        super(314, 2, 40, 20, false,
                2132148441,
                2132148492,
                2132148488,
                2132148511,
                2132148249);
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
        return 2131891978;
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
        return 2131890313;
    }

    @Override
    public int getRowSpan() {
        return -16777216;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Lists 203, the same single id as ToggleGauge, which also matches only MeterTypeOptionF.
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(203);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        // False for null; true only for MeterTypeOptionF or a subclass.
        return source != null && (source instanceof MeterTypeOptionF);
    }

    /**
     * Does no reading of its own; WidgetConfig restores everything.
     */
    protected ColorGauge(Parcel in) {
        super(in);
    }

    /**
     * Android uses createFromParcel to rebuild the gauge, and newArray to allocate typed arrays of
     * null slots.
     */
    public static final Parcelable.Creator<ColorGauge> CREATOR = new Parcelable.Creator<ColorGauge>() {
        @Override
        public ColorGauge createFromParcel(Parcel in) {
            return new ColorGauge(in);
        }

        @Override
        public ColorGauge[] newArray(int size) {
            return new ColorGauge[size];
        }
    };

}
