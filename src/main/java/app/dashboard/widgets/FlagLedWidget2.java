/*
 * Configures a flag-provider widget. It exposes a fixed option list, and per-option hint and
 * description text comes from FlagSupportText. The preference keys from the superclass are
 * extended according to the option passed in. lookupCount derives a count from a JSON preference
 * string by adding one for the enable flag to a base taken from ShiftLightWidget.parseEnabledFlag.
 * Instances carry no fields of their own, so parceling is delegated to WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.filter.ChartTypeOptionF;
import app.display.FlagProvider;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.FlagSupportText;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightWidget;

public class FlagLedWidget2 extends WidgetConfig implements FlagProvider {
    public FlagLedWidget2() {
        // This calls the superclass constructor form that takes five leading ints and true. The
        // GaugeSpec widgets in this package use a four-int form ending in false.
        super(303, 40, 40, 40, 2, true,
                2132148262,
                2132148256,
                2132148273);
    }

    @Override
    public int getSpacing() {
        return 2131891539;
    }

    @Override
    public List getOptions() {
        // The option list is rebuilt each call and keeps insertion order; its first five values
        // match FuelGauge's options.
        List<Integer> options = new ArrayList<Integer>();
        options.add(30);
        options.add(29);
        options.add(51);
        options.add(69);
        options.add(81);
        options.add(61);
        options.add(62);
        options.add(82);
        return options;
    }

    @Override
    public String getHint(Context ctx, int option) {
        // Hint text is looked up per option, so each entry returned by getOptions can carry its
        // own text.
        return FlagSupportText.getFlagSupportText(ctx, option);
    }

    @Override
    public String getDescription(Context ctx, int option) {
        return FlagSupportText.getFlagNoteText(ctx, option);
    }

    @Override
    public int getDrawable() {
        return 2131231039;
    }

    @Override
    public int getIconRes(int colors) {
        return 2131891915;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 2131231040;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        result.add(2);
        result.add(3);
        return result;
    }

    @Override
    public ArrayList buildPreferenceKeys(int option) {
        // FlagSet wraps the option so that the presence of 67 can be tested below.
        FlagSet opts = new FlagSet(option);
        ArrayList<String> result = super.buildPreferenceKeys(option);

        // Without 67, four flag and LED keys are appended after the superclass keys, so they
        // always come last. With 67 present, this method adds nothing to the superclass list.
        if(!opts.has(67)) {
            result.add("widgetpref_enableflag");
            result.add("widgetpref_simflagled");
            result.add("widgetpref_ledstyle");
            result.add("widgetpref_flarestyle");
        }

        return result;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        return itemTypeObject != null && itemTypeObject instanceof ChartTypeOptionF;
    }

    @Override
    public int lookupCount(String prefValues, int elementCount) {
        // ShiftLightWidget here is the type imported from the model package, not the same-named
        // class in this package, because a single-type import wins over same-package lookup. The
        // count starts at one plus that method's result.
        int result = 1 + ShiftLightWidget.parseEnabledFlag(prefValues);
        try {
            // A null string skips the JSON step, so the result stays 1 plus
            // parseEnabledFlag(null).
            if(prefValues != null) {
                final JSONObject settings = new JSONObject(prefValues);
                // Example: if parseEnabledFlag returns n and the JSON is
                // {"widgetpref_enableflag":true}, the result is n + 2. If the key is false or
                // missing, the result is n + 1.
                if(settings.has("widgetpref_enableflag") && settings.getBoolean("widgetpref_enableflag")) {
                    result++;
                }
            }
        } catch (JSONException ignored) {}
        return result;
    }

    //Parcelable methods
    public static final Parcelable.Creator<FlagLedWidget2> CREATOR = new Parcelable.Creator<FlagLedWidget2>() {
        public FlagLedWidget2 createFromParcel(Parcel source) {
            return new FlagLedWidget2(source);
        }

        public FlagLedWidget2[] newArray(int size) {
            return new FlagLedWidget2[size];
        }
    };

    protected FlagLedWidget2(Parcel in) {
        super(in);
    }
}
