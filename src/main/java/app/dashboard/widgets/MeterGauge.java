/*
 * Mirrors BarGauge: it uses the same trailing ids, spacing, scrolling, text scaling and
 * MeterTypeOptionL source test. It differs from BarGauge in its first constructor argument, icon,
 * gravity and allowed id (219 instead of 212).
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

public class MeterGauge extends WidgetConfig implements GaugeSpec {

    public MeterGauge() {
        // Passes 338, one more than BarGauge's 337, with the same three trailing ids.
        super(338, 2, 40, 10, false,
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
        return 2131891945;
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
        return 2131886743;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Returns a new single-entry list holding 219.
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(219);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        // Returns false for null, and true only for MeterTypeOptionL or a subclass.
        return source != null && (source instanceof MeterTypeOptionL);
    }

    /**
     * Leaves the parcel reading to WidgetConfig.
     */
    protected MeterGauge(Parcel in) {
        super(in);
    }

    /**
     * Android uses this field to rebuild instances and allocate arrays.
     */
    public static final Parcelable.Creator<MeterGauge> CREATOR = new Parcelable.Creator<MeterGauge>() {
        @Override
        public MeterGauge createFromParcel(Parcel in) {
            return new MeterGauge(in);
        }

        @Override
        public MeterGauge[] newArray(int size) {
            return new MeterGauge[size];
        }
    };

}
