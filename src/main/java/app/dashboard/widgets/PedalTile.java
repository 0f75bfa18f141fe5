/*
 * Configures a pedal widget for ScreenTypeOptionC collections from two fixed superclass values. It
 * parses its scale with BaseWidgetView.parseAspectRatio, is always scrollable, and allows only id
 * 139. GearTile matches the same collection type.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.ScreenTypeOptionC;

public class PedalTile extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<PedalTile> CREATOR = new Parcelable.Creator<PedalTile>() {
        public PedalTile createFromParcel(Parcel in) {
            return new PedalTile(in);
        }

        public PedalTile[] newArray(int size) {
            return new PedalTile[size];
        }
    };

    public PedalTile() {
        // 2132148492 and 2132148236 also appear, in the same order, among FlagTile's values.
        super(0xdb, 0x2, 0x28, 0xa, false,
                2132148492,
                2132148236
        );
    }

    protected PedalTile(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int colSpan) {
        return 2131892065;
    }

    @Override
    public float getValue(String scaleString) {
        return BaseWidgetView.parseAspectRatio(scaleString);
    }

    @Override
    public int getGravity() {
        // This literal equals the value that LapTile and SpeedTile return from getSpacing; the
        // copies are independent, so editing one leaves the others as they are.
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131887120;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Accepts ScreenTypeOptionC and its subclasses, as GearTile does; null gives false.
        return collection != null && collection instanceof ScreenTypeOptionC;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        list.add(139);
        return list;
    }
}
