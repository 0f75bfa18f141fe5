/*
 * Declares a widget type for TrackTypeOptionC categories that accepts data ids 4 and 86, with
 * setting text parsed by ThresholdIndicatorView.parseFloatOr. It shares category, ids, spacing and
 * icon with SpeedometerItemA; its first constructor argument, constructor resource, gravity and
 * second parser argument are its own. CREATOR restores instances through the protected constructor
 * into WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TrackTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ThresholdIndicatorView;

import java.util.ArrayList;

public class SpeedometerItemB extends WidgetConfig implements GaugeSpec {



    public SpeedometerItemB() {
        super(192, 2, 40, 6, false, 2132148475);
    }


    @Override
    public int getSpacing() {
        return 2131891536;
    }

    @Override
    public int getIconRes(int index) {
        // Same icon id as SpeedometerItemA; the index plays no part.
        return 2131892215;
    }

    public static final Parcelable.Creator<SpeedometerItemB> CREATOR = new Parcelable.Creator<SpeedometerItemB>() {
        @Override
        public SpeedometerItemB createFromParcel(Parcel in) {
            return new SpeedometerItemB(in);
        }

        @Override
        public SpeedometerItemB[] newArray(int size) {
            return new SpeedometerItemB[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        // Null yields false, since instanceof rejects it.
        return category != null && category instanceof TrackTypeOptionC;
    }

    protected SpeedometerItemB(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131230897;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(4);
        ret.add(86);
        return ret;
    }

    @Override
    public float getValue(String value) {
        // The second argument is 3.3333333f here and 1.0f in SpeedometerItemA.
        return ((ThresholdIndicatorView.parseFloatOr(value, 3.3333333f)));
    }
}
