/*
 * Describes a scrollable widget type for the editor with constant resource ids and a single
 * allowed id. The constructor fixes the WidgetConfig settings, getValue parses text through
 * BaseWidgetView, and CREATOR restores instances from a Parcel via the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class FuelItem extends WidgetConfig implements GaugeSpec {

    /**
     * Android locates this factory by the field name CREATOR, so it must keep that name and stay
     * public static.
     */
    public static final Parcelable.Creator<FuelItem> CREATOR = new Parcelable.Creator<FuelItem>() {
        @Override
        public FuelItem createFromParcel(Parcel in) {
            return new FuelItem(in);
        }

        @Override
        public FuelItem[] newArray(int size) {
            return new FuelItem[size];
        }
    };

    public FuelItem() {
        super(
                180,
                2,
                20,
                10,
                false,
                2132148443,
                2132148492,
                2132148249,
                2132148487,
                2132148510
        );
    }

    @Override
    public boolean isScrollable() {
        // Constant true, so the answer never depends on instance state.
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getIconRes(int flavor) {
        return 2131891902;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // The text goes unchanged to BaseWidgetView.parseAspectRatio, which fixes the behaviour on
        // empty or malformed input.
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131891778;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // Built fresh on each call with the single id 80, so edits by a caller do not carry over.
        final ArrayList<Integer> tmp = new ArrayList<>();
        tmp.add(80);
        return tmp;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only ScreenTypeOptionC instances are accepted.
        return collection != null && collection instanceof ScreenTypeOptionC;
    }

    /**
     * CREATOR calls this; the superclass reads every stored value.
     */
    protected FuelItem(Parcel in) {
        super(in);
    }
}
