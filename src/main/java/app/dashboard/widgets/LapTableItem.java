/*
 * Configures a lap-table widget for ChartTypeOptionC data whose preference keys vary with flag
 * bits. buildPreferenceKeys extends the superclass key list according to a FlagSet built from the
 * unit value. lookupCount derives a count from LapTableView.countValidLaps. getHint adds a second
 * paragraph when the single-tap preference is on. onChanged rebuilds the three style values
 * through setItems in the order the constructor uses.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.input.GaugeSpec;
import app.prefs.DefaultPrefsSettings;
import app.util.FlagSet;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.laptable.LapTableView;
import app.filter.ChartTypeOptionC;

import java.util.ArrayList;

public class LapTableItem extends WidgetConfig implements GaugeSpec {

    public LapTableItem(int styleIndex) {
        super(488, 6, 40, 40, 2, false
                , 2132148240, getRowStyle(styleIndex)
                , 2132148410);
    }

    private static int getRowStyle(int styleIndex) {
        return 2132148411;
    }

    @Override
    public int getSpacing() {
        return 2131892236;
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public String getHint(Context context, int singleTap) {
        // The base hint always comes first. If single tap is off, the result is just the base
        // string; if it is on, the result is the base string, a blank line ("\n\n") and the extra
        // text.
        String result = context.getString(2131887232);
        if (DefaultPrefsSettings.isSingleTap(App.getAppContext())) {
            result += "\n\n" + context.getString(2131887236);
        }
        return result;
    }

    @Override
    public String getDescription(Context context, int singleTap) {
        return context.getString(2131887230);
    }

    @Override
    public int getIconRes(int configStyle) {
        return 2131892103;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String content) {
        return LapTableView.parseAspectRatio(content);
    }

    @Override
    public int getGravity() {
        return 2131231264;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        result.add(378);
        return result;
    }

    // preference keys depend on which values the unit flags enable
    @Override
    public ArrayList<String> buildPreferenceKeys(int einheit) {
        // Exactly one of the two personal-best keys is added on each call. For example, with bit
        // 154 set and 211 clear, the result is the superclass keys, then "info_personalbest", then
        // both invalidated keys. With both bits set, only "info_personalbest" is added.
        FlagSet flags = new FlagSet(einheit);
        ArrayList<String> result = super.buildPreferenceKeys(einheit);
        if (flags.isSet(154)) {
            result.add("info_personalbest");
        } else {
            result.add("widgetpref_colorbesto");
        }
        if (!flags.isSet(211)) {
            result.add("widgetpref_backcolor_invalidated");
            result.add("widgetpref_fontcolor_invalidated");
        }
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        return (dataObject != null && dataObject instanceof ChartTypeOptionC);
    }

    @Override
    public void onChanged(int newValue) {
        // Keeps the constructor's order, so the list matches that of a freshly built instance.
        setItems(2132148240, getRowStyle(newValue), 2132148410);
    }

    @Override
    public int lookupCount(String content, int einheit) {
        // The count is never below 1: a zero or negative result from countValidLaps becomes 1.
        return Math.max(1, LapTableView.countValidLaps(content, einheit));
    }

    protected LapTableItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LapTableItem> CREATOR = new Parcelable.Creator<LapTableItem>() {
        @Override
        public LapTableItem createFromParcel(Parcel in) {
            return new LapTableItem(in);
        }

        @Override
        public LapTableItem[] newArray(int size) {
            return new LapTableItem[size];
        }
    };
}
