/*
 * Supplies a scrollable gauge configuration: fixed spacing, icon and gravity values, a scale
 * parsed by BaseWidgetView.parseAspectRatio, and an allowed-id list holding only 56. It overrides
 * neither hint nor description, so both are inherited. It is rebuilt from a Parcel through CREATOR
 * and the protected Parcel constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TextTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

/**
 * Scrollable distance gauge with five item resources and one setting id, matched to
 * TextTypeOptionB.
 */
public class DistanceGauge extends WidgetConfig implements GaugeSpec {

    public DistanceGauge() {
        // Five values follow the fixed numbers. The first is 2132148443 and the rest are shared
        // with other gauges in this package.
        super(28, 2, 20, 10, false,
                2132148443,
                2132148492,
                2132148245,
                2132148487,
                2132148510
        );
    }

    @Override
    public int getSpacing() { return 2131891545; }

    @Override
    public boolean isScrollable() { return true; }

    @Override
    public int getIconRes(int widgetid) { return 2131892241; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String gravity) {
        // The string argument goes straight to parseAspectRatio, so input handling is decided
        // entirely there.
        return BaseWidgetView.parseAspectRatio(gravity);
    }


    @Override
    public int getGravity() { return 2131891828; }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-element list is built on each call.
        ArrayList list = new ArrayList();
        list.add(56);
        return list;
    }

    @Override
    public boolean matches(ItemCollection data) {
        // The instanceof test returns false for null and also admits subclasses of
        // TextTypeOptionB.
        return data != null && data instanceof TextTypeOptionB;
    }

    public static final Parcelable.Creator<DistanceGauge> CREATOR = new Parcelable.Creator<DistanceGauge>() {
        @Override
        public DistanceGauge createFromParcel(Parcel in) {
            return new DistanceGauge(in);
        }

        @Override
        public DistanceGauge[] newArray(int size) {
            return new DistanceGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor.
     */
    protected DistanceGauge(Parcel p) { super(p); }

}
