/*
 * Configures a scrollable widget that accepts GaugeTypeOptionB items, converts string values with
 * BaseWidgetView.parseAspectRatio and allows two ids, 37 and 36. Options and preference keys are
 * inherited from WidgetConfig unchanged.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import app.filter.GaugeTypeOptionB;
import app.input.GaugeSpec;

import java.util.ArrayList;

public class RemainingLapDistanceWidget extends WidgetConfig implements GaugeSpec {


    public RemainingLapDistanceWidget() {
        // The two resource ids are the last two GForceWidget passes, in the same order.
        super(308, 2, 40, 10,false,
                2132148492, 2132148236);
    }


    @Override
    public int getSpacing() {
        return 2131891545;
    }


    @Override
    public int getGravity() {
        return 2131891808;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int ignored) {
        return 2131892175;
    }

    @Override
    public boolean matches(ItemCollection item) {
        // The parentheses do not change the result: null gives false, and subclasses of
        // GaugeTypeOptionB match.
        return item!=null
                && (item instanceof GaugeTypeOptionB);
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }


    @Override
    public ArrayList getAllowedIds() {
        // The ids are in fixed order, 37 before 36, not sorted, and a new list is built per call.
        ArrayList<Integer> prefs = new ArrayList<>();
        prefs.add(37);
        prefs.add(36);
        return prefs;
    }


    /*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<RemainingLapDistanceWidget> CREATOR = new Parcelable.Creator<RemainingLapDistanceWidget>()
    {
        // State is restored only by WidgetConfig(Parcel) through the protected constructor.
        public RemainingLapDistanceWidget createFromParcel(Parcel in) {return new RemainingLapDistanceWidget(in);}
        public RemainingLapDistanceWidget[] newArray(int size) {
            return new RemainingLapDistanceWidget[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected RemainingLapDistanceWidget(Parcel in) {
        super(in);
    }

}
