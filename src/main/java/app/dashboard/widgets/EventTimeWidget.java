/*
 * Configures a scrollable widget type for ChartTypeOptionC collections and the single id 40,
 * passing four trailing ints to WidgetConfig. Values parse through
 * BaseWidgetView.parseAspectRatio, and the instance carries no state beyond what WidgetConfig
 * parcels.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class EventTimeWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<EventTimeWidget> CREATOR = new Parcelable.Creator<EventTimeWidget>() {
        @Override
        public EventTimeWidget createFromParcel(Parcel source) {
            return new EventTimeWidget(source);
        }

        @Override
        public EventTimeWidget[] newArray(int size) {
            return new EventTimeWidget[size];
        }
    };

    /**
     * The constructor only forwards fixed arguments. WidgetConfig gives each position its meaning,
     * so reordering them would silently change the configuration.
     */
    public EventTimeWidget() {
        super(73,
                2,
                20,
                10,
                false,
                2132148335,
                2132148412,
                2132148492,
                2132148236);
    }

    @Override
    public int getSpacing() {
        return 2131886919;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int minwidth) {
        return 2131892027;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131891804;
    }

    /**
     * Returns a fresh one-element list on each call, so callers may modify it freely.
     */
    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(40);
        return ids;
    }

    /**
     * A null collection fails the instanceof test and is reported as not matching.
     */
    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof ChartTypeOptionC;
    }

    protected EventTimeWidget(Parcel in) {
        super(in);
    }

}
