/*
 * Builds a WidgetConfig preset with four trailing item constants and answers GaugeSpec queries
 * with fixed values, including a scroll flag of true and the single allowed id 166. getRowSpan is
 * overridden to return the platform constant Color.BLACK. Preference values are parsed by
 * BaseWidgetView.parseAspectRatio, and matching accepts ScreenTypeOptionC collections only.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class SectorPanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public SectorPanelSettings() {
        // Four preset numbers, the false flag and four item constants are handed to WidgetConfig
        // in this order.
        super(267, 2, 40, 5, false, 2132148441,
                2132148508,
                2132148492,
                2132148236);
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected SectorPanelSettings(Parcel in) {
        // The class adds no fields, so the parent's restore is the whole restore.
        super(in);
    }


    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131891808;
    }

    /**
     * Color.BLACK is the int 0xFF000000, which is negative (-16777216) as a Java int, so callers
     * see a negative value here.
     */
    @Override
    public int getRowSpan() {
        return Color.BLACK;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-element list is built per call.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(166);
        return supportedIds;
    }

    @Override
    public float getValue(String prefkey) {
        return BaseWidgetView.parseAspectRatio(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        return 2131892069;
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
    public static final Parcelable.Creator<SectorPanelSettings> CREATOR = new Parcelable.Creator<SectorPanelSettings>() {
        public SectorPanelSettings createFromParcel(Parcel in) {
            return new SectorPanelSettings(in);
        }

        public SectorPanelSettings[] newArray(int size) {
            return new SectorPanelSettings[size];
        }
    };

}
