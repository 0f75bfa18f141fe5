/*
 * Builds a WidgetConfig preset with one trailing item constant and answers GaugeSpec queries with
 * fixed numbers. The allowed-id list holds the single id 12. Preference values are parsed by
 * SpeedGaugeView.parseScale, and matching accepts ItemTypeOptionD collections only. Instances are
 * recreated from a Parcel through CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ItemTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SpeedGaugeView;

import java.util.ArrayList;

public class SpeedPanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public SpeedPanelSettings() {
        // The four preset numbers, the false flag and the one item constant are passed unchanged.
        super(18, 2, 20, 6, false, 2132148483);
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected SpeedPanelSettings(Parcel in) {
        // Nothing beyond the superclass needs reading, since no fields are declared here.
        super(in);
    }


    @Override
    public int getSpacing() {
        return 2131891542;
    }

    @Override
    public int getGravity() {
        return 2131231526;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A fresh list on each call, so changes by a caller do not persist.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(12);
        return supportedIds;
    }

    @Override
    public float getValue(String prefkey) {
        // Defaults come from SpeedGaugeView.parseScale.
        return SpeedGaugeView.parseScale(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        // The id is ignored, so every id gets the same constant.
        return 2131892220;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection other) {
        // False for null and for any collection that is not an ItemTypeOptionD.
        return other != null && other instanceof ItemTypeOptionD;
    }

    /**
     * Android locates this public static CREATOR field by name when unparcelling.
     */
    public static final Parcelable.Creator<SpeedPanelSettings> CREATOR = new Parcelable.Creator<SpeedPanelSettings>() {
        public SpeedPanelSettings createFromParcel(Parcel in) {
            return new SpeedPanelSettings(in);
        }

        public SpeedPanelSettings[] newArray(int size) {
            return new SpeedPanelSettings[size];
        }
    };

}
