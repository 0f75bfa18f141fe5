/*
 * Describes a scrollable widget type for the editor with constant resource ids and one allowed id.
 * It matches the same collection type and allows the same id as DialItem, but it parses text
 * through BaseWidgetView instead of BaseGauge. CREATOR restores instances from a Parcel.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ListTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class SpeedItem extends WidgetConfig implements GaugeSpec {

    /**
     * Must stay a public static field named CREATOR for Android's Parcelable lookup.
     */
    public static final Parcelable.Creator<SpeedItem> CREATOR = new Parcelable.Creator<SpeedItem>() {
        @Override
        public SpeedItem createFromParcel(Parcel in) {
            return new SpeedItem(in);
        }

        @Override
        public SpeedItem[] newArray(int size) {
            return new SpeedItem[size];
        }
    };

    public SpeedItem() {
        super(
                49,
                2,
                20,
                10,
                false,
                2132148443,
                2132148492,
                2132148245,
                2132148487,
                2132148510
        );
    }

    @Override
    public boolean isScrollable() {
        // Constant true.
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getIconRes(int flavor) {
        return 2131892139;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // Text goes unchanged to BaseWidgetView.parseAspectRatio, not BaseGauge.unitScale as in
        // DialItem.
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131891816;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list on each call, holding only 27.
        ArrayList<Integer> defidlist = new ArrayList<>();
        defidlist.add(27);
        return defidlist;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only ListTypeOptionB instances are accepted.
        return collection != null && collection instanceof ListTypeOptionB;
    }

    /**
     * CREATOR calls this; the superclass reads all stored values.
     */
    protected SpeedItem(Parcel in) {
        super(in);
    }
}
