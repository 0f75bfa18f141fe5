/*
 * Configures a gauge for ListTypeOptionB sources with the single allowed id 27. It has no
 * isScrollable override, so whatever WidgetConfig defines applies. Like SpeedGauge2, it scales
 * text through GaugeWidget.fontSizeOf rather than BaseWidgetView.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ListTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.GaugeWidget;

import java.util.ArrayList;

public class DialGauge extends WidgetConfig implements GaugeSpec {

    public DialGauge() {
        // Differs from SpeedGauge2's constructor only in the first argument and the first trailing
        // id.
        super(473, 2, 40, 10, false,
                2132148387,
                2132148231);
    }

    @Override
    public int getSpacing() {
        return 2131891527;
    }

    @Override
    public int getIconRes(int mode) {
        return 2131892139;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        return GaugeWidget.fontSizeOf(text);
    }

    @Override
    public int getGravity() {
        return 2131231113;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Lists 27, while LedGauge and SpeedGauge2 match the same source type but list 26.
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(27);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        // Returns false for null, and true only for ListTypeOptionB or a subclass.
        return source != null && (source instanceof ListTypeOptionB);
    }

    /**
     * Leaves the parcel reading to WidgetConfig.
     */
    protected DialGauge(Parcel in) {
        super(in);
    }

    /**
     * CREATOR is how Android rebuilds the gauge from a parcel.
     */
    public static final Parcelable.Creator<DialGauge> CREATOR = new Parcelable.Creator<DialGauge>() {
        @Override
        public DialGauge createFromParcel(Parcel in) {
            return new DialGauge(in);
        }

        @Override
        public DialGauge[] newArray(int size) {
            return new DialGauge[size];
        }
    };

}
