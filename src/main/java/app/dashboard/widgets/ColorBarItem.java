/*
 * Configures a scrollable widget type that is offered only for ChartTypeOptionC collections and
 * has one allowed ID. The constructor passes two resource constants to the base. Values are parsed
 * through BaseWidgetView.parseAspectRatio, and the remaining overrides return fixed constants. The
 * class has no fields of its own, so parceling restores only base-class state.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.ChartTypeOptionC;
import app.input.GaugeSpec;

import java.util.ArrayList;

public class ColorBarItem extends WidgetConfig implements GaugeSpec {

    public ColorBarItem() {
        super(164, 2, 40, 5, false, 2132148492, 2132148237);
    }

    @Override
    public float getValue(String value)
    {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getRowSpan() {
        return -16777216;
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
    public int getGravity() {
        return 2131891813;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // Null fails the instanceof test, so a missing collection never matches.
        return itemCollection != null && itemCollection instanceof ChartTypeOptionC;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // This fresh one-element list is safe for the caller to modify.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(85);
        return ids;
    }

    @Override
    public int getIconRes(int profile) {
        return 2131892135;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //Constructor from parcel
    protected ColorBarItem(Parcel source) {
        // The no-argument constructor is not run here, so the base constants are only as restored
        // by WidgetConfig from the Parcel.
        super(source);
    }

    /**
     * Android needs this CREATOR field to rebuild the item from a Parcel.
     */
    public static final Parcelable.Creator<ColorBarItem> CREATOR = new Parcelable.Creator<ColorBarItem>() {
        public ColorBarItem createFromParcel(Parcel source) {
            return new ColorBarItem(source);
        }

        public ColorBarItem[] newArray(int size) {
            return new ColorBarItem[size];
        }
    };

}
