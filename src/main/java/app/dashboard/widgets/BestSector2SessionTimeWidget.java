/*
 * Constant configuration for a scrollable widget kind that accepts only ChartTypeOptionE
 * collections and lists 154 as its single allowed id. The constructor passes fixed values to
 * WidgetConfig. Unparceling through CREATOR relies on WidgetConfig's Parcel constructor, because
 * this class holds no fields. It differs from BestSector2TimeWidget only in the first constructor
 * value, the icon id and the allowed id.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class BestSector2SessionTimeWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<BestSector2SessionTimeWidget> CREATOR = new Parcelable.Creator<BestSector2SessionTimeWidget>() {
        @Override
        public BestSector2SessionTimeWidget createFromParcel(Parcel in) {
            return new BestSector2SessionTimeWidget(in);
        }

        @Override
        public BestSector2SessionTimeWidget[] newArray(int size) {
            return new BestSector2SessionTimeWidget[size];
        }
    };

    /**
     * Reads nothing itself; WidgetConfig restores all state.
     */
    protected BestSector2SessionTimeWidget(Parcel in) {
        super(in);
    }

    public BestSector2SessionTimeWidget() {
        super(249, 2, 20, 10, false, 2132148412, 2132148492, 2132148236);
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
    public int getIconRes(int layoutWidth) {
        return 2131891931;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        // The list is new on every call and holds just this one entry.
        result.add(154);
        return result;
    }

    @Override
    public float getValue(String key) {
        // Every key goes unchanged to BaseWidgetView.parseAspectRatio; this class adds no handling
        // of its own.
        return BaseWidgetView.parseAspectRatio(key);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection fails instanceof as well, so it also yields false.
        if(!(collection instanceof ChartTypeOptionE))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
