/*
 * Configures a gear widget for ScreenTypeOptionC collections, built from four fixed superclass
 * values. It is one of the aspect-ratio tiles: its scale comes from
 * BaseWidgetView.parseAspectRatio, it reports itself scrollable, and it allows only id 31.
 * PedalTile matches the same collection type.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.ScreenTypeOptionC;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class GearTile extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<GearTile> CREATOR = new Parcelable.Creator() {
        public GearTile createFromParcel(Parcel in) {
            return new GearTile(in);
        }

        public GearTile[] newArray(int size) {
            return new GearTile[size];
        }
    };

    public GearTile() {
        // The first style value, 2132148492, recurs in FlagTile, LapTile, PedalTile, PositionTile
        // and SpeedTile; each tile keeps its own literal.
        super(
                0x36, 0x2, 0x14, 0xa, false,
                2132148492,
                2132148488,
                2132148511,
                2132148245
        );
    }

    protected GearTile(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String scaleString) {
        return BaseWidgetView.parseAspectRatio(scaleString);
    }

    @Override
    public int getIconRes(int colSpan) {
        return 2131892064;
    }

    @Override
    public int getSpacing() {
        return 2131891547;
    }

    @Override
    public boolean isScrollable() {
        // Returns true whatever the layout or code.
        return true;
    }

    @Override
    public int getGravity() {
        return 2131891816;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // PedalTile accepts the same ScreenTypeOptionC type, so both tiles can be offered for one
        // collection.
        return collection != null && collection instanceof ScreenTypeOptionC;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        list.add(31);
        return list;
    }
}
