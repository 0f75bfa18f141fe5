/*
 * Describes a scrollable gauge widget for GaugeTypeOptionE collections, built from fixed values
 * and resource ids handed to WidgetConfig. Value parsing is delegated to
 * BaseWidgetView.parseAspectRatio, and CREATOR rebuilds instances through the Parcel constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.GaugeTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class DistanceAheadWidget extends WidgetConfig implements GaugeSpec {
    public DistanceAheadWidget() {
        super(225, 4, 40, 10, false, 2132148441, 2132148382, 2132148492, 2132148508, 2132148510, 2132148236);
    }

    /**
     * Android finds this factory by the public static field name CREATOR when unmarshalling.
     */
    public static final Creator<DistanceAheadWidget> CREATOR = new Creator<DistanceAheadWidget>() {
        @Override
        public DistanceAheadWidget createFromParcel(Parcel p) { return new DistanceAheadWidget(p); }

        @Override
        public DistanceAheadWidget[] newArray(int size) {
            return new DistanceAheadWidget[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131886807;
    }

    @Override
    public boolean isScrollable() { return true; }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list on each call, in the order 36, 18, 151, 37, so edits by a caller never reach
        // later calls.
        ArrayList<Integer> d = new ArrayList<>();
        d.add(36);
        d.add(18);
        d.add(151);
        d.add(37);
        return d;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        // A null collection never matches, while subclasses of GaugeTypeOptionE do.
        return typeSet != null && (typeSet instanceof GaugeTypeOptionE);
    }

    @Override
    public float getValue(String v) {
        return BaseWidgetView.parseAspectRatio(v);
    }

    /**
     * The theme is ignored, so every theme gets the same icon.
     */
    @Override
    public int getIconRes(int theme) {
        return 2131891997;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All state is read back by WidgetConfig, because this class declares no fields.
     */
    protected DistanceAheadWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131891795;
    }
}
