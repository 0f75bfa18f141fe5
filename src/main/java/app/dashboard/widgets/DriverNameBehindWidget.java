/*
 * Constant configuration for a scrollable widget kind that matches only GaugeTypeOptionE
 * collections and lists 164 as its single allowed id. The no-argument constructor supplies fixed
 * values to WidgetConfig. CREATOR rebuilds an instance through WidgetConfig's Parcel constructor,
 * and getValue passes each key to BaseWidgetView.parseAspectRatio.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.GaugeTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class DriverNameBehindWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<DriverNameBehindWidget> CREATOR = new Parcelable.Creator<DriverNameBehindWidget>() {
        @Override
        public DriverNameBehindWidget createFromParcel(Parcel in) {
            return new DriverNameBehindWidget(in);
        }

        @Override
        public DriverNameBehindWidget[] newArray(int size) {
            return new DriverNameBehindWidget[size];
        }
    };

    protected DriverNameBehindWidget(Parcel in) {
        // WidgetConfig restores all state, because this class adds no fields.
        super(in);
    }

    public DriverNameBehindWidget() {
        super(264, 2, 40, 10, false, 2132148228, 2132148492, 2132148237);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return  2131886749;
    }

    @Override
    public int getIconRes(int layoutWidth) {
        // The id is the same for any layoutWidth.
        return 2131892010;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list is built on every call, so callers may change it without side effects.
        ArrayList<Integer> result = new ArrayList<>();
        result.add(164);
        return result;
    }

    @Override
    public float getValue(String key) {
        return BaseWidgetView.parseAspectRatio(key);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection also fails instanceof and yields false.
        if(!(collection instanceof GaugeTypeOptionE))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors or similar objects are written.
        return 0;
    }
}
