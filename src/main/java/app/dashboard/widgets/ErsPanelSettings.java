/*
 * Builds a WidgetConfig preset from five numbers with no item constants, and answers GaugeSpec
 * queries with fixed values. It supplies two fixed integer lists: six child codes and three
 * allowed ids. Preference values are parsed by BaseGauge.unitScale, and matching accepts
 * ScreenTypeOptionD collections only. CREATOR and the Parcel constructor let instances be rebuilt
 * from a Parcel.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;
import java.util.List;

public class ErsPanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public ErsPanelSettings() {
        // Only the five leading preset values are passed, so no item constants are set here.
        super(197, 5, 40, 18, false);
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected ErsPanelSettings(Parcel in) {
        super(in);
    }


    @Override
    public int getSpacing() {
        return 2131891513;
    }

    @Override
    public int getGravity() {
        return 2131230881;
    }

    @Override
    public List getChildren() {
        // A new list on each call, in the fixed order 30, 29, 51, 54, 55, 67; any code that
        // depends on position sees that order.
        ArrayList<Integer> supported = new ArrayList<>();
        supported.add(30);
        supported.add(29);
        supported.add(51);
        supported.add(54);
        supported.add(55);
        supported.add(67);
        return supported;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The allowed ids are 46, 2 and 3, in that order.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(46);
        supportedIds.add(2);
        supportedIds.add(3);
        return supportedIds;
    }

    @Override
    public float getValue(String prefkey) {
        // Delegates the key to BaseGauge.unitScale and returns its result unchanged.
        return BaseGauge.unitScale(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        return 2131892182;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection other) {
        // False for null and for any collection that is not a ScreenTypeOptionD.
        return other != null && other instanceof ScreenTypeOptionD;
    }

    public static final Parcelable.Creator<ErsPanelSettings> CREATOR = new Parcelable.Creator<ErsPanelSettings>() {
        public ErsPanelSettings createFromParcel(Parcel in) {
            return new ErsPanelSettings(in);
        }

        public ErsPanelSettings[] newArray(int size) {
            return new ErsPanelSettings[size];
        }
    };

}
