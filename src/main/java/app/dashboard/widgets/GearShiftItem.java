/*
 * Declares a gear display widget type as a WidgetConfig built from constants alone, with no XML
 * resources passed. Besides the usual fixed answers, it lists three child widget ids, and its
 * value comes from BaseGauge for the brand. Instances are Parcelable and are restored through
 * CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionB;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;
import java.util.List;

public class GearShiftItem extends WidgetConfig implements GaugeSpec {

    public GearShiftItem() {
        super(199, 5, 40, 12, false);

    }

    @Override
    public List getChildren() {
        // Builds a new list on each call, holding child ids 30, 29 and 51 in the order added, not
        // sorted.
        ArrayList<Integer> widgetIds = new ArrayList<>();
        widgetIds.add(30);
        widgetIds.add(29);
        widgetIds.add(51);
        return widgetIds;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> keys = new ArrayList<>();
        // The single allowed id is 75, in a fresh list on each call.
        keys.add(75);
        return keys;
    }

    @Override
    public int getSpacing() {
        return R.string.widget_halfinset_gear;
    }

    @Override
    public boolean matches(ItemCollection o) {
        // Only a non-null ScreenTypeOptionB matches.
        return o != null && o instanceof ScreenTypeOptionB;
    }

    protected GearShiftItem(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<GearShiftItem> CREATOR = new Parcelable.Creator<GearShiftItem>() {
        @Override
        public GearShiftItem createFromParcel(Parcel parcel) {
            return new GearShiftItem(parcel);
        }

        @Override
        public GearShiftItem[] newArray(int i) {
            return new GearShiftItem[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int state) {
        return R.string.ic_transmission;
    }

    @Override
    public int getGravity() {
        return R.drawable.widgetpref_gravity_bottom;
    }

    @Override
    public float getValue(String brand) {
        return BaseGauge.unitScale(brand);
    }
}
