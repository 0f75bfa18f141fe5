/*
 * Declares a scrollable gauge configuration matched to TrackTypeOptionA collections, with allowed
 * id 145 and scaling from BaseWidgetView.parseAspectRatio. ShadowGauge matches TrackTypeOptionB
 * instead. The two share their spacing value and first constructor value but differ in everything
 * else.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TrackTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class TrackLocationGauge extends WidgetConfig implements GaugeSpec {

    public TrackLocationGauge() {
        // The fourth fixed number is 14, where most gauges here use 10.
        super(214, 2, 40, 14, false,
                2132148492,
                2132148243
        );
    }

    @Override
    public int getSpacing() { return 2131891545; }

    @Override
    public boolean isScrollable() { return true; }

    @Override
    public int getIconRes(int widgetid) { return 2131892239; }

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
    public int getGravity() { return 2131891827; }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        // A new single-element list is built on each call.
        list.add(145);
        return list;
    }

    @Override
    public boolean matches(ItemCollection data) {
        // The instanceof test returns false for null and also admits subclasses of
        // TrackTypeOptionA.
        return data != null && data instanceof TrackTypeOptionA;
    }

    public static final Parcelable.Creator<TrackLocationGauge> CREATOR = new Parcelable.Creator<TrackLocationGauge>() {
        @Override
        public TrackLocationGauge createFromParcel(Parcel in) {
            return new TrackLocationGauge(in);
        }

        @Override
        public TrackLocationGauge[] newArray(int size) {
            return new TrackLocationGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor.
     */
    protected TrackLocationGauge(Parcel p) { super(p); }

}
