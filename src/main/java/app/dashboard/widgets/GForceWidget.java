/*
 * Configures a scrollable widget that accepts ChartTypeOptionE items, converts string values with
 * BaseWidgetView.parseAspectRatio and allows only id 64. It has no preference or option overrides,
 * so those come unchanged from WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import app.filter.ChartTypeOptionE;
import app.input.GaugeSpec;

import java.util.ArrayList;

public class GForceWidget extends WidgetConfig implements GaugeSpec {


    public GForceWidget() {
        // The third value is 20 here, while the other widgets in this package pass 40. The last
        // two resource ids match RemainingLapDistanceWidget's in the same order.
        super(109, 2, 20, 10,false, 2132148412, 2132148492, 2132148236);
    }


    @Override
    public int getSpacing() {
        return 2131891545;
    }


    @Override
    public int getGravity() {
        return 2131891804;
    }

    @Override
    public boolean isScrollable() {
        // Scrollable, as are RemainingLapDistanceWidget and FuelCalcWidget, which share the same spacing id.
        return true;
    }

    @Override
    public int getIconRes(int style) {
        return 2131891935;
    }

    @Override
    public boolean matches(ItemCollection item) {
        // A null item or any type outside ChartTypeOptionE's hierarchy gives false.
        return item!=null && item instanceof ChartTypeOptionE;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }


    @Override
    public ArrayList getAllowedIds() {
        // A fresh single-entry list is created per call.
        ArrayList<Integer> prefs = new ArrayList<>();
        prefs.add(64);
        return prefs;
    }


    /*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<GForceWidget> CREATOR = new Parcelable.Creator<GForceWidget>()
    {
        // Rebuilt instances get their state only from WidgetConfig(Parcel).
        public GForceWidget createFromParcel(Parcel in) {return new GForceWidget(in);}
        public GForceWidget[] newArray(int size) {
            return new GForceWidget[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected GForceWidget(Parcel in) {
        super(in);
    }

}
