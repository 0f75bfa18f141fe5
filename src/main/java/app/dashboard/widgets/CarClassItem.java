/*
 * Declares a scrollable widget type for MeterTypeOptionI categories that listens on data id 167
 * and parses setting strings with BaseWidgetView.parseAspectRatio. It shares its trailing
 * constructor resources with GForceItemB. State written to a Parcel is restored through CREATOR
 * and the protected constructor, which defers entirely to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionI;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class CarClassItem extends WidgetConfig implements GaugeSpec {

    public CarClassItem() {
        super(269, 2, 40, 14, false, 2132148492, 2132148245);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        // Answers true unconditionally, as DestCombinedItem, DestinationCompanyItem, GForceItemB
        // and LapTimerItemA also do.
        return true;
    }

    @Override
    public int getIconRes(int index) {
        return 2131891957;
    }

    public static final Parcelable.Creator<CarClassItem> CREATOR = new Parcelable.Creator<CarClassItem>() {
        @Override
        public CarClassItem createFromParcel(Parcel in) {
            return new CarClassItem(in);
        }

        @Override
        public CarClassItem[] newArray(int size) {
            return new CarClassItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        // A null category fails the instanceof test and yields false, not an exception.
        return category != null && category instanceof MeterTypeOptionI;
    }

    protected CarClassItem(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131891782;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(167);
        return ret;
    }

    @Override
    public float getValue(String value) {
        return ((BaseWidgetView.parseAspectRatio(value)));
    }
}
