/*
 * Configures one scrollable gauge widget for WidgetConfig. It shares its trailing constructor
 * constants, spacing and gravity with RpmGauge, and also matches GaugeTypeOptionD. It differs in
 * its first constructor argument (260), its icon and its single allowed id, 158. Values are parsed
 * by BaseWidgetView.parseAspectRatio. Since the class has no fields, parceling is done by
 * WidgetConfig.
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

public class TachometerWidget extends WidgetConfig implements GaugeSpec {
    public TachometerWidget() {
        // 260 here versus 259 in RpmGauge is the only difference between their constructor calls.
        super(260, 6, 40, 10, false,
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
        return 2131892152;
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
        // Only 158 is allowed, and a new list is built each call.
        result.add(158);
        return result;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // Because both this class and RpmGauge accept GaugeTypeOptionD, matches cannot choose
        // between the two.
        return itemTypeObject != null && itemTypeObject instanceof GaugeTypeOptionD;
    }

    //Parcelable methods
    public static final Parcelable.Creator<TachometerWidget> CREATOR = new Parcelable.Creator<TachometerWidget>() {
        public TachometerWidget createFromParcel(Parcel source) {
            return new TachometerWidget(source);
        }

        // The array is created empty, with size null slots.
        public TachometerWidget[] newArray(int size) {
            return new TachometerWidget[size];
        }
    };

    protected TachometerWidget(Parcel in) {
        super(in);
    }
}
