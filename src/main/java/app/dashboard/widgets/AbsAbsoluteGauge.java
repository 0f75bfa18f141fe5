/*
 * Declares a scrollable gauge widget configuration that is chosen when a data collection is a
 * MeterTypeOptionM. The constructor passes fixed numbers and two values to WidgetConfig. The
 * overrides return fixed constants, a single allowed id, and a scale computed by
 * BaseWidgetView.parseAspectRatio. Hint and description text exist only for widget id 17. CREATOR
 * and the Parcel constructor let the object be rebuilt from a Parcel through WidgetConfig's own
 * parcel handling.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionC;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class AbsAbsoluteGauge extends WidgetConfig implements GaugeSpec {

    public AbsAbsoluteGauge() {
        super(261, 2, 40, 10, false,
                2132148492,
                2132148249
        );
    }

    @Override
    public int getSpacing() { return 2131891545; }

    @Override
    public boolean isScrollable() { return true; }

    @Override
    public String getHint(Context context, int widgetid) {
        // Only widget id 17 gets text, read through DashboardUtils.getStringOrEmpty. Any other id,
        // for example 18, gets "".
        return (widgetid == 17) ? DashboardUtils.getStringOrEmpty(context, 2131886353) : "";
    }
    @Override
    public String getDescription(Context context, int widgetid) {
        // Uses the same id 17 test as getHint, so the hint and description appear or vanish
        // together.
        return (widgetid == 17) ? DashboardUtils.getStringOrEmpty(context, 2131887237) : "";
    }

    @Override
    public int getIconRes(int widgetid) { return 2131891885; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String gravity) {
        return BaseWidgetView.parseAspectRatio(gravity);
    }

    @Override
    public int getGravity() { return 2131886740; }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on each call, so a caller's edits to it never reach later calls.
        ArrayList list = new ArrayList();
        list.add(160);
        return list;
    }

    @Override
    public boolean matches(ItemCollection data) {
        // The instanceof test also admits subclasses of MeterTypeOptionM and returns false for
        // null.
        return data != null && data instanceof MeterTypeOptionC;
    }

    public static final Parcelable.Creator<AbsAbsoluteGauge> CREATOR = new Parcelable.Creator<AbsAbsoluteGauge>() {
        @Override
        public AbsAbsoluteGauge createFromParcel(Parcel in) {
            return new AbsAbsoluteGauge(in);
        }

        @Override
        public AbsAbsoluteGauge[] newArray(int size) {
            return new AbsAbsoluteGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor, since this class declares no
     * instance fields of its own.
     */
    protected AbsAbsoluteGauge(Parcel p) { super(p); }

}
