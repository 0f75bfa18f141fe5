/*
 * Defines one dashboard widget type on top of WidgetConfig. The no-argument constructor passes
 * fixed setup values to the superclass, and the Parcel constructor with CREATOR rebuilds saved
 * instances. The other overrides answer with constants, take the float value from
 * BrakeTemperatureView.getScale, offer the single id 15, and accept only TableTypeOptionA
 * collections.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionA;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BrakeTemperatureView;

import java.util.ArrayList;

public class BrakeTempWidget extends WidgetConfig implements GaugeSpec {

    /**
     * Android calls this creator to restore instances; each goes through the protected Parcel
     * constructor so the superclass reads back the saved state.
     */
    public static final Parcelable.Creator<BrakeTempWidget> CREATOR = new Parcelable.Creator<BrakeTempWidget>() {
        @Override
        public BrakeTempWidget createFromParcel(Parcel in) {
            return new BrakeTempWidget(in);
        }

        @Override
        public BrakeTempWidget[] newArray(int size) {
            return new BrakeTempWidget[size];
        }
    };

    public BrakeTempWidget() {
        super(21, 2, 22, 14, false, 2132148277);
    }

    @Override
    public int getSpacing() {
        return 2131891551;
    }

    protected BrakeTempWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131891942;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String widgetClass) {
        return BrakeTemperatureView.getScale(widgetClass);
    }

    @Override
    public int getGravity() {
        return 2131230913;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on each call, so a caller that edits it does not change later
        // results.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(15);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection yields false; any other collection qualifies only when it is a
        // TableTypeOptionA.
        return collection != null && collection instanceof TableTypeOptionA;
    }
}
