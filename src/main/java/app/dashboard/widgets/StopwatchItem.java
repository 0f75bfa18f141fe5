/*
 * Declares a scrollable widget type as a WidgetConfig with two XML resources, answering GaugeSpec
 * queries with fixed values. Its value is parsed from the brand string by BaseWidgetView, and
 * instances are restored from a Parcel through CREATOR.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TrackTypeOptionA;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class StopwatchItem extends WidgetConfig implements GaugeSpec {

    public StopwatchItem() {
        super(158, 2, 40, 5, false, R.xml.singlegaugeview_option_gauge_series_circuit, R.xml.multigaugeview_option_font_series_square);

    }

    @Override
    public int getSpacing() {
        return R.string.widget_halfinset;
    }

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
        ArrayList<Integer> keys = new ArrayList<>();
        keys.add(84);
        // Builds a new list on each call, holding ids 84 and 95 in that order.
        keys.add(95);
        return keys;
    }

    @Override
    public boolean matches(ItemCollection o) {
        // Only a non-null TrackTypeOptionA matches.
        return o != null && o instanceof TrackTypeOptionA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int state) {
        return R.string.ic_stopwatch;
    }

    @Override
    public int getGravity() {
        return R.string.widgetpref_gravity_horizontal_bottom;
    }

    @Override
    public float getValue(String brand) {
        // The brand string goes unchanged to the aspect-ratio parser.
        return BaseWidgetView.parseAspectRatio(brand);
    }

    protected StopwatchItem(Parcel parcel) {
        // The class declares no fields of its own, so WidgetConfig restores all parcelled state.
        super(parcel);
    }

    public static final Parcelable.Creator<StopwatchItem> CREATOR = new Parcelable.Creator<StopwatchItem>() {
        @Override
        public StopwatchItem createFromParcel(Parcel parcel) {
            return new StopwatchItem(parcel);
        }

        @Override
        public StopwatchItem[] newArray(int i) {
            return new StopwatchItem[i];
        }
    };
}
