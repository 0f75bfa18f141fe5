/*
 * Builds a WidgetConfig preset with three trailing item constants, and answers GaugeSpec queries
 * with fixed numbers. The allowed ids are 207, 2 and 3. Preference values are parsed by
 * SteeringWheelWidget.parseScale. Matching accepts MeterTypeOptionI collections only. isScrollable
 * is not overridden, so whatever WidgetConfig returns applies.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionI;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SteeringWheelWidget;

import java.util.ArrayList;

public class PositionPanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public PositionPanelSettings() {
        // The four preset numbers, the false flag and the three item constants go to WidgetConfig
        // in this order.
        super(323, 2, 40, 10, false,
                2132148320,
                2132148273,
                2132148240);
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected PositionPanelSettings(Parcel in) {
        super(in);
    }


    @Override
    public int getSpacing() {
        return 2131891996;
    }

    @Override
    public int getGravity() {
        return 2131231094;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list on each call, in the order 207, 2, 3.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(207);
        supportedIds.add(2);
        supportedIds.add(3);
        return supportedIds;
    }


    @Override
    public float getValue(String prefkey) {
        // Delegates the key unchanged and returns the parser's result as is.
        return SteeringWheelWidget.parseScale(prefkey);
    }


    @Override
    public int getIconRes(int id) {
        return 2131891995;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public boolean matches(ItemCollection other) {
        // False for null and for any collection that is not a MeterTypeOptionI.
        return other != null && other instanceof MeterTypeOptionI;
    }

    /**
     * CREATOR is the public static field Android reads to recreate a PositionPanelSettings from a
     * Parcel.
     */
    public static final Parcelable.Creator<PositionPanelSettings> CREATOR = new Parcelable.Creator<PositionPanelSettings>() {
        public PositionPanelSettings createFromParcel(Parcel in) {
            return new PositionPanelSettings(in);
        }

        public PositionPanelSettings[] newArray(int size) {
            return new PositionPanelSettings[size];
        }
    };

}
