/*
 * Configures a widget type for ChartTypeOptionG collections that also acts as a FlagProvider, with
 * texts that depend on the item's flags. Hint and description each build a FlagSet from the item
 * id and return a string resource only when flag 194 is set. Preference keys extend WidgetConfig's
 * list with SpanCalculator's keys, and lookupCount offsets a span-preference count by two.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;

import app.display.FlagProvider;
import app.filter.ChartTypeOptionG;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SpanCalculator;

import java.util.ArrayList;

public class GearIndicatorWidget3 extends WidgetConfig implements FlagProvider {

    public static final Creator<GearIndicatorWidget3> CREATOR = new Creator<GearIndicatorWidget3>() {
        @Override
        public GearIndicatorWidget3 createFromParcel(Parcel source) {
            return new GearIndicatorWidget3(source);
        }

        @Override
        public GearIndicatorWidget3[] newArray(int size) {
            return new GearIndicatorWidget3[size];
        }
    };

    public GearIndicatorWidget3() {
        super(125,
                40,
                40,
                40,
                2,
                true,
                2132148502,
                2132148413,
                2132148499);
        // Java requires super to run first, so the selection is set afterwards. Each instance made
        // with this constructor starts selected, while the parcel constructor does not call
        // setSelected.
        setSelected(true);
    }

    @Override
    public int getSpacing() {
        return 2131892240;
    }

    @Override
    public int getIconRes(int minwidth) {
        return 2131892243;
    }

    @Override
    public String getHint(Context ctx, int itemId) {
        FlagSet flags = new FlagSet(itemId);
        if (flags.has(194))
            return ctx.getString(2131890222);
        // An item without flag 194 gets an empty string, never null, so callers can test it with
        // isEmpty.
        return "";
    }

    @Override
    public String getDescription(Context ctx, int itemId) {
        FlagSet flags = new FlagSet(itemId);
        if (flags.has(194))
            return ctx.getString(2131887230);
        return "";
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 2131231551;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(4);
        ids.add(68);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof ChartTypeOptionG;
    }

    @Override
    public ArrayList<String> buildPreferenceKeys(int itemId) {
        ArrayList<String> keys = super.buildPreferenceKeys(itemId);
        keys.addAll(SpanCalculator.getPreferenceKeys(itemId));
        return keys;
    }

    /**
     * Adds two to what SpanCalculator.readShowOpponents returns. A result of 3 gives a count of 5,
     * and a result of 0 still gives 2.
     */
    @Override
    public int lookupCount(String spanPref, int def) {
        return 2 + SpanCalculator.readShowOpponents(spanPref, def);
    }

    protected GearIndicatorWidget3(Parcel in) {
        super(in);
    }

}
