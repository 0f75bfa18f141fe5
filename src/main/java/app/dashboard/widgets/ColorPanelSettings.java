/*
 * Builds a WidgetConfig preset with four trailing constants and answers GaugeSpec queries with
 * fixed numbers and a single allowed id, 22. The preference key list is the only part that depends
 * on its input. It takes the inherited keys and may append one more, depending on a FlagSet built
 * from the same id. Preference values are parsed by BaseWidgetView.parseAspectRatio, and matching
 * accepts ChartTypeOptionD collections only.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionD;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class ColorPanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public ColorPanelSettings() {
        super(40, 4, 20, 10, false, 2132148412,
                2132148271,
                2132148492,
                2132148236);
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected ColorPanelSettings(Parcel in) {
        // The class holds no fields of its own, so the Parcel constructor only delegates.
        super(in);
    }


    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131891804;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The list is rebuilt on every call and holds the single boxed Integer 22.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(22);
        return supportedIds;
    }


    @Override
    public float getValue(String prefkey) {
        return BaseWidgetView.parseAspectRatio(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        // The id is ignored; every id gets the same constant.
        return 2131891928;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection other) {
        return other != null && other instanceof ChartTypeOptionD;
    }

    /**
     * Extends the inherited list instead of replacing it. The superclass keys stay first, and
     * "widgetpref_colorbesto" is appended last only when the flags from id lack 150. An id whose
     * flags contain 150 therefore yields exactly the superclass list.
     */
    @Override
    public ArrayList buildPreferenceKeys(int id) {
        FlagSet flags = new FlagSet(id);
        ArrayList prefs = super.buildPreferenceKeys(id);
        if (!flags.contains(150)) {
            prefs.add("widgetpref_colorbesto");
        }
        return prefs;
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances; createFromParcel goes
     * through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ColorPanelSettings> CREATOR = new Parcelable.Creator<ColorPanelSettings>() {
        public ColorPanelSettings createFromParcel(Parcel in) {
            return new ColorPanelSettings(in);
        }

        public ColorPanelSettings[] newArray(int size) {
            return new ColorPanelSettings[size];
        }
    };

}
