/*
 * Declares a scrollable widget type for MeterTypeOptionI categories, the same category as
 * CarClassItem, that accepts data id 199 and parses setting values with
 * BaseWidgetView.parseAspectRatio. Its constructor passes five trailing resources, as
 * TrackMapItem's does, and gives 20 as the third argument where most items here pass 40. CREATOR
 * restores saved items through the protected constructor.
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

public class LapTimerItemA extends WidgetConfig implements GaugeSpec{

    public LapTimerItemA() {
        super(310, 2, 20, 10, false,
                2132148443, 2132148492,
                2132148249, 2132148487, 2132148510);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int index) {
        return 2131891925;
    }

    public static final Parcelable.Creator<LapTimerItemA> CREATOR = new Parcelable.Creator<LapTimerItemA>() {
        @Override
        public LapTimerItemA createFromParcel(Parcel in) {
            return new LapTimerItemA(in);
        }

        @Override
        public LapTimerItemA[] newArray(int size) {
            return new LapTimerItemA[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        // Null fails the instanceof test, so it yields false.
        return category != null && category instanceof MeterTypeOptionI;
    }

    protected LapTimerItemA(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131891779;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(199);
        return ret;
    }

    @Override
    public float getValue(String value) {
        // Returns whatever the shared helper yields; CarClassItem, GForceItemB and both Dest items
        // parse the same way.
        return ((BaseWidgetView.parseAspectRatio(value)));
    }
}
