/*
 * Defines a widget type with fixed constructor values and one resource, and it can be restored
 * through CREATOR from a Parcel. Lookups return constants, the float value comes from
 * BaseGauge.unitScale, id 27 is the only allowed id, and only ListTypeOptionB collections match.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ListTypeOptionB;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;

public class ThrottleWidget extends WidgetConfig implements GaugeSpec {

    /**
     * Restoration always goes through the protected Parcel constructor, so the superclass reads
     * all saved state.
     */
    public static final Parcelable.Creator<ThrottleWidget> CREATOR = new Parcelable.Creator<ThrottleWidget>() {
        @Override
        public ThrottleWidget createFromParcel(Parcel in) {
            return new ThrottleWidget(in);
        }

        @Override
        public ThrottleWidget[] newArray(int size) {
            return new ThrottleWidget[size];
        }
    };

    public ThrottleWidget() {
        super(70, 2, 40, 10, false, 2132148375);
    }

    @Override
    public int getSpacing() {
        return 2131891511;
    }


    protected ThrottleWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131892140;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String widgetClass) {
        // Returns the unitScale result for the class string unchanged, with no checks here.
        return BaseGauge.unitScale(widgetClass);
    }

    @Override
    public int getGravity() {
        return 2131231424;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-element list on each call, so caller edits do not persist.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(27);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof ListTypeOptionB;
    }
}
