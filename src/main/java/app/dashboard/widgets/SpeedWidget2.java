/*
 * Configures a widget with allowed ids 36, 4 and 63 that matches only GaugeTypeOptionC
 * collections. It shares ids, icon, gravity, spacing, preference keys and the lookupCount formula
 * with GForceWidget2. Unlike GForceWidget2, it is not a FlagProvider, is not marked selected on
 * construction, and scales the details string with SpanCalculator.parseFloatValue. Preference keys
 * and lookupCount both pass the cardflag-dependent part to SpanCalculator.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.GaugeTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SpanCalculator;

import java.util.ArrayList;

public class SpeedWidget2 extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<SpeedWidget2> CREATOR = new Parcelable.Creator<SpeedWidget2>() {
        @Override
        public SpeedWidget2 createFromParcel(Parcel source) {
            return new SpeedWidget2(source);
        }

        @Override
        public SpeedWidget2[] newArray(int size) {
            return new SpeedWidget2[size];
        }
    };

    public SpeedWidget2() {
        super(96, 6, 40, 16, 2, false, 2132148498, 2132148413, 2132148499, 2132148245);
    }

    protected SpeedWidget2(Parcel in) {
        super(in);
    }

    @Override
    public ArrayList buildPreferenceKeys(int cardflag) {
        ArrayList keys = super.buildPreferenceKeys(cardflag);
        // Base keys stay first and SpanCalculator's keys for this cardflag follow in the order
        // addAll receives them.
        keys.addAll(SpanCalculator.getPreferenceKeys(cardflag));
        return keys;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        ids.add(36);
        ids.add(4);
        ids.add(63);
        return ids;
    }

    // flags 7 and 8 add one, all others add two
    @Override
    public int lookupCount(String codeDetails, int cardflag) {
        // Example: with readShowOpponents returning 0, cardflag 8 gives 1 + 0 = 1 and cardflag 0
        // gives 2 + 0 = 2.
        return (cardflag != 7 && cardflag != 8 ? 2 : 1)
                + SpanCalculator.readShowOpponents(codeDetails, cardflag);
    }

    @Override
    public int getIconRes(int cardflag) {
        return 2131892243;
    }

    @Override
    public int getGravity() {
        return 2131231551;
    }

    @Override
    public float getValue(String objdetails) {
        // Unlike the other gauges here, the number comes from SpanCalculator rather than BaseGauge
        // or BaseWidgetView.
        return SpanCalculator.parseFloatValue(objdetails);
    }

    @Override
    public int getSpacing() {
        return 2131892240;
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof GaugeTypeOptionC;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
