/*
 * Configures a widget with allowed ids 36, 4 and 63 that matches only ChartTypeOptionG collections
 * and reports 0 as its FlagProvider flags. New instances start selected, while instances restored
 * from a Parcel take their selected state from WidgetConfig's reading of the Parcel, because the
 * Parcel constructor does not call setSelected. Preference keys and lookupCount both combine base
 * behaviour with SpanCalculator. SpeedWidget2 uses the same ids, icon, gravity, spacing,
 * preference keys and lookupCount formula.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionG;
import app.display.FlagProvider;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SpanCalculator;

import java.util.ArrayList;

public class GForceWidget2 extends WidgetConfig implements FlagProvider {

    public static final Parcelable.Creator<GForceWidget2> CREATOR = new Parcelable.Creator<GForceWidget2>() {
        @Override
        public GForceWidget2 createFromParcel(Parcel source) {
            return new GForceWidget2(source);
        }

        @Override
        public GForceWidget2[] newArray(int size) {
            return new GForceWidget2[size];
        }
    };

    public GForceWidget2() {
        super(97, 40, 40, 40, 2, true, 2132148500, 2132148413, 2132148499);

        // Runs after the super call, so the base constructor cannot overwrite it; only freshly
        // built widgets get this state.
        setSelected(true);
    }

    protected GForceWidget2(Parcel in) {
        super(in);
    }

    @Override
    public ArrayList buildPreferenceKeys(int cardflag) {
        ArrayList keys = super.buildPreferenceKeys(cardflag);
        // SpanCalculator's keys for this cardflag are appended after the base keys, and addAll
        // keeps their order.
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

    @Override
    public int getFlags() {
        // MapView2dWidget also returns 0 here.
        return 0;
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
    public int getSpacing() {
        return 2131892240;
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof ChartTypeOptionG;
    }

    // flags 7 and 8 add one, all others add two
    @Override
    public int lookupCount(String codeDetails, int cardflag) {
        // Example: if readShowOpponents returns 1, cardflag 7 gives 1 + 1 = 2 and cardflag 3 gives
        // 2 + 1 = 3.
        return (cardflag != 7 && cardflag != 8 ? 2 : 1)
                + SpanCalculator.readShowOpponents(codeDetails, cardflag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
