/*
 * Declares a widget type for WidgetConfig with one item resource and one allowed id. Only
 * TrackTypeOptionC collections match, and gravity, icon and spacing are fixed resource values.
 * There are no fields, so parceling goes straight to the base class.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TrackTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.RectangularSpeedLimitView;

public class OilPressureWidget extends WidgetConfig implements GaugeSpec {
    @Override
    public int getGravity() {
        return 2131231515;
    }

    public OilPressureWidget()
    {
        // Four ints, a boolean and a single item resource id are passed, so each instance has a
        // one-item list.
        super(255,
                2,
                40,
                5,
                false,
                2132148477);
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131892216;
    }

    @Override
    public int getSpacing() {
        return 2131891549;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String itemName) {
        // The scale is RectangularSpeedLimitView's default for the item name.
        return RectangularSpeedLimitView.getDefaultScale(itemName);
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Null fails the check, as does any collection other than TrackTypeOptionC.
        return item != null && item instanceof TrackTypeOptionC;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Built anew each call, so a caller editing it changes no later result.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(86);
        return list;
    }

    /**
     * Required by Parcelable; createFromParcel calls the protected constructor so WidgetConfig
     * reads its fields back.
     */
    public static final Parcelable.Creator<OilPressureWidget> CREATOR = new Parcelable.Creator<OilPressureWidget>() {
        @Override
        public OilPressureWidget createFromParcel(Parcel in) {
            return new OilPressureWidget(in);
        }

        @Override
        public OilPressureWidget[] newArray(int size) {
            // Allocates a typed array of the requested size, filled with nulls.
            return new OilPressureWidget[size];
        }
    };

    protected OilPressureWidget(Parcel in){
        // Only the base class reads from the parcel, since this class adds no fields.
        super(in);
    }
}
