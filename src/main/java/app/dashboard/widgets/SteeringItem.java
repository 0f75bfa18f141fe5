/*
 * A gauge widget configuration twinned with GearItem. It matches the same ScreenTypeOptionC
 * collections, returns the same child ids 61, 62, 82, 66, and uses the same spacing, gravity and
 * GaugeWidget.fontSizeOf value. It differs in one constructor argument, its icon, and its allowed
 * ids, which are 370 and 371. Instances come from the default constructor or from a Parcel via
 * CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.GaugeWidget;
import app.filter.ScreenTypeOptionC;
import app.input.GaugeSpec;

public class SteeringItem extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<SteeringItem> CREATOR = new Parcelable.Creator<SteeringItem>() {
        @Override
        public SteeringItem createFromParcel(Parcel source) {
            // The Parcel path skips the default constructor, so restored state is whatever
            // WidgetConfig reads back.
            return new SteeringItem(source);
        }

        @Override
        public SteeringItem[] newArray(int size) {
            return new SteeringItem[size];
        }
    };

    public SteeringItem() {
        // This differs from GearItem's arguments only in the second-to-last value.
        super(474, 2, 40, 10, false, 2132148386, 2132148231);
    }

    protected SteeringItem(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891527;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // Returns 370 then 371 in a new list per call, where GearItem returns only 367.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(370);
        ret.add(371);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        return itemCollection != null && itemCollection instanceof ScreenTypeOptionC;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892067;
    }

    @Override
    public List getChildren() {
        // This list is the same as GearItem's, in the same order. Keep the two in step when
        // changing either.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(61);
        ret.add(62);
        ret.add(82);
        ret.add(66);
        return ret;
    }

    @Override
    public float getValue(String config) {
        return GaugeWidget.fontSizeOf(config);
    }

    @Override
    public int getGravity() {
        return 2131231113;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
