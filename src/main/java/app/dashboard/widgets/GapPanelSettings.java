/*
 * Builds a WidgetConfig preset with two trailing constants and a scroll flag of true, answering
 * GaugeSpec queries with fixed values. The allowed ids are 122 and 87. Preference values are
 * parsed by BaseWidgetView.parseAspectRatio, and matching accepts HistoryTypeOptionA collections
 * only. CREATOR rebuilds instances from a Parcel through the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.HistoryTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class GapPanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public GapPanelSettings() {
        // The preset numbers and the two item constants go to WidgetConfig unchanged.
        super(182, 2, 40, 10, false,
                2132148492,
                2132148236);
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected GapPanelSettings(Parcel in) {
        super(in);
    }


    @Override
    public int getSpacing() {
        return 2131891545;
    }


    @Override
    public int getGravity() {
        return 2131891783;
    }


    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A fresh list on each call, with 122 before 87.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(122);
        supportedIds.add(87);
        return supportedIds;
    }

    @Override
    public float getValue(String prefkey) {
        return BaseWidgetView.parseAspectRatio(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        // The id argument is ignored, so every id gets this constant.
        return 2131891958;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection other) {
        // False for null and for any collection that is not a HistoryTypeOptionA.
        return other != null && other instanceof HistoryTypeOptionA;
    }

    /**
     * Android needs this exact public static CREATOR field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<GapPanelSettings> CREATOR = new Parcelable.Creator<GapPanelSettings>() {
        public GapPanelSettings createFromParcel(Parcel in) {
            return new GapPanelSettings(in);
        }

        public GapPanelSettings[] newArray(int size) {
            return new GapPanelSettings[size];
        }
    };

}
