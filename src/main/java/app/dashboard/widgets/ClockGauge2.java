/*
 * Configures a gauge for ListTypeOptionB collections from constants alone. The constructor passes
 * fixed values to WidgetConfig, scaling is delegated to BaseGauge.unitScale, and the only allowed
 * id is 26. CREATOR and the protected Parcel constructor rebuild instances purely through
 * WidgetConfig(Parcel), since no subclass fields exist.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import app.input.GaugeSpec;
import app.filter.ListTypeOptionB;

public class ClockGauge2 extends WidgetConfig implements GaugeSpec {

    public ClockGauge2()
    {
        super(69, 2, 40, 10, false, 2132148375);
    }

    @Override
    public boolean matches(ItemCollection i) {
        // Null fails the first test and returns false, and any non-null collection that is not a
        // ListTypeOptionB also returns false.
        return i != null && i instanceof ListTypeOptionB;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131892142;
    }

    @Override
    public float getValue(String size) {
        return BaseGauge.unitScale(size);
    }

    @Override
    public int getSpacing() {
        return 2131891511;
    }

    @Override
    public int getGravity() {
        return 2131231425;
    }

    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(26);
        return ids;
    }

    public static final Parcelable.Creator<ClockGauge2> CREATOR = new Parcelable.Creator<ClockGauge2>() {
        @Override
        public ClockGauge2 createFromParcel(Parcel source) {
            return new ClockGauge2(source);
        }

        @Override
        public ClockGauge2[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return new ClockGauge2[size];
        }
    };

    protected ClockGauge2(Parcel in) {
        super(in);
    }
}
