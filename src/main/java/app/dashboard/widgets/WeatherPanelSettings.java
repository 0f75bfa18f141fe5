/*
 * Builds a WidgetConfig preset through a six-number constructor with three item constants, the
 * middle one picked by geResId. onChanged re-sets the same three constants, so the items after a
 * change match the preset. Hint and description text appear only when
 * DefaultPrefsSettings.isSingleTap reports true. The count lookup comes from
 * WeatherTableView.countWeatherEntries with a floor of one, and preference values from
 * WeatherTableView.parseAspect. Matching accepts TextTypeOptionA collections only, and scrolling
 * is reported as false.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TextTypeOptionA;
import app.input.GaugeSpec;
import app.prefs.DefaultPrefsSettings;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.weathertable.WeatherTableView;

import java.util.ArrayList;

public class WeatherPanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public WeatherPanelSettings(int pattern) {
        // This overload takes six leading numbers, 494, 6, 40, 40, 2 and false, before the three
        // item constants.
        super(494, 6, 40, 40, 2, false, 2132148240,
                geResId(pattern),
                2132148532);
    }

    /**
     * The pattern is ignored, so every pattern maps to 2132148533.
     */
    private static int geResId(int pattern) {
        return 2132148533;
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected WeatherPanelSettings(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131892236;
    }

    @Override
    public int getGravity() {
        return 2131231579;
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list holding only 386 is built on each call.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(386);
        return supportedIds;
    }

    @Override
    public float getValue(String prefkey) {
        return WeatherTableView.parseAspect(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        return 2131892266;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getHint(Context context, int id) {
        // The setting is read from App.getAppContext(), while the text is read through the passed
        // context. When the setting is false, an empty string is returned without touching
        // context.
        return DefaultPrefsSettings.isSingleTap(App.getAppContext()) ?
                "" + context.getString(2131887236) : "";
    }

    @Override
    public String getDescription(Context context, int id) {
        // Follows the same rule as getHint but with a different string; it is empty when the
        // setting is off.
        return DefaultPrefsSettings.isSingleTap(App.getAppContext()) ?
                context.getString(2131887230) : "";
    }

    @Override
    public boolean matches(ItemCollection other) {
        // False for null and for any collection that is not a TextTypeOptionA.
        return other != null && other instanceof TextTypeOptionA;
    }

    @Override
    public void onChanged(int newValue) {
        // Passes the same first and third constants as the constructor, with geResId for the
        // middle. A change therefore leaves the same three items as construction.
        setItems(2132148240, geResId(newValue), 2132148532);
    }

    @Override
    public int lookupCount(String currentValue, int setting) {
        // Never returns less than 1. A count of 0 or a negative count gives 1, while a count of 4
        // stays 4.
        return Math.max(1, WeatherTableView.countWeatherEntries(currentValue, setting));
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances.
     */
    public static final Parcelable.Creator<WeatherPanelSettings> CREATOR = new Parcelable.Creator<WeatherPanelSettings>() {
        public WeatherPanelSettings createFromParcel(Parcel in) {
            return new WeatherPanelSettings(in);
        }

        public WeatherPanelSettings[] newArray(int size) {
            return new WeatherPanelSettings[size];
        }
    };

}
