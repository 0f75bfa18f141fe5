/*
 * Describes one dashboard widget kind to WidgetConfig entirely through fixed answers. The no-arg
 * constructor passes the widget's defaults to the superclass, and the Parcel constructor plus
 * CREATOR rebuild it. Each GaugeSpec override returns a constant or delegates to BaseWidgetView.
 * No fields are declared, so all state lives in WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.ListTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class GearPersonalWidgetModel extends WidgetConfig implements GaugeSpec {
    public GearPersonalWidgetModel() {
        super(130, 2, 20, 10, false, 2132148443, 2132148492, 2132148245);
    }

    protected GearPersonalWidgetModel(Parcel in) {
        super(in);
    }

    /**
     * Parcelable factory: createFromParcel goes through the protected Parcel constructor so
     * WidgetConfig restores its own state, and newArray only allocates a typed array.
     */
    public static final Creator<GearPersonalWidgetModel> CREATOR = new Creator<GearPersonalWidgetModel>() {
        @Override
        public GearPersonalWidgetModel createFromParcel(Parcel in) {
            return new GearPersonalWidgetModel(in);
        }

        @Override
        public GearPersonalWidgetModel[] newArray(int size) {
            return new GearPersonalWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131891830;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // instanceof is already false for null, so a null filter returns false; ListTypeOptionC
        // and its subclasses are the only matches.
        return filter != null && filter instanceof ListTypeOptionC;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131892246;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on each call with the single boxed id 7, so a caller that changes it
        // does not affect later results.
        ArrayList result = new ArrayList();
        result.add(7);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
