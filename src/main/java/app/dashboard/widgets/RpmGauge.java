/*
 * Configures one scrollable gauge widget for WidgetConfig. It shares its trailing constructor
 * constants, spacing and gravity with TachometerWidget, and also matches the same GaugeTypeOptionD
 * collections. The two differ in their first constructor argument, their icon and their single
 * allowed id, 159. Values are parsed by BaseWidgetView.parseAspectRatio, and parceling is
 * delegated to the superclass.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.GaugeTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class RpmGauge extends WidgetConfig implements GaugeSpec {
    public RpmGauge() {
        // The first argument, 259, is where this constructor differs from TachometerWidget's,
        // which passes 260.
        super(259, 6, 40, 10, false,
                2132148435,
                2132148472,
                2132148492,
                2132148236);
    }

    @Override
    public int getSpacing() {
        return 2131891594;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int colors) {
        return 2131892151;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131890309;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        // Only 159 is allowed here; TachometerWidget allows 158 instead.
        result.add(159);
        return result;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // instanceof rejects null, so this returns false for a null collection.
        return itemTypeObject != null && itemTypeObject instanceof GaugeTypeOptionD;
    }

    //Parcelable methods
    public static final Parcelable.Creator<RpmGauge> CREATOR = new Parcelable.Creator<RpmGauge>() {
        public RpmGauge createFromParcel(Parcel source) {
            return new RpmGauge(source);
        }

        // The returned array holds size null slots.
        public RpmGauge[] newArray(int size) {
            return new RpmGauge[size];
        }
    };

    protected RpmGauge(Parcel in) {
        super(in);
    }
}
