/*
 * Configures a speed widget for ItemTypeOptionD collections from two fixed superclass values. It
 * uses the aspect-ratio scale and is always scrollable, like the other BaseWidgetView tiles. It
 * shares its icon value, its collection type and its single allowed id 12 with FuelTile.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.ItemTypeOptionD;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class SpeedTile extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<SpeedTile> CREATOR = new Parcelable.Creator() {
        public SpeedTile createFromParcel(Parcel in) {
            return new SpeedTile(in);
        }

        public SpeedTile[] newArray(int size) {
            return new SpeedTile[size];
        }
    };

    public SpeedTile() {
        super(
                0x12d, 0x2, 0x28, 0x4, false,
                2132148492,
                2132148244
        );
    }

    protected SpeedTile(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int colSpan) {
        // Returns the same icon value as FuelTile whatever colSpan is; the two literals are
        // separate.
        return 2131892219;
    }

    @Override
    public float getValue(String scaleString) {
        return BaseWidgetView.parseAspectRatio(scaleString);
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
        return 2131886765;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Matches the same ItemTypeOptionD type as FuelTile, so both tiles can be offered for such
        // a collection.
        return collection != null && collection instanceof ItemTypeOptionD;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        // Only id 12 is allowed, as in FuelTile; a new list is built on every call.
        list.add(12);
        return list;
    }
}
