/*
 * A gauge widget configuration that allows id 367, matches ScreenTypeOptionC collections and
 * reports a fixed list of four child ids. Instances come from the no-argument constructor or from
 * a Parcel via CREATOR. getValue hands the config string to GaugeWidget.fontSizeOf. SteeringItem
 * matches the same collection class and returns the same children.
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

public class GearItem extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<GearItem> CREATOR = new Parcelable.Creator<GearItem>() {
        @Override
        public GearItem createFromParcel(Parcel source) {
            // Rebuilds the item through the Parcel constructor, so the state comes from
            // WidgetConfig rather than from the defaults below.
            return new GearItem(source);
        }

        @Override
        public GearItem[] newArray(int size) {
            return new GearItem[size];
        }
    };

    public GearItem() {
        super(475, 2, 40, 10, false, 2132148385, 2132148231);
    }

    protected GearItem(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891527;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(367);
        // Each call returns a new one-element list.
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // This is the same check as SteeringItem, so both items are offered for the same
        // ScreenTypeOptionC collections.
        return itemCollection != null && itemCollection instanceof ScreenTypeOptionC;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892056;
    }

    @Override
    public List getChildren() {
        // The children are always 61, 62, 82, 66 in that order, built fresh per call. The order is
        // kept exactly as added.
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
