/*
 * Supplies settings for a widget type whose resource set depends on an index. The constructor and
 * onChanged both pass pickDigitsRes's choice as the middle of three resource ids, so the selection
 * stays in step when the value type changes. Hints and descriptions vary with that index and with
 * the single-tap preference read from the application context. buildPreferenceKeys adds one of two
 * keys based on flag 154. The widget is not scrollable and matches only ChartTypeOptionC filters.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionC;
import app.input.GaugeSpec;
import app.prefs.DefaultPrefsSettings;
import app.util.FlagSet;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.timetable.TimeTableView;

import java.util.ArrayList;

public class TimeTableWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<TimeTableWidgetItem> CREATOR = new Parcelable.Creator<TimeTableWidgetItem>() {
        @Override
        public TimeTableWidgetItem createFromParcel(Parcel source) {
            // Restored state comes from WidgetConfig, and the index-based constructor is not
            // involved.
            return new TimeTableWidgetItem(source);
        }

        @Override
        public TimeTableWidgetItem[] newArray(int size) {
            return new TimeTableWidgetItem[size];
        }
    };

    public TimeTableWidgetItem(int index) {
        super(273, 6, 40, 40, 2, false,
                2132148240, pickDigitsRes(index), 2132148493);
    }

    static private int pickDigitsRes(int index) {
        // The eight listed indexes pick 2132148495. Every other value, for example 40, picks
        // 2132148494.
        switch (index) {
            case 39:
            case 45:
            case 56:
            case 68:
            case 71:
            case 75:
            case 79:
            case 83:
                return 2132148495;

            default:
                return 2132148494;
        }
    }

    @Override
    public int getIconRes(int index) {
        return 2131892235;
    }

    @Override
    public int getGravity() {
        return 2131231543;
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public int getSpacing() {
        return 2131892236;
    }

    @Override
    public float getValue(String text) {
        return TimeTableView.parseAspectRatio(text);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(179);
        return ids;
    }

    @Override
    public int lookupCount(String key, int valueType) {
        // Clamps to at least 1, so a key whose TimeTableView.countEntries is zero or negative
        // still reports one entry.
        return Math.max(1, TimeTableView.countEntries(key, valueType));
    }

    @Override
    public void onChanged(int valueType) {
        // Repeats the constructor's selection with the new value type. For example, a change to 45
        // swaps in 2132148495, while the outer two ids stay fixed.
        setItems(2132148240, pickDigitsRes(valueType), 2132148493);
    }

    @Override
    public String getHint(Context context, int index) {
        // The preference is read from App.getAppContext(), not from the context argument, which is
        // only used to resolve strings.
        boolean singletap = DefaultPrefsSettings.isSingleTap(App.getAppContext());

        if (!singletap) {
            // Without single tap, only index-specific text is returned. Indexes outside these
            // cases get an empty string, including 39, which pickDigitsRes still treats specially.
            switch (index) {
                case 45:
                case 68:
                    return context.getString(2131890238);
                case 71:
                case 75:
                case 79:
                case 83:
                    return context.getString(2131886851);
                case 56:
                    return context.getString(2131890017);
                default:
                    return "";
            }
        } else {
            // With single tap, a common text always comes first, and any index-specific string
            // follows after a blank line. For example, index 39 returns the common text alone.
            String hint = context.getString(2131887236);
            switch (index) {
                case 45:
                case 68:
                    hint += "\n\n" + context.getString(2131890238);
                    break;
                case 56:
                    hint += "\n\n" + context.getString(2131890017);
                    break;
                case 71:
                case 75:
                case 79:
                case 83:
                    hint += "\n\n" + context.getString(2131886851);
                    break;
            }
            return hint;
        }
    }

    @Override
    public String getDescription(Context context, int index) {
        // Indexes 45, 56 and 68 always get the description. Any other index gets it only with
        // single tap, and otherwise gets an empty string.
        if (index == 45 || index == 56 || index == 68 || DefaultPrefsSettings.isSingleTap(App.getAppContext())) {
            return context.getString(2131887230);
        }
        return "";
    }

    @Override
    public ArrayList buildPreferenceKeys(int index) {
        FlagSet flags = new FlagSet(index);
        ArrayList<String> keys = super.buildPreferenceKeys(index);

        // Exactly one key is appended: widgetpref_colorbesto when flag 154 is absent, and
        // info_personalbest when it is present.
        if (!flags.has(154)) {
            keys.add("widgetpref_colorbesto");
        } else {
            keys.add("info_personalbest");
        }

        return keys;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        return filter != null && filter instanceof ChartTypeOptionC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected TimeTableWidgetItem(Parcel in) {
        super(in);
    }
}
