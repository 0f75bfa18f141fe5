/*
 * Declares a scrollable gauge configuration with fixed spacing, icon, gravity and row-span values
 * and a single allowed id, 83. No option list, hint, description or preference keys are
 * overridden, so all of those are inherited. Restoring from a Parcel goes through the WidgetConfig
 * constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TrackTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

/**
 * Scrollable gauge with two item resources and one setting id, matched to TrackTypeOptionB and
 * scaled through BaseWidgetView.
 */
public class ShadowGauge extends WidgetConfig implements GaugeSpec {

    public ShadowGauge() {
        // Only two values follow the fixed numbers. The first of them also appears in several
        // other gauges here.
        super(159, 2, 40, 5, false,
                2132148492,
                2132148236
        );
    }

    @Override
    public int getSpacing() { return 2131891545; }

    @Override
    public boolean isScrollable() { return true; }

    @Override
    public int getIconRes(int widgetid) { return 2131892129; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String gravity) {
        // The string goes straight to BaseWidgetView.parseAspectRatio with no handling of its own.
        return BaseWidgetView.parseAspectRatio(gravity);
    }


    @Override
    public int getGravity() { return 2131891808; }

    /**
     * A fixed negative constant that does not depend on the widget id.
     */
    @Override
    public int getRowSpan() { return -16777216; }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-element list is built on each call.
        ArrayList list = new ArrayList();
        list.add(83);
        return list;
    }

    @Override
    public boolean matches(ItemCollection data) {
        // Only TrackTypeOptionB collections match. Null never matches.
        return data != null && data instanceof TrackTypeOptionB;
    }

    public static final Parcelable.Creator<ShadowGauge> CREATOR = new Parcelable.Creator<ShadowGauge>() {
        @Override
        public ShadowGauge createFromParcel(Parcel in) {
            return new ShadowGauge(in);
        }

        @Override
        public ShadowGauge[] newArray(int size) {
            return new ShadowGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor.
     */
    protected ShadowGauge(Parcel p) { super(p); }

}
