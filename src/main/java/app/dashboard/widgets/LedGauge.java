/*
 * Configures a scrollable gauge for ListTypeOptionB sources that allows id 26. It shares its
 * source type with DialGauge and SpeedGauge2 but scales text through BaseWidgetView instead of
 * GaugeWidget. Its six trailing ids make it the longest constructor call among these widgets.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ListTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class LedGauge extends WidgetConfig implements GaugeSpec {

    public LedGauge() {
        // Passes 20 where most gauges here pass 40, followed by six trailing ids.
        super(48, 2, 20, 10, false,
                2132148443,
                2132148345,
                2132148492,
                2132148245,
                2132148487,
                2132148510);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int mode) {
        return 2131892143;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public int getGravity() {
        return 2131891816;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Lists 26, the same id as SpeedGauge2; a new list is made on each call.
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(26);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        // Null gives false; only ListTypeOptionB or a subclass gives true.
        return source != null && (source instanceof ListTypeOptionB);
    }

    /**
     * All reading is done by WidgetConfig.
     */
    protected LedGauge(Parcel in) {
        super(in);
    }

    /**
     * Android finds this CREATOR field by name.
     */
    public static final Parcelable.Creator<LedGauge> CREATOR = new Parcelable.Creator<LedGauge>() {
        @Override
        public LedGauge createFromParcel(Parcel in) {
            return new LedGauge(in);
        }

        @Override
        public LedGauge[] newArray(int size) {
            return new LedGauge[size];
        }
    };

}
