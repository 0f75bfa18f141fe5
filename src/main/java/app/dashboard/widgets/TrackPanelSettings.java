/*
 * Builds a WidgetConfig preset with two trailing item constants and answers GaugeSpec queries with
 * constants: a scroll flag of true and the single allowed id 168. Preference values are parsed by
 * BaseWidgetView.parseAspectRatio. Matching accepts MeterTypeOptionI collections only. CREATOR and
 * the protected Parcel constructor restore instances from a Parcel.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionI;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class TrackPanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public TrackPanelSettings() {
        // The preset numbers, the false flag and the two item constants go to WidgetConfig in this
        // order.
        super(270, 2, 40, 14, false, 2132148492,
                2132148249);
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected TrackPanelSettings(Parcel in) {
        // No fields are declared here, so the superclass restore is all that runs.
        super(in);
    }


    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131891785;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-element list is built per call.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(168);
        return supportedIds;
    }

    @Override
    public float getValue(String prefkey) {
        return BaseWidgetView.parseAspectRatio(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        return 2131891960;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection other) {
        // False for null and for any collection that is not a MeterTypeOptionI.
        return other != null && other instanceof MeterTypeOptionI;
    }

    /**
     * Android needs this public static CREATOR field to recreate instances.
     */
    public static final Parcelable.Creator<TrackPanelSettings> CREATOR = new Parcelable.Creator<TrackPanelSettings>() {
        public TrackPanelSettings createFromParcel(Parcel in) {
            return new TrackPanelSettings(in);
        }

        public TrackPanelSettings[] newArray(int size) {
            return new TrackPanelSettings[size];
        }
    };

}
