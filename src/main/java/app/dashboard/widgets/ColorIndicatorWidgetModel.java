/*
 * Widget configuration for ListTypeOptionA collections. It reports itself scrollable and derives
 * its float from BaseWidgetView.parseAspectRatio. The icon, gravity and spacing getters return
 * fixed constants. The parcel constructor and CREATOR leave all restoring to WidgetConfig, because
 * the class declares no fields.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.ListTypeOptionA;
import app.input.GaugeSpec;

import java.util.ArrayList;

/**
 * Scrollable, text-scaled widget model for ListTypeOptionA, with the single type id 187.
 */
public class ColorIndicatorWidgetModel extends WidgetConfig implements GaugeSpec {
    @Override
    public boolean isScrollable() {
        return true;
    }
    @Override
    public float getValue(String context) {
        return BaseWidgetView.parseAspectRatio(context);
    }
    @Override
    public int getIconRes(int context) {
        // Ignores its argument; every input gets the same constant.
        return 2131892022;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public int getGravity() {
        return 2131886751;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(187);
        return list;
    }
    @Override
    public int getSpacing() {
        // The same spacing constant that LedWidgetModel, MultiSensorWidgetModel and
        // NumericWidgetModel return.
        return 2131891545;
    }

    public ColorIndicatorWidgetModel() {
        super(279,
                2,
                40,
                10,
                false,
                2132148492,
                2132148236
        );
    }

    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof ListTypeOptionA); }

    protected ColorIndicatorWidgetModel(Parcel parcel) { super(parcel); }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel;
     * newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<ColorIndicatorWidgetModel> CREATOR = new Parcelable.Creator<ColorIndicatorWidgetModel>() {
        @Override
        public ColorIndicatorWidgetModel createFromParcel(Parcel parcel) {
            return new ColorIndicatorWidgetModel(parcel);
        }

        @Override
        public ColorIndicatorWidgetModel[] newArray(int size) {
            return new ColorIndicatorWidgetModel[size];
        }
    };
}
