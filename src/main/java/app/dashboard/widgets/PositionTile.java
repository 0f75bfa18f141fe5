/*
 * Configures a position widget for ScreenTypeOptionF collections from three fixed superclass
 * values. It follows the aspect-ratio pattern shared with GearTile, LapTile, PedalTile and
 * SpeedTile: scale from BaseWidgetView.parseAspectRatio, scrollable set to true, and one allowed
 * id, here 196.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.ScreenTypeOptionF;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class PositionTile extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<PositionTile> CREATOR = new Parcelable.Creator() {
        public PositionTile createFromParcel(Parcel in) {
            return new PositionTile(in);
        }

        public PositionTile[] newArray(int size) {
            return new PositionTile[size];
        }
    };

    public PositionTile() {
        // The shared value 2132148492 sits second here rather than first, as it does in most
        // sibling tiles, so the order of these values differs from theirs.
        super(
                0x12e, 0x2, 0x28, 0xa, false,
                2132148441,
                2132148492,
                2132148249
        );
    }

    protected PositionTile(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int colSpan) {
        return 2131886808;
    }

    @Override
    public float getValue(String scaleString) {
        // Delegates to BaseWidgetView.parseAspectRatio and returns its result unchanged.
        return BaseWidgetView.parseAspectRatio(scaleString);
    }

    @Override
    public int getSpacing() {
        return 2131891547;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getGravity() {
        return 2131890313;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Accepts only ScreenTypeOptionF or its subclasses; null gives false.
        return collection != null && collection instanceof ScreenTypeOptionF;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        list.add(196);
        return list;
    }
}
