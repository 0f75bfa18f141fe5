/*
 * Constant widget configuration that accepts only ChartTypeOptionE collections. getValue routes
 * every key through BaseWidgetView.parseAspectRatio, and isScrollable is always true. Instances
 * are either built from fixed constructor values or rebuilt by CREATOR from a Parcel; in both
 * cases WidgetConfig holds all the state.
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

/**
 * Shares its name resource with BestSector2SessionTimeWidget, but has its own type id and description.
 */
public class BestSector2TimeWidget extends WidgetConfig implements GaugeSpec {

    /**
     * createFromParcel goes through the protected constructor, and newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<BestSector2TimeWidget> CREATOR = new Parcelable.Creator<BestSector2TimeWidget>() {
        @Override
        public BestSector2TimeWidget createFromParcel(Parcel in) {
            return new BestSector2TimeWidget(in);
        }

        @Override
        public BestSector2TimeWidget[] newArray(int size) {
            return new BestSector2TimeWidget[size];
        }
    };

    protected BestSector2TimeWidget(Parcel in) {
        // WidgetConfig reads everything, because this class adds no fields to the parcel.
        super(in);
    }

    public BestSector2TimeWidget() {
        // Only the first value, 101, differs from BestSector2SessionTimeWidget's constructor call;
        // the other seven values are identical.
        super(101, 2, 20, 10, false, 2132148412, 2132148492, 2132148236);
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
        // layoutWidth is ignored, and this id is the one that differs from
        // BestSector2SessionTimeWidget's icon.
        return 2131891932;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // Each call builds a fresh list, so changes by a caller never leak into the next call.
        ArrayList<Integer> result = new ArrayList<>();
        // Type id 39 is what sets this widget apart from BestSector2SessionTimeWidget, which uses 154.
        result.add(39);
        return result;
    }

    @Override
    public float getValue(String key) {
        return BaseWidgetView.parseAspectRatio(key);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection fails instanceof and returns false.
        if(!(collection instanceof ChartTypeOptionE))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
