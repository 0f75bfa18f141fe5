/*
 * Configures a widget type for GaugeTypeOptionC collections with two allowed IDs, whose row count
 * and preference keys come from SpanCalculator. Values parse through
 * SpanCalculator.parseFloatValue. lookupCount adds a fixed base of two to the count that
 * SpanCalculator.readShowOpponents reads, and buildPreferenceKeys appends SpanCalculator's keys to
 * the base list. The description and hint are non-empty only when flag 194 is set in the profile
 * bits.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SpanCalculator;
import app.filter.GaugeTypeOptionC;
import app.input.GaugeSpec;
import app.util.FlagSet;

import java.util.ArrayList;

public class LapTimerItem3 extends WidgetConfig implements GaugeSpec {

    public LapTimerItem3() {
        super(124, 6, 40, 16, 2, false,
                2132148501, 2132148413,
                2132148499, 2132148245);
    }

    @Override
    public float getValue(String value)
    {
        return SpanCalculator.parseFloatValue(value);
    }

    @Override
    public int getSpacing() {
        return 2131892240;
    }

    @Override
    public int getGravity() {
        return 2131231551;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // List order follows insertion: 4 first, then 68.
        ids.add(4);
        ids.add(68);
        return ids;
    }

    @Override
    public String getDescription(Context context, int profile) {
        // The profile int is treated as a flag set. With flag 194 clear, the method returns an
        // empty string rather than null.
        FlagSet flags = new FlagSet(profile);
        if(flags.hasFlag(194)) {
            return context.getString(2131890222);
        }
        return "";
    }

    @Override
    public String getHint(Context context, int profile) {
        FlagSet flags = new FlagSet(profile);
        // This is the same flag test as getDescription, so both methods switch together on one
        // profile.
        if(flags.hasFlag(194)) {
            return context.getString(2131887230);
        }
        return "";
    }

    @Override
    public int getIconRes(int profile) {
        return 2131892243;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        return itemCollection != null && itemCollection instanceof GaugeTypeOptionC;
    }

    @Override
    public int lookupCount(String preferenceValue, int profile) {
        // If readShowOpponents returns 3 for this value and profile, the count is 5; if it returns
        // 0, the count is 2.
        return 2 + SpanCalculator.readShowOpponents(preferenceValue, profile);
    }

    @Override
    public ArrayList buildPreferenceKeys(int options) {
        ArrayList result = super.buildPreferenceKeys(options);
        // SpanCalculator's keys follow the base keys, and addAll keeps their order.
        result.addAll(SpanCalculator.getPreferenceKeys(options));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //Constructor from parcel
    protected LapTimerItem3(Parcel source) {
        // Restores only base-class state from the Parcel.
        super(source);
    }

    /**
     * Android uses this CREATOR to unparcel the type.
     */
    public static final Parcelable.Creator<LapTimerItem3> CREATOR = new Parcelable.Creator<LapTimerItem3>() {
        public LapTimerItem3 createFromParcel(Parcel source) {
            return new LapTimerItem3(source);
        }

        public LapTimerItem3[] newArray(int size) {
            return new LapTimerItem3[size];
        }
    };

}
