/*
 * Constant configuration for a scrollable widget kind that accepts only MeterTypeOptionM
 * collections, with 121 as its single allowed id. getValue delegates to
 * BaseWidgetView.parseAspectRatio. Its constructor passes WidgetConfig nine values, where several
 * sibling classes pass eight. getRowSpan replaces the inherited value with a fixed constant.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class CruiseControlSpeedWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<CruiseControlSpeedWidget> CREATOR = new Parcelable.Creator<CruiseControlSpeedWidget>() {
        @Override
        public CruiseControlSpeedWidget createFromParcel(Parcel in) {
            return new CruiseControlSpeedWidget(in);
        }

        @Override
        public CruiseControlSpeedWidget[] newArray(int size) {
            return new CruiseControlSpeedWidget[size];
        }
    };

    protected CruiseControlSpeedWidget(Parcel in) {
        // WidgetConfig restores all state, because this class adds no fields.
        super(in);
    }

    public CruiseControlSpeedWidget() {
        // Four trailing ids follow the boolean here, one more than in BestSector2TimeWidget's
        // call.
        super(169, 2, 40, 5, false, 2132148492, 2132148249, 2132148487, 2132148510);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return  2131891825;
    }

    @Override
    public int getIconRes(int layoutWidth) {
        // layoutWidth is not used.
        return 2131891968;
    }

    @Override
    public int getRowSpan() {
        // DayWidgetA and GameTimeZuluWidget return the same literal; as an int it is negative,
        // because its top bit is set.
        return 0xFF000000;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list is made per call, so callers may modify it freely.
        ArrayList<Integer> result = new ArrayList<>();
        result.add(121);
        return result;
    }

    @Override
    public float getValue(String key) {
        return BaseWidgetView.parseAspectRatio(key);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection fails the instanceof test and returns false.
        if(!(collection instanceof MeterTypeOptionM))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
