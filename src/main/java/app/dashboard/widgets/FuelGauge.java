/*
 * Configures one gauge widget for WidgetConfig. The constructor takes only the five leading
 * arguments. A fixed option list and one allowed id are supplied, and values are parsed by
 * BaseGauge.unitScale. The matches method accepts ItemTypeOptionC, the same type accepted by
 * NeedleWidget and ShiftLightWidget, so matches alone cannot tell these three apart. Parceling is
 * delegated to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.filter.ItemTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

public class FuelGauge extends WidgetConfig implements GaugeSpec {
    public FuelGauge() {
        // Unlike the other widgets here, no trailing constants follow the first five arguments.
        super(84, 5, 40, 18, false);
    }

    @Override
    public int getSpacing() {
        return 2131891540;
    }

    @Override
    public List getOptions() {
        // A new list is built per call, holding the same first five values as FlagLedWidget2's
        // options and in the same order.
        List<Integer> options = new ArrayList<Integer>();
        options.add(30);
        options.add(29);
        options.add(51);
        options.add(69);
        options.add(81);
        return options;
    }

    @Override
    public int getIconRes(int colors) {
        return 2131892213;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return BaseGauge.unitScale(value);
    }

    @Override
    public int getGravity() {
        return 2131231455;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        // The allowed-id list has exactly one element, 4.
        result.add(4);
        return result;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // This returns false for null and true for any ItemTypeOptionC instance.
        return itemTypeObject != null && itemTypeObject instanceof ItemTypeOptionC;
    }

    //Parcelable methods
    public static final Parcelable.Creator<FuelGauge> CREATOR = new Parcelable.Creator<FuelGauge>() {
        public FuelGauge createFromParcel(Parcel source) {
            return new FuelGauge(source);
        }

        public FuelGauge[] newArray(int size) {
            return new FuelGauge[size];
        }
    };

    protected FuelGauge(Parcel in) {
        super(in);
    }
}
