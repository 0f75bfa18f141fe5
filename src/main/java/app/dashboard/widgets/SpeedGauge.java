/*
 * Configures a scrollable gauge for GaugeTypeOptionE collections from fixed values. The
 * constructor passes constants to WidgetConfig, getValue passes the size string to
 * BaseWidgetView.parseAspectRatio, and getAllowedIds reports two ids. Restoring from a Parcel goes
 * through CREATOR into the Parcel constructor and uses nothing beyond WidgetConfig(Parcel).
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.input.GaugeSpec;
import app.filter.GaugeTypeOptionE;

public class SpeedGauge extends WidgetConfig implements GaugeSpec
{
    public SpeedGauge()
    {
        super(306, 2, 40, 10, false, 2132148228, 2132148492, 2132148237);
    }

    @Override
    public int getIconRes(int variant) {
        return 2131892034;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public float getValue(String size) {
        return BaseWidgetView.parseAspectRatio(size);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131886749;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        // The list holds 173 then 150, in that order, and is rebuilt on every call.
        ids.add(173);
        ids.add(150);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection i) {
        // Null returns false before the type check, and only GaugeTypeOptionE instances match.
        return i != null && i instanceof GaugeTypeOptionE;
    }

    @Override
    public int describeContents() { return 0; }

    public static final Parcelable.Creator<SpeedGauge> CREATOR = new Parcelable.Creator<SpeedGauge>() {
        @Override
        public SpeedGauge createFromParcel(Parcel source) {
            return new SpeedGauge(source);
        }

        @Override
        public SpeedGauge[] newArray(int size) {
            return new SpeedGauge[size];
        }
    };

    protected SpeedGauge(Parcel in) {
        super(in);
    }
}
