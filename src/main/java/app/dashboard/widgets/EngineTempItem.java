/*
 * Declares a merged widget type as a WidgetConfig, answering GaugeSpec queries with fixed strings
 * and resource ids. Hint and description ignore the state value. The value comes from
 * MapWidgetView.scaleFromString for the brand, and instances are rebuilt from a Parcel through
 * CREATOR.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TrackTypeOptionA;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.MapWidgetView;

import java.util.ArrayList;

public class EngineTempItem extends WidgetConfig implements GaugeSpec {

    public EngineTempItem() {
        // Five ints come before the boolean here, where the other items pass four, so a different
        // WidgetConfig constructor is selected. Its settings screen is the map screen of type 190,
        // since both types build MapWidgetView.
        super(191, 6, 40, 16, 3, false, R.xml.widget_prefs_00c7);
    }

    @Override
    public int getSpacing() {
        return R.string.widget_merged;
    }

    @Override
    public String getHint(Context c, int prefVal) {
        return c.getString(R.string.engineTempWidget);
    }

    @Override
    public String getDescription(Context c, int prefVal) {
        return c.getString(R.string.pchardware_hwtype_pc2_description_intakeheat);
    }

    @Override
    public ArrayList getAllowedIds() {
        // Builds a new five-element list on each call, keeping the order 133, 4, 134, 60, 61 as
        // added.
        ArrayList<Integer> keys = new ArrayList<>();
        keys.add(133);
        keys.add(4);
        keys.add(134);
        keys.add(60);
        keys.add(61);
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
        return R.string.ic_oil;
    }

    @Override
    public int getGravity() {
        return R.drawable.widgetpref_gravity_vertical_center;
    }

    @Override
    public float getValue(String brand) {
        // Unlike the gauge-based items, the value here is parsed by MapWidgetView.
        return MapWidgetView.scaleFromString(brand);
    }

    protected EngineTempItem(Parcel parcel) {
        // The class declares no fields of its own, so WidgetConfig reads the whole parcelled
        // state.
        super(parcel);
    }

    public static final Parcelable.Creator<EngineTempItem> CREATOR = new Parcelable.Creator<EngineTempItem>() {
        @Override
        public EngineTempItem createFromParcel(Parcel parcel) {
            return new EngineTempItem(parcel);
        }

        @Override
        public EngineTempItem[] newArray(int i) {
            return new EngineTempItem[i];
        }
    };
}
