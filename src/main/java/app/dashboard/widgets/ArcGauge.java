/*
 * Holds a fixed gauge configuration that the dashboard can pass through an Android Parcel and
 * match against HistoryTypeOptionA sources. The no-argument constructor hands constants to
 * WidgetConfig. Every getter returns a constant or forwards its input, so instances built this way
 * do not differ.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.HistoryTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class ArcGauge extends WidgetConfig implements GaugeSpec {

    /**
     * Passes two trailing resource ids; the other gauges here pass between one and six.
     */
    public ArcGauge() {
        super(188, 2, 40, 10, false,
                2132148492,
                2132148236);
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
        return 2131892211;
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
        return 2131891823;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Builds a new list on each call, so a caller that edits it cannot change what later calls
        // return; the order is 124, then 123.
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(124);
        itemAddress.add(123);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        // Returns false for null; otherwise it returns true only for HistoryTypeOptionA or one of
        // its subclasses.
        return source != null && (source instanceof HistoryTypeOptionA);
    }

    /**
     * Reads nothing itself; all restoring is left to WidgetConfig.
     */
    protected ArcGauge(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; newArray gives a
     * typed array whose slots start as null.
     */
    public static final Parcelable.Creator<ArcGauge> CREATOR = new Parcelable.Creator<ArcGauge>() {
        @Override
        public ArcGauge createFromParcel(Parcel in) {
            return new ArcGauge(in);
        }

        @Override
        public ArcGauge[] newArray(int size) {
            return new ArcGauge[size];
        }
    };

}
