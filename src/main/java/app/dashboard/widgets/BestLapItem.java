/*
 * Describes a scrollable dashboard widget to the shared WidgetConfig code. The constructor hands
 * fixed settings to the superclass, and the overrides report spacing, icon, option codes, the
 * single allowed id and a value parser. matches accepts only ChartTypeOptionB data. CREATOR
 * rebuilds an instance from a Parcel through the superclass constructor alone, so no subclass
 * field needs saving.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.ChartTypeOptionB;

import java.util.ArrayList;
import java.util.List;

public class BestLapItem extends WidgetConfig implements GaugeSpec {

    public BestLapItem() {
        super(327,2,40,10,false
                , 2132148323
                , 2132148492
                , 2132148487
                , 2132148510
                , 2132148236);
    }

    @Override
    public int getSpacing() {return 2131891545;}

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public List<Integer> getOptions() {
        // A new list is built on every call, so a caller may change it without affecting later
        // calls. The ten codes come back in insertion order.
        ArrayList<Integer> options = new ArrayList<>();
        options.add(30);
        options.add(29);
        options.add(50);
        options.add(51);
        options.add(69);
        options.add(81);
        options.add(53);
        options.add(54);
        options.add(55);
        options.add(67);
        return options;
    }

    @Override
    public int getIconRes(int configStyle) {
        return 2131892008;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String content) {
        // Parsing is left entirely to BaseWidgetView.parseAspectRatio, and its result is passed
        // through unchanged.
        return BaseWidgetView.parseAspectRatio(content);
    }

    @Override
    public int getGravity() {
        return 2131891777;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        result.add(4);
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        // Subclasses of ChartTypeOptionB also match because the test is instanceof, and instanceof
        // alone already yields false for null.
        return (dataObject != null && dataObject instanceof ChartTypeOptionB);
    }

    protected BestLapItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<BestLapItem> CREATOR = new Parcelable.Creator<BestLapItem>() {
        @Override
        public BestLapItem createFromParcel(Parcel in) {
            return new BestLapItem(in);
        }

        @Override
        public BestLapItem[] newArray(int size) {
            return new BestLapItem[size];
        }
    };
}
