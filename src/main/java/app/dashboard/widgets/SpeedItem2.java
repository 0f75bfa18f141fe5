/*
 * A scrollable gauge widget configuration with fixed defaults, restorable from a Parcel via
 * CREATOR. It allows only id 10, matches ItemTypeOptionD collections and takes its value from
 * BaseWidgetView.parseAspectRatio on the config string. Every other override returns a constant.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.ItemTypeOptionD;
import app.input.GaugeSpec;

public class SpeedItem2 extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<SpeedItem2> CREATOR = new Parcelable.Creator<SpeedItem2>() {
        @Override
        public SpeedItem2 createFromParcel(Parcel source) {
            // Restored instances are built by WidgetConfig's Parcel constructor, not from the
            // defaults below.
            return new SpeedItem2(source);
        }

        @Override
        public SpeedItem2[] newArray(int size) {
            return new SpeedItem2[size];
        }
    };

    public SpeedItem2() {
        // The third leading value here is 4, where BrakeItem and DriverInputItem pass 10.
        super(298, 2, 40, 4, false, 2132148492, 2132148244);
    }

    protected SpeedItem2(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891547;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // Each call returns a new one-element list, so a caller's edits do not carry over to the
        // next call.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(10);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // Only ItemTypeOptionD instances or their subclasses match. Null does not.
        return itemCollection != null && itemCollection instanceof ItemTypeOptionD;
    }

    @Override
    public int getIconRes(int index) {
        return 2131891941;
    }

    @Override
    public float getValue(String config) {
        return BaseWidgetView.parseAspectRatio(config);
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getGravity() {
        // FillTypeInfoCapacityItem returns this same gravity value.
        return 2131890311;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
