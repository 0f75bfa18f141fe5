/*
 * Declares a scrollable input-style widget type as a WidgetConfig with four XML resources,
 * answering GaugeSpec queries with fixed ids. Its value is parsed from the brand by
 * BaseWidgetView, and instances are rebuilt from a Parcel through CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ItemTypeOptionF;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class ThrottleItem extends WidgetConfig implements GaugeSpec {
    public ThrottleItem() {
        // Passes four XML resource ids, where the other items here pass at most three.
        super(76, 6, 40, 10, false, R.xml.singlegaugeview_option_gauge_series_circuit, R.xml.multigaugeview_option_font_series_inputs, R.xml.multigaugeview_option_font_series_circuit, R.xml.singlegaugeview_option_gauge_series_standard);
    }

    @Override
    public int getSpacing() {
        return R.string.widget_halfinset_inputs;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> keys = new ArrayList<>();
        // The single allowed id is 43, in a new list on each call.
        keys.add(43);
        return keys;
    }

    @Override
    public boolean matches(ItemCollection o) {
        // Only a non-null ItemTypeOptionF matches.
        return o != null && o instanceof ItemTypeOptionF;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int state) {
        return R.string.ic_gas_pedal;
    }

    @Override
    public int getGravity() {
        return R.string.widgetpref_gravity_left;
    }

    @Override
    public float getValue(String brand) {
        return BaseWidgetView.parseAspectRatio(brand);
    }

    protected ThrottleItem(Parcel parcel) {
        // The class declares no fields of its own, so WidgetConfig reads the parcelled state.
        super(parcel);
    }

    public static final Parcelable.Creator<ThrottleItem> CREATOR = new Parcelable.Creator<ThrottleItem>() {
        @Override
        public ThrottleItem createFromParcel(Parcel parcel) {
            return new ThrottleItem(parcel);
        }

        @Override
        public ThrottleItem[] newArray(int i) {
            return new ThrottleItem[i];
        }
    };
}
