/*
 * Declares a scrollable widget type for WidgetConfig with three item resources and one allowed id.
 * Scale is taken from BaseWidgetView.parseAspectRatio, and only MeterTypeOptionL collections
 * match. The remaining overrides return fixed resource values, and all state is parceled through
 * the base class.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionL;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class TyreTempWidget extends WidgetConfig implements GaugeSpec {
    public TyreTempWidget()
    {
        // Four ints, a boolean and three item resource ids are passed; every instance gets the
        // same item list.
        super(348,
                2,
                40,
                4,
                false,
                2132148492,
                2132148322,
                2132148245);
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    public int getGravity() {
        return 2131886771;
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131892089;
    }

    @Override
    public boolean isScrollable() {
        // Fixed at true for every flag set.
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String itemName) {
        // Scale follows only from the item name.
        return BaseWidgetView.parseAspectRatio(itemName);
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Null and non-MeterTypeOptionL collections are rejected.
        return item != null && item instanceof MeterTypeOptionL;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-id list on each call.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(226);
        return list;
    }

    /**
     * Parcelable entry point; createFromParcel routes through the protected constructor so
     * WidgetConfig restores its state.
     */
    public static final Parcelable.Creator<TyreTempWidget> CREATOR = new Parcelable.Creator<TyreTempWidget>() {
        @Override
        public TyreTempWidget createFromParcel(Parcel in) {
            return new TyreTempWidget(in);
        }

        @Override
        public TyreTempWidget[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new TyreTempWidget[size];
        }
    };

    protected TyreTempWidget(Parcel in){
        super(in);
    }
}
