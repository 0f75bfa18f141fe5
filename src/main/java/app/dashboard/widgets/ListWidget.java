/*
 * Configures a WidgetConfig with fixed spacing, gravity and icon values and a value from
 * BaseGauge.unitScale. It returns eight child ids in a fixed order, allows id 4 and accepts only
 * ItemTypeOptionC collections. With no fields, parceling is left to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.input.GaugeSpec;
import app.filter.ItemTypeOptionC;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

public class ListWidget extends WidgetConfig implements GaugeSpec {
    protected ListWidget(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel rebuilds an instance through
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ListWidget> CREATOR = new Parcelable.Creator<ListWidget>() {
        @Override
        public ListWidget createFromParcel(Parcel in) {
            return new ListWidget(in);
        }

        @Override
        public ListWidget[] newArray(int size) {
            return new ListWidget[size];
        }
    };

    public ListWidget() {
        super(140, 5, 40, 16, false);
    }

    @Override
    public int getSpacing() {
        return 2131891538;
    }

    @Override
    public int getGravity() {
        return 2131231321;
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131892213;
    }

    @Override
    public float getValue(String id) {
        // The value depends only on what unitScale returns for the id.
        return BaseGauge.unitScale(id);
    }

    @Override
    public List getChildren() {
        // The order is kept as added: 30, 29, 51, 69, 81, 54, 55, 67. This is ListBarWidget's list
        // with 69 and 81 after 51, and a new list is built on each call.
        ArrayList<Integer> ids = new ArrayList<Integer>();

        ids.add(30);
        ids.add(29);
        ids.add(51);
        ids.add(69);
        ids.add(81);
        ids.add(54);
        ids.add(55);
        ids.add(67);
        return ids;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A fresh single-item list on each call, so edits by a caller do not persist.
        ArrayList<Integer> ids = new ArrayList<Integer>();

        ids.add(4);
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null and any object that is not an ItemTypeOptionC give false.
        return collection != null && collection instanceof ItemTypeOptionC;
    }
}
