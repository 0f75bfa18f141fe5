/*
 * Builds a WidgetConfig preset with five trailing item constants, the most constants passed by any
 * constructor here. GaugeSpec queries get fixed answers: a constant spacing, gravity and icon, a
 * scroll flag of true and the single allowed id 30. Preference values are parsed by
 * BaseWidgetView.parseAspectRatio. Matching accepts ScreenTypeOptionC collections only.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class LapTimePanelSettings extends WidgetConfig implements GaugeSpec {

    /**
     * Create preset
     */
    public LapTimePanelSettings() {
        // The five item constants are passed in this order after the four preset numbers and the
        // false flag; reordering them changes what WidgetConfig receives.
        super(52, 2, 20, 10, false, 2132148443,
                2132148492,
                2132148508,
                2132148510,
                2132148236);
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected LapTimePanelSettings(Parcel in) {
        // Only the superclass has state to restore, since no fields are declared here.
        super(in);
    }


    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131891816;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-element list is built per call.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(30);
        return supportedIds;
    }

    @Override
    public float getValue(String prefkey) {
        return BaseWidgetView.parseAspectRatio(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        return 2131892066;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection other) {
        // False for null and for any collection that is not a ScreenTypeOptionC.
        return other != null && other instanceof ScreenTypeOptionC;
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances.
     */
    public static final Parcelable.Creator<LapTimePanelSettings> CREATOR = new Parcelable.Creator<LapTimePanelSettings>() {
        public LapTimePanelSettings createFromParcel(Parcel in) {
            return new LapTimePanelSettings(in);
        }

        public LapTimePanelSettings[] newArray(int size) {
            return new LapTimePanelSettings[size];
        }
    };

}
