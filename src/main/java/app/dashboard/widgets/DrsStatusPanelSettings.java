/*
 * Builds a WidgetConfig preset whose single item constant depends on a pattern number. Both the
 * constructor and onChanged select it through geResId, so the choice stays consistent after a
 * change. The options list holds only ButtonCodes hold codes, and the allowed ids are 2 and 3. The
 * preference keys are the inherited ones plus three extra keys, added unless the FlagSet of the id
 * contains 49. Preference values come from ShiftLightView.parseTextSize, and matching accepts
 * ScreenTypeOptionG collections only.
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
import de.brilevel.simdashboard.widget.ShiftLightView;

import java.util.ArrayList;
import java.util.List;

public class DrsStatusPanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public DrsStatusPanelSettings(int pattern) {
        // The pattern is mapped before super runs, which is why geResId has to be static.
        super(12, 6, 40, 20, false, geResId(pattern));
    }

    /**
     * Eight listed patterns share the alternative constant and any other value falls to the
     * default. For example, 0x4F (79) gives 2132148418 and 0x50 (80) gives 2132148415.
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
                return 2132148418;
            default:
                return 2132148415;
        }
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected DrsStatusPanelSettings(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891535;
    }

    @Override
    public int getGravity() {
        return 2131231476;
    }

    @Override
    public List getOptions() {
        // A fresh list on each call, holding exactly the codes that ButtonCodes.addHoldCodes
        // appends.
        ArrayList<Integer> supported = new ArrayList<>();
        ButtonCodes.addHoldCodes(supported);
        return supported;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(2);
        supportedIds.add(3);
        return supportedIds;
    }

    /**
     * Appends after the superclass keys rather than before them. For an id whose flags contain 49,
     * the result is just the inherited list; otherwise it ends with the three DRS keys in this
     * order.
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
        // The key goes unchanged to ShiftLightView.parseTextSize, and its result is returned as
        // is.
        return ShiftLightView.parseTextSize(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        return 2131892108;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection other) {
        // False for null and for any collection that is not a ScreenTypeOptionG.
        return other != null && other instanceof ScreenTypeOptionG;
    }

    @Override
    public void onChanged(int newValue) {
        // Keeps the item constant in step with the pattern by reusing the constructor's mapping.
        setItems(geResId(newValue));
    }

    public static final Parcelable.Creator<DrsStatusPanelSettings> CREATOR = new Parcelable.Creator<DrsStatusPanelSettings>() {
        public DrsStatusPanelSettings createFromParcel(Parcel in) {
            return new DrsStatusPanelSettings(in);
        }

        public DrsStatusPanelSettings[] newArray(int size) {
            return new DrsStatusPanelSettings[size];
        }
    };

}
