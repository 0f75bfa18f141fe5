/*
 * Declares a widget type for TrackTypeOptionC categories that accepts data ids 4 and 86 and parses
 * setting text with ThresholdIndicatorView.parseFloatOr. It matches SpeedometerItemB in category,
 * ids, spacing and icon. It differs in the first constructor argument, the resource passed to the
 * constructor, the gravity and the second argument given to the parser.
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

public class SpeedometerItemA extends WidgetConfig implements GaugeSpec {



    public SpeedometerItemA() {
        super(489, 2, 40, 6, false, 2132148474);
    }


    @Override
    public int getSpacing() {
        return 2131891536;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892215;
    }

    public static final Parcelable.Creator<SpeedometerItemA> CREATOR = new Parcelable.Creator<SpeedometerItemA>() {
        @Override
        public SpeedometerItemA createFromParcel(Parcel in) {
            return new SpeedometerItemA(in);
        }

        @Override
        public SpeedometerItemA[] newArray(int size) {
            return new SpeedometerItemA[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        return category != null && category instanceof TrackTypeOptionC;
    }

    protected SpeedometerItemA(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        // Differs from SpeedometerItemB, which returns 2131230897.
        return 2131230959;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        // The order is 4 then 86, and a new list is built on each call.
        ret.add(4);
        ret.add(86);
        return ret;
    }

    @Override
    public float getValue(String value) {
        // Passes 1.0f as the second argument, where SpeedometerItemB passes 3.3333333f.
        return ((ThresholdIndicatorView.parseFloatOr(value, 1.0f)));
    }
}
