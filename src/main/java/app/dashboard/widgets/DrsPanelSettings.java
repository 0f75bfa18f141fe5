/*
 * Builds a WidgetConfig preset whose item constant is chosen from a pattern number. The
 * constructor and onChanged both go through geResId, so a pattern picks the same constant whether
 * it is given at creation or changed later. GaugeSpec queries return fixed values. The options
 * list holds only the hold codes from ButtonCodes. The preference keys extend the inherited list
 * with three extra keys, unless the FlagSet of the id contains 49. Preference values are parsed by
 * RevLightView.parseValue.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionG;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.RevLightView;

import java.util.ArrayList;
import java.util.List;

public class DrsPanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public DrsPanelSettings(int pattern) {
        // geResId is static, so it can run inside the super call before the object exists.
        super(94, 15, 40, 34, false, geResId(pattern));
    }

    /**
     * Maps eight listed patterns to one constant and everything else to the default. For example,
     * 0x44 (68) returns 2132148419, while 0x45 (69), zero or a negative value returns 2132148416.
     */
    private static int geResId(int pattern) {
        // these ids use the alternative item array
        switch (pattern) {
            case 0x27:
            case 0x2D:
            case 0x38:
            case 0x44:
            case 0x47:
            case 0x4B:
            case 0x4F:
            case 0x53:
                return 2132148419;
            default:
                return 2132148416;
        }
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected DrsPanelSettings(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891533;
    }

    @Override
    public int getGravity() {
        return 2131231509;
    }

    @Override
    public List getOptions() {
        // A new list is filled only by ButtonCodes.addHoldCodes, so its contents are whatever that
        // call adds.
        ArrayList<Integer> supported = new ArrayList<>();
        ButtonCodes.addHoldCodes(supported);
        return supported;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The allowed ids are 2 and then 3, in a new list on each call.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(2);
        supportedIds.add(3);
        return supportedIds;
    }

    /**
     * The superclass keys come first. The three extra keys are appended in this fixed order, and
     * only when the flags from id lack 49; otherwise the inherited list is returned unchanged.
     */
    @Override
    public ArrayList buildPreferenceKeys(int id) {
        FlagSet flags = new FlagSet(id);
        ArrayList prefs = super.buildPreferenceKeys(id);
        if (!flags.contains(49)) {
            prefs.add("widgetpref_drslowleds");
            prefs.add("widgetpref_drsavailableon1st");
            prefs.add("widgetpref_drsactiveon2nd");
        }
        return prefs;
    }

    @Override
    public float getValue(String prefkey) {
        return RevLightView.parseValue(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        return 2131892107;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection other) {
        return other != null && other instanceof ScreenTypeOptionG;
    }

    @Override
    public void onChanged(int newValue) {
        // Uses the same mapping as the constructor. Changing to pattern 0x27 therefore gives the
        // same items as constructing with 0x27.
        setItems(geResId(newValue));
    }

    public static final Parcelable.Creator<DrsPanelSettings> CREATOR = new Parcelable.Creator<DrsPanelSettings>() {
        public DrsPanelSettings createFromParcel(Parcel in) {
            return new DrsPanelSettings(in);
        }

        public DrsPanelSettings[] newArray(int size) {
            return new DrsPanelSettings[size];
        }
    };

}
