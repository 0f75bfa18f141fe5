/*
 * Configures a WidgetConfig with fixed spacing, gravity and icon values and a value taken from
 * BaseGauge.unitScale. It returns an ordered list of child ids, allows id 31 and accepts only
 * ScreenTypeOptionB collections. Its constructor passes no trailing ids to the superclass. With no
 * fields, parceling is left to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.input.GaugeSpec;
import app.filter.ScreenTypeOptionB;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

public class ListBarWidget extends WidgetConfig implements GaugeSpec {
    protected ListBarWidget(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by the name CREATOR when unmarshalling; newArray allocates an array
     * of the requested size.
     */
    public static final Parcelable.Creator<ListBarWidget> CREATOR = new Parcelable.Creator<ListBarWidget>() {
        @Override
        public ListBarWidget createFromParcel(Parcel in) {
            return new ListBarWidget(in);
        }

        @Override
        public ListBarWidget[] newArray(int size) {
            return new ListBarWidget[size];
        }
    };

    public ListBarWidget() {
        super(198, 5, 40, 12, false);
    }

    @Override
    public int getSpacing() {
        return 2131891513;
    }

    @Override
    public int getGravity() {
        return 2131230879;
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131892058;
    }

    @Override
    public float getValue(String id) {
        // The id goes unchanged to unitScale, the same helper ListWidget uses.
        return BaseGauge.unitScale(id);
    }

    @Override
    public List getChildren() {
        // Six ids in a fixed order, in a new list each call. ListWidget returns the same ids with
        // 69 and 81 inserted after 51, eight in all.
        ArrayList<Integer> ids = new ArrayList<Integer>();

        ids.add(30);
        ids.add(29);
        ids.add(51);
        ids.add(54);
        ids.add(55);
        ids.add(67);
        return ids;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-item list on each call.
        ArrayList<Integer> ids = new ArrayList<>();

        ids.add(31);
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null and any object that is not a ScreenTypeOptionB give false.
        return collection != null && collection instanceof ScreenTypeOptionB;
    }
}
