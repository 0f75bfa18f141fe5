/*
 * Mirrors DialGauge: it uses the same spacing, gravity and GaugeWidget-based text scaling, matches
 * ListTypeOptionB, and has no isScrollable override. It differs only in its first constructor
 * argument, first trailing id, icon and allowed id (26 instead of 27).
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

public class SpeedGauge2 extends WidgetConfig implements GaugeSpec {

    public SpeedGauge2() {
        // Passes 472 where DialGauge passes 473; the second trailing id is the same as
        // DialGauge's.
        super(472, 2, 40, 10, false,
                2132148388,
                2132148231);
    }

    @Override
    public int getSpacing() {
        return 2131891527;
    }

    @Override
    public int getIconRes(int mode) {
        return 2131892142;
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
        // Lists 26, the same as LedGauge.
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(26);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        // Null gives false; ListTypeOptionB or a subclass gives true.
        return source != null && (source instanceof ListTypeOptionB);
    }

    /**
     * WidgetConfig restores the state.
     */
    protected SpeedGauge2(Parcel in) {
        super(in);
    }

    /**
     * Android finds this CREATOR field by name.
     */
    public static final Parcelable.Creator<SpeedGauge2> CREATOR = new Parcelable.Creator<SpeedGauge2>() {
        @Override
        public SpeedGauge2 createFromParcel(Parcel in) {
            return new SpeedGauge2(in);
        }

        @Override
        public SpeedGauge2[] newArray(int size) {
            return new SpeedGauge2[size];
        }
    };

}
