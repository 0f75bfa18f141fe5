/*
 * Builds a WidgetConfig preset with one trailing item constant, and answers GaugeSpec queries with
 * fixed numbers and the single allowed id 17. Preference values are parsed by
 * WheelPairWidget.defaultScale. Matching accepts TableTypeOptionC collections only. Instances are
 * rebuilt from a Parcel through CREATOR and the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.WheelPairWidget;

import java.util.ArrayList;

public class FuelPanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public FuelPanelSettings() {
        // The four preset numbers and the one item constant are handed to WidgetConfig unchanged.
        super(23, 6, 22, 14, false, 2132148318);
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected FuelPanelSettings(Parcel in) {
        // No fields are declared here, so restoring the parent is the whole restore.
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891551;
    }

    @Override
    public int getGravity() {
        return 2131231568;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-element list is built per call, so callers may change it freely.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(17);
        return supportedIds;
    }

    @Override
    public float getValue(String prefkey) {
        return WheelPairWidget.defaultScale(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        return 2131891994;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection other) {
        // False for null and for any collection that is not a TableTypeOptionC.
        return other != null && other instanceof TableTypeOptionC;
    }

    /**
     * Android looks up this public static CREATOR field by name when reading a FuelPanelSettings
     * back out of a Parcel.
     */
    public static final Parcelable.Creator<FuelPanelSettings> CREATOR = new Parcelable.Creator<FuelPanelSettings>() {
        public FuelPanelSettings createFromParcel(Parcel in) {
            return new FuelPanelSettings(in);
        }

        public FuelPanelSettings[] newArray(int size) {
            return new FuelPanelSettings[size];
        }
    };

}
