/*
 * Configures a widget type whose constructor hands fixed values and one resource to WidgetConfig.
 * Instances can also be rebuilt from a Parcel through CREATOR. Lookups return constants, the float
 * value comes from DigitOdometerView.parseSize, id 88 is the only allowed id, and only
 * MeterTypeOptionI collections match.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionI;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.DigitOdometerView;

import java.util.ArrayList;

public class BrakeWidget extends WidgetConfig implements GaugeSpec {

    /**
     * Restoring from a Parcel always goes through the protected constructor, which leaves all
     * reading to the superclass.
     */
    public static final Parcelable.Creator<BrakeWidget> CREATOR = new Parcelable.Creator<BrakeWidget>() {
        @Override
        public BrakeWidget createFromParcel(Parcel in) {
            return new BrakeWidget(in);
        }

        @Override
        public BrakeWidget[] newArray(int size) {
            return new BrakeWidget[size];
        }
    };

    public BrakeWidget() {
        super(446, 2, 40, 12, false, 2132148425);
    }

    @Override
    public int getSpacing() {
        return 2131891551;
    }

    protected BrakeWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131892138;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String widgetClass) {
        // No checks are done here; whatever parseSize derives from the widget class string is
        // returned unchanged.
        return DigitOdometerView.parseSize(widgetClass);
    }

    @Override
    public int getGravity() {
        return 2131231422;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-element list on each call, so changes by one caller do not leak into the
        // next.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(88);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof MeterTypeOptionI;
    }
}
