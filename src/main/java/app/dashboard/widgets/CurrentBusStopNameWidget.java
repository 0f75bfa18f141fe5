/*
 * Constant configuration for a scrollable widget kind that accepts only MeterTypeOptionL
 * collections and reports 214 as its one allowed id. The no-argument constructor gives fixed
 * values to WidgetConfig. CREATOR rebuilds instances through WidgetConfig's Parcel constructor,
 * and getValue hands keys to BaseWidgetView.parseAspectRatio.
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

public class CurrentBusStopNameWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<CurrentBusStopNameWidget> CREATOR = new Parcelable.Creator<CurrentBusStopNameWidget>() {
        @Override
        public CurrentBusStopNameWidget createFromParcel(Parcel in) {
            return new CurrentBusStopNameWidget(in);
        }

        @Override
        public CurrentBusStopNameWidget[] newArray(int size) {
            return new CurrentBusStopNameWidget[size];
        }
    };

    protected CurrentBusStopNameWidget(Parcel in) {
        // No fields are read here; WidgetConfig restores everything.
        super(in);
    }

    public CurrentBusStopNameWidget() {
        super(335, 2, 40, 26, false, 2132148492, 2132148322, 2132148243);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131886745;
    }

    @Override
    public int getIconRes(int layoutWidth) {
        return 2131891969;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new single-entry list is returned on every call.
        ArrayList<Integer> result = new ArrayList<>();
        result.add(214);
        return result;
    }

    @Override
    public float getValue(String key) {
        return BaseWidgetView.parseAspectRatio(key);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection fails instanceof as well, so it gives false.
        if(!(collection instanceof MeterTypeOptionL))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or similar special objects.
        return 0;
    }
}
