/*
 * Configures one chart-style dashboard entry. The no-argument constructor hands fixed constants to
 * WidgetConfig, and each GaugeSpec query returns a fixed value. buildPreferenceKeys is the one
 * method whose result varies: it extends the superclass key list with colour keys chosen from a
 * FlagSet built from its argument. Android rebuilds instances through CREATOR and the protected
 * constructor, which passes the Parcel straight to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ChartTypeOptionD;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

/**
 * Best lap chart config. Unlike Sector2DeltaTimeWidget, its colour branch checks flag 150 and has an else.
 */
public class BestLapWidget extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<BestLapWidget> CREATOR = new Parcelable.Creator<BestLapWidget>() {
        @Override
        public BestLapWidget createFromParcel(Parcel in) {
            return new BestLapWidget(in);
        }

        @Override
        public BestLapWidget[] newArray(int size) {
            return new BestLapWidget[size];
        }
    };

    public BestLapWidget() {
        super(39, 4, 20, 10, false, 2132148412, 2132148414, 2132148413, 2132148492, 2132148236);
    }

    protected BestLapWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        return BaseWidgetView.parseAspectRatio(sizeString);
    }

    @Override
    public ArrayList buildPreferenceKeys(int flags) {
        FlagSet set = new FlagSet(flags);
        // The inherited keys come first in the list, so every key added below is appended after
        // them.
        ArrayList<CharSequence> keys = super.buildPreferenceKeys(flags);
        if(!set.contains(150)){//color options
            keys.add("widgetpref_colorbesto");
        } else {
            keys.add("info_personalbest");
        }
        // This check does not depend on the flag 150 branch. With neither flag present, the list
        // gains widgetpref_colorbesto and then widgetpref_colorinvalidated.
        if(!set.contains(211)){
            keys.add("widgetpref_colorinvalidated");
        }
        return keys;
    }

    @Override
    public boolean matches(ItemCollection id) {
        // Null fails the check, so only ChartTypeOptionD instances and their subclasses match.
        return id != null && id instanceof ChartTypeOptionD;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131891804;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131892104;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(21);
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
