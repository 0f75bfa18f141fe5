/*
 * Configures a scrollable WidgetConfig whose description and hint depend on the sensor code. The
 * codes 45, 56, 68, 71, 75, 79 and 83 get empty text. Other codes get string resources, with a
 * second hint text for a small set of codes. It allows six ids and accepts ScreenTypeOptionA
 * collections. Preference keys are the superclass keys extended with those from FuelLapsView.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.util.DashboardUtils;
import app.util.FlagSet;
import app.filter.ScreenTypeOptionA;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.FuelLapsView;

public class PreferenceWidget extends WidgetConfig implements GaugeSpec {
    protected PreferenceWidget(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by the name CREATOR when unmarshalling; newArray only allocates the
     * typed array.
     */
    public static final Parcelable.Creator<PreferenceWidget> CREATOR = new Parcelable.Creator<PreferenceWidget>() {
        @Override
        public PreferenceWidget createFromParcel(Parcel in) {
            return new PreferenceWidget(in);
        }

        @Override
        public PreferenceWidget[] newArray(int size) {
            return new PreferenceWidget[size];
        }
    };

    public PreferenceWidget() {
        super(62, 2, 20, 10, false, 2132148352, 2132148253, 2132148444, 2132148492, 2132148353, 2132148249);
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public String getDescription(Context ctx, int sensor) {
        // When containsInt reports the sensor among the listed codes, the result is an empty
        // string and not a resource lookup.
        if(DashboardUtils.containsInt(sensor, 45, 56, 68, 71, 75, 79, 83)) {
            return "";
        }
        return ctx.getString(2131887186);
    }

    @Override
    public String getHint(Context ctx, int sensor) {
        // The same code list as getDescription, so both texts are empty for the same sensors.
        if(DashboardUtils.containsInt(sensor, 45, 56, 68, 71, 75, 79, 83)) {
            return "";
        }
        // Example: sensor 7 fails this test and gets the second string, sensor 10 passes and gets
        // the first, and sensor 45 has already returned "" above.
        if(sensor!=32&&sensor!=33&&sensor!=7&&sensor!=8&&sensor!=39) {
            return ctx.getString(2131887187);
        }
        return ctx.getString(2131887188);
    }

    @Override
    public int getSpacing() {
        return 2131887112;
    }

    @Override
    public int getGravity() {
        return 2131891797;
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131892051;
    }

    @Override
    public float getValue(String id) {
        return BaseWidgetView.parseAspectRatio(id);
    }

    @Override
    public ArrayList getAllowedIds() {
        // Six ids in the order added, in a new list each call.
        ArrayList<Integer> ids = new ArrayList<>();

        ids.add(31);
        ids.add(32);
        ids.add(58);
        ids.add(59);
        ids.add(37);
        ids.add(36);
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null and any object that is not a ScreenTypeOptionA give false.
        return collection != null && collection instanceof ScreenTypeOptionA;
    }

    @Override
    public ArrayList buildPreferenceKeys(int sensor) {
        new FlagSet(sensor);
        // The superclass keys come first, then every key FuelLapsView.getPreferenceKeys returns
        // for this sensor with true as its second argument.
        ArrayList<String> prefs = super.buildPreferenceKeys(sensor);

        prefs.addAll(FuelLapsView.getPreferenceKeys(sensor, true));
        return prefs;
    }
}
