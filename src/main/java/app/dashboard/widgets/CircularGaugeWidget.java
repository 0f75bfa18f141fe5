/*
 * Describes a circular gauge widget, rebuilt from a Parcel through CREATOR. It reports fixed
 * resource ids, is scrollable and allows only id 221. Its value comes from parsing the state
 * string with BaseWidgetView.parseAspectRatio, and it accepts only MeterTypeOptionL option
 * collections.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionL;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class CircularGaugeWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<CircularGaugeWidget> CREATOR = new Parcelable.Creator<CircularGaugeWidget>() {
        @Override
        public CircularGaugeWidget createFromParcel(Parcel source) {
            return new CircularGaugeWidget(source);
        }

        @Override
        public CircularGaugeWidget[] newArray(int size) {
            return new CircularGaugeWidget[size];
        }
    };

    public CircularGaugeWidget() {
        // Passes three fixed resource ids; the class declares no fields, so the parcel constructor
        // has nothing of its own to restore.
        super(341, 2, 40, 10, false, 2132148492, 2132148322, 2132148249);
    }

    protected CircularGaugeWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getIconRes(int options) {
        return 2131891946;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getGravity() {
        return 2131886744;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        ArrayList r = new ArrayList<Integer>();
        r.add(221);
        return r;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String state) {
        return BaseWidgetView.parseAspectRatio(state);
    }

    @Override
    public boolean matches(ItemCollection options) {
        // Null fails the check, so a missing collection never matches.
        return (options != null && (options instanceof MeterTypeOptionL));
    }
}
