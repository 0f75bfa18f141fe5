/*
 * Declares a scrollable widget type as a WidgetConfig with two XML resources, answering GaugeSpec
 * queries with fixed ids. Its value is parsed from the brand string by
 * BaseWidgetView.parseAspectRatio, and instances are rebuilt from a Parcel through CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.GaugeTypeOptionA;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class SectorTimeItem extends WidgetConfig implements GaugeSpec {

    public SectorTimeItem() {
        super(215, 2, 40, 14, false, R.xml.singlegaugeview_option_gauge_series_circuit, R.xml.digitgaugeview_option_font_series_square);

    }

    @Override
    public int getSpacing() {
        return R.string.widget_halfinset;
    }

    @Override
    public boolean isScrollable() {
        // Every instance reports itself scrollable.
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> keys = new ArrayList<>();
        // The single allowed id is 146, in a new list on each call.
        keys.add(146);
        return keys;
    }

    @Override
    public boolean matches(ItemCollection o) {
        // Only a non-null GaugeTypeOptionA matches.
        return o != null && o instanceof GaugeTypeOptionA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int state) {
        return R.string.ic_ruler;
    }

    @Override
    public int getGravity() {
        return R.string.widgetpref_gravity_horizontal_end;
    }

    @Override
    public float getValue(String brand) {
        // The brand string is handed unchanged to the aspect-ratio parser.
        return BaseWidgetView.parseAspectRatio(brand);
    }

    protected SectorTimeItem(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<SectorTimeItem> CREATOR = new Parcelable.Creator<SectorTimeItem>() {
        @Override
        public SectorTimeItem createFromParcel(Parcel parcel) {
            return new SectorTimeItem(parcel);
        }

        @Override
        public SectorTimeItem[] newArray(int i) {
            return new SectorTimeItem[i];
        }
    };
}
