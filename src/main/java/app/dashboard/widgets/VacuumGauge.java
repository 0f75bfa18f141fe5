/*
 * Defines a widget configuration whose constructor passes fixed numbers, a false flag and two
 * resource ids to WidgetConfig. getValue parses strings with GaugeWidget.fontSizeOf, and
 * getChildren supplies a fixed list of four child ids. The allowed id is 369, and matches accepts
 * ItemTypeOptionF items. The Parcel constructor and CREATOR restore instances.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.filter.ItemTypeOptionF;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.GaugeWidget;

public class VacuumGauge extends WidgetConfig implements GaugeSpec
{
    public VacuumGauge() {
        super(477, 2, 40, 10, false, 2132148389, 2132148231);
    }

    protected VacuumGauge(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getGravity() {
        return 2131231113;
    }

    /**
     * Parsing, including the handling of null or malformed strings, is left entirely to
     * GaugeWidget.fontSizeOf.
     */
    @Override
    public float getValue(String value) {
        return GaugeWidget.fontSizeOf(value);
    }

    /**
     * Builds a new list on each call holding 61, 62, 82 and 66 in that order, so callers can
     * modify it without changing later results.
     */
    @Override
    public List getChildren() {
        List<Integer> onDemandChildren = new ArrayList<>();
        onDemandChildren.add(61);
        onDemandChildren.add(62);
        onDemandChildren.add(82);
        onDemandChildren.add(66);

        return onDemandChildren;
    }

    @Override
    public int getIconRes(int count) {
        return 2131892255;
    }

    @Override
    public int getSpacing() {
        return 2131891527;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A fresh one-element list holding 369 is built per call.
     */
    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> items = new ArrayList<>();
        items.add(369);
        return items;
    }

    /**
     * Null yields false, and subclasses of ItemTypeOptionF also match.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof ItemTypeOptionF;
    }

    public static final Parcelable.Creator<VacuumGauge> CREATOR = new Parcelable.Creator<VacuumGauge>() {
        @Override
        public VacuumGauge createFromParcel(Parcel source) {
            return new VacuumGauge(source);
        }

        @Override
        public VacuumGauge[] newArray(int size) {
            return new VacuumGauge[size];
        }
    };
}
